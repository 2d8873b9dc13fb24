package com.zennovex.zennovex.reflection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that IntentExtraManager fills from the intent extra named by value. A missing
 * required extra fails; a missing optional one leaves the field as it is.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IntentExtra {
    String value();

    boolean required() default true;
}
