// Stand-in for ML Kit's LocalModel (com.google.mlkit; served, but native, so left out of the build):
// names a bundled model file, which is not loaded.
package com.google.mlkit.common.model;

public class LocalModel {
    private final String assetFilePath;

    private LocalModel(String assetFilePath) {
        this.assetFilePath = assetFilePath;
    }

    public String getAssetFilePath() {
        return assetFilePath;
    }

    public static class Builder {
        private String assetFilePath;

        public Builder setAssetFilePath(String assetFilePath) {
            this.assetFilePath = assetFilePath;
            return this;
        }

        public LocalModel build() {
            return new LocalModel(assetFilePath);
        }
    }
}
