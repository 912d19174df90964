/*
 * Makes a managed Tour read and write its ten string properties and its list of Building links
 * from one row of the class_Tour table instead of Java fields. TourColumnInfo maps each property
 * name to a column index, and each accessor finds its column there through the shared proxyState,
 * which holds the Realm and the row and must be injected before any accessor runs. The static
 * methods are the entry points the Realm uses to describe the schema, build objects from JSON,
 * copy unmanaged objects in, write objects straight into rows, and produce detached copies. Each
 * of these hands Building links on to BuildingRealmProxy and shares an identity cache, so an
 * object reached twice in one operation maps to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.draledor.ascm.campustour.model.Building;
import com.draledor.ascm.campustour.model.Tour;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of Tour that, once bound to a row, sends every property access to the Realm row.
 * columnInfo and proxyState are set together by realm$injectObjectContext, and buildingsRealmList
 * caches the list view after its first read.
 */
public class TourRealmProxy extends com.draledor.ascm.campustour.model.Tour
    implements RealmObjectProxy, TourRealmProxyInterface {

    /**
     * Holds the column index of each of the eleven Tour properties, resolved by name from the
     * schema, so accessors never look columns up by name. The 11 passed to super equals the number
     * of index fields below.
     */
    static final class TourColumnInfo extends ColumnInfo {
        /**
         * Column of the Building link list, used by the buildings getter and setter and by the
         * insert paths to open an OsList on a row.
         */
        long buildingsIndex;
        long tourDescriptionNlIndex;
        long tourNameNlIndex;
        long tourNameEnIndex;
        long tourDescriptionEnIndex;
        long tourPictureIndex;
        long subtitleEnIndex;
        long subtitleNlIndex;
        long availableForIndex;
        long tourSDGPictureEnIndex;
        long tourSDGPictureNlIndex;

        /**
         * Resolves every index from the Tour object schema. The addColumnDetails calls follow the
         * same order as FIELD_NAMES and the schema builder, which keeps the three lists easy to
         * compare when a property is added or renamed.
         */
        TourColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            // The object schema is looked up by the plain class name Tour, not by the table name
            // class_Tour that getTableName returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Tour");
            this.buildingsIndex = addColumnDetails("buildings", objectSchemaInfo);
            this.tourDescriptionNlIndex = addColumnDetails("tourDescriptionNl", objectSchemaInfo);
            this.tourNameNlIndex = addColumnDetails("tourNameNl", objectSchemaInfo);
            this.tourNameEnIndex = addColumnDetails("tourNameEn", objectSchemaInfo);
            this.tourDescriptionEnIndex = addColumnDetails("tourDescriptionEn", objectSchemaInfo);
            this.tourPictureIndex = addColumnDetails("tourPicture", objectSchemaInfo);
            this.subtitleEnIndex = addColumnDetails("subtitleEn", objectSchemaInfo);
            this.subtitleNlIndex = addColumnDetails("subtitleNl", objectSchemaInfo);
            this.availableForIndex = addColumnDetails("availableFor", objectSchemaInfo);
            this.tourSDGPictureEnIndex = addColumnDetails("tourSDGPictureEn", objectSchemaInfo);
            this.tourSDGPictureNlIndex = addColumnDetails("tourSDGPictureNl", objectSchemaInfo);
        }

        /**
         * Clones another column info. The cast inside copy means src must really be a
         * TourColumnInfo, or a ClassCastException is thrown.
         */
        TourColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this info without knowing the subclass; the new object
         * receives the same eleven indexes through the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TourColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index in dst with the value from src. A column added to this class must
         * also be copied here, or a cloned info keeps the long default of zero for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TourColumnInfo src = (TourColumnInfo) rawSrc;
            final TourColumnInfo dst = (TourColumnInfo) rawDst;
            dst.buildingsIndex = src.buildingsIndex;
            dst.tourDescriptionNlIndex = src.tourDescriptionNlIndex;
            dst.tourNameNlIndex = src.tourNameNlIndex;
            dst.tourNameEnIndex = src.tourNameEnIndex;
            dst.tourDescriptionEnIndex = src.tourDescriptionEnIndex;
            dst.tourPictureIndex = src.tourPictureIndex;
            dst.subtitleEnIndex = src.subtitleEnIndex;
            dst.subtitleNlIndex = src.subtitleNlIndex;
            dst.availableForIndex = src.availableForIndex;
            dst.tourSDGPictureEnIndex = src.tourSDGPictureEnIndex;
            dst.tourSDGPictureNlIndex = src.tourSDGPictureNlIndex;
        }
    }

    /**
     * Built once during class initialisation. It is assigned before the static block fills
     * FIELD_NAMES, but createExpectedObjectSchemaInfo never reads FIELD_NAMES, so that order has
     * no effect.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Property names in the same order as the column info and schema. Wrapping them
        // unmodifiable stops callers of getFieldNames from changing the shared list; add or set on
        // it throws UnsupportedOperationException.
        List<String> fieldNames = new ArrayList<String>(11);
        fieldNames.add("buildings");
        fieldNames.add("tourDescriptionNl");
        fieldNames.add("tourNameNl");
        fieldNames.add("tourNameEn");
        fieldNames.add("tourDescriptionEn");
        fieldNames.add("tourPicture");
        fieldNames.add("subtitleEn");
        fieldNames.add("subtitleNl");
        fieldNames.add("availableFor");
        fieldNames.add("tourSDGPictureEn");
        fieldNames.add("tourSDGPictureNl");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for the row's table, taken from the object context. Null until
     * realm$injectObjectContext runs, so every accessor depends on that call having happened.
     */
    private TourColumnInfo columnInfo;
    /**
     * Owning Realm, row and construction options. It also serves as the injection marker:
     * realm$injectObjectContext returns at once when it is already set.
     */
    private ProxyState<com.draledor.ascm.campustour.model.Tour> proxyState;
    /**
     * View over the row's link list, created on the first read and then reused, so repeated calls
     * to the getter return the same RealmList instance.
     */
    private RealmList<com.draledor.ascm.campustour.model.Building> buildingsRealmList;

    /**
     * Dereferences proxyState without a check, so it must already be set when this body runs;
     * because the field has no initializer, a value assigned during superclass construction is
     * kept. Marking construction finished moves the setters off their under-construction branch,
     * which honours acceptDefaultValue and excluded fields, onto the normal validated writes.
     */
    TourRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must be filled in before this runs. Its column info is cast to
        // TourColumnInfo, so a context prepared for another class fails here with a
        // ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TourColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.draledor.ascm.campustour.model.Tour>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        // Both options are copied into the state because the setters read them while construction
        // is unfinished, to decide whether a write is kept.
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<com.draledor.ascm.campustour.model.Building> realmGet$buildings() {
        // Validation runs even when a cached list exists, so an invalid Realm throws here instead
        // of handing back the old list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (buildingsRealmList != null) {
            return buildingsRealmList;
        } else {
            // getModelList opens the native list stored in this row's buildings column; the
            // RealmList built on it reads and writes the Realm directly rather than holding its
            // own copy of the links.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.buildingsIndex);
            buildingsRealmList = new RealmList<com.draledor.ascm.campustour.model.Building>(com.draledor.ascm.campustour.model.Building.class, osList, proxyState.getRealm$realm());
            return buildingsRealmList;
        }
    }

    /**
     * Replaces the row's Building links with the given list. During construction the call does
     * nothing if defaults are not accepted or buildings is excluded. Unmanaged Building items are
     * copied into the Realm first, so only managed rows are linked.
     */
    public void realmSet$buildings(RealmList<com.draledor.ascm.campustour.model.Building> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Only buildings checks the excluded-fields list; createOrUpdateUsingJsonObject
            // excludes it whenever its JSON has a buildings key, so any default list is dropped
            // and the JSON list is used.
            if (proxyState.getExcludeFields$realm().contains("buildings")) {
                return;
            }
            // An unmanaged list is rebuilt into a fresh one: null and managed items pass through,
            // other items go through copyToRealm. For example [managed A, unmanaged B] becomes [A,
            // managed copy of B]. The cast assumes the owning Realm is a Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.draledor.ascm.campustour.model.Building> original = value;
                value = new RealmList<com.draledor.ascm.campustour.model.Building>();
                for (com.draledor.ascm.campustour.model.Building item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here the construction and normal paths share one write. checkIfValid runs first, so
        // an invalid Realm fails before the list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.buildingsIndex);
        // A null value counts as zero objects. Example: 3 items over 3 existing links overwrite
        // positions 0 to 2 in place; 2 items over 3 links clear the list and append 2; null clears
        // the list and returns.
        int objects = (value == null) ? 0 : value.size();
        if ((value != null) && (objects == links.size())) {
            // Lists of equal length are updated element by element.
            int i = 0;
            for (com.draledor.ascm.campustour.model.Building linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                // Each item must be a RealmObjectProxy for this cast to work; its own row index is
                // what gets stored at position i.
                links.setRow(i++, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null check, so passing null empties the existing links
            // rather than leaving them as they were.
            links.removeAll();
            if (value == null) {
                return;
            }
            for (com.draledor.ascm.campustour.model.Building linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$tourDescriptionNl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tourDescriptionNlIndex);
    }

    /**
     * String setters take one of two paths. During construction, if defaults are accepted, the
     * value is written through the Table with a trailing true and no validity check; unlike
     * buildings, excluded fields are not consulted. Otherwise the Realm is checked and the row is
     * written directly. A null value becomes a null cell, not an empty string.
     */
    public void realmSet$tourDescriptionNl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched once, and its table and index are used, because the table-level
            // setters address a cell by column index and row index.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tourDescriptionNlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tourDescriptionNlIndex, row.getIndex(), value, true);
            }
        } else {
            // After construction, writes fail on an invalid Realm before the row changes.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tourDescriptionNlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.tourDescriptionNlIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$tourNameNl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tourNameNlIndex);
    }

    /**
     * Writes tourNameNl by the same construction and normal paths as tourDescriptionNl; null
     * clears the cell through setNull.
     */
    public void realmSet$tourNameNl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tourNameNlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tourNameNlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tourNameNlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.tourNameNlIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$tourNameEn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tourNameEnIndex);
    }

    /**
     * Writes tourNameEn by the two-path scheme; during construction with defaults rejected, the
     * call is silently ignored.
     */
    public void realmSet$tourNameEn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tourNameEnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tourNameEnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tourNameEnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.tourNameEnIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$tourDescriptionEn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tourDescriptionEnIndex);
    }

    /**
     * Writes tourDescriptionEn; the construction branch uses the table setters, the normal branch
     * the row setters after a validity check.
     */
    public void realmSet$tourDescriptionEn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tourDescriptionEnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tourDescriptionEnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tourDescriptionEnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.tourDescriptionEnIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$tourPicture() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tourPictureIndex);
    }

    /**
     * Writes tourPicture by the same two-path scheme, storing null as a null cell.
     */
    public void realmSet$tourPicture(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tourPictureIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tourPictureIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tourPictureIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.tourPictureIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$subtitleEn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtitleEnIndex);
    }

    /**
     * Writes subtitleEn; like every string setter, it ignores the excluded-fields list.
     */
    public void realmSet$subtitleEn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitleEnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subtitleEnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subtitleEnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subtitleEnIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$subtitleNl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtitleNlIndex);
    }

    /**
     * Writes subtitleNl by the same two-path scheme as the other string setters.
     */
    public void realmSet$subtitleNl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitleNlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subtitleNlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.subtitleNlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.subtitleNlIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$availableFor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.availableForIndex);
    }

    /**
     * Writes availableFor; null clears the cell in both branches.
     */
    public void realmSet$availableFor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.availableForIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.availableForIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.availableForIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.availableForIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$tourSDGPictureEn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tourSDGPictureEnIndex);
    }

    /**
     * Writes tourSDGPictureEn by the same two-path scheme.
     */
    public void realmSet$tourSDGPictureEn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tourSDGPictureEnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tourSDGPictureEnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tourSDGPictureEnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.tourSDGPictureEnIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$tourSDGPictureNl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tourSDGPictureNlIndex);
    }

    /**
     * Writes tourSDGPictureNl by the same two-path scheme, the last of the ten string columns.
     */
    public void realmSet$tourSDGPictureNl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tourSDGPictureNlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tourSDGPictureNlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tourSDGPictureNlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.tourSDGPictureNlIndex, value);
            }
        }
    }

    /**
     * Describes the Tour class as the Realm should find it: one link-list property named buildings
     * pointing at the Building class and ten string properties. The 11 given to the Builder equals
     * the number of properties added below, so a new property means raising it and updating
     * TourColumnInfo and FIELD_NAMES in step.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Tour", 11, 0);
        builder.addPersistedLinkProperty("buildings", RealmFieldType.LIST, "Building");
        builder.addPersistedProperty("tourDescriptionNl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tourNameNl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tourNameEn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tourDescriptionEn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tourPicture", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subtitleEn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subtitleNl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("availableFor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tourSDGPictureEn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tourSDGPictureNl", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single description built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info by resolving names against the schema the Realm actually opened, so the
     * indexes reflect that file's layout.
     */
    public static TourColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TourColumnInfo(schemaInfo);
    }

    /**
     * Name of the table that holds Tour rows: the class name prefixed with class_.
     */
    public static String getTableName() {
        return "class_Tour";
    }

    /**
     * Returns the shared unmodifiable list, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.draledor.ascm.campustour.model.Tour createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Example: JSON with buildings and tourNameEn gives excludeFields [buildings], so the
        // buildings setter ignores any default list during creation; JSON without buildings gives
        // an empty list and defaults apply to every field.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("buildings")) {
            excludeFields.add("buildings");
        }
        // The true argument lets model default values be kept at creation, unlike copy, which
        // passes false.
        com.draledor.ascm.campustour.model.Tour obj = realm.createObjectInternal(com.draledor.ascm.campustour.model.Tour.class, true, excludeFields);
        final TourRealmProxyInterface objProxy = (TourRealmProxyInterface) obj;
        if (json.has("buildings")) {
            if (json.isNull("buildings")) {
                objProxy.realmSet$buildings(null);
            } else {
                // The list is cleared and then refilled in array order, each element parsed into a
                // Building; an array of 3 objects gives 3 links. getJSONObject throws
                // JSONException when an element is not an object.
                objProxy.realmGet$buildings().clear();
                JSONArray array = json.getJSONArray("buildings");
                for (int i = 0; i < array.length(); i++) {
                    com.draledor.ascm.campustour.model.Building item = BuildingRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$buildings().add(item);
                }
            }
        }
        // Each string key is handled alike: present and null sets null, present with a value sets
        // it through getString, missing leaves the created value.
        if (json.has("tourDescriptionNl")) {
            if (json.isNull("tourDescriptionNl")) {
                objProxy.realmSet$tourDescriptionNl(null);
            } else {
                objProxy.realmSet$tourDescriptionNl((String) json.getString("tourDescriptionNl"));
            }
        }
        if (json.has("tourNameNl")) {
            if (json.isNull("tourNameNl")) {
                objProxy.realmSet$tourNameNl(null);
            } else {
                objProxy.realmSet$tourNameNl((String) json.getString("tourNameNl"));
            }
        }
        if (json.has("tourNameEn")) {
            if (json.isNull("tourNameEn")) {
                objProxy.realmSet$tourNameEn(null);
            } else {
                objProxy.realmSet$tourNameEn((String) json.getString("tourNameEn"));
            }
        }
        if (json.has("tourDescriptionEn")) {
            if (json.isNull("tourDescriptionEn")) {
                objProxy.realmSet$tourDescriptionEn(null);
            } else {
                objProxy.realmSet$tourDescriptionEn((String) json.getString("tourDescriptionEn"));
            }
        }
        if (json.has("tourPicture")) {
            if (json.isNull("tourPicture")) {
                objProxy.realmSet$tourPicture(null);
            } else {
                objProxy.realmSet$tourPicture((String) json.getString("tourPicture"));
            }
        }
        if (json.has("subtitleEn")) {
            if (json.isNull("subtitleEn")) {
                objProxy.realmSet$subtitleEn(null);
            } else {
                objProxy.realmSet$subtitleEn((String) json.getString("subtitleEn"));
            }
        }
        if (json.has("subtitleNl")) {
            if (json.isNull("subtitleNl")) {
                objProxy.realmSet$subtitleNl(null);
            } else {
                objProxy.realmSet$subtitleNl((String) json.getString("subtitleNl"));
            }
        }
        if (json.has("availableFor")) {
            if (json.isNull("availableFor")) {
                objProxy.realmSet$availableFor(null);
            } else {
                objProxy.realmSet$availableFor((String) json.getString("availableFor"));
            }
        }
        if (json.has("tourSDGPictureEn")) {
            if (json.isNull("tourSDGPictureEn")) {
                objProxy.realmSet$tourSDGPictureEn(null);
            } else {
                objProxy.realmSet$tourSDGPictureEn((String) json.getString("tourSDGPictureEn"));
            }
        }
        if (json.has("tourSDGPictureNl")) {
            if (json.isNull("tourSDGPictureNl")) {
                objProxy.realmSet$tourSDGPictureNl(null);
            } else {
                objProxy.realmSet$tourSDGPictureNl((String) json.getString("tourSDGPictureNl"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.draledor.ascm.campustour.model.Tour createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.draledor.ascm.campustour.model.Tour obj = new com.draledor.ascm.campustour.model.Tour();
        final TourRealmProxyInterface objProxy = (TourRealmProxyInterface) obj;
        // beginObject and endObject bracket the loop, so the reader ends just past this object and
        // the caller can keep reading.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("buildings")) {
                // A JSON null still has to be consumed with skipValue; otherwise the next nextName
                // call would meet the null token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$buildings(null);
                } else {
                    // An empty list is set first and each parsed Building is appended through the
                    // getter. The inner loop relies on each BuildingRealmProxy call consuming
                    // exactly one array element.
                    objProxy.realmSet$buildings(new RealmList<com.draledor.ascm.campustour.model.Building>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.draledor.ascm.campustour.model.Building item = BuildingRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$buildings().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tourDescriptionNl")) {
                // nextString returns the text of a string or number token and throws for any other
                // token, such as a boolean or nested object.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tourDescriptionNl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tourDescriptionNl(null);
                }
            } else if (name.equals("tourNameNl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tourNameNl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tourNameNl(null);
                }
            } else if (name.equals("tourNameEn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tourNameEn((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tourNameEn(null);
                }
            } else if (name.equals("tourDescriptionEn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tourDescriptionEn((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tourDescriptionEn(null);
                }
            } else if (name.equals("tourPicture")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tourPicture((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tourPicture(null);
                }
            } else if (name.equals("subtitleEn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subtitleEn((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subtitleEn(null);
                }
            } else if (name.equals("subtitleNl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subtitleNl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subtitleNl(null);
                }
            } else if (name.equals("availableFor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$availableFor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$availableFor(null);
                }
            } else if (name.equals("tourSDGPictureEn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tourSDGPictureEn((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tourSDGPictureEn(null);
                }
            } else if (name.equals("tourSDGPictureNl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tourSDGPictureNl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tourSDGPictureNl(null);
                }
            } else {
                // Unknown names are skipped with their whole value, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm creates the managed row from the filled unmanaged object, including its
        // Building list, and that managed object is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Decides whether an object must be copied into realm. A managed object from another thread is
     * rejected, one already in a Realm at the same path is returned as is, and one already in
     * cache returns the earlier copy; anything else goes to copy, including managed objects from a
     * different file on the same thread.
     */
    public static com.draledor.ascm.campustour.model.Tour copyOrUpdate(Realm realm, com.draledor.ascm.campustour.model.Tour object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread fails
                // even when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm file, so it is returned
                // without any copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies for the whole operation, so two references
        // to one unmanaged Tour give one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.draledor.ascm.campustour.model.Tour) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed Tour and copies every property of newObject into it. The update flag
     * does not affect Tour's own fields here; it is only forwarded to the Building copies.
     */
    public static com.draledor.ascm.campustour.model.Tour copy(Realm realm, com.draledor.ascm.campustour.model.Tour newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.draledor.ascm.campustour.model.Tour) cachedRealmObject;
        } else {
            // default values are rejected for the new object
            com.draledor.ascm.campustour.model.Tour realmObject = realm.createObjectInternal(com.draledor.ascm.campustour.model.Tour.class, false, Collections.<String>emptyList());

            // The new object is cached before the links are copied, so any lookup of newObject in
            // this cache during the Building copies returns this object instead of copying it
            // again.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            TourRealmProxyInterface realmObjectSource = (TourRealmProxyInterface) newObject;
            TourRealmProxyInterface realmObjectCopy = (TourRealmProxyInterface) realmObject;

            // A null source list leaves the new list as created. Otherwise the list is cleared and
            // refilled in order, reusing cached Building copies and sending the rest through
            // BuildingRealmProxy.copyOrUpdate.
            RealmList<com.draledor.ascm.campustour.model.Building> buildingsList = realmObjectSource.realmGet$buildings();
            if (buildingsList != null) {
                RealmList<com.draledor.ascm.campustour.model.Building> buildingsRealmList = realmObjectCopy.realmGet$buildings();
                buildingsRealmList.clear();
                for (int i = 0; i < buildingsList.size(); i++) {
                    com.draledor.ascm.campustour.model.Building buildingsItem = buildingsList.get(i);
                    com.draledor.ascm.campustour.model.Building cacheitem = (com.draledor.ascm.campustour.model.Building) cache.get(buildingsItem);
                    if (cacheitem != null) {
                        buildingsRealmList.add(cacheitem);
                    } else {
                        buildingsRealmList.add(BuildingRealmProxy.copyOrUpdate(realm, buildingsItem, update, cache));
                    }
                }
            }
            // These setters run once construction is finished, so they take the validated path and
            // write every value; the false given at creation only suppresses writes made during
            // construction.
            realmObjectCopy.realmSet$tourDescriptionNl(realmObjectSource.realmGet$tourDescriptionNl());
            realmObjectCopy.realmSet$tourNameNl(realmObjectSource.realmGet$tourNameNl());
            realmObjectCopy.realmSet$tourNameEn(realmObjectSource.realmGet$tourNameEn());
            realmObjectCopy.realmSet$tourDescriptionEn(realmObjectSource.realmGet$tourDescriptionEn());
            realmObjectCopy.realmSet$tourPicture(realmObjectSource.realmGet$tourPicture());
            realmObjectCopy.realmSet$subtitleEn(realmObjectSource.realmGet$subtitleEn());
            realmObjectCopy.realmSet$subtitleNl(realmObjectSource.realmGet$subtitleNl());
            realmObjectCopy.realmSet$availableFor(realmObjectSource.realmGet$availableFor());
            realmObjectCopy.realmSet$tourSDGPictureEn(realmObjectSource.realmGet$tourSDGPictureEn());
            realmObjectCopy.realmSet$tourSDGPictureNl(realmObjectSource.realmGet$tourSDGPictureNl());
            return realmObject;
        }
    }

    /**
     * Writes an object straight into the table without creating a proxy and returns its row index.
     * An object already managed in a Realm at the same path is not written again; its row index is
     * returned. Null strings and a null list are skipped, so those cells keep what the new row
     * starts with.
     */
    public static long insert(Realm realm, com.draledor.ascm.campustour.model.Tour object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.draledor.ascm.campustour.model.Tour.class);
        long tableNativePtr = table.getNativePtr();
        TourColumnInfo columnInfo = (TourColumnInfo) realm.getSchema().getColumnInfo(com.draledor.ascm.campustour.model.Tour.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before links are followed, so any lookup of this object in the
        // same cache during this insert finds its row.
        cache.put(object, rowIndex);
        TourRealmProxyInterface objectSource = (TourRealmProxyInterface) object;
        RealmList<com.draledor.ascm.campustour.model.Building> buildingsList = objectSource.realmGet$buildings();
        if (buildingsList != null) {
            // The OsList is opened on the new row's buildings column. Each item is looked up in
            // the cache and inserted through BuildingRealmProxy.insert only when missing; links
            // are appended in list order.
            OsList buildingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.buildingsIndex);
            for (com.draledor.ascm.campustour.model.Building buildingsItem : buildingsList) {
                Long cacheItemIndexbuildings = cache.get(buildingsItem);
                if (cacheItemIndexbuildings == null) {
                    cacheItemIndexbuildings = BuildingRealmProxy.insert(realm, buildingsItem, cache);
                }
                buildingsOsList.addRow(cacheItemIndexbuildings);
            }
        }
        String realmGet$tourDescriptionNl = objectSource.realmGet$tourDescriptionNl();
        if (realmGet$tourDescriptionNl != null) {
            // nativeSetString writes into the native table by pointer with no validity check, so
            // the table pointer and column info taken above must come from this same Realm.
            Table.nativeSetString(tableNativePtr, columnInfo.tourDescriptionNlIndex, rowIndex, realmGet$tourDescriptionNl, false);
        }
        String realmGet$tourNameNl = objectSource.realmGet$tourNameNl();
        if (realmGet$tourNameNl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tourNameNlIndex, rowIndex, realmGet$tourNameNl, false);
        }
        String realmGet$tourNameEn = objectSource.realmGet$tourNameEn();
        if (realmGet$tourNameEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tourNameEnIndex, rowIndex, realmGet$tourNameEn, false);
        }
        String realmGet$tourDescriptionEn = objectSource.realmGet$tourDescriptionEn();
        if (realmGet$tourDescriptionEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tourDescriptionEnIndex, rowIndex, realmGet$tourDescriptionEn, false);
        }
        String realmGet$tourPicture = objectSource.realmGet$tourPicture();
        if (realmGet$tourPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tourPictureIndex, rowIndex, realmGet$tourPicture, false);
        }
        String realmGet$subtitleEn = objectSource.realmGet$subtitleEn();
        if (realmGet$subtitleEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleEnIndex, rowIndex, realmGet$subtitleEn, false);
        }
        String realmGet$subtitleNl = objectSource.realmGet$subtitleNl();
        if (realmGet$subtitleNl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleNlIndex, rowIndex, realmGet$subtitleNl, false);
        }
        String realmGet$availableFor = objectSource.realmGet$availableFor();
        if (realmGet$availableFor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availableForIndex, rowIndex, realmGet$availableFor, false);
        }
        String realmGet$tourSDGPictureEn = objectSource.realmGet$tourSDGPictureEn();
        if (realmGet$tourSDGPictureEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tourSDGPictureEnIndex, rowIndex, realmGet$tourSDGPictureEn, false);
        }
        String realmGet$tourSDGPictureNl = objectSource.realmGet$tourSDGPictureNl();
        if (realmGet$tourSDGPictureNl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tourSDGPictureNlIndex, rowIndex, realmGet$tourSDGPictureNl, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its pointer and column info are resolved once and reused.
     * Objects already in cache are skipped, so an object listed twice is written once; managed
     * objects at the same path only record their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.draledor.ascm.campustour.model.Tour.class);
        long tableNativePtr = table.getNativePtr();
        TourColumnInfo columnInfo = (TourColumnInfo) realm.getSchema().getColumnInfo(com.draledor.ascm.campustour.model.Tour.class);
        com.draledor.ascm.campustour.model.Tour object = null;
        while (objects.hasNext()) {
            // Each element is cast to Tour, so the iterator must yield only Tour objects;
            // otherwise a ClassCastException stops the loop with earlier rows already created.
            object = (com.draledor.ascm.campustour.model.Tour) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here each object goes through the same steps as the single-object insert,
                // using the shared table pointer and column info.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                TourRealmProxyInterface objectSource = (TourRealmProxyInterface) object;
                RealmList<com.draledor.ascm.campustour.model.Building> buildingsList = objectSource.realmGet$buildings();
                if (buildingsList != null) {
                    OsList buildingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.buildingsIndex);
                    for (com.draledor.ascm.campustour.model.Building buildingsItem : buildingsList) {
                        Long cacheItemIndexbuildings = cache.get(buildingsItem);
                        if (cacheItemIndexbuildings == null) {
                            cacheItemIndexbuildings = BuildingRealmProxy.insert(realm, buildingsItem, cache);
                        }
                        buildingsOsList.addRow(cacheItemIndexbuildings);
                    }
                }
                String realmGet$tourDescriptionNl = objectSource.realmGet$tourDescriptionNl();
                if (realmGet$tourDescriptionNl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tourDescriptionNlIndex, rowIndex, realmGet$tourDescriptionNl, false);
                }
                String realmGet$tourNameNl = objectSource.realmGet$tourNameNl();
                if (realmGet$tourNameNl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tourNameNlIndex, rowIndex, realmGet$tourNameNl, false);
                }
                String realmGet$tourNameEn = objectSource.realmGet$tourNameEn();
                if (realmGet$tourNameEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tourNameEnIndex, rowIndex, realmGet$tourNameEn, false);
                }
                String realmGet$tourDescriptionEn = objectSource.realmGet$tourDescriptionEn();
                if (realmGet$tourDescriptionEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tourDescriptionEnIndex, rowIndex, realmGet$tourDescriptionEn, false);
                }
                String realmGet$tourPicture = objectSource.realmGet$tourPicture();
                if (realmGet$tourPicture != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tourPictureIndex, rowIndex, realmGet$tourPicture, false);
                }
                String realmGet$subtitleEn = objectSource.realmGet$subtitleEn();
                if (realmGet$subtitleEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleEnIndex, rowIndex, realmGet$subtitleEn, false);
                }
                String realmGet$subtitleNl = objectSource.realmGet$subtitleNl();
                if (realmGet$subtitleNl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleNlIndex, rowIndex, realmGet$subtitleNl, false);
                }
                String realmGet$availableFor = objectSource.realmGet$availableFor();
                if (realmGet$availableFor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.availableForIndex, rowIndex, realmGet$availableFor, false);
                }
                String realmGet$tourSDGPictureEn = objectSource.realmGet$tourSDGPictureEn();
                if (realmGet$tourSDGPictureEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tourSDGPictureEnIndex, rowIndex, realmGet$tourSDGPictureEn, false);
                }
                String realmGet$tourSDGPictureNl = objectSource.realmGet$tourSDGPictureNl();
                if (realmGet$tourSDGPictureNl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tourSDGPictureNlIndex, rowIndex, realmGet$tourSDGPictureNl, false);
                }
            }
        }
    }

    /**
     * Like insert, but writes every column: null strings are set to null explicitly, and the link
     * list is reconciled rather than only appended to. Building items go through
     * BuildingRealmProxy.insertOrUpdate. A new Tour row is created on every call that the managed
     * same-path check does not return early from.
     */
    public static long insertOrUpdate(Realm realm, com.draledor.ascm.campustour.model.Tour object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.draledor.ascm.campustour.model.Tour.class);
        long tableNativePtr = table.getNativePtr();
        TourColumnInfo columnInfo = (TourColumnInfo) realm.getSchema().getColumnInfo(com.draledor.ascm.campustour.model.Tour.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The list is opened before the source is read so its size can be compared. Example: 0
        // existing links and an empty source take the first branch and write nothing; 0 links and
        // a source of 2 clear and append 2; a null source clears the list and leaves it empty.
        OsList buildingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.buildingsIndex);
        TourRealmProxyInterface objectSource = (TourRealmProxyInterface) object;
        RealmList<com.draledor.ascm.campustour.model.Building> buildingsList = objectSource.realmGet$buildings();
        if (buildingsList != null && buildingsOsList.size() == buildingsList.size()) {
            // Lists of equal length are updated element by element.
            int objects = buildingsList.size();
            for (int i = 0; i < objects; i++) {
                com.draledor.ascm.campustour.model.Building buildingsItem = buildingsList.get(i);
                Long cacheItemIndexbuildings = cache.get(buildingsItem);
                if (cacheItemIndexbuildings == null) {
                    cacheItemIndexbuildings = BuildingRealmProxy.insertOrUpdate(realm, buildingsItem, cache);
                }
                buildingsOsList.setRow(i, cacheItemIndexbuildings);
            }
        } else {
            buildingsOsList.removeAll();
            if (buildingsList != null) {
                for (com.draledor.ascm.campustour.model.Building buildingsItem : buildingsList) {
                    Long cacheItemIndexbuildings = cache.get(buildingsItem);
                    if (cacheItemIndexbuildings == null) {
                        cacheItemIndexbuildings = BuildingRealmProxy.insertOrUpdate(realm, buildingsItem, cache);
                    }
                    buildingsOsList.addRow(cacheItemIndexbuildings);
                }
            }
        }
        String realmGet$tourDescriptionNl = objectSource.realmGet$tourDescriptionNl();
        if (realmGet$tourDescriptionNl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tourDescriptionNlIndex, rowIndex, realmGet$tourDescriptionNl, false);
        } else {
            // Unlike insert, a null property is written as an explicit null rather than left as
            // the new row starts.
            Table.nativeSetNull(tableNativePtr, columnInfo.tourDescriptionNlIndex, rowIndex, false);
        }
        String realmGet$tourNameNl = objectSource.realmGet$tourNameNl();
        if (realmGet$tourNameNl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tourNameNlIndex, rowIndex, realmGet$tourNameNl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tourNameNlIndex, rowIndex, false);
        }
        String realmGet$tourNameEn = objectSource.realmGet$tourNameEn();
        if (realmGet$tourNameEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tourNameEnIndex, rowIndex, realmGet$tourNameEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tourNameEnIndex, rowIndex, false);
        }
        String realmGet$tourDescriptionEn = objectSource.realmGet$tourDescriptionEn();
        if (realmGet$tourDescriptionEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tourDescriptionEnIndex, rowIndex, realmGet$tourDescriptionEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tourDescriptionEnIndex, rowIndex, false);
        }
        String realmGet$tourPicture = objectSource.realmGet$tourPicture();
        if (realmGet$tourPicture != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tourPictureIndex, rowIndex, realmGet$tourPicture, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tourPictureIndex, rowIndex, false);
        }
        String realmGet$subtitleEn = objectSource.realmGet$subtitleEn();
        if (realmGet$subtitleEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleEnIndex, rowIndex, realmGet$subtitleEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleEnIndex, rowIndex, false);
        }
        String realmGet$subtitleNl = objectSource.realmGet$subtitleNl();
        if (realmGet$subtitleNl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleNlIndex, rowIndex, realmGet$subtitleNl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleNlIndex, rowIndex, false);
        }
        String realmGet$availableFor = objectSource.realmGet$availableFor();
        if (realmGet$availableFor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availableForIndex, rowIndex, realmGet$availableFor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.availableForIndex, rowIndex, false);
        }
        String realmGet$tourSDGPictureEn = objectSource.realmGet$tourSDGPictureEn();
        if (realmGet$tourSDGPictureEn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tourSDGPictureEnIndex, rowIndex, realmGet$tourSDGPictureEn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tourSDGPictureEnIndex, rowIndex, false);
        }
        String realmGet$tourSDGPictureNl = objectSource.realmGet$tourSDGPictureNl();
        if (realmGet$tourSDGPictureNl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tourSDGPictureNlIndex, rowIndex, realmGet$tourSDGPictureNl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tourSDGPictureNlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object steps, resolving the table and column
     * info once. Objects already in cache are skipped, so each is handled once per call, and
     * managed objects at the same path only record their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.draledor.ascm.campustour.model.Tour.class);
        long tableNativePtr = table.getNativePtr();
        TourColumnInfo columnInfo = (TourColumnInfo) realm.getSchema().getColumnInfo(com.draledor.ascm.campustour.model.Tour.class);
        com.draledor.ascm.campustour.model.Tour object = null;
        while (objects.hasNext()) {
            object = (com.draledor.ascm.campustour.model.Tour) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList buildingsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.buildingsIndex);
                TourRealmProxyInterface objectSource = (TourRealmProxyInterface) object;
                RealmList<com.draledor.ascm.campustour.model.Building> buildingsList = objectSource.realmGet$buildings();
                if (buildingsList != null && buildingsOsList.size() == buildingsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectsCount = buildingsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        com.draledor.ascm.campustour.model.Building buildingsItem = buildingsList.get(i);
                        Long cacheItemIndexbuildings = cache.get(buildingsItem);
                        if (cacheItemIndexbuildings == null) {
                            cacheItemIndexbuildings = BuildingRealmProxy.insertOrUpdate(realm, buildingsItem, cache);
                        }
                        buildingsOsList.setRow(i, cacheItemIndexbuildings);
                    }
                } else {
                    buildingsOsList.removeAll();
                    if (buildingsList != null) {
                        for (com.draledor.ascm.campustour.model.Building buildingsItem : buildingsList) {
                            Long cacheItemIndexbuildings = cache.get(buildingsItem);
                            if (cacheItemIndexbuildings == null) {
                                cacheItemIndexbuildings = BuildingRealmProxy.insertOrUpdate(realm, buildingsItem, cache);
                            }
                            buildingsOsList.addRow(cacheItemIndexbuildings);
                        }
                    }
                }
                String realmGet$tourDescriptionNl = objectSource.realmGet$tourDescriptionNl();
                if (realmGet$tourDescriptionNl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tourDescriptionNlIndex, rowIndex, realmGet$tourDescriptionNl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tourDescriptionNlIndex, rowIndex, false);
                }
                String realmGet$tourNameNl = objectSource.realmGet$tourNameNl();
                if (realmGet$tourNameNl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tourNameNlIndex, rowIndex, realmGet$tourNameNl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tourNameNlIndex, rowIndex, false);
                }
                String realmGet$tourNameEn = objectSource.realmGet$tourNameEn();
                if (realmGet$tourNameEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tourNameEnIndex, rowIndex, realmGet$tourNameEn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tourNameEnIndex, rowIndex, false);
                }
                String realmGet$tourDescriptionEn = objectSource.realmGet$tourDescriptionEn();
                if (realmGet$tourDescriptionEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tourDescriptionEnIndex, rowIndex, realmGet$tourDescriptionEn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tourDescriptionEnIndex, rowIndex, false);
                }
                String realmGet$tourPicture = objectSource.realmGet$tourPicture();
                if (realmGet$tourPicture != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tourPictureIndex, rowIndex, realmGet$tourPicture, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tourPictureIndex, rowIndex, false);
                }
                String realmGet$subtitleEn = objectSource.realmGet$subtitleEn();
                if (realmGet$subtitleEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleEnIndex, rowIndex, realmGet$subtitleEn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitleEnIndex, rowIndex, false);
                }
                String realmGet$subtitleNl = objectSource.realmGet$subtitleNl();
                if (realmGet$subtitleNl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleNlIndex, rowIndex, realmGet$subtitleNl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitleNlIndex, rowIndex, false);
                }
                String realmGet$availableFor = objectSource.realmGet$availableFor();
                if (realmGet$availableFor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.availableForIndex, rowIndex, realmGet$availableFor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.availableForIndex, rowIndex, false);
                }
                String realmGet$tourSDGPictureEn = objectSource.realmGet$tourSDGPictureEn();
                if (realmGet$tourSDGPictureEn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tourSDGPictureEnIndex, rowIndex, realmGet$tourSDGPictureEn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tourSDGPictureEnIndex, rowIndex, false);
                }
                String realmGet$tourSDGPictureNl = objectSource.realmGet$tourSDGPictureNl();
                if (realmGet$tourSDGPictureNl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tourSDGPictureNlIndex, rowIndex, realmGet$tourSDGPictureNl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tourSDGPictureNlIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Tour, following Building links down to maxDepth.
     * Returns null for a null object or when currentDepth exceeds maxDepth. The cache records the
     * smallest depth at which each object was copied, so shared objects are copied once and
     * refilled only when reached at a smaller depth.
     */
    public static com.draledor.ascm.campustour.model.Tour createDetachedCopy(com.draledor.ascm.campustour.model.Tour realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.draledor.ascm.campustour.model.Tour unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.draledor.ascm.campustour.model.Tour();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.draledor.ascm.campustour.model.Tour)cachedObject.object;
            }
            unmanagedObject = (com.draledor.ascm.campustour.model.Tour)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        TourRealmProxyInterface unmanagedCopy = (TourRealmProxyInterface) unmanagedObject;
        TourRealmProxyInterface realmSource = (TourRealmProxyInterface) realmObject;
        // At the depth limit the list is set to null, not to an empty list. Example: maxDepth 0
        // copies only the strings and leaves buildings null; maxDepth 1 also detaches each
        // Building at depth 1.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$buildings(null);
        } else {
            RealmList<com.draledor.ascm.campustour.model.Building> managedbuildingsList = realmSource.realmGet$buildings();
            // The new list is attached before it is filled, and each Building is detached at
            // nextDepth with this same cache.
            RealmList<com.draledor.ascm.campustour.model.Building> unmanagedbuildingsList = new RealmList<com.draledor.ascm.campustour.model.Building>();
            unmanagedCopy.realmSet$buildings(unmanagedbuildingsList);
            int nextDepth = currentDepth + 1;
            int size = managedbuildingsList.size();
            for (int i = 0; i < size; i++) {
                com.draledor.ascm.campustour.model.Building item = BuildingRealmProxy.createDetachedCopy(managedbuildingsList.get(i), nextDepth, maxDepth, cache);
                unmanagedbuildingsList.add(item);
            }
        }
        // Strings are copied on every call that gets this far, including the depth-limit case and
        // the refill of a cached object.
        unmanagedCopy.realmSet$tourDescriptionNl(realmSource.realmGet$tourDescriptionNl());
        unmanagedCopy.realmSet$tourNameNl(realmSource.realmGet$tourNameNl());
        unmanagedCopy.realmSet$tourNameEn(realmSource.realmGet$tourNameEn());
        unmanagedCopy.realmSet$tourDescriptionEn(realmSource.realmGet$tourDescriptionEn());
        unmanagedCopy.realmSet$tourPicture(realmSource.realmGet$tourPicture());
        unmanagedCopy.realmSet$subtitleEn(realmSource.realmGet$subtitleEn());
        unmanagedCopy.realmSet$subtitleNl(realmSource.realmGet$subtitleNl());
        unmanagedCopy.realmSet$availableFor(realmSource.realmGet$availableFor());
        unmanagedCopy.realmSet$tourSDGPictureEn(realmSource.realmGet$tourSDGPictureEn());
        unmanagedCopy.realmSet$tourSDGPictureNl(realmSource.realmGet$tourSDGPictureNl());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Tour = proxy[");
        stringBuilder.append("{buildings:");
        stringBuilder.append("RealmList<Building>[").append(realmGet$buildings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tourDescriptionNl:");
        // Each getter is called twice per property, once for the null test and once for the text,
        // so each is a separate read of the row.
        stringBuilder.append(realmGet$tourDescriptionNl() != null ? realmGet$tourDescriptionNl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tourNameNl:");
        stringBuilder.append(realmGet$tourNameNl() != null ? realmGet$tourNameNl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tourNameEn:");
        stringBuilder.append(realmGet$tourNameEn() != null ? realmGet$tourNameEn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tourDescriptionEn:");
        stringBuilder.append(realmGet$tourDescriptionEn() != null ? realmGet$tourDescriptionEn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tourPicture:");
        stringBuilder.append(realmGet$tourPicture() != null ? realmGet$tourPicture() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitleEn:");
        stringBuilder.append(realmGet$subtitleEn() != null ? realmGet$subtitleEn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitleNl:");
        stringBuilder.append(realmGet$subtitleNl() != null ? realmGet$subtitleNl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availableFor:");
        stringBuilder.append(realmGet$availableFor() != null ? realmGet$availableFor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tourSDGPictureEn:");
        stringBuilder.append(realmGet$tourSDGPictureEn() != null ? realmGet$tourSDGPictureEn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tourSDGPictureNl:");
        stringBuilder.append(realmGet$tourSDGPictureNl() != null ? realmGet$tourSDGPictureNl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // Starting from 17, each part is added after multiplying the running result by 31; a null
        // path or table name adds 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of using instanceof, so a TourRealmProxy never equals a
        // plain unmanaged Tour, even one holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        TourRealmProxy aTour = (TourRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTour.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTour.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.getRow$realm().getIndex() != aTour.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
