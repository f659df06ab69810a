/*
 * Maps Variant objects to SQLite rows for greenDAO: createTable builds an eight-column table,
 * bindValues fills an insert or update statement from the getters, and readKey and the two
 * readEntity methods rebuild an object from a cursor. The Properties ordinals fix the column order
 * shared by all of them, where ordinal n is cursor column offset + n and bind parameter n + 1, so
 * spec, ordinal 7, is parameter 8. Every column is TEXT, including price and no, so sorting or
 * comparing them in SQL works on text, not numbers.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps Variant to the Variant table, keyed by the String id.
 */
public class VariantDao extends AbstractDao<Variant, String> {

    public static final String TABLENAME = "Variant";

    /**
     * Properties of entity Variant.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Catalog_id = new Property(1, String.class, "catalog_id", false, "CATALOG_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Image_url = new Property(3, String.class, "image_url", false, "IMAGE_URL");
        /**
         * The field is priceType, but the column is PRICE_TYPE, so raw SQL must use the column
         * name, while QueryBuilder conditions on this Property use it automatically.
         */
        public final static Property PriceType = new Property(4, String.class, "priceType", false, "PRICE_TYPE");
        public final static Property Price = new Property(5, String.class, "price", false, "PRICE");
        public final static Property No = new Property(6, String.class, "no", false, "NO");
        public final static Property Spec = new Property(7, String.class, "spec", false, "SPEC");
    }


    public VariantDao(DaoConfig config) {
        super(config);
    }

    public VariantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is constrained: non-null and unique. The other seven columns take NULL, so a
        // Variant with just an id can be stored.
        db.execSQL("CREATE TABLE " + constraint + "'Variant' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'CATALOG_ID' TEXT," + // 1: catalog_id
                "'NAME' TEXT," + // 2: name
                "'IMAGE_URL' TEXT," + // 3: image_url
                "'PRICE_TYPE' TEXT," + // 4: priceType
                "'PRICE' TEXT," + // 5: price
                "'NO' TEXT," + // 6: no
                "'SPEC' TEXT);"); // 7: spec
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Variant'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Variant entity) {
        // Clearing resets all eight parameters to NULL, so skipping a null field below stores NULL
        // rather than a value left over from the statement's previous use.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves parameter 1 NULL, which the NOT NULL key column rejects, so the id must
        // be set before saving.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String catalog_id = entity.getCatalog_id();
        if (catalog_id != null) {
            stmt.bindString(2, catalog_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(4, image_url);
        }
 
        String priceType = entity.getPriceType();
        if (priceType != null) {
            stmt.bindString(5, priceType);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(6, price);
        }
 
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(7, no);
        }
 
        String spec = entity.getSpec();
        if (spec != null) {
            // spec is stored verbatim as text; it is not checked here as JSON, so a bad spec only
            // shows up when getSections returns an empty list.
            stmt.bindString(8, spec);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column, offset + 0, with null for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Variant readEntity(Cursor cursor, int offset) {
        // With offset 0, price is read from column 5 and spec from column 7; a larger offset
        // shifts all eight together, for rows whose columns start further in.
        Variant entity = new Variant( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // catalog_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // priceType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // price
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // no
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // spec
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Variant entity, int offset) {
        // Refills an existing object with all eight columns, overwriting fields that were set
        // before, with null for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCatalog_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPriceType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSpec(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Variant entity, long rowId) {
        // The key is the entity's string id, so the row id from the insert is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Variant entity) {
        // A null entity has no key and returns null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Tells AbstractDao that Variant objects can be updated in place.
        return true;
    }
    
}
