package com.zennovex.zennovex.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Injects through a Dagger component without a call site per class: the component's inject
 * method whose parameter is the target's class is found by reflection. A class without its own
 * method goes through the method of its nearest superclass that has one.
 */
public class ComponentReflectionInjector<T> implements Injector {

    private final T component;
    private final Map<Class<?>, Method> methods = new HashMap<>();

    public ComponentReflectionInjector(Class<T> componentClass, T component) {
        this.component = component;
        for (Method method : componentClass.getMethods()) {
            if (method.getName().equals("inject") && method.getParameterTypes().length == 1)
                methods.put(method.getParameterTypes()[0], method);
        }
    }

    @Override
    public void inject(Object target) {
        Method method = null;
        for (Class<?> c = target.getClass(); c != null && method == null; c = c.getSuperclass())
            method = methods.get(c);
        if (method == null)
            throw new IllegalArgumentException("No inject method for " + target.getClass().getName());
        try {
            method.invoke(component, target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        }
    }
}
