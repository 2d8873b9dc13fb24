/*
 * Saves and restores the fields of an object that carry a Persistent annotation, inside a nested
 * Bundle named after the object's simple class name. saveState turns each non-null field into
 * JSON, storing lists as string arrays of JSON and reducing BehaviorSubject or ObsField fields to
 * their current value. restoreState parses the JSON back and either sets the field or pushes the
 * value into the existing subject or ObsField. Fields are found once per class by reflection and
 * cached, and both methods log how long they took.
 */
package com.zennovex.zennovex.reflection;

import android.os.Bundle;

import com.zennovex.zennovex.extensions.any.AnyKt;
import com.zennovex.zennovex.utils.Json;
import com.zennovex.zennovex.utils.ObsField;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class PersistentManager {

    public static void saveState(Object target, Bundle outState) {
        if (outState == null) return;
        // Writing into a separate bundle keeps field names apart from other keys in outState;
        // restoreState reads it back under the same name.
        Bundle state = new Bundle();
        List<Field> fields = getFields(target);
        long start = System.currentTimeMillis();
        for (Field field : fields) {
            try {
                if (ReflectionUtils.isList(field.getType())) {
                    List list = (List) field.get(target);
                    if (list != null) {
                        ArrayList<String> js = new ArrayList<>();
                        for (Object o : list)
                            js.add(Json.stringify(o));
                        state.putStringArrayList(field.getName(), js);
                    }
                } else {
                    Object o = field.get(target);
                    if (o != null) {
                        // A subject or ObsField is saved by its current value rather than the
                        // holder, e.g. a BehaviorSubject<String> holding "a" is stored as the JSON
                        // of "a".
                        if (o instanceof BehaviorSubject)
                            o = ((BehaviorSubject) o).getValue();
                        else if (o instanceof ObsField)
                            o = ((ObsField) o).getValue();
                        String json = Json.stringify(o);
                        state.putString(field.getName(), json);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // If no field was non-null, nothing is added to outState, and restoreState then returns
        // early on the missing bundle.
        if (!state.isEmpty())
            outState.putBundle(getBundleName(target), state);

        AnyKt.log(target, TAG, target.getClass().getSimpleName() + " saveState took " + (System.currentTimeMillis() - start) + " ms");
    }

    public static void restoreState(Object target, Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        Bundle state = savedInstanceState.getBundle(getBundleName(target));
        if (state == null) return;
        List<Field> fields = getFields(target);
        long start = System.currentTimeMillis();
        for (Field field : fields) {
            try {
                Timber.d("Restoring field: %s.%s", target.getClass().getSimpleName(), field.getName());
                if (ReflectionUtils.isList(field.getType())) {
                    Class<?> templateType = ReflectionUtils.getTemplateType(field);
                    ArrayList<String> extra = state.getStringArrayList(field.getName());
                    if (extra != null) {
                        List<Object> list = new ArrayList<>();
                        for (String json : extra)
                            list.add(Json.parse(json, templateType));
                        field.set(target, list);
                    }
                } else {
                    // Null means the field was null or absent at save time; the field then keeps
                    // whatever value it has now.
                    String json = state.getString(field.getName());
                    if (json != null) {
                        Object value;
                        if (BehaviorSubject.class.isAssignableFrom(field.getType())) {
                            // The field must already hold a subject, because the parsed value is
                            // emitted into it rather than assigned, which also notifies current
                            // subscribers.
                            BehaviorSubject bs = (BehaviorSubject) field.get(target);
                            // The parse target is the field's type argument, e.g. Integer for a
                            // BehaviorSubject<Integer> field.
                            value = Json.parse(json, ReflectionUtils.getTemplateType(field));
                            Timber.d("value: %s", value);
                            bs.onNext(value);
                        } else if (ObsField.class.isAssignableFrom(field.getType())) {
                            ObsField of = (ObsField) field.get(target);
                            value = Json.parse(json, ReflectionUtils.getTemplateType(field));
                            Timber.d("value: %s", value);
                            of.setValue(value);
                        } else {
                            value = Json.parse(json, field.getType());
                            Timber.d("value: %s", value);
                            field.set(target, value);
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        AnyKt.log(target, TAG, target.getClass().getSimpleName() + " restoreState took " + (System.currentTimeMillis() - start) + " ms");
    }

    private static String getBundleName(Object target) {
        return target.getClass().getSimpleName();
    }

    private static final String TAG = "PersistentManager";

    private static final Map<Class<?>, List<Field>> cache = new ConcurrentHashMap<>();

    private static List<Field> getFields(Object target) {
        // Fields, superclass ones included, are scanned once per class; the second lookup inside
        // the lock keeps two threads from scanning the same class twice.
        List<Field> fields = cache.get(target.getClass());
        if (fields == null) {
            synchronized (PersistentManager.class) {
                if ((fields = cache.get(target.getClass())) == null) {
                    fields = ReflectionUtils.findFieldsWithAnnotation(target.getClass(), Persistent.class);
                    cache.put(target.getClass(), fields);
                }
            }
        }
        return fields;
    }

}
