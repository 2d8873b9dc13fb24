package com.zennovex.norgesvask;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

/**
 * Drives the app as a person would: launches the launcher intent of the manifest, follows each
 * activity the screens start, types and clicks.
 */
public final class AppDriver {
    private Activity current;

    public Activity launch() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) throw new IllegalStateException("the manifest has no launcher activity");
        current = start(launcher);
        return settle();
    }

    public Activity current() {
        return current;
    }

    /** Runs the main looper while the network answers, and opens each activity the current one starts. */
    public Activity settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 1500) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
            if (next == null) answerPermissionRequest();
            if (next != null && next.getComponent() != null) {
                current = start(next);
                quietSince = System.currentTimeMillis();
            } else {
                Thread.sleep(50);
            }
        }
        return current;
    }

    /**
     * A person answers the permission dialog: here, "Don't allow" (the host has no location
     * provider). The answer comes back as the platform delivers it, through dispatchActivityResult.
     */
    private void answerPermissionRequest() throws Exception {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        Intent result = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied);
        java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult",
                String.class, int.class, int.class, Intent.class, String.class);
        dispatch.setAccessible(true);
        dispatch.invoke(current, "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, result, "test");
    }

    private org.robolectric.shadows.ShadowActivity.PermissionsRequest answered;

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Types into the EditText with this id and clicks the view with that id. */
    public Activity type(int editTextId, String text) {
        ((EditText) current.findViewById(editTextId)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    public Activity click(int viewId) throws Exception {
        current.findViewById(viewId).performClick();
        return settle();
    }

    /** The texts a person sees on the current screen, in layout order. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
