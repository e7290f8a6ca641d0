package com.lanbera.cutedogbot;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanbera.cutedogbot.widget.swipemenulib.SwipeMenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each of the app's layouts, laid out in the app's 640×360 dp landscape window, shows every view its
 * file names with an id, as long as that view is visible: it has a size, and it lies inside the window
 * unless a scrolling parent (scroll view, list, pager, swipe menu) holds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.lorvinix.lib.App.class, qualifiers = "w640dp-h360dp-land-xhdpi")
public class LayoutsFitTest {

    /** -Dlayouts.shots=<dir> also draws each layout there, to look at. */
    private static final String SHOTS = System.getProperty("layouts.shots");

    private static final Pattern ID = Pattern.compile("android:id=\"@\\+id/(\\w+)\"");

    @Test
    public void everyLayoutShowsItsViewsInTheWindow() throws Exception {
        ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class);
        activity.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        Context context = activity.setup().get();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        LayoutInflater inflater = LayoutInflater.from(context);
        File[] files = new File("src/main/res/layout").listFiles();
        assertTrue("no layouts found", files != null && files.length > 0);
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            String layout = file.getName().replace(".xml", "");
            Set<String> ids = new HashSet<>();
            Matcher id = ID.matcher(new String(Files.readAllBytes(file.toPath())));
            while (id.find()) {
                ids.add(id.group(1));
            }
            FrameLayout window = new FrameLayout(context);
            try {
                int layoutId = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
                window.addView(inflater.inflate(layoutId, window, false));
                window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                window.layout(0, 0, width, height);
            } catch (Throwable e) {
                failures.add(layout + ": " + e);
                continue;
            }
            check(window, window, ids, width, height, layout, failures);
            if (SHOTS != null) {
                Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                window.draw(new Canvas(shot));
                new File(SHOTS).mkdirs();
                try (FileOutputStream out = new FileOutputStream(new File(SHOTS, layout + ".png"))) {
                    shot.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
        assertTrue(failures.size() + " views don't show:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Robolectric's WebView measures nothing: it shows if it takes all the room its parent gives it. */
    private static boolean fillsItsRoom(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return (params.width == ViewGroup.LayoutParams.MATCH_PARENT || params.width == 0)
                && (params.height == ViewGroup.LayoutParams.MATCH_PARENT || params.height == 0);
    }

    private static void check(ViewGroup window, View view, Set<String> ids, int width, int height,
                              String layout, List<String> failures) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() > 0xffffff && !(view instanceof ConstraintHelper) && !(view instanceof Guideline)
                && ids.contains(view.getResources().getResourceEntryName(view.getId()))) {
            String name = layout + "/" + view.getResources().getResourceEntryName(view.getId());
            int left = 0;
            int top = 0;
            boolean scrolled = false;
            for (View at = view; at != window; at = (View) at.getParent()) {
                left += at.getLeft();
                top += at.getTop();
                ViewParent parent = at.getParent();
                scrolled |= parent instanceof ScrollView || parent instanceof NestedScrollView
                        || parent instanceof HorizontalScrollView || parent instanceof RecyclerView
                        || parent instanceof AbsListView || parent instanceof ViewPager
                        || parent instanceof SwipeMenuLayout;
            }
            if ((view.getWidth() <= 0 || view.getHeight() <= 0) && !(view instanceof WebView && fillsItsRoom(view))) {
                failures.add(name + " has no size: " + view.getWidth() + "x" + view.getHeight());
            } else if (!scrolled && (left < 0 || top < 0 || left + view.getWidth() > width
                    || top + view.getHeight() > height)) {
                failures.add(name + " lies outside the window at " + left + "," + top + " "
                        + view.getWidth() + "x" + view.getHeight());
            }
        }
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(window, group.getChildAt(i), ids, width, height, layout, failures);
            }
        }
    }
}
