// Stand-in for ML Kit's CustomObjectDetectorOptions (com.google.mlkit; served, but native, so left
// out of the build).
package com.google.mlkit.vision.objects.custom;

import com.google.mlkit.common.model.LocalModel;

public class CustomObjectDetectorOptions {
    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;

    private final LocalModel localModel;
    private final int detectorMode;
    private final boolean classificationEnabled;
    private final int maxPerObjectLabelCount;

    private CustomObjectDetectorOptions(Builder builder) {
        localModel = builder.localModel;
        detectorMode = builder.detectorMode;
        classificationEnabled = builder.classificationEnabled;
        maxPerObjectLabelCount = builder.maxPerObjectLabelCount;
    }

    public LocalModel getLocalModel() {
        return localModel;
    }

    public int getDetectorMode() {
        return detectorMode;
    }

    public boolean isClassificationEnabled() {
        return classificationEnabled;
    }

    public int getMaxPerObjectLabelCount() {
        return maxPerObjectLabelCount;
    }

    public static class Builder {
        private final LocalModel localModel;
        private int detectorMode = STREAM_MODE;
        private boolean classificationEnabled;
        private int maxPerObjectLabelCount = 10;

        public Builder(LocalModel localModel) {
            this.localModel = localModel;
        }

        public Builder setDetectorMode(int detectorMode) {
            this.detectorMode = detectorMode;
            return this;
        }

        public Builder enableClassification() {
            classificationEnabled = true;
            return this;
        }

        public Builder setMaxPerObjectLabelCount(int maxPerObjectLabelCount) {
            this.maxPerObjectLabelCount = maxPerObjectLabelCount;
            return this;
        }

        public CustomObjectDetectorOptions build() {
            return new CustomObjectDetectorOptions(this);
        }
    }
}
