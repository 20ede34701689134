// Stand-in for GalleryFinal's PhotoViewAttacher (cn.finalteam.galleryfinal.widget.zoonview.PhotoViewAttacher): its tap listener type.
package cn.finalteam.galleryfinal.widget.zoonview;

import android.view.View;

public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
