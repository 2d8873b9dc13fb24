package com.zennovex.norgesvask;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.zennovex.zennovex.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.zennovex.norgesvask.AppTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's run command (not part of the test suite): starts the backend stand-in, launches the
 * app from the manifest's launcher intent on a fresh install, optionally logs in with the code from
 * the stand-in's outbox (-Drun.login=e-mail), then prints the screen shown with its visible texts
 * and writes a PNG of it (-Drun.png, default target/screen.png).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Before
    public void startHost() throws Exception {
        BackendStandIn.startAndReset();
    }

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        String email = System.getProperty("run.login", "");
        if (!email.isEmpty()) {
            app.type(R.id.username, email);
            app.click(R.id.done_button);
            app.type(R.id.code, BackendStandIn.loginCode(email));
            app.click(R.id.done_button);
        }
        Activity screen = app.current();
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : app.visibleTexts()) System.out.println("  " + text);
        File png = new File(System.getProperty("run.png", "target/screen.png"));
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
