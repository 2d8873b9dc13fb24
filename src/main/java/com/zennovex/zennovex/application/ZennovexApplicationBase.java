/*
 * Application base class that runs one-time startup work and ties a socket connection and
 * app-update checks to whether the whole process is in the foreground. onCreate registers the
 * instance with ProcessLifecycleOwner. onStateChanged then routes ON_RESUME to onLifecycleResumed,
 * which starts appLifecycle, connects the socket and requests an update check. It routes ON_PAUSE
 * to onLifecyclePaused, which ends appLifecycle and disconnects. Subclasses supply the Injector.
 */
package com.zennovex.zennovex.application;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zennovex.zennovex.CurrentConfiguration;
import com.zennovex.zennovex.notifications.Notifications;
import com.zennovex.zennovex.reflection.Injector;
import com.zennovex.zennovex.services.AppUpdateService;
import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOService;
import com.zennovex.zennovex.utils.ObservableLifeCycle;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class ZennovexApplicationBase extends Application implements LifecycleEventObserver {
    @Inject
    CurrentConfiguration currentConfiguration;
    @Inject
    AppUpdateService appUpdateService;
    @Inject
    SocketIOService socketIOService;
    private ObservableLifeCycle appLifecycle;

    public abstract Injector getInjector();

    public CurrentConfiguration getCurrentConfiguration() {
        return this.currentConfiguration;
    }

    public void onCreate() {
        Timber.d("onCreate");
        super.onCreate();
        this.googleMapsBugFix();
        this.initLogging();
        // appLifecycle must exist before the observer is added. addObserver brings a new observer
        // up to the current state at once, so an already-resumed process would call
        // onLifecycleResumed immediately and use this field.
        this.appLifecycle = new ObservableLifeCycle();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        Notifications.INSTANCE.createNotificationChannel(this);
    }

    private void googleMapsBugFix() {
        try {
            // Runs once per preferences file: the "fixed" flag in this private (mode 0) file skips
            // the block on later launches. File.delete returns false rather than throwing when a
            // file is absent, so the flag is set even if none of the four files exist. If anything
            // throws, the empty catch leaves the flag unset, and the deletion is tried again on
            // the next launch.
            SharedPreferences pref = this.getSharedPreferences("google_bug_154855417", 0);
            if (!pref.contains("fixed")) {
                File[] corruptedFiles = new File[]{new File(this.getFilesDir(), "ZoomTables.data"), new File(this.getFilesDir(), "SavedClientParameters.data.cs"), new File(this.getFilesDir(), "DATA_ServerControlledParametersManager.data." + this.getBaseContext().getPackageName()), new File(this.getFilesDir(), "DATA_ServerControlledParametersManager.data.v1." + this.getBaseContext().getPackageName())};
                File[] files = corruptedFiles;
                int count = corruptedFiles.length;

                for (int i = 0; i < count; ++i) {
                    File f = files[i];
                    f.delete();
                }

                pref.edit().putBoolean("fixed", true).apply();
            }
        } catch (Exception e) {
        }

    }

    private void initLogging() {
    }

    public void onLifecycleResumed() {
        Timber.d("onLifecycleResumed");
        this.appLifecycle.start();
        // If the field has not been filled yet, the connect step is skipped instead of throwing.
        if (this.socketIOService != null) {
            this.socketIOService.connect();
        }

        // The same guard applies here: with no service, no update check is made on this resume.
        if (this.appUpdateService != null) {
            this.appUpdateService.checkForAppUpdates(this.appLifecycle);
        }

    }

    public void onLifecyclePaused() {
        Timber.d("onLifecyclePaused");
        this.appLifecycle.end();
        if (this.socketIOService != null) {
            this.socketIOService.disconnect();
        }

    }

    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only resume and pause are handled; create, start, stop and destroy events are ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            this.onLifecycleResumed();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            this.onLifecyclePaused();
        }

    }
}
