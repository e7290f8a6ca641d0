/*
 * Supplies the concrete binding for activity_first_guide: it walks an inflated view tree once,
 * collects 45 views into an array by index, and hands them to the abstract base in its parameter
 * order. The static sViewsWithIds table links each view id to its array slot. Slot 0 holds the
 * root ConstraintLayout, which the table does not list. After construction there is nothing to
 * compute: invalidateAll marks the binding dirty and asks for a rebind, and executeBindings only
 * clears that mark, since no variables or observable fields are declared.
 */
package com.lanbera.cutedogbot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanbera.cutedogbot.R;

public class ActivityFirstGuideBindingImpl extends ActivityFirstGuideBinding {

  /**
   * Null, so mapBindings treats no child layouts as included bindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Keys are view resource ids and values are slots in the bindings array. For example,
   * R.id.skip_step1 maps to 44, so mapBindings stores that view in bindings[44], which the private
   * constructor passes on as skipStep1. Each value must stay below the slot count given to
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_id_card_group, 1);
    sViewsWithIds.put(R.id.loopVideoView, 2);
    sViewsWithIds.put(R.id.videoView, 3);
    sViewsWithIds.put(R.id.three_videoView, 4);
    sViewsWithIds.put(R.id.guide_banner_bg, 5);
    sViewsWithIds.put(R.id.guide_banner_view, 6);
    sViewsWithIds.put(R.id.guide_indicatorView, 7);
    sViewsWithIds.put(R.id.skip_current_mode, 8);
    sViewsWithIds.put(R.id.guide_loona, 9);
    sViewsWithIds.put(R.id.guide_step1_image, 10);
    sViewsWithIds.put(R.id.guide_step1_message, 11);
    sViewsWithIds.put(R.id.guide_next_step1_button, 12);
    sViewsWithIds.put(R.id.guide_npc_make_dialog_group, 13);
    sViewsWithIds.put(R.id.triangle, 14);
    sViewsWithIds.put(R.id.guide_npc_make_dialog_bg, 15);
    sViewsWithIds.put(R.id.guide_npc_make_dialog_title, 16);
    sViewsWithIds.put(R.id.guide_npc_make_dialog_button, 17);
    sViewsWithIds.put(R.id.guide_issue_1_group, 18);
    sViewsWithIds.put(R.id.guide_issue_title, 19);
    sViewsWithIds.put(R.id.guide_issue_a, 20);
    sViewsWithIds.put(R.id.guide_issue_b, 21);
    sViewsWithIds.put(R.id.guide_issue_c, 22);
    sViewsWithIds.put(R.id.guide_issue_d, 23);
    sViewsWithIds.put(R.id.look_title, 24);
    sViewsWithIds.put(R.id.tingzhiling_success_group, 25);
    sViewsWithIds.put(R.id.tingzhiling_success_bg, 26);
    sViewsWithIds.put(R.id.tingzhiling_success_bg2, 27);
    sViewsWithIds.put(R.id.tingzhiling_progress, 28);
    sViewsWithIds.put(R.id.tingzhiling_success_message, 29);
    sViewsWithIds.put(R.id.look_message, 30);
    sViewsWithIds.put(R.id.voice_message1, 31);
    sViewsWithIds.put(R.id.voice_message2, 32);
    sViewsWithIds.put(R.id.execute_voice_message2, 33);
    sViewsWithIds.put(R.id.guide_open_camera, 34);
    sViewsWithIds.put(R.id.dialog_bg, 35);
    sViewsWithIds.put(R.id.guide_find_face_group, 36);
    sViewsWithIds.put(R.id.guide_find_face_bg, 37);
    sViewsWithIds.put(R.id.guide_find_close, 38);
    sViewsWithIds.put(R.id.guide_find_img_2, 39);
    sViewsWithIds.put(R.id.guide_find_text_2, 40);
    sViewsWithIds.put(R.id.guide_start_record, 41);
    sViewsWithIds.put(R.id.guide_id_card_camera, 42);
    sViewsWithIds.put(R.id.guide_bottom_message, 43);
    sViewsWithIds.put(R.id.skip_step1, 44);
  }

  /**
   * Scans root once with room for 45 slots, indexes 0 through 44. Adding a view at a new index 45
   * needs this count raised as well, or the array has no room for it.
   */
  public ActivityFirstGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
  }
  /**
   * Each bindings entry is cast to the type the base constructor expects at that position. A slot
   * paired with the wrong parameter throws ClassCastException when the types differ, or leaves a
   * field holding the wrong view when they match; bindings[35], the dialog_bg view, must land in
   * the dialogBg parameter. The local field count is 0 because no observable fields are tracked.
   */
  private ActivityFirstGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.aliya.view.banner.BannerView) bindings[6]
        , (com.lanbera.cutedogbot.widget.BoldTextView) bindings[43]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
        , (androidx.constraintlayout.widget.Group) bindings[36]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
        , (com.lanbera.cutedogbot.widget.BoldTextView) bindings[42]
        , (android.view.View) bindings[1]
        , (com.lanbera.cutedogbot.widget.banner.IndicatorViews) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (com.lanbera.cutedogbot.widget.BoldTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (com.lanbera.cutedogbot.widget.BoldTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (com.lanbera.cutedogbot.widget.BoldTextView) bindings[17]
        , (androidx.constraintlayout.widget.Group) bindings[13]
        , (com.lanbera.cutedogbot.widget.BoldTextView) bindings[16]
        , (com.lanbera.cutedogbot.widget.BoldTextView) bindings[34]
        , (com.lanbera.cutedogbot.widget.BoldTextView) bindings[41]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (com.lanbera.cutedogbot.widget.BoldTextView) bindings[24]
        , (xyz.doikki.videoplayer.player.VideoView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[44]
        , (xyz.doikki.videoplayer.player.VideoView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
        , (android.view.View) bindings[26]
        , (android.view.View) bindings[27]
        , (androidx.constraintlayout.widget.Group) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (com.lanbera.cutedogbot.widget.TrigonView) bindings[14]
        , (xyz.doikki.videoplayer.player.VideoView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        );
    // Clears the tag on the root view, since the library uses layout tags to find views while
    // mapping; clearing it leaves the tag free for app code.
    this.constraintLayout.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding(root) can later return
    // it.
    setRootTag(root);
    // Runs after every field is set, so the first rebind it schedules sees a fully built object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all 64 bits set. The initializer runs after the base constructor returns and
   * before invalidateAll, which then narrows the value to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
