/*
 * Moves Catalog objects to and from the Catalog table. The five columns, id, name, tagline,
 * image_url and big_image_url, keep one order across the Properties ordinals, the CREATE
 * statement, the bind positions and the cursor offsets. Reordering any one of them without the
 * others would put values into the wrong fields.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps Catalog to the Catalog table, keyed by the String id.
 */
public class CatalogDao extends AbstractDao<Catalog, String> {

    public static final String TABLENAME = "Catalog";

    /**
     * Properties of entity Catalog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column index used by the readers; Id is the only property flagged as
         * the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Tagline = new Property(2, String.class, "tagline", false, "TAGLINE");
        public final static Property Image_url = new Property(3, String.class, "image_url", false, "IMAGE_URL");
        public final static Property Big_image_url = new Property(4, String.class, "big_image_url", false, "BIG_IMAGE_URL");
    }


    public CatalogDao(DaoConfig config) {
        super(config);
    }

    public CatalogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except the key is nullable TEXT, so any field can be stored and read back
        // as null.
        db.execSQL("CREATE TABLE " + constraint + "'Catalog' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'TAGLINE' TEXT," + // 2: tagline
                "'IMAGE_URL' TEXT," + // 3: image_url
                "'BIG_IMAGE_URL' TEXT);"); // 4: big_image_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Catalog'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Catalog entity) {
        // Unbound parameters are NULL after clearing, so a null field is stored as NULL rather
        // than keeping a stale value from the last bind.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String tagline = entity.getTagline();
        if (tagline != null) {
            stmt.bindString(3, tagline);
        }
 
        String image_url = entity.getImage_url();
        if (image_url != null) {
            // Bind positions sit one above the column index: image_url is column 3 and is bound at
            // 4.
            stmt.bindString(4, image_url);
        }
 
        String big_image_url = entity.getBig_image_url();
        if (big_image_url != null) {
            stmt.bindString(5, big_image_url);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the id column, so the key can be found without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Catalog readEntity(Cursor cursor, int offset) {
        // Builds a new instance from five consecutive columns starting at offset; a SQL NULL
        // becomes a Java null.
        Catalog entity = new Catalog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tagline
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // big_image_url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Catalog entity, int offset) {
        // Overwrites every field of the given instance, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTagline(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBig_image_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Catalog entity, long rowId) {
        // The text id is the key, so the SQLite row id is not used after insert.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Catalog entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
