/*
 * Stands in for Realm 4.x io.realm.RealmQuery: conditions on the stored objects of one class,
 * matched on the values of the class's own fields (Java field names, as in Realm). A field the
 * class does not have throws IllegalArgumentException, as Realm does.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private final List<E> matches;

    RealmQuery(Class<E> clazz, List<E> objects) {
        this.clazz = clazz;
        this.matches = new ArrayList<E>(objects);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = field(clazz, fieldName);
        for (Iterator<E> it = matches.iterator(); it.hasNext(); ) {
            Object fieldValue = value(field, it.next());
            if (value == null ? fieldValue != null : !value.equals(fieldValue)) {
                it.remove();
            }
        }
        return this;
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        Field field = field(clazz, fieldName);
        for (Iterator<E> it = matches.iterator(); it.hasNext(); ) {
            if (value(field, it.next()) == null) {
                it.remove();
            }
        }
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(clazz, matches);
    }

    /**
     * The first match in storing order, or null.
     */
    public E findFirst() {
        return matches.isEmpty() ? null : matches.get(0);
    }

    static Field field(Class<?> clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in class " + clazz.getSimpleName(), e);
        }
    }

    static Object value(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
