// Stand-in for GalleryFinal (cn.finalteam.galleryfinal.GalleryFinal): picks photos through the system camera or gallery (PhotoPickActivity) and hands back local copies.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    static final int CAMERA = 0, SINGLE = 1, MULTI = 2;
    private static OnHanlderResultCallback callback;
    private static int requestCode;
    static int maxSize;

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(CAMERA, requestCode, config, callback);
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(SINGLE, requestCode, config, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(MULTI, requestCode, config, callback);
    }

    private static void open(int mode, int code, FunctionConfig config, OnHanlderResultCallback cb) {
        callback = cb;
        requestCode = code;
        maxSize = mode == MULTI && config != null ? config.maxSize : 1;
        // GalleryFinal takes its Context from the CoreConfig given to its init call. This stub
        // needs no init and finds the running application itself. It fails only when no
        // application can be found.
        Context app;
        try {
            // The SDK is called without a Context: the application is the running process's own.
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            app = null;
        }
        if (app == null) {
            deliver(null, "no application");
            return;
        }
        app.startActivity(new Intent(app, PhotoPickActivity.class).putExtra("mode", mode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    static void deliver(List<PhotoInfo> photos, String error) {
        OnHanlderResultCallback cb = callback;
        callback = null;
        if (cb == null) {
            return;
        }
        if (photos != null && !photos.isEmpty()) {
            cb.onHanlderSuccess(requestCode, photos);
        } else {
            cb.onHanlderFailure(requestCode, error);
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
