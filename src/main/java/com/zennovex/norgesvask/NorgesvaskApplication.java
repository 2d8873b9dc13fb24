/*
 * Builds the application's dependency graph once at startup from four modules, wraps it in a
 * reflection-based injector, injects the application itself, and then hands that same injector to
 * every caller of getInjector.
 */
package com.zennovex.norgesvask;

import com.zennovex.zennovex.application.ZennovexApplicationBase;
import com.zennovex.zennovex.modules.ApiModule;
import com.zennovex.zennovex.modules.AppModule;
import com.zennovex.zennovex.modules.ServiceModule;
import com.zennovex.zennovex.reflection.ComponentReflectionInjector;
import com.zennovex.zennovex.reflection.Injector;

public class NorgesvaskApplication extends ZennovexApplicationBase {
    private Injector injector;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run after super.onCreate and before any getInjector call, because until then the
        // field is null and callers would receive null.
        injector = new ComponentReflectionInjector<>(NorgesvaskComponent.class, DaggerNorgesvaskComponent.builder().appModule(new AppModule(this)).apiModule(new ApiModule()).serviceModule(new ServiceModule()).norgesvaskUIModule(new NorgesvaskUIModule()).build());
        injector.inject(this);
    }

    @Override
    public Injector getInjector() {
        return injector;
    }
}
