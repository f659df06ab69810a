/*
 * Maps News objects to rows of an eleven-column SQLite table keyed by a text ID, on top of the
 * greenDAO AbstractDao base class. createTable and dropTable manage the schema. bindValues copies
 * an entity into a prepared statement, and readEntity and readKey rebuild an entity or its key
 * from a cursor row. Ten columns are text; created_at is converted between java.util.Date and an
 * INTEGER of epoch milliseconds on both the write path and the read path. Table column n
 * corresponds to Property ordinal n, cursor position offset+n, and bind index n+1.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

/**
 * Maps News to the News table, keyed by the String id.
 */
public class NewsDao extends AbstractDao<News, String> {

    /**
     * Must equal the name written literally in the createTable and dropTable statements.
     */
    public static final String TABLENAME = "News";

    /**
     * Properties of entity News.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key; ordinals must match column order in
         * CREATE TABLE and the offsets used by readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Author = new Property(1, String.class, "author", false, "AUTHOR");
        public final static Property Tags = new Property(2, String.class, "tags", false, "TAGS");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Category = new Property(5, String.class, "category", false, "CATEGORY");
        public final static Property Image_url = new Property(6, String.class, "image_url", false, "IMAGE_URL");
        /**
         * Declared with the Date type so query conditions on this property are converted like the
         * stored column, which holds epoch milliseconds as an INTEGER.
         */
        public final static Property Created_at = new Property(7, java.util.Date.class, "created_at", false, "CREATED_AT");
        public final static Property Last_modified = new Property(8, String.class, "last_modified", false, "LAST_MODIFIED");
        public final static Property Excerpt = new Property(9, String.class, "excerpt", false, "EXCERPT");
        public final static Property Url = new Property(10, String.class, "url", false, "URL");
    }


    public NewsDao(DaoConfig config) {
        super(config);
    }

    public NewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false, running this on a database that already has the table makes
        // execSQL throw; with true, the call leaves the existing table untouched. Only ID is NOT
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "'News' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'AUTHOR' TEXT," + // 1: author
                "'TAGS' TEXT," + // 2: tags
                "'TITLE' TEXT," + // 3: title
                "'CONTENT' TEXT," + // 4: content
                "'CATEGORY' TEXT," + // 5: category
                "'IMAGE_URL' TEXT," + // 6: image_url
                "'CREATED_AT' INTEGER," + // 7: created_at
                "'LAST_MODIFIED' TEXT," + // 8: last_modified
                "'EXCERPT' TEXT," + // 9: excerpt
                "'URL' TEXT);"); // 10: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'News'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, News entity) {
        // Bindings survive until cleared, so this call ensures that any field skipped below as
        // null becomes NULL rather than reusing the previous entity's value.
        stmt.clearBindings();
 
        // Bind indices are 1-based: id (column 0) binds at 1 and url (column 10) at 11. A null id
        // leaves slot 1 NULL, which the NOT NULL primary key rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(2, author);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(3, tags);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(6, category);
        }
 
        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(7, image_url);
        }
 
        // The Date is not stored as text; it is bound as a long so the INTEGER column keeps it.
        java.util.Date created_at = entity.getCreated_at();
        if (created_at != null) {
            // getTime gives milliseconds since the epoch, independent of time zone; for example, a
            // Date one second after the epoch is stored as 1000, and readEntity rebuilds it with
            // new Date(1000).
            stmt.bindLong(8, created_at.getTime());
        }
 
        String last_modified = entity.getLast_modified();
        if (last_modified != null) {
            stmt.bindString(9, last_modified);
        }
 
        String excerpt = entity.getExcerpt();
        if (excerpt != null) {
            stmt.bindString(10, excerpt);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is at offset+0, where offset is the cursor index of this table's first column; a
        // NULL ID returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public News readEntity(Cursor cursor, int offset) {
        // Builds a new News through the all-fields constructor, in column order. Each NULL column
        // becomes null, and created_at at offset+7 is turned back from epoch milliseconds into a
        // Date.
        News entity = new News( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // author
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tags
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // category
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // image_url
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // created_at
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // last_modified
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // excerpt
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, News entity, int offset) {
        // Overwrites every field of an existing News, including id, from the same offsets, so a
        // NULL column clears what the object held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAuthor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTags(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategory(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Mirrors the conversion in bindValues: the long at offset+7 becomes a new Date, or null
        // when the column is NULL.
        entity.setCreated_at(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setLast_modified(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExcerpt(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(News entity, long rowId) {
        // Keys are caller-assigned Strings, so SQLite's rowId is ignored and the entity's own id
        // is returned.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(News entity) {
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
        // Returning true lets the base class refresh existing News objects through their setters
        // using the in-place readEntity overload.
        return true;
    }
    
}
