/*
 * Moves Booth objects to and from the Booth table. bindValues fills an insert statement from an
 * entity, and the two readEntity methods rebuild or refresh an entity from a cursor row. The
 * Properties ordinals, the column order in createTable and the offsets the readers use all follow
 * the same order: id, name, detail.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps Booth to the Booth table, keyed by the String id.
 */
public class BoothDao extends AbstractDao<Booth, String> {

    public static final String TABLENAME = "Booth";

    /**
     * Properties of entity Booth.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column index; true marks the primary key, and the last string is
         * the column name used in queries.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Detail = new Property(2, String.class, "detail", false, "DETAIL");
    }


    public BoothDao(DaoConfig config) {
        super(config);
    }

    public BoothDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement leaves an existing table alone; with false, creating
        // over an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'Booth' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'DETAIL' TEXT);"); // 2: detail
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Booth'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Booth entity) {
        // Clearing first keeps a null field from inheriting the previous entity's value when the
        // statement is reused, so that field is written as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Statement parameters count from 1, so id goes to 1, name to 2 and detail to 3, one
            // above the column index.
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the row, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Booth readEntity(Cursor cursor, int offset) {
        Booth entity = new Booth( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // detail
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Booth entity, int offset) {
        // Refreshes an existing instance in place, using the same column order as the
        // constructor-based reader above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDetail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Booth entity, long rowId) {
        // The key is the text id the caller supplied, so the SQLite row id is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Booth entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True allows the refresh form of readEntity to overwrite an entity already held.
        return true;
    }
    
}
