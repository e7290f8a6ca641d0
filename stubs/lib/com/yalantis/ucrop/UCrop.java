// Stand-in for uCrop's UCrop (com.yalantis.ucrop, not served): the crop Options, kept in a Bundle,
// and of/withOptions/start, which crop at once with no crop screen (centre crop to the aspect
// ratio, square for a circle) and report to the fragment's onActivityResult as uCrop does.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private Bundle options = new Bundle();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options.getOptionBundle();
        return this;
    }

    /**
     * This crops at once on the calling thread and calls fragment.onActivityResult before
     * returning. uCrop instead opens its crop screen and delivers the result later.
     */
    public void start(android.content.Context context, Fragment fragment, int requestCode) {
        Intent data = new Intent();
        int result;
        try {
            int[] size = crop(context);
            data.putExtra(EXTRA_OUTPUT_URI, destination);
            data.putExtra("com.yalantis.ucrop.ImageWidth", size[0]);
            data.putExtra("com.yalantis.ucrop.ImageHeight", size[1]);
            data.putExtra("com.yalantis.ucrop.CropAspectRatio", size[0] / (float) size[1]);
            result = Activity.RESULT_OK;
        } catch (Exception e) {
            data.putExtra(EXTRA_ERROR, e);
            result = 96;
        }
        fragment.onActivityResult(requestCode, result, data);
    }

    private int[] crop(android.content.Context context) throws Exception {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("cannot decode " + source);
        }
        // Only the aspect ratio and circle flags are read here. The other Options setters below
        // are stored in the Bundle but change nothing in this stub, whereas uCrop's crop screen
        // applies them.
        float x = options.getFloat("aspect_ratio_x", -1), y = options.getFloat("aspect_ratio_y", -1);
        float ratio = options.getBoolean("circle_dimmed_layer") ? 1f : x > 0 && y > 0 ? x / y : bitmap.getWidth() / (float) bitmap.getHeight();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (w / (float) h > ratio) {
            w = Math.round(h * ratio);
        } else {
            h = Math.round(w / ratio);
        }
        Bitmap out = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        try (OutputStream os = context.getContentResolver().openOutputStream(destination)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return new int[]{w, h};
    }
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
