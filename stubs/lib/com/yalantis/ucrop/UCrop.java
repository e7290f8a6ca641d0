// Stand-in for uCrop's UCrop (com.yalantis.ucrop, not served): only the crop Options, kept in a
// Bundle that a crop engine reads with getOptionBundle().
package com.yalantis.ucrop;

import android.os.Bundle;

public class UCrop {
    public static class Options {
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean("hide_bottom_controls", hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            optionBundle.putBoolean("free_style_crop", enabled);
        }

        public void setShowCropFrame(boolean show) {
            optionBundle.putBoolean("show_crop_frame", show);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean("show_crop_grid", show);
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            optionBundle.putBoolean("circle_dimmed_layer", isCircle);
        }

        public void withAspectRatio(float x, float y) {
            optionBundle.putFloat("aspect_ratio_x", x);
            optionBundle.putFloat("aspect_ratio_y", y);
        }

        public void setCropOutputPathDir(String dir) {
            optionBundle.putString("crop_output_dir", dir);
        }

        public void isCropDragSmoothToCenter(boolean isCenter) {
            optionBundle.putBoolean("drag_smooth_to_center", isCenter);
        }

        public void isUseCustomLoaderBitmap(boolean isUse) {
            optionBundle.putBoolean("custom_loader_bitmap", isUse);
        }

        public void setSkipCropMimeType(String... mimeTypes) {
            optionBundle.putStringArray("skip_crop_mime_type", mimeTypes);
        }

        public void isForbidCropGifWebp(boolean forbid) {
            optionBundle.putBoolean("forbid_crop_gif_webp", forbid);
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            optionBundle.putBoolean("forbid_skip_multiple_crop", forbid);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            optionBundle.putFloat("max_scale_multiplier", multiplier);
        }

        public void isDarkStatusBarBlack(boolean isBlack) {
            optionBundle.putBoolean("dark_status_bar_black", isBlack);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt("status_bar_color", color);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt("toolbar_color", color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt("toolbar_widget_color", color);
        }
    }
}
