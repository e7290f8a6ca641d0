/*
 * Tests the app's shared widgets directly under Robolectric, each on fresh objects, so no test
 * depends on another. FlowLayout is measured at exactly 300 px wide with fixed 100×50 px children,
 * so every row and position can be worked out. Both WheelView classes are checked for clamping and
 * change reports, and the library wheel is also dragged. Time-dependent steps (the wheel settling,
 * the code button's countdown) move the paused main looper's clock with idle and idleFor rather
 * than sleeping. Two video controllers and a DialogFactory dialog are then checked on their own
 * activities.
 */
package com.lanbera.cutedogbot.widget

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.contrarywind.view.WheelView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.debug.TcpPingActivity
import com.lanbera.cutedogbot.game.GameStage
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout
import com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout2
import com.lanbera.cutedogbot.widget.video.CommunityDetailVideoController
import com.lanbera.cutedogbot.widget.video.DanceVideoController
import org.robolectric.Robolectric
import com.lanbera.cutedogbot.widget.dialog.adpter.ArrayDataWheelAdapter
import com.lanbera.cutedogbot.widget.dialog.bean.PickDataBean
import com.lorvinix.lib.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import xyz.doikki.videoplayer.player.VideoView

/**
 * Rules of the shared widgets that jobs rest on: the tag flow layout wraps into rows and reports
 * when a row limit hides tags; the birthday wheel keeps its selection inside its items and reports
 * the row a drag settles on; the code button only asks for a code, and once one is sent it counts a
 * minute down before it may be asked again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WidgetRulesTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Zero margins, so every position below is a plain multiple of the 100×50 tag size.
     */
    private fun tag(): View = View(context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(100, 50)
    }

    private fun layout(flow: FlowLayout) {
        // Width is exactly 300 px, while height is unspecified so the layout reports its own
        // height from its rows.
        flow.measure(
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        flow.layout(0, 0, flow.measuredWidth, flow.measuredHeight)
    }

    @Test
    fun flowLayoutWrapsTagsIntoRows() {
        val flow = FlowLayout(context)
        repeat(5) { flow.addView(tag()) }
        layout(flow)
        // three 100 px tags fit in 300 px, the fourth starts the second row
        assertEquals(100, flow.measuredHeight)
        assertEquals(200, flow.getChildAt(2).left)
        assertEquals(0, flow.getChildAt(3).left)
        assertEquals(50, flow.getChildAt(3).top)
        assertEquals(100, flow.getChildAt(4).left)
        // No row limit is set, so nothing is hidden and the flag stays false.
        assertFalse(flow.isMaxRow)
    }

    @Test
    fun flowLayoutRowLimitHidesTheRest() {
        val flow = FlowLayout(context)
        flow.setMaxRows(1)
        repeat(4) { flow.addView(tag()) }
        layout(flow)
        // With one row allowed, only the first three tags count, so the height is a single 50 px
        // row.
        assertEquals(50, flow.measuredHeight)
        assertTrue(flow.isMaxRow)
        // The hidden fourth tag is laid out with no width.
        assertEquals(0, flow.getChildAt(3).width)
    }

    @Test
    fun wheelSelectionStaysInItemsAndFollowsDrag() {
        val years = (1990..2000).map { PickDataBean(it, "$it") }
        val wheel = WheelView(context)
        wheel.currentItem = 20
        wheel.adapter = ArrayDataWheelAdapter(years)
        // the selection made before the items arrived is kept inside them
        assertEquals(10, wheel.currentItem)
        wheel.currentItem = 3
        // Index 3 holds 1993, the int the adapter's getItemData returns for that row.
        assertEquals(1993, (wheel.adapter as ArrayDataWheelAdapter).getItemData(wheel.currentItem))

        var selected = -1
        wheel.setOnItemSelectedListener { selected = it }
        wheel.measure(
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        wheel.layout(0, 0, wheel.measuredWidth, wheel.measuredHeight)
        // The test treats the measured height as seven rows, so each drag step moves one row.
        val rowHeight = wheel.measuredHeight / 7f
        // a slow upward drag of two rows moves the selection two rows on
        val t = SystemClock.uptimeMillis()
        val y = wheel.measuredHeight / 2f
        // The drag is spread over three seconds, which keeps its speed low enough that the wheel
        // settles rather than flings.
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, y, 0))
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100f, y - rowHeight, 0))
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 100f, y - 2 * rowHeight, 0))
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 100f, y - 2 * rowHeight, 0))
        // Twenty 50 ms steps give one second of looper time, and computeScroll runs after each
        // step to move the settling scroll on.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            wheel.computeScroll()
        }
        // Starting from index 3, a two-row upward drag lands on 3 + 2 = 5, which is "1995". The
        // listener reports the same index.
        assertEquals(5, wheel.currentItem)
        assertEquals(5, selected)
        assertEquals("1995", wheel.adapter.getItem(selected))
    }

    @Test
    fun timeWheelReportsChangedEntry() {
        // The app's own wheel class, not the library WheelView used above.
        val wheel = com.lanbera.cutedogbot.widget.wheelview.WheelView(context)
        wheel.setEntries((0 until 24).map { String.format("%02d", it) })
        // 30 is past the 24 entries, so the index clamps to 23.
        wheel.setCurrentIndex(30)
        assertEquals(23, wheel.currentIndex)
        var picked = ""
        wheel.setOnWheelChangedListener { picker, _, newIndex -> picked = "${picker.getItem(newIndex)}" }
        // The listener builds the text from the picker's entry at the new index, so index 7 gives
        // "07" from the %02d format.
        wheel.setCurrentIndex(7)
        assertEquals("07", picked)
    }

    @Test
    fun codeButtonCountsAMinuteDownOnceTheCodeIsSent() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val input = VerificationCodeEditTextLayout2(activity)
        var asked = 0
        input.setCallBack(object : VerificationCodeEditTextLayout.VerificationCodeEditTextLayoutCallBack {
            override fun onVerificationCodeClick() { asked++ }
        })
        val button = input.findViewById<TextView>(R.id.verification_code_btn)
        // The click comes before any countdown starts; it calls the callback once and leaves the
        // label unchanged.
        button.performClick()
        // the click only asks for a code; the screen starts the countdown once the server sent it
        assertEquals(1, asked)
        assertEquals("Get code", button.text.toString())
        input.startWaitingCode()
        shadowOf(Looper.getMainLooper()).idle() // the timer's first tick is posted
        // The first tick shows the full 60 s, and the button ignores clicks while counting.
        assertEquals("60s", button.text.toString())
        assertFalse(button.isClickable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("30s", button.text.toString())
        // 30 + 31 = 61 s is past the minute, so the label returns to its start text and the button
        // takes clicks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("Get code", button.text.toString())
        assertTrue(button.isClickable)
    }

    @Test
    fun videoSpinnerGoesOnceAStreamThatFailedWhileBufferingIsPreparedAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Both controllers get the same state sequence and must end in the same way.
        for (controller in listOf(CommunityDetailVideoController(activity), DanceVideoController(activity))) {
            // the stream fails mid-buffer; the screen releases it and starts it again
            for (state in listOf(VideoView.STATE_BUFFERING, VideoView.STATE_ERROR, VideoView.STATE_IDLE,
                    VideoView.STATE_PREPARING, VideoView.STATE_PREPARED)) controller.setPlayState(state)
            // The spinner shown for BUFFERING must be gone once the stream reaches PREPARED, even
            // though an error came in between.
            assertEquals(View.GONE, controller.findViewById<View>(R.id.loading).visibility)
        }
    }

    @Test
    fun titledDialogShowsItsContentAgainWhenShownAgain() {
        val screen = Robolectric.buildActivity(TcpPingActivity::class.java).setup().visible().get()
        val content = TextView(screen).apply { text = "Stop the game?" }
        // The content view is created once and reused for both shows, so the test can check where
        // it is attached each time.
        val dialog = DialogFactory.createBullfightGame(content, "Game", 200, R.drawable.currency_btn1, R.drawable.currency_btn2)
        repeat(2) { // shown, closed with its left button, and shown again
            screen.showDialog(dialog, "end_game")
            shadowOf(Looper.getMainLooper()).idle()
            // A view has only one parent, so this proves the second show puts the same content
            // back under the dialog's add view.
            assertSame(dialog.mDataBinding.dialogAddView, content.parent)
            // The left (cancel) button closes the dialog, so the next round shows it from a closed
            // state.
            GameStage.tap(dialog.mDataBinding.cancelBtn)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
