/*
 * Shows the camera preview on this surface and passes each NV21 preview frame, with its width and
 * height, to a callback. Each surface change stops the preview and picks the supported preview
 * size whose aspect ratio best matches the surface, breaking ties by closeness to a preferred
 * width. It then allocates one frame buffer and restarts the preview. The buffer is queued again
 * after every frame, so the camera reuses the same array. stop() halts the preview and detaches
 * the frame callback.
 */
package fi.brivevo.alpr;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = SurfaceView.class.getSimpleName();

    private final int preferredPreviewWidth;
    private final Camera camera;
    private final PreviewImageCallback previewCallback;
    private int previewImageWidth;
    private int previewImageHeight;
    private byte[] imageDataBuffer;

    /**
     * Leaves camera and callback null and registers no surface callback, so this instance never
     * sets up a preview.
     */
    public CameraPreviewView(Context context){
        super(context);
        camera = null;
        previewCallback = null;
        preferredPreviewWidth = 0;
    }

    /**
     * Registering as the holder's callback makes surfaceChanged perform the camera setup whenever
     * the surface size changes.
     */
    public CameraPreviewView(Context context, Camera camera, PreviewImageCallback previewImageCallback, int preferredPreviewWidth) {
        super(context);
        this.camera = camera;
        previewCallback = previewImageCallback;
        this.preferredPreviewWidth = preferredPreviewWidth;

        getHolder().addCallback(this);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void surfaceCreated(SurfaceHolder holder) {

    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * The preview is stopped and the callback detached first because the preview size must not
     * change while the preview runs. Any failure in the setup is rethrown wrapped in a
     * RuntimeException.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        try {
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);

            Camera.Parameters cameraParameters = camera.getParameters();
            Camera.Size bestPreviewSize = findBestPreviewSize(w, h);

            List<String> focusModes = cameraParameters.getSupportedFocusModes();
            // Auto focus is only set when the camera lists it, because setParameters rejects an
            // unsupported value.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            cameraParameters.setPreviewFormat(ImageFormat.NV21);

            // The size is null when the camera lists no preview sizes; the camera's current size
            // is then kept.
            if (bestPreviewSize != null) {
                cameraParameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
            }

            camera.setParameters(cameraParameters);

            // Read back from the camera rather than taken from bestPreviewSize, so the values are
            // right even when no size was chosen.
            previewImageWidth = camera.getParameters().getPreviewSize().width;
            previewImageHeight = camera.getParameters().getPreviewSize().height;
            // NV21 uses 12 bits per pixel, so a 640x480 preview needs 640 * 480 * 12 / 8 = 460800
            // bytes.
            imageDataBuffer = new byte[(previewImageWidth * previewImageHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8)];

            camera.setPreviewDisplay(holder);
            // With a buffered callback, frames are only delivered while a buffer is queued; with
            // this single buffer, frames arriving before it is returned are dropped.
            camera.addCallbackBuffer(imageDataBuffer);

            camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    if (previewImageWidth >= 0 && previewImageHeight >= 0) {
                        // data is the shared buffer and is queued again right after this call, so
                        // the callback must finish with it or copy it before returning.
                        previewCallback.onPreviewFrame(data, previewImageWidth, previewImageHeight);
                    }


                    camera.addCallbackBuffer(imageDataBuffer);
                }
            });

            camera.startPreview();
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * Compares the surface's long/short side ratio with each size's width/height ratio. For a
     * 1080x1920 surface (ratio 1.778), 1280x720 gives a difference of 0 and 640x480 (1.333) gives
     * 0.444, so 1280x720 wins. Returns null when the camera lists no sizes.
     */
    private Camera.Size findBestPreviewSize(int measuredWidth, int measuredHeight) {
        Camera.Size bestPreviewSize = null;

        int containerSizeLong = Math.max(measuredWidth, measuredHeight);
        int containerSizeShort = Math.min(measuredWidth, measuredHeight);
        double bestRatioDiff = Double.MAX_VALUE;
        double containerRatio = (double) containerSizeLong / (double) containerSizeShort;
        List<Camera.Size> previewSizes = camera.getParameters().getSupportedPreviewSizes();

        if (previewSizes != null && !previewSizes.isEmpty()) {
            for(Camera.Size previewSize : previewSizes) {
                double previewRatio = (double) previewSize.width / (double) previewSize.height;
                double ratioDiff = Math.abs(previewRatio - containerRatio);

                if( bestPreviewSize == null ){
                    bestRatioDiff = ratioDiff;
                    bestPreviewSize = previewSize;
                } else {
                    /*
                     * Equally good aspect ratio: prefer the size whose width is
                     * closer to the preferred preview width
                     */
                    if( Math.abs(ratioDiff - bestRatioDiff) < 0.00001){
                        // Despite the names, the first value is the candidate's distance from the
                        // preferred width and the second is the current best's. With a preferred
                        // width of 1000, 1280 (distance 280) replaces an equal-ratio 1920
                        // (distance 920).
                        int bestDiffToPrefferedWidth = Math.abs(preferredPreviewWidth - previewSize.width);
                        int diffToPrefferedWidth = Math.abs(preferredPreviewWidth - bestPreviewSize.width);

                        if( bestDiffToPrefferedWidth < diffToPrefferedWidth ){
                            bestPreviewSize = previewSize;
                        }

                    /*
                     * Otherwise prefer the size whose aspect ratio is closest to
                     * the container's.
                     */
                    } else if( ratioDiff < bestRatioDiff ){
                        bestPreviewSize = previewSize;
                        bestRatioDiff = ratioDiff;
                    }
                }
            }

            Log.d(TAG, "bestPreviewSize = (" + bestPreviewSize.width + "," + bestPreviewSize.height + ")");
        } else {
            Log.d(TAG, "no preview sizes available");
        }

        return bestPreviewSize;
    }

    /**
     * Stops frame delivery; the camera itself is not released here.
     */
    public void stop(){
        camera.stopPreview();
        camera.setPreviewCallbackWithBuffer(null);
    }

    /**
     * A simple callback that notifies every preview frame.
     */
    public static interface PreviewImageCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }
}
