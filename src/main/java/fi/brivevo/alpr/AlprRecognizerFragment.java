/*
 * Shows a back-camera preview, auto-focuses periodically, and feeds throttled preview frames to an
 * AlprRecognizerPool, forwarding results to a debug overlay and an optional listener. onCreate
 * restores saved settings and opens the camera, and onCreateView builds the preview and debug
 * views. onResume and onPause start and stop a focus loop on a main-thread handler, and onDestroy
 * stops the preview and releases the camera. isFocusing and isResumed are shared between the focus
 * loop and the frame callback. The pool and listener come from chained setters; without a pool,
 * frames are dropped.
 */
package fi.brivevo.alpr;

import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import fi.brivevo.brivevo_alpr_android.R;

import java.util.List;

import org.json.JSONObject;

public class AlprRecognizerFragment extends Fragment
{
    /**
     * Minimum spacing in milliseconds between submitted frames; a frame exactly 100 ms after the
     * last one is still dropped, because the check uses <=.
     */
    private static final long MIN_TIME_BETWEEN_RECOGNITIONS = 100;

    /**
     * Milliseconds to wait after one autofocus completes before starting the next.
     */
    private static final long FOCUS_DELAY = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private CameraPreviewView previewView;

    private DebugView debugView;

    private Camera camera;

    private AlprRecognizerPool recognizerPool;

    private AlprRecognitionListener recognitionListener;

    private boolean isFocusing = false;

    private boolean isResumed = false;

    private boolean isDebugViewEnabled = false;

    /**
     * Passed to CameraPreviewView only when onCreateView builds the view, so later changes do not
     * affect an existing preview.
     */
    private int preferredPreviewWidth = 1280;

    /**
     * Region handed to recognition: the portrait one applies at display rotations 0 and 180, the
     * landscape one at 90 and 270. The default covers the whole frame.
     */
    private RectF relativePortraitRecognizeRegion = new RectF(0.0f, 0.0f, 1.0f, 1.0f);

    private RectF relativeLandscapeRecognizeRegion = new RectF(0.0f, 0.0f, 1.0f, 1.0f);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            try {
                preferredPreviewWidth = savedInstanceState.getInt("preferredPreviewWidth", preferredPreviewWidth);
                isDebugViewEnabled = savedInstanceState.getBoolean("isDebugViewEnabled", isDebugViewEnabled);
                if (savedInstanceState.containsKey("relativePortraitRecognizeRegion")) {
                    // Regions are saved as JSON strings in onSaveInstanceState and parsed back
                    // here; a malformed string aborts creation with a RuntimeException.
                    relativePortraitRecognizeRegion = Utils.jsonToRectF(new JSONObject(savedInstanceState.getString("relativePortraitRecognizeRegion")));
                }
                if (savedInstanceState.containsKey("relativeLandscapeRecognizeRegion")) {
                    relativeLandscapeRecognizeRegion = Utils.jsonToRectF(new JSONObject(savedInstanceState.getString("relativeLandscapeRecognizeRegion")));
                }
            }
            catch (Throwable t) {
                throw new RuntimeException(t);
            }
        }

        // createPreviewView later passes this camera to the preview, so it is opened before
        // onCreateView; getOrientationAngle requires the fragment to be attached to an activity.
        camera = createCamera();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_alpr_recognizer, container, false);

        previewView = createPreviewView();
        debugView = createDebugView();

        showPreviewView((ViewGroup)view);
        if (isDebugViewEnabled) {
            showDebugView((ViewGroup)view);
        }

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The first focus runs one second after resuming. isResumed is read only when a focus
        // completes, so setting it after posting is enough.
        startFocusLoop();

        isResumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putInt("preferredPreviewWidth", preferredPreviewWidth);
        outState.putBoolean("isDebugViewEnabled", isDebugViewEnabled);

        // The setters accept null; a null region is left out of the bundle, and onCreate then
        // keeps the default.
        if (relativePortraitRecognizeRegion != null) {
            outState.putString("relativePortraitRecognizeRegion", Utils.rectToJson(relativePortraitRecognizeRegion).toString());
        }
        if (relativeLandscapeRecognizeRegion != null) {
            outState.putString("relativeLandscapeRecognizeRegion", Utils.rectToJson(relativeLandscapeRecognizeRegion).toString());
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        stopFocusLoop();

        isResumed = false;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // getView may already be null here; removePreviewView still stops the preview and only
        // skips detaching it.
        removePreviewView((ViewGroup)getView());

        releaseCamera();
    }

    private Camera createCamera()
    {
        try {
            Camera camera = null;

            int cameraCount = Camera.getNumberOfCameras();
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

            /* Search for back camera */
            for (int camIdx = 0 ; camIdx < cameraCount ; ++camIdx) {
                Camera.getCameraInfo(camIdx, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camera = Camera.open(camIdx);
                    break;
                }
            }

            if (camera == null) {
                throw new RuntimeException("no camera found");
            }

            int orientation = getOrientationAngle();
            int displayOrientation;
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                displayOrientation = (cameraInfo.orientation + orientation) % 360;
                displayOrientation = (360 - displayOrientation) % 360;  // compensate the mirror
            } else {  // back-facing
                // Example: a back sensor at 90 degrees with display rotation 0 gives
                // (90-0+360)%360 = 90; at display rotation 90 it gives 0.
                displayOrientation = (cameraInfo.orientation - orientation + 360) % 360;
            }
            camera.setDisplayOrientation(displayOrientation);
            return camera;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void releaseCamera()
    {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private int getOrientationAngle()
    {
        // getActivity() returns null when the fragment is not attached, so this throws a
        // NullPointerException then.
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        int rotation = display.getRotation();
        int angle = 0;

        switch (rotation) {
            case Surface.ROTATION_90:
                angle = 90;
                break;

            case Surface.ROTATION_180:
                angle = 180;
                break;

            case Surface.ROTATION_270:
                angle = 270;
                break;

        }

        return angle;
    }

    private CameraPreviewView createPreviewView()
    {
        return new CameraPreviewView(getContext(), camera, previewCallback, preferredPreviewWidth);
    }

    private DebugView createDebugView()
    {
        return new DebugView(getContext());
    }

    private void showPreviewView(ViewGroup container)
    {
        container.addView(
                previewView,
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                )
        );
    }

    private void removePreviewView(ViewGroup container)
    {
        if (previewView != null) {
            previewView.stop();

            if (container != null) {
                container.removeView(previewView);
            }

            previewView = null;
        }
    }

    private void showDebugView(ViewGroup container)
    {
        container.addView(
                debugView,
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                )
        );
    }

    private void hideDebugView(ViewGroup container)
    {
        if (container != null && debugView != null) {
            container.removeView(debugView);
        }
    }

    private void autoFocus(final Runnable doneCallback)
    {
        // Without a camera the callback runs at once, so the focus loop keeps rescheduling.
        if (camera == null) {
            if (doneCallback != null) {
                doneCallback.run();
            }
            return;
        }

        // Stays true until the camera reports completion; the success flag is ignored, so frames
        // resume even after a failed focus.
        isFocusing = true;
        camera.autoFocus(
                new Camera.AutoFocusCallback()
                {
                    @Override
                    public void onAutoFocus(boolean b, Camera camera)
                    {
                        isFocusing = false;

                        if (doneCallback != null) {
                            doneCallback.run();
                        }
                    }
                }
        );
    }

    private void startFocusLoop()
    {
        /* Start the periodic auto-focus loop after a short delay */
        handler.removeCallbacks(focusLoop);
        // Removing first keeps at most one pending loop, even if onResume runs repeatedly.
        handler.postDelayed(focusLoop, 1000);
    }

    private void stopFocusLoop()
    {
        handler.removeCallbacks(focusLoop);
    }

    private final CameraPreviewView.PreviewImageCallback previewCallback = new CameraPreviewView.PreviewImageCallback()
    {
        private long lastFrameInputTime = 0;

        @Override
        public void onPreviewFrame(byte[] data, int previewWidth, int previewHeight)
        {
            long now = System.currentTimeMillis();

            if (recognizerPool == null) {
                return;
            }

            // Drops the frame when every pool thread is busy, a focus is in progress, or too
            // little time has passed; these checks run before any copying.
            if (!recognizerPool.hasFreeThreads() || isFocusing || now - lastFrameInputTime <= MIN_TIME_BETWEEN_RECOGNITIONS) {
                return;
            }

            // Only submitted frames update the timestamp, so the spacing is measured between
            // submissions, not between camera frames.
            lastFrameInputTime = now;

            // The frame is copied here, so the camera may reuse data once this callback returns.
            final AlprRecognitionInput input = AlprRecognitionInput.fromNV21(
                    data,
                    previewWidth,
                    previewHeight,
                    getCompensationRotation(),
                    getRelativetRecognizeRegion()
            );

            recognizerPool.recognize(
                    input,
                    new AlprRecognitionListener()
                    {
                        @Override
                        public void onRecognized(AlprRecognizer recognizer, List<AlprRecognition> alprList)
                        {
                            if (debugView != null) {
                                // The overlay receives the same input that produced these results.
                                debugView.setRecognitions(input, alprList);
                            }

                            if (recognitionListener != null) {
                                recognitionListener.onRecognized(recognizer, alprList);
                            }
                        }
                    }
            );
        }

        private AlprRecognitionInput.Rotation getCompensationRotation()
        {
            int displayRotation = getOrientationAngle();

            // Maps the display angle to a frame rotation: 0 needs ROTATE_90, 90 needs none, 180
            // maps to ROTATE_270 and 270 to ROTATE_180; any other value falls back to ROTATE_0.
            switch (displayRotation) {
                case 0:
                    return AlprRecognitionInput.Rotation.ROTATE_90;
                case 90:
                    return AlprRecognitionInput.Rotation.ROTATE_0;
                case 180:
                    return AlprRecognitionInput.Rotation.ROTATE_270;
                case 270:
                    return AlprRecognitionInput.Rotation.ROTATE_180;
            }

            return AlprRecognitionInput.Rotation.ROTATE_0;
        }
    };

    private final Runnable focusLoop = new Runnable()
    {
        @Override
        public void run()
        {
            autoFocus(
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Re-posts only while resumed, so a focus completing after onPause
                            // ends the loop; removeCallbacks keeps a single pending run.
                            if (isResumed) {
                                handler.removeCallbacks(focusLoop);
                                handler.postDelayed(focusLoop, FOCUS_DELAY);
                            }
                        }
                    }
            );
        }
    };

    private RectF getRelativetRecognizeRegion()
    {
        int displayRotation = getOrientationAngle();
        if (displayRotation == 0 || displayRotation == 180) {
            return relativePortraitRecognizeRegion;
        }
        else {
            return relativeLandscapeRecognizeRegion;
        }
    }

    public AlprRecognizerFragment setRecognizerPool(AlprRecognizerPool recognizerPool)
    {
        this.recognizerPool = recognizerPool;
        return this;
    }

    public AlprRecognizerFragment setRecognitionListener(AlprRecognitionListener recognitionListener)
    {
        this.recognitionListener = recognitionListener;
        return this;
    }

    public AlprRecognizerFragment setRelativePortraitRecognizeRegion(RectF recognizeRegion)
    {
        this.relativePortraitRecognizeRegion = recognizeRegion;
        return this;
    }

    public AlprRecognizerFragment setRelativeLandscapeRecognizeRegion(RectF recognizeRegion)
    {
        this.relativeLandscapeRecognizeRegion = recognizeRegion;
        return this;
    }

    public AlprRecognizerFragment setPreferredPreviewWidth(int preferredPreviewWidth)
    {
        // Only the resumed state is guarded; the width is read in onCreateView.
        if (isResumed) {
            throw new IllegalStateException("setPreferredPreviewWidth can only be called before onResume");
        }
        this.preferredPreviewWidth = preferredPreviewWidth;
        return this;
    }

    public AlprRecognizerFragment setDebugViewEnabled(boolean debugViewEnabled)
    {
        // Returns early when unchanged, so the debug view is not added twice.
        if (isDebugViewEnabled == debugViewEnabled) {
            return this;
        }

        isDebugViewEnabled = debugViewEnabled;

        View view = getView();

        // Without a view only the flag is stored, and onCreateView applies it.
        if (view != null) {
            if (isDebugViewEnabled) {
                showDebugView((ViewGroup) view);
            }
            else {
                hideDebugView((ViewGroup) view);
            }
        }

        return this;
    }
}
