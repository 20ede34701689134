package renvoria.lemihou.loader;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner loader: loads each image URL with Picasso, cropped to fill the banner.
 */
public class BannerImageLoader2 extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Picasso.with(context).load((String) path).fit().centerCrop().into(imageView);
    }
}
