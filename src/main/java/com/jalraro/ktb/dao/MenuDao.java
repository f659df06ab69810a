/*
 * Maps Menu objects to rows of an SQLite table with eight text columns keyed by a text ID, on top
 * of the greenDAO AbstractDao base class. createTable and dropTable manage the schema. bindValues
 * writes an entity's fields into a prepared statement for insert or update, while readEntity and
 * readKey turn a cursor row back into a Menu or its key. Column positions must stay in step across
 * Properties, the CREATE statement, the bind indices and the cursor offsets: table column n is
 * Property ordinal n, cursor position offset+n, and bind index n+1.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps Menu to the Menu table, keyed by the String id.
 */
public class MenuDao extends AbstractDao<Menu, String> {

    /**
     * Must match the table name written literally in createTable and dropTable; changing one
     * without the others makes queries and schema calls address different tables.
     */
    public static final String TABLENAME = "Menu";

    /**
     * Properties of entity Menu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key, and the last argument is the SQL
         * column name, so renaming a column here also requires changing the CREATE TABLE text.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Content_url = new Property(2, String.class, "content_url", false, "CONTENT_URL");
        public final static Property Big_image_url = new Property(3, String.class, "big_image_url", false, "BIG_IMAGE_URL");
        public final static Property Big_header_url = new Property(4, String.class, "big_header_url", false, "BIG_HEADER_URL");
        public final static Property Big_footer_url = new Property(5, String.class, "big_footer_url", false, "BIG_FOOTER_URL");
        public final static Property Header_video_url = new Property(6, String.class, "header_video_url", false, "HEADER_VIDEO_URL");
        public final static Property Footer_video_url = new Property(7, String.class, "footer_video_url", false, "FOOTER_VIDEO_URL");
    }


    public MenuDao(DaoConfig config) {
        super(config);
    }

    public MenuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing; with false, SQLite rejects the
        // repeated creation and execSQL throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID is declared NOT NULL; every other column accepts NULL, which is how bindValues
        // stores a field that is null.
        db.execSQL("CREATE TABLE " + constraint + "'Menu' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'CONTENT_URL' TEXT," + // 2: content_url
                "'BIG_IMAGE_URL' TEXT," + // 3: big_image_url
                "'BIG_HEADER_URL' TEXT," + // 4: big_header_url
                "'BIG_FOOTER_URL' TEXT," + // 5: big_footer_url
                "'HEADER_VIDEO_URL' TEXT," + // 6: header_video_url
                "'FOOTER_VIDEO_URL' TEXT);"); // 7: footer_video_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Same switch as createTable: without IF EXISTS, dropping a table that is absent makes
        // execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Menu'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Menu entity) {
        // A prepared statement keeps its bindings until they are cleared, so when one statement
        // runs for several entities, a null field skipped below would otherwise keep the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // Parameter indices are 1-based, so id (column 0) binds at 1 and footer_video_url (column
        // 7) at 8. A null id is left unbound and so stays NULL, which the NOT NULL primary key
        // rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // Each optional field follows the same rule: bind it when present, otherwise leave the
        // slot NULL, so a null name is stored as SQL NULL, not as an empty string.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String content_url = entity.getContent_url();
        if (content_url != null) {
            stmt.bindString(3, content_url);
        }
 
        String big_image_url = entity.getBig_image_url();
        if (big_image_url != null) {
            stmt.bindString(4, big_image_url);
        }
 
        String big_header_url = entity.getBig_header_url();
        if (big_header_url != null) {
            stmt.bindString(5, big_header_url);
        }
 
        String big_footer_url = entity.getBig_footer_url();
        if (big_footer_url != null) {
            stmt.bindString(6, big_footer_url);
        }
 
        String header_video_url = entity.getHeader_video_url();
        if (header_video_url != null) {
            stmt.bindString(7, header_video_url);
        }
 
        String footer_video_url = entity.getFooter_video_url();
        if (footer_video_url != null) {
            stmt.bindString(8, footer_video_url);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, which is nonzero when other
        // columns come before it in the row; the key sits at offset+0, and a NULL ID gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Menu readEntity(Cursor cursor, int offset) {
        // Allocates a new Menu through the all-fields constructor, passing columns in table order
        // and mapping each SQL NULL to a Java null; for example, with offset 3 the name is read
        // from cursor column 4.
        Menu entity = new Menu( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content_url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // big_image_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // big_header_url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // big_footer_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // header_video_url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // footer_video_url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Menu entity, int offset) {
        // Refreshes an existing Menu in place from the same offsets as the constructor form. Every
        // field is overwritten, including id, so a NULL column clears whatever value the object
        // held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBig_image_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBig_header_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBig_footer_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeader_video_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFooter_video_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Menu entity, long rowId) {
        // The key is the caller-chosen String id, not SQLite's rowid, so rowId is ignored and the
        // entity's own id is returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Menu entity) {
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
        // Returning true tells the base class that Menu has setters, which lets the in-place
        // readEntity overload refresh an existing object.
        return true;
    }
    
}
