/*
 * Converts LineUp objects to and from a four-column SQLite table through the AbstractDao base
 * class, which calls bindValues when writing and the readEntity methods when loading. The
 * Properties ordinals tie the layout together: column position in createTable, cursor index offset
 * + ordinal when reading, and parameter index ordinal + 1 when binding.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps LineUp to the LineUp table, keyed by the String id.
 */
public class LineUpDao extends AbstractDao<LineUp, String> {

    public static final String TABLENAME = "LineUp";

    /**
     * Properties of entity LineUp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Description has ordinal 2, so it is read at offset + 2 and bound as parameter 3.
         */
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property Image_url = new Property(3, String.class, "image_url", false, "IMAGE_URL");
    }


    public LineUpDao(DaoConfig config) {
        super(config);
    }

    public LineUpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty prefix gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID TEXT PRIMARY KEY NOT NULL means a LineUp with a null id cannot be inserted, and a
        // plain insert of a second row with the same id violates the primary key.
        db.execSQL("CREATE TABLE " + constraint + "'LineUp' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'DESCRIPTION' TEXT," + // 2: description
                "'IMAGE_URL' TEXT);"); // 3: image_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LineUp'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LineUp entity) {
        // Every parameter is reset to NULL before binding, so null fields skipped below are stored
        // as NULL rather than as a value from an earlier bind.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(4, image_url);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in column offset + 0, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LineUp readEntity(Cursor cursor, int offset) {
        // Builds a fresh instance through the four-argument constructor, whose parameter order
        // matches the column order read here.
        LineUp entity = new LineUp( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // image_url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LineUp entity, int offset) {
        // Replaces all four fields of the passed instance, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(LineUp entity, long rowId) {
        // Returns the id already on the entity; the rowId goes unused because the key is text.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(LineUp entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true marks LineUp as updatable for the base class.
        return true;
    }
    
}
