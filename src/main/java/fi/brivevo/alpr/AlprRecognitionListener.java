package fi.brivevo.alpr;

import java.util.List;

/**
 * Receives the plates a recognizer found in one frame, on the main thread; never called with an
 * empty list.
 */
public interface AlprRecognitionListener
{
    void onRecognized(AlprRecognizer recognizer, List<AlprRecognition> recognitions);
}
