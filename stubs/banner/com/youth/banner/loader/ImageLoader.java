// Stand-in for the youth Banner library's page-image loader (com.youth.banner.loader.ImageLoader): the app's subclass fills each page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
