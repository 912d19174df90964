/*
 * Dispatches Realm's class-keyed schema, creation, copy, insert and JSON operations to the
 * generated proxy class of one of six campus-tour model types. Every dispatching method first
 * finds the model class, either passed in or derived from the object. It tests that class with
 * equals against the six classes in one fixed order and calls the matching proxy's static method,
 * throwing getMissingProxyClassException's result when none matches. The only shared state is the
 * unmodifiable MODEL_CLASSES set, built once at class load. newInstance alone also uses the object
 * context from BaseRealm, setting it before a proxy is built and clearing it afterwards.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The suppressed cast warnings come from the explicit model-type and Class casts made in every
 * dispatch branch below.
 */
@RealmModule
@SuppressWarnings("cast")
class BOWRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the six model classes this mediator can route; getModelClasses hands out this
     * same unmodifiable instance, so callers cannot add or remove classes through it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // Capacity 6 matches the six classes added below; a new model needs an entry here and a
        // branch in every dispatch method, or that method will throw for it.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(6);
        modelClasses.add(com.draledor.ascm.campustour.model.Entrance.class);
        modelClasses.add(com.draledor.ascm.campustour.model.ZoneColor.class);
        modelClasses.add(com.draledor.ascm.campustour.model.Tour.class);
        modelClasses.add(com.draledor.ascm.campustour.model.MeetingRoom.class);
        modelClasses.add(com.draledor.ascm.campustour.model.ServerData.class);
        modelClasses.add(com.draledor.ascm.campustour.model.Building.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call, keyed by model class, holding the schema info each proxy
     * reports; nothing is cached, so a caller changing the returned map does not affect later
     * calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(6);
        infoMap.put(com.draledor.ascm.campustour.model.Entrance.class, EntranceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.draledor.ascm.campustour.model.ZoneColor.class, ZoneColorRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.draledor.ascm.campustour.model.Tour.class, TourRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.draledor.ascm.campustour.model.MeetingRoom.class, MeetingRoomRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.draledor.ascm.campustour.model.ServerData.class, ServerDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.draledor.ascm.campustour.model.Building.class, BuildingRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column info the matching proxy builds from the given schema info; checkClass
     * runs first, so its checks apply before any branch is compared.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // Each class appears in exactly one branch, so the order of the tests does not change
        // which proxy is chosen; the same order is repeated in every method of this class.
        if (clazz.equals(com.draledor.ascm.campustour.model.Entrance.class)) {
            return EntranceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ZoneColor.class)) {
            return ZoneColorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Tour.class)) {
            return TourRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.MeetingRoom.class)) {
            return MeetingRoomRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ServerData.class)) {
            return ServerDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Building.class)) {
            return BuildingRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Delegates to the proxy's own field-name list; like the other class-keyed methods it matches
     * by exact equals, so a subclass of a model class matches no branch and reaches the throw.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.draledor.ascm.campustour.model.Entrance.class)) {
            return EntranceRealmProxy.getFieldNames();
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ZoneColor.class)) {
            return ZoneColorRealmProxy.getFieldNames();
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Tour.class)) {
            return TourRealmProxy.getFieldNames();
        } else if (clazz.equals(com.draledor.ascm.campustour.model.MeetingRoom.class)) {
            return MeetingRoomRealmProxy.getFieldNames();
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ServerData.class)) {
            return ServerDataRealmProxy.getFieldNames();
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Building.class)) {
            return BuildingRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The table name comes only from the proxy, never from the model class name itself.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.draledor.ascm.campustour.model.Entrance.class)) {
            return EntranceRealmProxy.getTableName();
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ZoneColor.class)) {
            return ZoneColorRealmProxy.getTableName();
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Tour.class)) {
            return TourRealmProxy.getTableName();
        } else if (clazz.equals(com.draledor.ascm.campustour.model.MeetingRoom.class)) {
            return MeetingRoomRealmProxy.getTableName();
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ServerData.class)) {
            return ServerDataRealmProxy.getTableName();
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Building.class)) {
            return BuildingRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy object bound to a row: the realm, row, column info, default-value flag and
     * excluded fields go into the shared object context first, since the no-argument proxy
     * constructors are handed nothing else here.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is set before checkClass, so if checkClass or a constructor throws, the
            // finally block still clears what was set.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(com.draledor.ascm.campustour.model.Entrance.class)) {
                // clazz.cast converts the new proxy to the requested type E without an unchecked
                // cast.
                return clazz.cast(new EntranceRealmProxy());
            } else if (clazz.equals(com.draledor.ascm.campustour.model.ZoneColor.class)) {
                return clazz.cast(new ZoneColorRealmProxy());
            } else if (clazz.equals(com.draledor.ascm.campustour.model.Tour.class)) {
                return clazz.cast(new TourRealmProxy());
            } else if (clazz.equals(com.draledor.ascm.campustour.model.MeetingRoom.class)) {
                return clazz.cast(new MeetingRoomRealmProxy());
            } else if (clazz.equals(com.draledor.ascm.campustour.model.ServerData.class)) {
                return clazz.cast(new ServerDataRealmProxy());
            } else if (clazz.equals(com.draledor.ascm.campustour.model.Building.class)) {
                return clazz.cast(new BuildingRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally runs on both the return and the throw paths, so the next
            // newInstance call does not start with this call's row or realm.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set rather than a copy, so repeated calls give the same
     * instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Routes the object, the update flag and the caller's cache to the proxy's copyOrUpdate and
     * returns its result cast to the model type; there is no checkClass call here.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        final Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.draledor.ascm.campustour.model.Entrance.class)) {
            return clazz.cast(EntranceRealmProxy.copyOrUpdate(realm, (com.draledor.ascm.campustour.model.Entrance) obj, update, cache));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ZoneColor.class)) {
            return clazz.cast(ZoneColorRealmProxy.copyOrUpdate(realm, (com.draledor.ascm.campustour.model.ZoneColor) obj, update, cache));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Tour.class)) {
            return clazz.cast(TourRealmProxy.copyOrUpdate(realm, (com.draledor.ascm.campustour.model.Tour) obj, update, cache));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.MeetingRoom.class)) {
            return clazz.cast(MeetingRoomRealmProxy.copyOrUpdate(realm, (com.draledor.ascm.campustour.model.MeetingRoom) obj, update, cache));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ServerData.class)) {
            return clazz.cast(ServerDataRealmProxy.copyOrUpdate(realm, (com.draledor.ascm.campustour.model.ServerData) obj, update, cache));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Building.class)) {
            return clazz.cast(BuildingRealmProxy.copyOrUpdate(realm, (com.draledor.ascm.campustour.model.Building) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy, passing the caller's Long-valued cache straight on.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.draledor.ascm.campustour.model.Entrance.class)) {
            EntranceRealmProxy.insert(realm, (com.draledor.ascm.campustour.model.Entrance) object, cache);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ZoneColor.class)) {
            ZoneColorRealmProxy.insert(realm, (com.draledor.ascm.campustour.model.ZoneColor) object, cache);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Tour.class)) {
            TourRealmProxy.insert(realm, (com.draledor.ascm.campustour.model.Tour) object, cache);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.MeetingRoom.class)) {
            MeetingRoomRealmProxy.insert(realm, (com.draledor.ascm.campustour.model.MeetingRoom) object, cache);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ServerData.class)) {
            ServerDataRealmProxy.insert(realm, (com.draledor.ascm.campustour.model.ServerData) object, cache);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Building.class)) {
            BuildingRealmProxy.insert(realm, (com.draledor.ascm.campustour.model.Building) object, cache);
        } else {
            // insert makes no checkClass call, so this throw is the only rejection of a class
            // outside the six.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection by routing on the first element's class: that element goes to the
     * single-object insert, then the iterator, already past it, goes to the proxy's iterator
     * overload. An empty collection inserts nothing and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache of capacity objects.size() serves both the first element and the rest, so
        // entries recorded for the first are present when the iterator call runs.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.draledor.ascm.campustour.model.Entrance.class)) {
                EntranceRealmProxy.insert(realm, (com.draledor.ascm.campustour.model.Entrance) object, cache);
            } else if (clazz.equals(com.draledor.ascm.campustour.model.ZoneColor.class)) {
                ZoneColorRealmProxy.insert(realm, (com.draledor.ascm.campustour.model.ZoneColor) object, cache);
            } else if (clazz.equals(com.draledor.ascm.campustour.model.Tour.class)) {
                TourRealmProxy.insert(realm, (com.draledor.ascm.campustour.model.Tour) object, cache);
            } else if (clazz.equals(com.draledor.ascm.campustour.model.MeetingRoom.class)) {
                MeetingRoomRealmProxy.insert(realm, (com.draledor.ascm.campustour.model.MeetingRoom) object, cache);
            } else if (clazz.equals(com.draledor.ascm.campustour.model.ServerData.class)) {
                ServerDataRealmProxy.insert(realm, (com.draledor.ascm.campustour.model.ServerData) object, cache);
            } else if (clazz.equals(com.draledor.ascm.campustour.model.Building.class)) {
                BuildingRealmProxy.insert(realm, (com.draledor.ascm.campustour.model.Building) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Only the remaining elements are handed on, and routing used only the first element's
            // class, so the collection is expected to hold one model type. Example: with three
            // Tour objects, the first goes to TourRealmProxy.insert(realm, object, cache) and the
            // iterator then yields the other two.
            if (iterator.hasNext()) {
                if (clazz.equals(com.draledor.ascm.campustour.model.Entrance.class)) {
                    EntranceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.draledor.ascm.campustour.model.ZoneColor.class)) {
                    ZoneColorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.draledor.ascm.campustour.model.Tour.class)) {
                    TourRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.draledor.ascm.campustour.model.MeetingRoom.class)) {
                    MeetingRoomRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.draledor.ascm.campustour.model.ServerData.class)) {
                    ServerDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.draledor.ascm.campustour.model.Building.class)) {
                    BuildingRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insertOrUpdate, routed the same way as insert, with the caller's cache passed
     * to the proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        final Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.draledor.ascm.campustour.model.Entrance.class)) {
            EntranceRealmProxy.insertOrUpdate(realm, (com.draledor.ascm.campustour.model.Entrance) obj, cache);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ZoneColor.class)) {
            ZoneColorRealmProxy.insertOrUpdate(realm, (com.draledor.ascm.campustour.model.ZoneColor) obj, cache);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Tour.class)) {
            TourRealmProxy.insertOrUpdate(realm, (com.draledor.ascm.campustour.model.Tour) obj, cache);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.MeetingRoom.class)) {
            MeetingRoomRealmProxy.insertOrUpdate(realm, (com.draledor.ascm.campustour.model.MeetingRoom) obj, cache);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ServerData.class)) {
            ServerDataRealmProxy.insertOrUpdate(realm, (com.draledor.ascm.campustour.model.ServerData) obj, cache);
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Building.class)) {
            BuildingRealmProxy.insertOrUpdate(realm, (com.draledor.ascm.campustour.model.Building) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same first-element routing as the collection insert: the first element alone, then the rest
     * through the iterator, both sharing one cache; an empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.draledor.ascm.campustour.model.Entrance.class)) {
                EntranceRealmProxy.insertOrUpdate(realm, (com.draledor.ascm.campustour.model.Entrance) object, cache);
            } else if (clazz.equals(com.draledor.ascm.campustour.model.ZoneColor.class)) {
                ZoneColorRealmProxy.insertOrUpdate(realm, (com.draledor.ascm.campustour.model.ZoneColor) object, cache);
            } else if (clazz.equals(com.draledor.ascm.campustour.model.Tour.class)) {
                TourRealmProxy.insertOrUpdate(realm, (com.draledor.ascm.campustour.model.Tour) object, cache);
            } else if (clazz.equals(com.draledor.ascm.campustour.model.MeetingRoom.class)) {
                MeetingRoomRealmProxy.insertOrUpdate(realm, (com.draledor.ascm.campustour.model.MeetingRoom) object, cache);
            } else if (clazz.equals(com.draledor.ascm.campustour.model.ServerData.class)) {
                ServerDataRealmProxy.insertOrUpdate(realm, (com.draledor.ascm.campustour.model.ServerData) object, cache);
            } else if (clazz.equals(com.draledor.ascm.campustour.model.Building.class)) {
                BuildingRealmProxy.insertOrUpdate(realm, (com.draledor.ascm.campustour.model.Building) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, so the iterator overload runs only when at
            // least one more element remains.
            if (iterator.hasNext()) {
                if (clazz.equals(com.draledor.ascm.campustour.model.Entrance.class)) {
                    EntranceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.draledor.ascm.campustour.model.ZoneColor.class)) {
                    ZoneColorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.draledor.ascm.campustour.model.Tour.class)) {
                    TourRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.draledor.ascm.campustour.model.MeetingRoom.class)) {
                    MeetingRoomRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.draledor.ascm.campustour.model.ServerData.class)) {
                    ServerDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.draledor.ascm.campustour.model.Building.class)) {
                    BuildingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object from a JSONObject through the proxy, passing the update flag on;
     * JSONException is declared and passes through to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        checkClass(clazz);

        if (clazz.equals(com.draledor.ascm.campustour.model.Entrance.class)) {
            return clazz.cast(EntranceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ZoneColor.class)) {
            return clazz.cast(ZoneColorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Tour.class)) {
            return clazz.cast(TourRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.MeetingRoom.class)) {
            return clazz.cast(MeetingRoomRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ServerData.class)) {
            return clazz.cast(ServerDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Building.class)) {
            return clazz.cast(BuildingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from the JsonReader through the proxy; unlike the JSONObject path it takes
     * no update flag, and IOException passes through.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        checkClass(clazz);

        if (clazz.equals(com.draledor.ascm.campustour.model.Entrance.class)) {
            return clazz.cast(EntranceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ZoneColor.class)) {
            return clazz.cast(ZoneColorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Tour.class)) {
            return clazz.cast(TourRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.MeetingRoom.class)) {
            return clazz.cast(MeetingRoomRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ServerData.class)) {
            return clazz.cast(ServerDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Building.class)) {
            return clazz.cast(BuildingRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Routes to the proxy's createDetachedCopy with a starting depth of 0 and the caller's
     * maxDepth and cache, returning the result cast to the model type.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        final Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.draledor.ascm.campustour.model.Entrance.class)) {
            return clazz.cast(EntranceRealmProxy.createDetachedCopy((com.draledor.ascm.campustour.model.Entrance) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ZoneColor.class)) {
            return clazz.cast(ZoneColorRealmProxy.createDetachedCopy((com.draledor.ascm.campustour.model.ZoneColor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Tour.class)) {
            return clazz.cast(TourRealmProxy.createDetachedCopy((com.draledor.ascm.campustour.model.Tour) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.MeetingRoom.class)) {
            return clazz.cast(MeetingRoomRealmProxy.createDetachedCopy((com.draledor.ascm.campustour.model.MeetingRoom) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.ServerData.class)) {
            return clazz.cast(ServerDataRealmProxy.createDetachedCopy((com.draledor.ascm.campustour.model.ServerData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.draledor.ascm.campustour.model.Building.class)) {
            return clazz.cast(BuildingRealmProxy.createDetachedCopy((com.draledor.ascm.campustour.model.Building) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true; nothing in this class reads it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
