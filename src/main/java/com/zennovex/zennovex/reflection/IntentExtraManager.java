/*
 * Copies values from an Android Bundle into the fields of a target object that carry an
 * IntentExtra annotation, using the annotation's value as the key. Each class's annotated fields,
 * inherited ones included, are found once by reflection and kept in a shared static cache. Lists
 * are rebuilt from string arrays of JSON, and boxed or primitive numbers, booleans, String and
 * Date are read with the matching Bundle getter. Any other type is parsed from a JSON string.
 */
package com.zennovex.zennovex.reflection;

import android.os.Bundle;

import com.zennovex.zennovex.utils.Json;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IntentExtraManager {

    /**
     * Keyed by the target's runtime class; a ConcurrentHashMap lets lookups from several threads
     * run without a lock.
     */
    private static final Map<Class<?>, List<Field>> cache = new ConcurrentHashMap<>();

    public static void loadExtras(Object target, Bundle bundle) {
        // A null bundle leaves every field untouched, so even required extras raise no error.
        if (bundle == null) return;
        List<Field> fields = getFields(target);
        for (Field field : fields) {
            try {
                Class<?> fieldType = field.getType();
                IntentExtra annotation = field.getAnnotation(IntentExtra.class);
                // A missing key fails only when the annotation marks it required; otherwise the
                // field keeps its current value.
                if (!bundle.containsKey(annotation.value())) {
                    if (annotation.required())
                        throw new RuntimeException("intent extra '" + annotation.value() + "' is required for class " + target.getClass().getSimpleName());
                    else
                        continue;
                }
                if (ReflectionUtils.isList(fieldType)) {
                    // The element class comes from the field's generic type, e.g. a List<Integer>
                    // field gives Integer, and each JSON string is parsed into it.
                    Class<?> templateType = ReflectionUtils.getTemplateType(field);
                    ArrayList<String> extra = bundle.getStringArrayList(annotation.value());
                    // If the key maps to null or to something other than a string list, the field
                    // is left unchanged.
                    if (extra != null) {
                        List<Object> list = new ArrayList<>();
                        for (String json : extra)
                            list.add(Json.parse(json, templateType));
                        field.set(target, list);
                    }
                } else
                    field.set(target, (
                            fieldType == Integer.class || fieldType == int.class ?
                                    Integer.valueOf(bundle.getInt(annotation.value())) :
                                    fieldType == Long.class || fieldType == long.class ?
                                            Long.valueOf(bundle.getLong(annotation.value())) :
                                            fieldType == Boolean.class || fieldType == boolean.class ?
                                                    Boolean.valueOf(bundle.getBoolean(annotation.value())) :
                                                    fieldType == Float.class || fieldType == float.class ?
                                                            Float.valueOf(bundle.getFloat(annotation.value())) :
                                                            fieldType == Double.class || fieldType == double.class ?
                                                                    Double.valueOf(bundle.getDouble(annotation.value())) :
                                                                    fieldType == String.class ?
                                                                            bundle.getString(annotation.value()) :
                                                                            fieldType == Date.class ?
                                                                                    bundle.getSerializable(annotation.value()) :
                                                                                    Json.parse(bundle.getString(annotation.value()), fieldType)));
            } catch (IllegalAccessException e) {
                // Access errors are rethrown unchecked, which stops the loop before any remaining
                // fields.
                throw new RuntimeException(e);
            }
        }
    }

    private static List<Field> getFields(Object target) {
        // Double-checked lookup: the lock-free get serves the common case, and the second check
        // inside the lock keeps two threads from scanning the same class twice.
        List<Field> fields = cache.get(target.getClass());
        if (fields == null) {
            synchronized (IntentExtraManager.class) {
                if ((fields = cache.get(target.getClass())) == null) {
                    fields = ReflectionUtils.findFieldsWithAnnotation(target.getClass(), IntentExtra.class);
                    cache.put(target.getClass(), fields);
                }
            }
        }
        return fields;
    }

}
