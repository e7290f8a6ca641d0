package com.lanbera.cutedogbot.picture.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

/**
 * Hands each crop to uCrop with the options the screen built.
 */
public class ImageCropEngine implements CropFileEngine {
    private final UCrop.Options options;

    public ImageCropEngine(UCrop.Options options) {
        this.options = options;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.of(srcUri, destinationUri, dataSource)
                .withOptions(options)
                .start(fragment.requireActivity(), fragment, requestCode);
    }
}
