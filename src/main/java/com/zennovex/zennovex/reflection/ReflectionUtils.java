package com.zennovex.zennovex.reflection;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

class ReflectionUtils {

    /**
     * returns true if clazz is List or any subclass of List
     */
    static boolean isList(Class<?> clazz) {
        return List.class.isAssignableFrom(clazz);
    }

    /**
     * Walks from clazz up through every superclass, so inherited fields are found, subclass fields
     * first. Each field found is made accessible so that get and set work on private fields.
     */
    static List<Field> findFieldsWithAnnotation(Class<?> clazz, Class<? extends Annotation> annotation) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(annotation)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * returns the type argument, Integer out of List<Integer>, String out of List<String>, etc
     */
    static Class<?> getTemplateType(Field field) {
        // Requires a declared generic type such as List<Foo>. A raw field, or a type argument that
        // is itself generic, throws ClassCastException.
        return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
    }
}
