/*
 * Translates between DealerPosko objects and rows of a twelve-column SQLite table for the greenDAO
 * AbstractDao base class. Each Properties ordinal is used in three ways: as the column position in
 * createTable, as offset + ordinal when the readEntity methods pull values from a cursor, and as
 * ordinal + 1 when bindValues fills the one-based SQLite parameters. The base class calls
 * bindValues to write and the readers to load. It uses readKey, getKey and updateKeyAfterInsert to
 * track the text primary key.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps DealerPosko to the DealerPosko table, keyed by the String id.
 */
public class DealerPoskoDao extends AbstractDao<DealerPosko, String> {

    public static final String TABLENAME = "DealerPosko";

    /**
     * Properties of entity DealerPosko.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property City = new Property(2, String.class, "city", false, "CITY");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property Created_at = new Property(6, String.class, "created_at", false, "CREATED_AT");
        public final static Property Last_modified = new Property(7, String.class, "last_modified", false, "LAST_MODIFIED");
        public final static Property Area = new Property(8, String.class, "area", false, "AREA");
        /**
         * Worked example: Code has ordinal 9, so it is read at cursor index offset + 9 and bound
         * as parameter 10.
         */
        public final static Property Code = new Property(9, Integer.class, "code", false, "CODE");
        public final static Property Latitude = new Property(10, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(11, Double.class, "longitude", false, "LONGITUDE");
    }


    public DealerPoskoDao(DaoConfig config) {
        super(config);
    }

    public DealerPoskoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the only NOT NULL column; an entity whose id is null leaves parameter 1 unbound,
        // so this constraint rejects the insert.
        db.execSQL("CREATE TABLE " + constraint + "'DealerPosko' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'TYPE' TEXT," + // 1: type
                "'CITY' TEXT," + // 2: city
                "'NAME' TEXT," + // 3: name
                "'ADDRESS' TEXT," + // 4: address
                "'PHONE' TEXT," + // 5: phone
                "'CREATED_AT' TEXT," + // 6: created_at
                "'LAST_MODIFIED' TEXT," + // 7: last_modified
                "'AREA' TEXT," + // 8: area
                "'CODE' INTEGER," + // 9: code
                "'LATITUDE' REAL," + // 10: latitude
                "'LONGITUDE' REAL);"); // 11: longitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DealerPosko'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DealerPosko entity) {
        // Resets every parameter to NULL first, so a field skipped below because it is null is
        // written as NULL rather than keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(7, created_at);
        }
 
        String last_modified = entity.getLast_modified();
        if (last_modified != null) {
            stmt.bindString(8, last_modified);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(9, area);
        }
 
        Integer code = entity.getCode();
        if (code != null) {
            // The Integer is unboxed and widened to long for the INTEGER column.
            stmt.bindLong(10, code);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(11, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(12, longitude);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column offset + 0 holds the ID, matching ordinal 0 of Properties.Id; the offset lets
        // this entity's columns start later in a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DealerPosko readEntity(Cursor cursor, int offset) {
        // Reads each column at offset + ordinal, turning SQL NULL into a Java null for every
        // field; distance is not a column and keeps its default of 0.
        DealerPosko entity = new DealerPosko( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // city
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // created_at
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // last_modified
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // area
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // code
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // latitude
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11) // longitude
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DealerPosko entity, int offset) {
        // Overwrites every persisted field of the given instance, id included, but leaves distance
        // as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreated_at(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLast_modified(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setArea(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCode(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setLatitude(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setLongitude(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(DealerPosko entity, long rowId) {
        // The key is the text id the caller set, so the SQLite rowId is ignored and the existing
        // id is returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DealerPosko entity) {
        // A null entity yields a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true marks DealerPosko as updatable, so the base class allows update
        // operations on it.
        return true;
    }
    
}
