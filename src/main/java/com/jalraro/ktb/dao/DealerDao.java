/*
 * Moves Dealer objects to and from the Dealer table of fifteen columns. Strings are stored as
 * TEXT, the coordinates as REAL and the test-drive flag as INTEGER 1 or 0. bindValues converts an
 * entity into statement parameters for writes, and the readers turn a cursor row back into an
 * entity. The Properties ordinals, the CREATE order, the bind positions (one above the ordinals)
 * and the cursor offsets all have to stay in the same order. The distance field on Dealer has no
 * column and never passes through this class.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps Dealer to the Dealer table, keyed by the String id.
 */
public class DealerDao extends AbstractDao<Dealer, String> {

    public static final String TABLENAME = "Dealer";

    /**
     * Properties of entity Dealer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column index in the cursor; only Id is flagged as the primary
         * key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Area = new Property(1, String.class, "area", false, "AREA");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property Fax = new Property(6, String.class, "fax", false, "FAX");
        public final static Property Email = new Property(7, String.class, "email", false, "EMAIL");
        public final static Property Created_at = new Property(8, String.class, "created_at", false, "CREATED_AT");
        public final static Property Last_modified = new Property(9, String.class, "last_modified", false, "LAST_MODIFIED");
        public final static Property Website = new Property(10, String.class, "website", false, "WEBSITE");
        public final static Property Facility = new Property(11, String.class, "facility", false, "FACILITY");
        /**
         * Typed Double so queries on the coordinates compare numbers, not text.
         */
        public final static Property Latitude = new Property(12, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(13, Double.class, "longitude", false, "LONGITUDE");
        /**
         * Declared Boolean, but stored as an INTEGER column.
         */
        public final static Property Test_drive = new Property(14, Boolean.class, "test_drive", false, "TEST_DRIVE");
    }


    public DealerDao(DaoConfig config) {
        super(config);
    }

    public DealerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite has no boolean type, so TEST_DRIVE is INTEGER; the coordinates are REAL, and
        // every other column is TEXT.
        db.execSQL("CREATE TABLE " + constraint + "'Dealer' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'AREA' TEXT," + // 1: area
                "'NAME' TEXT," + // 2: name
                "'ADDRESS' TEXT," + // 3: address
                "'CITY' TEXT," + // 4: city
                "'PHONE' TEXT," + // 5: phone
                "'FAX' TEXT," + // 6: fax
                "'EMAIL' TEXT," + // 7: email
                "'CREATED_AT' TEXT," + // 8: created_at
                "'LAST_MODIFIED' TEXT," + // 9: last_modified
                "'WEBSITE' TEXT," + // 10: website
                "'FACILITY' TEXT," + // 11: facility
                "'LATITUDE' REAL," + // 12: latitude
                "'LONGITUDE' REAL," + // 13: longitude
                "'TEST_DRIVE' INTEGER);"); // 14: test_drive
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Dealer'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Dealer entity) {
        // After clearing, every parameter is NULL until bound, so each null field below is written
        // as NULL simply by being skipped.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameters count from 1: the field at column index i is bound at i + 1, so id goes
            // to 1 and test_drive to 15.
            stmt.bindString(1, id);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(2, area);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(7, fax);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(9, created_at);
        }
 
        String last_modified = entity.getLast_modified();
        if (last_modified != null) {
            stmt.bindString(10, last_modified);
        }
 
        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(11, website);
        }
 
        String facility = entity.getFacility();
        if (facility != null) {
            stmt.bindString(12, facility);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            // Unboxed only after the null check, since unboxing a null Double would throw.
            stmt.bindDouble(13, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(14, longitude);
        }
 
        Boolean test_drive = entity.getTest_drive();
        if (test_drive != null) {
            // Stored as 1 for true and 0 for false; a null flag is skipped and stays NULL.
            stmt.bindLong(15, test_drive ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The id sits at offset itself, so the key comes from this entity's first column even when
        // the row holds other columns before it.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Dealer readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL first, so a missing value stays null in the boxed field
        // instead of turning into an empty string or 0.
        Dealer entity = new Dealer( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // area
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fax
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // email
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // created_at
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // last_modified
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // website
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // facility
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // latitude
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // longitude
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0 // test_drive
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Dealer entity, int offset) {
        // Refreshes an existing instance column by column in the same order as the reader above;
        // distance is left untouched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setArea(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFax(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreated_at(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLast_modified(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setWebsite(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFacility(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLatitude(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setLongitude(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setTest_drive(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Dealer entity, long rowId) {
        // The text id the caller supplied is the key, so the row id SQLite returns is not used.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Dealer entity) {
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
        // True lets the library refresh an entity it already holds through the in-place reader.
        return true;
    }
    
}
