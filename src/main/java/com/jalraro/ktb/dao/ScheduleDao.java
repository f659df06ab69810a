/*
 * Maps Schedule objects to rows of a seven-column SQLite text table keyed by ID, on top of the
 * greenDAO AbstractDao base class. createTable and dropTable manage the schema, bindValues fills a
 * prepared statement from an entity, and readEntity and readKey rebuild an entity or its key from
 * a cursor row. The time and date fields pass through as text with no conversion. Table column n
 * is Property ordinal n, cursor position offset+n, and bind index n+1.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps Schedule to the Schedule table, keyed by the String id.
 */
public class ScheduleDao extends AbstractDao<Schedule, String> {

    /**
     * Must match the name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "Schedule";

    /**
     * Properties of entity Schedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key; the last argument is the SQL column
         * name used in CREATE TABLE.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Description1 = new Property(1, String.class, "description1", false, "DESCRIPTION1");
        public final static Property Description2 = new Property(2, String.class, "description2", false, "DESCRIPTION2");
        public final static Property Start_time = new Property(3, String.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(4, String.class, "end_time", false, "END_TIME");
        public final static Property Start_date = new Property(5, String.class, "start_date", false, "START_DATE");
        public final static Property End_date = new Property(6, String.class, "end_date", false, "END_DATE");
    }


    public ScheduleDao(DaoConfig config) {
        super(config);
    }

    public ScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating a table that
        // already exists makes execSQL throw. Only ID forbids NULL.
        db.execSQL("CREATE TABLE " + constraint + "'Schedule' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'DESCRIPTION1' TEXT," + // 1: description1
                "'DESCRIPTION2' TEXT," + // 2: description2
                "'START_TIME' TEXT," + // 3: start_time
                "'END_TIME' TEXT," + // 4: end_time
                "'START_DATE' TEXT," + // 5: start_date
                "'END_DATE' TEXT);"); // 6: end_date
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Schedule'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Schedule entity) {
        // Clears earlier bindings so that fields skipped as null below end up NULL instead of
        // holding values bound for a previous entity.
        stmt.clearBindings();
 
        // Indices are 1-based: id (column 0) binds at 1 and end_date (column 6) at 7. A null id
        // stays NULL and is rejected by the NOT NULL key on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String description1 = entity.getDescription1();
        if (description1 != null) {
            stmt.bindString(2, description1);
        }
 
        String description2 = entity.getDescription2();
        if (description2 != null) {
            stmt.bindString(3, description2);
        }
 
        // Time and date strings are bound verbatim, so whatever format the caller used is what is
        // stored and later read back.
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(4, start_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(5, end_time);
        }
 
        String start_date = entity.getStart_date();
        if (start_date != null) {
            stmt.bindString(6, start_date);
        }
 
        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(7, end_date);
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
    public Schedule readEntity(Cursor cursor, int offset) {
        // Creates a new Schedule from the seven columns in table order, with each SQL NULL
        // becoming a Java null; for example, with offset 2, start_time comes from cursor column 5.
        Schedule entity = new Schedule( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // description1
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description2
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // start_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // end_time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // start_date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // end_date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Schedule entity, int offset) {
        // Overwrites every field of an existing Schedule, including id, so NULL columns clear
        // values the object held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDescription1(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription2(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStart_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEnd_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStart_date(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEnd_date(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Schedule entity, long rowId) {
        // The String id is the key, so SQLite's rowId is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Schedule entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class refresh an existing Schedule in place through its
        // setters.
        return true;
    }
    
}
