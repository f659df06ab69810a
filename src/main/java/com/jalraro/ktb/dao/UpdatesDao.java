/*
 * Maps Updates objects to SQLite rows for greenDAO with the same pattern as the other DAOs: five
 * TEXT columns, where Properties ordinal n matches cursor column offset + n and statement
 * parameter n + 1. createTable fixes that order, bindValues writes it, and readKey and both
 * readEntity methods read it back. A column can only be added or moved by changing all of them at
 * once.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps Updates to the Updates table, keyed by the String id.
 */
public class UpdatesDao extends AbstractDao<Updates, String> {

    public static final String TABLENAME = "Updates";

    /**
     * Properties of entity Updates.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * BaseLoader looks up markers with Name.eq(name), which queries the NAME column; the name
         * is not unique in the table, and only the id is.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Last_updated = new Property(2, String.class, "last_updated", false, "LAST_UPDATED");
        public final static Property Last_modified = new Property(3, String.class, "last_modified", false, "LAST_MODIFIED");
        public final static Property Created_at = new Property(4, String.class, "created_at", false, "CREATED_AT");
    }


    public UpdatesDao(DaoConfig config) {
        super(config);
    }

    public UpdatesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the only constrained column; NAME, the timestamps and CREATED_AT accept NULL and
        // are stored as text, not as SQLite dates.
        db.execSQL("CREATE TABLE " + constraint + "'Updates' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'LAST_UPDATED' TEXT," + // 2: last_updated
                "'LAST_MODIFIED' TEXT," + // 3: last_modified
                "'CREATED_AT' TEXT);"); // 4: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Updates'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Updates entity) {
        // Without this reset, a field that is null now but was set on the statement's previous use
        // would keep the old value, because null fields are skipped below.
        stmt.clearBindings();
 
        String id = entity.getId();
        // An Updates with a null id leaves parameter 1 NULL, which the NOT NULL primary key
        // rejects.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String last_updated = entity.getLast_updated();
        if (last_updated != null) {
            stmt.bindString(3, last_updated);
        }
 
        String last_modified = entity.getLast_modified();
        if (last_modified != null) {
            stmt.bindString(4, last_modified);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            // created_at is parameter 5, the last one, matching the fifth column of createTable.
            stmt.bindString(5, created_at);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at the entity's offset, and returns null for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Updates readEntity(Cursor cursor, int offset) {
        // The constructor takes the columns positionally: with offset 0, last_modified comes from
        // column 3 and created_at from column 4.
        Updates entity = new Updates( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // last_updated
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // last_modified
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // created_at
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Updates entity, int offset) {
        // Same mapping as the constructor form, but it fills an object the caller already holds,
        // so every field is overwritten, with null for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLast_updated(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLast_modified(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreated_at(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Updates entity, long rowId) {
        // The string id is the key, so the row id SQLite assigns on insert does not change it.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Updates entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities of this type can be updated in place.
        return true;
    }
    
}
