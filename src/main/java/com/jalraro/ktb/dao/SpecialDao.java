/*
 * Maps Special objects to rows of a two-column SQLite text table keyed by ID, on top of the
 * greenDAO AbstractDao base class. createTable and dropTable manage the schema, bindValues writes
 * an entity into a prepared statement, and readEntity and readKey read it back from a cursor row
 * starting at a given offset. ID is column 0, bind index 1; IMAGE_URL is column 1, bind index 2.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps Special to the Special table, keyed by the String id.
 */
public class SpecialDao extends AbstractDao<Special, String> {

    public static final String TABLENAME = "Special";

    /**
     * Properties of entity Special.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Image_url = new Property(1, String.class, "image_url", false, "IMAGE_URL");
    }


    public SpecialDao(DaoConfig config) {
        super(config);
    }

    public SpecialDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IMAGE_URL may be NULL, while ID may not. Without IF NOT EXISTS, creating an existing
        // table makes execSQL throw.
        db.execSQL("CREATE TABLE " + constraint + "'Special' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'IMAGE_URL' TEXT);"); // 1: image_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Special'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Special entity) {
        // Clears earlier bindings so that a null image_url is stored as NULL, not as a value left
        // over from a previous entity.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, which the NOT NULL primary key rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(2, image_url);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column; a NULL ID yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Special readEntity(Cursor cursor, int offset) {
        // With offset 0, the id comes from cursor column 0 and image_url from column 1; a NULL in
        // either becomes null.
        Special entity = new Special( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // image_url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Special entity, int offset) {
        // Overwrites both fields of an existing Special, so a NULL column clears the earlier
        // value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImage_url(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Special entity, long rowId) {
        // The key is the caller-chosen String id, so SQLite's rowId is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Special entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class refresh an existing Special in place through its
        // setters.
        return true;
    }
    
}
