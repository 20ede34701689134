// Stand-in for GalleryFinal's picker options (cn.finalteam.galleryfinal.FunctionConfig): the multi-pick limit.
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    final int maxSize;

    private FunctionConfig(Builder builder) {
        maxSize = builder.maxSize;
    }

    /**
     * GalleryFinal's own builder also sets editing, cropping and the camera button; this one keeps
     * only the multi-pick limit.
     */
    public static class Builder {
        private int maxSize = 9;

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
