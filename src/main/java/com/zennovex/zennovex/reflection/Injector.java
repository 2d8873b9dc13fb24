package com.zennovex.zennovex.reflection;

/**
 * Fills the injected members of an object.
 */
public interface Injector {
    void inject(Object target);
}
