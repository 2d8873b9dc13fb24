/*
 * Stand-in for libalpr, the native licence-plate recogniser behind fi.brivevo.alpr.AlprRecognizer
 * (System.loadLibrary("alpr")). It has the JNI entry points of that class and keeps one small
 * instance per handle, but it recognises nothing: every frame is answered with an empty JSON array
 * of recognitions, the form AlprRecognizer.recognize parses (an array of
 * {"boundingBox":{...},"symbols":[...]} objects).
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>

typedef struct {
    long frames; /* frames handed to this instance */
} Recognizer;

/* A path counts when it names a file that can be opened for reading. */
static int readable(JNIEnv *env, jstring path)
{
    if (path == NULL) return 0;
    const char *chars = (*env)->GetStringUTFChars(env, path, NULL);
    if (chars == NULL) return 0;
    FILE *f = fopen(chars, "rb");
    (*env)->ReleaseStringUTFChars(env, path, chars);
    if (f == NULL) return 0;
    fclose(f);
    return 1;
}

/* Returns a handle, or 0 (which the Java side reports as a failure) when an input file is missing. */
JNIEXPORT jlong JNICALL Java_fi_brivevo_alpr_AlprRecognizer_nativeInit(
        JNIEnv *env, jobject self,
        jstring oneLinePlateCascadePath, jstring twoLinePlateCascadePath,
        jstring ocrModelPath, jstring pipelinePath)
{
    (void) self;
    if (!readable(env, oneLinePlateCascadePath) || !readable(env, twoLinePlateCascadePath)
            || !readable(env, ocrModelPath) || !readable(env, pipelinePath)) {
        return 0;
    }
    Recognizer *recognizer = calloc(1, sizeof(Recognizer));
    return (jlong) (intptr_t) recognizer;
}

JNIEXPORT void JNICALL Java_fi_brivevo_alpr_AlprRecognizer_nativeDestroy(
        JNIEnv *env, jobject self, jlong handle)
{
    (void) env; (void) self;
    free((Recognizer *) (intptr_t) handle);
}

/*
 * data is the frame's luminance plane (srcWidth * srcHeight bytes, unrotated); the region is
 * relative (0..1) to the rotated frame. Nothing is recognised, so the answer is always "[]".
 */
JNIEXPORT jstring JNICALL Java_fi_brivevo_alpr_AlprRecognizer_nativeRecognizePlate(
        JNIEnv *env, jobject self, jlong handle, jbyteArray data,
        jlong srcWidth, jlong srcHeight, jint srcRotation,
        jdouble regionLeft, jdouble regionTop, jdouble regionWidth, jdouble regionHeight)
{
    (void) self; (void) data; (void) srcWidth; (void) srcHeight; (void) srcRotation;
    (void) regionLeft; (void) regionTop; (void) regionWidth; (void) regionHeight;
    Recognizer *recognizer = (Recognizer *) (intptr_t) handle;
    if (recognizer != NULL) recognizer->frames++;
    return (*env)->NewStringUTF(env, "[]");
}
