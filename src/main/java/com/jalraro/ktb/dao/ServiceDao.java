/*
 * Maps Service objects to rows of a three-column SQLite text table keyed by ID, on top of the
 * greenDAO AbstractDao base class. createTable and dropTable manage the schema, bindValues copies
 * an entity into a prepared statement, and readEntity and readKey rebuild an entity or its key
 * from a cursor row. Table column n is Property ordinal n, cursor position offset+n, and bind
 * index n+1.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps Service to the Service table, keyed by the String id.
 */
public class ServiceDao extends AbstractDao<Service, String> {

    public static final String TABLENAME = "Service";

    /**
     * Properties of entity Service.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
    }


    public ServiceDao(DaoConfig config) {
        super(config);
    }

    public ServiceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is NOT NULL; CITY and PHONE accept NULL for absent values. Without IF NOT
        // EXISTS, creating an existing table makes execSQL throw.
        db.execSQL("CREATE TABLE " + constraint + "'Service' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'CITY' TEXT," + // 1: city
                "'PHONE' TEXT);"); // 2: phone
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Service'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Service entity) {
        // Clears earlier bindings so that a null city or phone is stored as NULL rather than as
        // the previous entity's value.
        stmt.clearBindings();
 
        // Indices are 1-based: id at 1, city at 2, phone at 3. A null id leaves slot 1 NULL, which
        // the primary key rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from offset+0, the cursor index of this table's first column; a NULL ID
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Service readEntity(Cursor cursor, int offset) {
        // Builds a new Service from three consecutive columns starting at offset, with each SQL
        // NULL mapped to null.
        Service entity = new Service( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // city
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // phone
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Service entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Service entity, long rowId) {
        // The key is the caller-set String id, so SQLite's rowId is not used.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Service entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class refresh existing Service objects through the in-place
        // readEntity overload.
        return true;
    }
    
}
