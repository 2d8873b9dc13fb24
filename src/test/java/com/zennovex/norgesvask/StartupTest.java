package com.zennovex.norgesvask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.zennovex.zennovex.R;
import com.zennovex.zennovex.activities.login.LoginActivity;
import com.zennovex.zennovex.activities.site.SiteListActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.zennovex.norgesvask.AppTestRunner;

/** The app as it starts: real Application, component and manifest, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class StartupTest {
    static final String EMAIL = "ola@example.com";

    @Before
    public void startHost() throws Exception {
        BackendStandIn.startAndReset();
    }

    @Test
    public void freshStartShowsLogin() throws Exception {
        assertEquals(LoginActivity.class, new AppDriver().launch().getClass());
    }

    @Test
    public void loggingInWithTheOutboxCodeShowsTheSites_andARestartOpensThemDirectly() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        app.type(R.id.username, EMAIL);
        app.click(R.id.done_button);
        app.type(R.id.code, BackendStandIn.loginCode(EMAIL));
        Activity shown = app.click(R.id.done_button);
        assertEquals(SiteListActivity.class, shown.getClass());
        // The message is the list of visible texts, so a failure shows what the screen held.
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().stream().anyMatch(t -> t.contains("Oslo Sentrum")));

        // The session is stored: a new launch goes straight to the site list.
        assertEquals(SiteListActivity.class, new AppDriver().launch().getClass());
    }
}
