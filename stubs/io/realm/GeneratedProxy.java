/*
 * Stands in for the static members that Realm's annotation processor generates in every
 * <Model>RealmProxy class; the proxies not given (BuildingRealmProxy and the others) inherit them.
 * They work on the native engine: the given BOWRealmModuleMediator and TourRealmProxy call them,
 * the in-memory store never does.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeEngine;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every member here ends by throwing what NativeEngine.absent() gives, instead of working on
 * native tables as Realm's generated proxies do. Any call that reaches them fails.
 */
abstract class GeneratedProxy {

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        throw NativeEngine.absent();
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        throw NativeEngine.absent();
    }

    public static String getTableName() {
        throw NativeEngine.absent();
    }

    public static List<String> getFieldNames() {
        throw NativeEngine.absent();
    }

    public static <E extends RealmModel> E createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw NativeEngine.absent();
    }

    public static <E extends RealmModel> E createUsingJsonStream(Realm realm, JsonReader reader) {
        throw NativeEngine.absent();
    }

    public static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw NativeEngine.absent();
    }

    public static long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        throw NativeEngine.absent();
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw NativeEngine.absent();
    }

    public static long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        throw NativeEngine.absent();
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        throw NativeEngine.absent();
    }

    public static <E extends RealmModel> E createDetachedCopy(E realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw NativeEngine.absent();
    }
}
