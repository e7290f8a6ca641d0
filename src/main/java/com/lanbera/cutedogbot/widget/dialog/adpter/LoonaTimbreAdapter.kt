/*
 * Binds timbre ListDTO entries into rows that show a title and a tone icon, picking the row's look
 * from the entry's flag. Flag 2 gets a color_ffa400 stroked border with the static first icon.
 * Flag 101 gets the same border but plays a four-frame icon animation. Any other flag gets a plain
 * solid background and the static icon. Clicks go to the onClick lambda passed to
 * BaseRecyclerAdapter2.
 */
package com.lanbera.cutedogbot.widget.dialog.adpter

import android.graphics.drawable.AnimationDrawable

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.LoonaTimbreItemBinding
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.dialog.bean.LoonaTimbreBean
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter2
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * All rows share one AnimationDrawable. Binding a row that shows it stops whatever it is running, so only the
 * most recently bound flag-101 row animates.
 */
class LoonaTimbreAdapter(
    override val baseList: MutableList<LoonaTimbreBean.ListDTO>,
    onClick: ((position: Int) -> Unit)
) : BaseRecyclerAdapter2<LoonaTimbreBean.ListDTO, LoonaTimbreItemBinding>(
    R.layout.loona_timbre_item, onClick
) {

    /**
     * Holds the animation built for the last flag-101 row bound. It stays null until the first
     * such row and is replaced by each later one.
     */
    var animationDrawable: AnimationDrawable? = null

    override fun bindData(
        binding: LoonaTimbreItemBinding,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val bean = baseList[position];
        if (bean == null) return;
        binding.name.text = StringUtils.isEmpty(bean.title);
        if (bean.flag == 2) {
            // The animation is stopped only when this view is the one showing the shared drawable.
            // Rebinding some other recycled view therefore leaves another row's animation running.
            // This view is then given the static icon.
            if (binding.image.drawable === animationDrawable) animationDrawable?.stop();
            GlideUtils.setImageResNoMemoryCache(
                R.drawable.settings_loona_tone_icon_1,
                binding.image
            );
            ViewColorUtils.setShapeStore(
                binding.root,
                ViewColorUtils.getColor(R.color.color_3D69DE),
                ViewColorUtils.getColor(R.color.color_ffa400),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_12),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_2)
            );

        } else if (bean.flag == 101) {
            // A fresh animation is built even when the same row is rebound, replacing whatever was
            // running.
            startFrameAnimation(binding.image);
            ViewColorUtils.setShapeStore(
                binding.root,
                ViewColorUtils.getColor(R.color.color_3D69DE),
                ViewColorUtils.getColor(R.color.color_ffa400),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_12),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_2)
            );
        } else {
            // Same guard as for flag 2: a recycled view that last played the animation is stopped
            // before it gets the static icon.
            if (binding.image.drawable === animationDrawable) animationDrawable?.stop();
            GlideUtils.setImageResNoMemoryCache(
                R.drawable.settings_loona_tone_icon_1,
                binding.image
            );
            ViewColorUtils.setShapeSolid(
                binding.root,
                ViewColorUtils.getColor(R.color.color_3D69DE),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_12)
            );
        }
    }

    // Cycles through the four tone icons as a frame animation
    private fun startFrameAnimation(appImageView: AppCompatImageView) {
        // The old drawable is stopped first because the field is about to drop its only reference
        // to it.
        animationDrawable?.stop();
        // Each frame lasts 100 ms, so one pass through the four icons takes 400 ms. It loops
        // because oneShot is left at its default of false.
        animationDrawable = AnimationDrawable().apply {
            addFrame(
                ViewLayoutUtils.getDrawable(
                    appImageView.context,
                    R.drawable.settings_loona_tone_icon_1
                ), 100
            );
            addFrame(
                ViewLayoutUtils.getDrawable(
                    appImageView.context,
                    R.drawable.settings_loona_tone_icon_2
                ), 100
            );
            addFrame(
                ViewLayoutUtils.getDrawable(
                    appImageView.context,
                    R.drawable.settings_loona_tone_icon_3
                ), 100
            );
            addFrame(
                ViewLayoutUtils.getDrawable(
                    appImageView.context,
                    R.drawable.settings_loona_tone_icon_4
                ), 100
            );
        };
        // Attaching the drawable to the view before start makes the frames play in that view.
        appImageView.setImageDrawable(animationDrawable);
        animationDrawable?.start();
    }

    /**
     * No per-holder setup; all state is applied in bindData.
     */
    override fun onCreateViewHolder(binding: LoonaTimbreItemBinding) {

    }

}
