/*
 * Stands in for Realm 4.x io.realm.RealmResults: the read-only list a query finds, in storing
 * order until sorted.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Class<E> clazz, List<E> objects) {
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * A new result sorted on the field's values, nulls first. A field the class does not have
     * throws IllegalArgumentException.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        final Field field = RealmQuery.field(clazz, fieldName);
        List<E> sorted = new ArrayList<E>(objects);
        Collections.sort(sorted, new Comparator<E>() {
            @SuppressWarnings("unchecked")
            @Override
            public int compare(E a, E b) {
                Comparable<Object> valueA = (Comparable<Object>) RealmQuery.value(field, a);
                Object valueB = RealmQuery.value(field, b);
                if (valueA == null) {
                    return valueB == null ? 0 : -1;
                }
                return valueB == null ? 1 : valueA.compareTo(valueB);
            }
        });
        return new RealmResults<E>(clazz, sorted);
    }
}
