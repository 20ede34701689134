// Stand-in for GalleryFinal's picker screens: an invisible activity that asks the system camera or gallery for photos and copies them to local files.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * GalleryFinal shows its own photo grid with preview and editing. This activity has no screen of
 * its own and hands the choice to the system camera or gallery app.
 */
public class PhotoPickActivity extends Activity {
    private Uri cameraOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraOutput = savedInstanceState.getParcelable("output");
            return;
        }
        int mode = getIntent().getIntExtra("mode", GalleryFinal.SINGLE);
        Intent pick;
        if (mode == GalleryFinal.CAMERA) {
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                cameraOutput = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            } catch (RuntimeException e) {
                cameraOutput = null; // the camera then answers with a small picture in "data"
            }
            if (cameraOutput != null) {
                pick.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
            }
        } else if (mode == GalleryFinal.SINGLE) {
            pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(pick, 1);
        } catch (ActivityNotFoundException e) {
            finishWith(null, "no camera or gallery app");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("output", cameraOutput);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (cameraOutput != null) {
                getContentResolver().delete(cameraOutput, null, null);
            }
            finishWith(null, "cancelled");
            return;
        }
        List<PhotoInfo> photos = new ArrayList<>();
        try {
            Bitmap thumbnail = data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
            if (thumbnail != null) {
                File file = newFile(0);
                OutputStream out = new FileOutputStream(file);
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                photos.add(photo(file));
            } else if (data != null && data.getClipData() != null) {
                // Photos beyond the limit are dropped here without notice. GalleryFinal's own grid
                // stops further selection once the limit is reached.
                for (int i = 0; i < data.getClipData().getItemCount() && i < GalleryFinal.maxSize; i++) {
                    photos.add(copy(data.getClipData().getItemAt(i).getUri(), i));
                }
            } else if (data != null && data.getData() != null) {
                photos.add(copy(data.getData(), 0));
            } else if (cameraOutput != null) {
                photos.add(copy(cameraOutput, 0));
            }
        } catch (Exception e) {
            finishWith(null, "cannot read the photo: " + e.getMessage());
            return;
        }
        finishWith(photos, "no photo");
    }

    /**
     * GalleryFinal hands back the path of the picture where the device keeps it. Here each photo
     * is copied into the app's cache folder, and the path of that copy is returned instead.
     */
    private PhotoInfo copy(Uri uri, int index) throws Exception {
        File file = newFile(index);
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.close();
        return photo(file);
    }

    private File newFile(int index) {
        return new File(getCacheDir(), "photo_" + System.currentTimeMillis() + "_" + index + ".jpg");
    }

    private static PhotoInfo photo(File file) {
        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath(file.getAbsolutePath());
        return info;
    }

    private void finishWith(List<PhotoInfo> photos, String error) {
        finish();
        GalleryFinal.deliver(photos, error);
    }
}
