/*
 * Stand-in for libiconv, which me.dm7.barcodescanner.zbar.ZBarScannerView loads
 * (System.loadLibrary("iconv")) before zbar's own JNI library, whose Android build needs it. The
 * stand-in libzbarjni calls Debian's libzbar, which takes iconv from the C library, so nothing
 * here is ever called: the library is empty.
 */
