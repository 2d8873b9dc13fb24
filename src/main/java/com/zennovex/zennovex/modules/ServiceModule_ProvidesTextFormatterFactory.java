/*
 * Supplies a TextFormatter by resolving a TextFormatterFactory, an Android Context and the
 * Configuration, then passing all three to ServiceModule.providesTextFormatter, which returns the
 * formatter. get() queries the three providers on every call and passes the result through the
 * static helper, which rejects null. The class stores only the module and the providers, so any
 * reuse of a formatter comes from how those are scoped.
 */
package com.zennovex.zennovex.modules;

import android.content.Context;

import com.zennovex.zennovex.Configuration;
import com.zennovex.zennovex.utils.TextFormatter;
import com.zennovex.zennovex.utils.TextFormatterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesTextFormatterFactory implements Factory<TextFormatter> {
    private final ServiceModule module;

    /**
     * Provides the TextFormatterFactory the module method receives; how that factory is used is up
     * to the module.
     */
    private final Provider<TextFormatterFactory> factoryProvider;

    /**
     * Source of the Context passed along; this class does not hold on to the Context it receives.
     */
    private final Provider<Context> contextProvider;

    private final Provider<Configuration> configurationProvider;

    public ServiceModule_ProvidesTextFormatterFactory(ServiceModule module,
                                                      Provider<TextFormatterFactory> factoryProvider,
                                                      Provider<Context> contextProvider,
                                                      Provider<Configuration> configurationProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
        this.contextProvider = contextProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public TextFormatter get() {
        // Arguments are evaluated left to right, so the factory, context and configuration
        // providers are queried in that order; an exception from one skips the rest.
        return providesTextFormatter(module, factoryProvider.get(), contextProvider.get(), configurationProvider.get());
    }

    public static ServiceModule_ProvidesTextFormatterFactory create(ServiceModule module,
                                                                    Provider<TextFormatterFactory> factoryProvider,
                                                                    Provider<Context> contextProvider,
                                                                    Provider<Configuration> configurationProvider) {
        // Equivalent to the constructor; the providers must be given in the order factory,
        // context, configuration.
        return new ServiceModule_ProvidesTextFormatterFactory(module, factoryProvider, contextProvider, configurationProvider);
    }

    public static TextFormatter providesTextFormatter(ServiceModule instance, TextFormatterFactory factory,
                                                      Context context, Configuration configuration) {
        // checkNotNullFromProvides throws NullPointerException if providesTextFormatter returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.providesTextFormatter(factory, context, configuration));
    }
}
