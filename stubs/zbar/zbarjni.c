/*
 * Stand-in for libzbarjni, the JNI library of the zbar barcode reader's Java classes
 * (net.sourceforge.zbar, System.loadLibrary("zbarjni")), whose AAR ships it for Android only.
 * It has the native methods that me.dm7.barcodescanner.zbar.ZBarScannerView reaches (and the
 * destroy methods the classes' finalizers call), each handing the work on to Debian's libzbar
 * (zbar.h), which does the decoding. Each Java object keeps its libzbar object in its `peer` field.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <zbar.h>

#define PEER(p) ((void *) (intptr_t) (p))

static jfieldID imagePeer, scannerPeer, symbolPeer;

static void *peer(JNIEnv *env, jobject self, jfieldID field)
{
    return PEER((*env)->GetLongField(env, self, field));
}

static jfieldID peerField(JNIEnv *env, jclass cls)
{
    return (*env)->GetFieldID(env, cls, "peer", "J");
}

/* ImageScanner */

JNIEXPORT void JNICALL Java_net_sourceforge_zbar_ImageScanner_init(JNIEnv *env, jclass cls)
{
    scannerPeer = peerField(env, cls);
}

JNIEXPORT jlong JNICALL Java_net_sourceforge_zbar_ImageScanner_create(JNIEnv *env, jobject self)
{
    (void) env; (void) self;
    return (jlong) (intptr_t) zbar_image_scanner_create();
}

JNIEXPORT void JNICALL Java_net_sourceforge_zbar_ImageScanner_destroy(JNIEnv *env, jobject self, jlong scanner)
{
    (void) env; (void) self;
    zbar_image_scanner_destroy(PEER(scanner));
}

JNIEXPORT void JNICALL Java_net_sourceforge_zbar_ImageScanner_setConfig(
        JNIEnv *env, jobject self, jint symbology, jint config, jint value)
{
    zbar_image_scanner_set_config(peer(env, self, scannerPeer), symbology, config, value);
}

JNIEXPORT jint JNICALL Java_net_sourceforge_zbar_ImageScanner_scanImage(JNIEnv *env, jobject self, jobject image)
{
    return zbar_scan_image(peer(env, self, scannerPeer), peer(env, image, imagePeer));
}

/* The SymbolSet holds a reference of its own, dropped by its destroy. */
JNIEXPORT jlong JNICALL Java_net_sourceforge_zbar_ImageScanner_getResults(JNIEnv *env, jobject self, jlong scanner)
{
    (void) env; (void) self;
    const zbar_symbol_set_t *results = zbar_image_scanner_get_results(PEER(scanner));
    if (results != NULL) zbar_symbol_set_ref(results, 1);
    return (jlong) (intptr_t) results;
}

/* Image */

JNIEXPORT void JNICALL Java_net_sourceforge_zbar_Image_init(JNIEnv *env, jclass cls)
{
    imagePeer = peerField(env, cls);
}

JNIEXPORT jlong JNICALL Java_net_sourceforge_zbar_Image_create(JNIEnv *env, jobject self)
{
    (void) env; (void) self;
    return (jlong) (intptr_t) zbar_image_create();
}

JNIEXPORT void JNICALL Java_net_sourceforge_zbar_Image_destroy(JNIEnv *env, jobject self, jlong image)
{
    (void) env; (void) self;
    zbar_image_destroy(PEER(image));
}

/* The format is a fourcc such as "Y800" (the luminance plane that starts an NV21 preview frame). */
JNIEXPORT void JNICALL Java_net_sourceforge_zbar_Image_setFormat(JNIEnv *env, jobject self, jstring format)
{
    const char *chars = (*env)->GetStringUTFChars(env, format, NULL);
    if (chars == NULL) return;
    if (strlen(chars) == 4) zbar_image_set_format(peer(env, self, imagePeer), zbar_fourcc_parse(chars));
    (*env)->ReleaseStringUTFChars(env, format, chars);
}

JNIEXPORT void JNICALL Java_net_sourceforge_zbar_Image_setSize__II(JNIEnv *env, jobject self, jint width, jint height)
{
    zbar_image_set_size(peer(env, self, imagePeer), width, height);
}

JNIEXPORT void JNICALL Java_net_sourceforge_zbar_Image_setCrop__IIII(
        JNIEnv *env, jobject self, jint x, jint y, jint width, jint height)
{
    zbar_image_set_crop(peer(env, self, imagePeer), x, y, width, height);
}

/* libzbar gets its own copy of the bytes, freed with the image. */
JNIEXPORT void JNICALL Java_net_sourceforge_zbar_Image_setData___3B(JNIEnv *env, jobject self, jbyteArray data)
{
    jsize length = (*env)->GetArrayLength(env, data);
    void *copy = malloc(length > 0 ? length : 1);
    (*env)->GetByteArrayRegion(env, data, 0, length, copy);
    zbar_image_set_data(peer(env, self, imagePeer), copy, length, zbar_image_free_data);
}

/* SymbolSet */

JNIEXPORT void JNICALL Java_net_sourceforge_zbar_SymbolSet_init(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
}

JNIEXPORT void JNICALL Java_net_sourceforge_zbar_SymbolSet_destroy(JNIEnv *env, jobject self, jlong set)
{
    (void) env; (void) self;
    zbar_symbol_set_ref(PEER(set), -1);
}

/* Each Symbol holds a reference of its own, dropped by its destroy. */
static jlong symbolRef(const zbar_symbol_t *symbol)
{
    if (symbol != NULL) zbar_symbol_ref(symbol, 1);
    return (jlong) (intptr_t) symbol;
}

JNIEXPORT jlong JNICALL Java_net_sourceforge_zbar_SymbolSet_firstSymbol(JNIEnv *env, jobject self, jlong set)
{
    (void) env; (void) self;
    return symbolRef(zbar_symbol_set_first_symbol(PEER(set)));
}

/* Symbol (SymbolIterator steps with Symbol.next) */

JNIEXPORT void JNICALL Java_net_sourceforge_zbar_Symbol_init(JNIEnv *env, jclass cls)
{
    symbolPeer = peerField(env, cls);
}

JNIEXPORT void JNICALL Java_net_sourceforge_zbar_Symbol_destroy(JNIEnv *env, jobject self, jlong symbol)
{
    (void) env; (void) self;
    zbar_symbol_ref(PEER(symbol), -1);
}

JNIEXPORT jint JNICALL Java_net_sourceforge_zbar_Symbol_getType(JNIEnv *env, jobject self, jlong symbol)
{
    (void) env; (void) self;
    return zbar_symbol_get_type(PEER(symbol));
}

JNIEXPORT jbyteArray JNICALL Java_net_sourceforge_zbar_Symbol_getDataBytes(JNIEnv *env, jobject self)
{
    const zbar_symbol_t *symbol = peer(env, self, symbolPeer);
    jsize length = zbar_symbol_get_data_length(symbol);
    jbyteArray bytes = (*env)->NewByteArray(env, length);
    if (bytes != NULL) (*env)->SetByteArrayRegion(env, bytes, 0, length, (const jbyte *) zbar_symbol_get_data(symbol));
    return bytes;
}

JNIEXPORT jlong JNICALL Java_net_sourceforge_zbar_Symbol_next(JNIEnv *env, jobject self)
{
    return symbolRef(zbar_symbol_next(peer(env, self, symbolPeer)));
}
