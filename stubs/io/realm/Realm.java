/*
 * Stands in for Realm 4.x io.realm.Realm, whose native engine cannot load on the JVM: an in-memory
 * object store, one per process, kept per model class in storing order. Every instance sees the
 * same store. Only the last three methods are the engine's side, declared for the given proxy
 * classes and never reached here.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.NativeEngine;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {

    private static final Map<Class<?>, List<RealmModel>> store = new LinkedHashMap<Class<?>, List<RealmModel>>();
    private static RealmConfiguration defaultConfiguration;

    private boolean inTransaction;

    private Realm() {
    }

    /**
     * Starts the store empty, as a new process finds it.
     */
    public static void init(Context context) {
        store.clear();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and Realm.setDefaultConfiguration() first");
        }
        return new Realm();
    }

    public boolean isEmpty() {
        return store.isEmpty();
    }

    /**
     * An instance holds nothing of its own: the store stays for the next one.
     */
    public void close() {
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        List<RealmModel> objects = store.get(clazz);
        return new RealmQuery<E>(clazz, objects == null ? Collections.<E>emptyList() : (List<E>) objects);
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    public void deleteAll() {
        checkInTransaction();
        store.clear();
    }

    /**
     * Stores a copy of the object and of every object it links to, through fields and lists, each
     * findable by its own class; a list field left null reads as an empty list in the copy.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        try {
            return (E) copy(object, new IdentityHashMap<Object, Object>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object copy(Object source, Map<Object, Object> copies) throws ReflectiveOperationException {
        Object copy = copies.get(source);
        if (copy != null) {
            return copy;
        }
        copy = source.getClass().getDeclaredConstructor().newInstance();
        copies.put(source, copy);
        List<RealmModel> objects = store.get(source.getClass());
        if (objects == null) {
            objects = new ArrayList<RealmModel>();
            store.put(source.getClass(), objects);
        }
        objects.add((RealmModel) copy);
        for (Field field : source.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(source);
            if (value instanceof RealmModel) {
                value = copy(value, copies);
            } else if (field.getType() == RealmList.class) {
                RealmList<Object> list = new RealmList<Object>();
                if (value != null) {
                    for (Object item : (RealmList<?>) value) {
                        list.add(item instanceof RealmModel ? copy(item, copies) : item);
                    }
                }
                value = list;
            }
            field.set(copy, value);
        }
        return copy;
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        throw NativeEngine.absent();
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw NativeEngine.absent();
    }

    RealmSchema getSchema() {
        throw NativeEngine.absent();
    }
}
