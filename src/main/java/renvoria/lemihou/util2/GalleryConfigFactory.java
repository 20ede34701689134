package renvoria.lemihou.util2;

import cn.finalteam.galleryfinal.FunctionConfig;

/**
 * Photo picker settings.
 */
public class GalleryConfigFactory {

    /** One photo, for the avatar. */
    public static FunctionConfig create() {
        return new FunctionConfig.Builder().build();
    }

    /** Up to six photos, for an evaluation. */
    public static FunctionConfig createConfig() {
        return new FunctionConfig.Builder().setMutiSelectMaxSize(6).build();
    }
}
