package fi.brivevo.alpr;

/**
 * Configures each recognizer builder a pool builder creates.
 */
public interface OnBuild
{
    void onBuild(AlprRecognizer.Builder builder);
}
