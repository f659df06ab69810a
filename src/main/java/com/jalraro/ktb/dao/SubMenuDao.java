/*
 * Maps SubMenu objects to SQLite rows for greenDAO: createTable and dropTable manage the
 * four-column table, bindValues writes an entity into a prepared statement, and readKey and both
 * readEntity methods read a cursor row back. They all share one column layout: Properties ordinal
 * n is cursor column offset + n and statement parameter n + 1, so moving a column means changing
 * every method together.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps SubMenu to the SubMenu table, keyed by the String id.
 */
public class SubMenuDao extends AbstractDao<SubMenu, String> {

    public static final String TABLENAME = "SubMenu";

    /**
     * Properties of entity SubMenu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes id the primary key; QueryBuilder conditions use the last argument,
         * the column name.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Description = new Property(1, String.class, "description", false, "DESCRIPTION");
        public final static Property Image_url = new Property(2, String.class, "image_url", false, "IMAGE_URL");
        public final static Property Big_image_url = new Property(3, String.class, "big_image_url", false, "BIG_IMAGE_URL");
    }


    public SubMenuDao(DaoConfig config) {
        super(config);
    }

    public SubMenuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite reads the single-quoted names as identifiers; ID is the non-null unique key, and
        // the other three columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'SubMenu' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'DESCRIPTION' TEXT," + // 1: description
                "'IMAGE_URL' TEXT," + // 2: image_url
                "'BIG_IMAGE_URL' TEXT);"); // 3: big_image_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SubMenu'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SubMenu entity) {
        // Clearing first resets every parameter to NULL, so a null field skipped below is stored
        // as NULL instead of keeping a value from the statement's previous use.
        stmt.clearBindings();
 
        String id = entity.getId();
        // Left unbound, a null id reaches the NOT NULL key column as NULL, so the id has to be set
        // before saving.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(2, description);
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
        // Column offset + 0 is ID, where offset is the first column of this entity in the cursor
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SubMenu readEntity(Cursor cursor, int offset) {
        // Each isNull check turns a NULL column into a null field; with offset 2, for example, ID
        // comes from column 2 and BIG_IMAGE_URL from column 5.
        SubMenu entity = new SubMenu( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // description
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image_url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // big_image_url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SubMenu entity, int offset) {
        // Overwrites all four fields of an existing object in place, writing null for NULL
        // columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDescription(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBig_image_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SubMenu entity, long rowId) {
        // The key is the entity's own string id, so the SQLite row id passed in is not used.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SubMenu entity) {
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
