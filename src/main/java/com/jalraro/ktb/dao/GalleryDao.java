/*
 * Converts Gallery objects to and from rows of a four-column SQLite table for the AbstractDao base
 * class. Each Properties ordinal is the column position in createTable, the cursor index offset +
 * ordinal in the readers, and the parameter index ordinal + 1 in bindValues, so all of these must
 * stay in step. The text id serves as the key throughout.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps Gallery to the Gallery table, keyed by the String id.
 */
public class GalleryDao extends AbstractDao<Gallery, String> {

    public static final String TABLENAME = "Gallery";

    /**
     * Properties of entity Gallery.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks Id as the primary key; for example Image_url, ordinal 2, is read at
         * offset + 2 and bound as parameter 3.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Event_name = new Property(1, String.class, "event_name", false, "EVENT_NAME");
        public final static Property Image_url = new Property(2, String.class, "image_url", false, "IMAGE_URL");
        public final static Property Big_image_url = new Property(3, String.class, "big_image_url", false, "BIG_IMAGE_URL");
    }


    public GalleryDao(DaoConfig config) {
        super(config);
    }

    public GalleryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL, so a Gallery with a null id is rejected on insert, while the name
        // and URL columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'Gallery' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'EVENT_NAME' TEXT," + // 1: event_name
                "'IMAGE_URL' TEXT," + // 2: image_url
                "'BIG_IMAGE_URL' TEXT);"); // 3: big_image_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Gallery'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Gallery entity) {
        // Clears earlier bindings first, so any field left unbound below because it is null goes
        // in as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String event_name = entity.getEvent_name();
        if (event_name != null) {
            stmt.bindString(2, event_name);
        }
 
        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(3, image_url);
        }
 
        String big_image_url = entity.getBig_image_url();
        if (big_image_url != null) {
            stmt.bindString(4, big_image_url);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at offset + 0; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Gallery readEntity(Cursor cursor, int offset) {
        // Each SQL NULL becomes a Java null; every other value is read as a String.
        Gallery entity = new Gallery( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // event_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image_url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // big_image_url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Gallery entity, int offset) {
        // Fills an existing instance in place, replacing all four fields, the id among them.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEvent_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBig_image_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Gallery entity, long rowId) {
        // The caller-supplied text id is the key, so the rowId from the insert is not used.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Gallery entity) {
        // A null entity gives a null key instead of throwing.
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
