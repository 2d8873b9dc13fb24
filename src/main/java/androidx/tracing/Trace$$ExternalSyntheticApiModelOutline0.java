/*
 * Most static methods here wrap a single platform call or field assignment so callers can reach
 * these members through one plain static method. They share no state and need no call order.
 */
package androidx.tracing;

import android.app.Notification;
import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.work.impl.foreground.SystemForegroundService;

import com.cardinalcommerce.a.setRight;

import dalvik.system.DelegateLastClassLoader;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ void m() {
    }

    public static /* synthetic */ JobInfo.TriggerContentUri m(Uri uri, int i) {
        // The int is passed as the trigger's flags argument.
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static /* synthetic */ DelegateLastClassLoader m(String s, ClassLoader loader) {
        // The string is the dex path; this loader searches that path before delegating to the
        // given parent loader.
        return new DelegateLastClassLoader(s, loader);
    }

    public static /* synthetic */ void m$1() {
    }

    public static /* synthetic */ Drawable m(setRight setright) {
        return setright.getButtonDrawable();
    }

    public static /* synthetic */ void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Sets the colour space the decoder is asked to produce.
        options.inPreferredColorSpace = colorSpace;
    }

    public static /* synthetic */ void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Writes the output field that reports a decoded image's colour space.
        options.outColorSpace = colorSpace;
    }

    public static /* synthetic */ void m(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        // The last argument is the foreground service type passed to the three-argument
        // startForeground.
        systemForegroundService.startForeground(i, notification, i2);
    }

    public static /* synthetic */ void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }
}
