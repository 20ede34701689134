/*
 * Scanner screen base. onResume starts a "decode" HandlerThread and, through the preview surface
 * callback, opens the camera and requests one frame. Each frame is decoded on that thread and the
 * result is posted to the main thread. There a miss requests another frame, and a hit goes to
 * handleDecode with a thumbnail. onPause closes the camera, detaches the callback and quits the
 * thread. decodeFrame runs the same ZXing decode on a still bitmap.
 */
package renvoria.lemihou.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Base of the code scanner: shows the camera preview on getPreviewView(), decodes frames with
 * ZXing and hands the first code found to handleDecode.
 */
public abstract class BaseCaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Created in onCreate; subclasses may hand it to a view such as AutoScannerView.
     */
    protected CameraManager cameraManager;
    private HandlerThread decodeThread;
    /**
     * Rebuilt with its thread on each resume and bound to that thread's looper.
     */
    private Handler decodeHandler;
    /**
     * Made in onCreate on the main thread, so posts to it run on the main thread.
     */
    private Handler mainHandler;

    public abstract SurfaceView getPreviewView();

    public abstract void handleDecode(Result result, Bitmap barcode, float scaleFactor);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while scanning.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        cameraManager = new CameraManager(this);
        mainHandler = new Handler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        SurfaceView preview = getPreviewView();
        if (preview != null) {
            SurfaceHolder holder = preview.getHolder();
            holder.addCallback(this);
            // If the surface already exists, the holder will not call surfaceCreated again, so it
            // is called here directly.
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                surfaceCreated(holder);
            }
        }
    }

    @Override
    protected void onPause() {
        // Closing the camera first means later requestPreviewFrame calls do nothing, because the
        // manager's camera is null.
        cameraManager.closeDriver();
        SurfaceView preview = getPreviewView();
        if (preview != null) {
            preview.getHolder().removeCallback(this);
        }
        // Pending decode tasks are dropped. A result already posted to the main thread can still
        // arrive, and a miss then asks the closed manager for a frame, which does nothing.
        decodeThread.quit();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // openDriver returns early when a camera is already open, so a direct call followed by the
        // holder's own callback does not open it twice.
        cameraManager.openDriver(holder);
        cameraManager.requestPreviewFrame(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraManager.closeDriver();
    }

    /** A camera frame (NV21): decoded off the main thread; without a code the next frame is asked for. */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // The size is read now, while the camera is surely open, because the decode task runs
        // later.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reads the whole frame, with no crop and no flip; the first width*height bytes of
                // NV21 are the luminance plane this source uses.
                final PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
                final Result result = decode(source);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Results that arrive after the screen starts finishing are dropped.
                        if (isFinishing()) {
                            return;
                        }
                        if (result == null) {
                            // Frames come one at a time, so each miss must ask again or scanning
                            // stops.
                            cameraManager.requestPreviewFrame(BaseCaptureActivity.this);
                            return;
                        }
                        // The thumbnail is a reduced grayscale image of the frame.
                        int[] pixels = source.renderThumbnail();
                        int width = source.getThumbnailWidth();
                        Bitmap barcode = Bitmap.createBitmap(pixels, width, source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
                        // The factor maps thumbnail to frame size, e.g. 640 / 1280 = 0.5. No
                        // further frame is requested after a hit.
                        handleDecode(result, barcode, (float) width / source.getWidth());
                    }
                });
            }
        });
    }

    /**
     * Decodes one picture as if the camera had seen it. Returns the code, also handed to
     * handleDecode, or null when the picture holds none.
     */
    public Result decodeFrame(Bitmap frame) {
        // ARGB pixels row by row, with the stride equal to the width.
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        Result result = decode(new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels));
        if (result != null) {
            // The bitmap itself is passed at full size, hence a factor of 1.
            handleDecode(result, frame, 1f);
        }
        return result;
    }

    private static Result decode(LuminanceSource source) {
        try {
            // A new reader is used per call; any ReaderException means no code was found and
            // yields null.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * Plays a beep, a vibration, both or neither; a failure of either is swallowed.
     */
    protected void playBeepSoundAndVibrate(boolean beep, boolean vibrate) {
        try {
            if (beep) {
                // A 150 ms beep at volume 80 of 100 on the music stream.
                new ToneGenerator(AudioManager.STREAM_MUSIC, 80).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            }
            if (vibrate) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
            }
        } catch (RuntimeException | LinkageError e) {
            // no speaker or vibrator (or no permission for it): the scan goes on silently
        }
    }
}
