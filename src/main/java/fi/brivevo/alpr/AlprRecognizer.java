/*
 * Wraps a native plate recognizer. The class loads the "alpr" native library once, and the builder
 * gathers cascade, OCR model and settings files. The constructor hands their paths to nativeInit
 * and keeps the returned handle. recognize sends a frame with its rotation and region to native
 * code, which answers with a JSON array that is parsed into AlprRecognition objects. The handle is
 * freed by nativeDestroy in finalize, so it lives until the object is garbage collected.
 */
package fi.brivevo.alpr;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlprRecognizer
{
    public static Builder builder()
    {
        return new Builder();
    }

    static {
        System.loadLibrary("alpr");
    }

    /**
     * Native recognizer handle; nativeInit returns 0 on failure, which the constructor turns into
     * an exception, so a constructed instance never holds 0.
     */
    private final long nativeHandle;

    private AlprRecognizer(
            File oneLinePlateCascade,
            File twoLinePlateCascade,
            File ocrModel,
            File settings
    )
    {
        nativeHandle = nativeInit(
                oneLinePlateCascade.getAbsolutePath(),
                twoLinePlateCascade.getAbsolutePath(),
                ocrModel.getAbsolutePath(),
                settings.getAbsolutePath()
        );

        if (nativeHandle == 0) {
            throw new RuntimeException("something went wrong with nativeInit");
        }
    }

    public List<AlprRecognition> recognize(AlprRecognitionInput input)
    {
        // Width and height are the unrotated frame size. The rotation goes as degrees and the
        // region as left, top, width and height taken from the input's RectF; the default region
        // (0,0)-(1,1) gives 0, 0, 1, 1.
        String jsonString = nativeRecognizePlate(
                nativeHandle,
                input.getGrayScaleData(),
                input.getWidth(),
                input.getHeight(),
                input.getRotation().getDegrees(),
                input.getRegion().left,
                input.getRegion().top,
                input.getRegion().width(),
                input.getRegion().height()
        );

        try {
            // Each array element becomes one AlprRecognition; malformed JSON or a bad element is
            // rethrown as a RuntimeException.
            return Utils.jsonArrayToObjects(
                    new JSONArray(jsonString),
                    new JsonMapper<AlprRecognition>()
                    {
                        @Override
                        public AlprRecognition map(JSONObject jsonObject)
                        {
                            return new AlprRecognition(jsonObject);
                        }
                    }
            );
        }
        catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        nativeDestroy(nativeHandle);
    }

    public static class Builder
    {
        private File oneLinePlateCascade = null;

        private File twoLinePlateCascade = null;

        private File ocrModel = null;

        private File settings = null;

        /**
         * Null means keep the value from the settings file; a set value is written into
         * detectors.oneLineDetector or detectors.twoLineDetector as minDetectionWidth.
         */
        private Double oneLineMinDetectionWidth = null;

        private Double twoLineMinDetectionWidth = null;

        public Builder oneLineMinDetectionWidth(double oneLineMinDetectionWidth)
        {
            this.oneLineMinDetectionWidth = oneLineMinDetectionWidth;
            return this;
        }

        public Builder twoLineMinDetectionWidth(double twoLineMinDetectionWidth)
        {
            this.twoLineMinDetectionWidth = twoLineMinDetectionWidth;
            return this;
        }

        public Builder oneLinePlateCascade(File plateCascade)
        {
            this.oneLinePlateCascade = plateCascade;
            return this;
        }

        public Builder twoLinePlateCascade(File plateCascade)
        {
            this.twoLinePlateCascade = plateCascade;
            return this;
        }

        public Builder ocrModel(File ocrModel)
        {
            this.ocrModel = ocrModel;
            return this;
        }

        public Builder settings(File settings)
        {
            this.settings = settings;
            return this;
        }

        public AlprRecognizer build(Context context)
        {
            // Only files this method creates are listed here, so caller-supplied cascade, model
            // and settings files are never deleted.
            ArrayList<File> toDelete = new ArrayList<>();

            try {
                File actualOneLinePlateCascade = oneLinePlateCascade;
                File actualTwoLinePlateCascade = twoLinePlateCascade;
                File actualOcrModel = ocrModel;

                if (oneLinePlateCascade == null) {
                    /* Use default internal path for one-line cascade classifier */
                    actualOneLinePlateCascade = Utils.copyAssetToFile(
                            context,
                            "one-line-plate-cascade.json"
                    );
                    toDelete.add(actualOneLinePlateCascade);
                }

                if (twoLinePlateCascade == null) {
                    /* Use default internal path for two-line cascade classifier */
                    actualTwoLinePlateCascade = Utils.copyAssetToFile(
                            context,
                            "two-line-plate-cascade.json"
                    );
                    toDelete.add(actualTwoLinePlateCascade);
                }

                if (ocrModel == null) {
                    /* Use default internal path for ocr model */
                    actualOcrModel = Utils.copyAssetToFile(
                            context,
                            "ocr.net"
                    );
                    toDelete.add(actualOcrModel);
                }

                // A caller's settings file is only read. The JSON is parsed and written to a new
                // temporary file in every case, so the width overrides can be applied.
                String content = settings == null ?
                        Utils.readAssetAsString(context, "settings.json") :
                        Utils.readFileAsString(settings);

                JSONObject config = new JSONObject(content);

                if (oneLineMinDetectionWidth != null) {
                    // When this override is set, the settings must contain
                    // detectors.oneLineDetector; otherwise getJSONObject throws and build fails
                    // with a RuntimeException.
                    config.getJSONObject("detectors").getJSONObject("oneLineDetector").put("minDetectionWidth", oneLineMinDetectionWidth);
                }
                if (twoLineMinDetectionWidth != null) {
                    config.getJSONObject("detectors").getJSONObject("twoLineDetector").put("minDetectionWidth", twoLineMinDetectionWidth);
                }

                File actualSettings = Utils.writeToTempFile(context, config.toString());
                toDelete.add(actualSettings);

                return new AlprRecognizer(
                        actualOneLinePlateCascade,
                        actualTwoLinePlateCascade,
                        actualOcrModel,
                        actualSettings
                );
            }
            catch (Throwable t) {
                throw new RuntimeException(t);
            }
            finally {
                // Runs after the constructor returns or fails. Because the files are gone
                // afterwards, anything the native side needs from them has to be read during
                // nativeInit. The results of delete are ignored.
                for (File file : toDelete) {
                    file.delete();
                }
            }
        }
    }

    private native long nativeInit(
            String oneLinePlateCascadePath,
            String twoLinePlateCascadePath,
            String ocrModelPath,
            String pipelinePath
    );

    private native void nativeDestroy(long handle);

    /**
     * srcWidth and srcHeight are declared long; the int values from the input widen automatically.
     */
    private native String nativeRecognizePlate(
            long handle,
            byte[] data,
            long srcWidth,
            long srcHeight,
            int srcRotation,
            double regionLeft,
            double regionTop,
            double regionWidth,
            double regionHeight
    );
}
