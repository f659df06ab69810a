/*
 * Maps Product to the SQLite table "Product" through greenDAO's AbstractDao, using the String id
 * as the key. Fifteen columns appear in the same order in four places: Properties ordinals, the
 * CREATE TABLE column list, the binding indexes in bindValues (one higher) and the cursor offsets
 * in both readEntity methods. Strings are stored as TEXT and Booleans as INTEGER 1 or 0, with null
 * kept as SQL NULL in both directions. Because the key is supplied by the entity rather than
 * generated, an insert never changes it.
 */
package com.jalraro.ktb.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.Property;

public class ProductDao extends AbstractDao<Product, String> {

    /**
     * Must match the quoted table name in createTable and dropTable, since those build their SQL
     * from their own literals instead of this constant.
     */
    public static final String TABLENAME = "Product";

    /**
     * Properties of entity Product.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position and must equal the cursor offset used in
         * readEntity; true marks the primary key, and the last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Exterior = new Property(1, String.class, "exterior", false, "EXTERIOR");
        public final static Property Interior = new Property(2, String.class, "interior", false, "INTERIOR");
        public final static Property Accesories = new Property(3, String.class, "accesories", false, "ACCESORIES");
        public final static Property Color = new Property(4, String.class, "color", false, "COLOR");
        public final static Property Catalog_id = new Property(5, String.class, "catalog_id", false, "CATALOG_ID");
        public final static Property Overview = new Property(6, String.class, "overview", false, "OVERVIEW");
        public final static Property No = new Property(7, String.class, "no", false, "NO");
        public final static Property Exteriorstatus = new Property(8, Boolean.class, "exteriorstatus", false, "EXTERIORSTATUS");
        public final static Property Colorstatus = new Property(9, Boolean.class, "colorstatus", false, "COLORSTATUS");
        public final static Property Interiorstatus = new Property(10, Boolean.class, "interiorstatus", false, "INTERIORSTATUS");
        public final static Property Accstatus = new Property(11, Boolean.class, "accstatus", false, "ACCSTATUS");
        public final static Property Specstatus = new Property(12, Boolean.class, "specstatus", false, "SPECSTATUS");
        public final static Property Variantstatus = new Property(13, Boolean.class, "variantstatus", false, "VARIANTSTATUS");
        public final static Property Overviewstatus = new Property(14, Boolean.class, "overviewstatus", false, "OVERVIEWSTATUS");
    }


    public ProductDao(DaoConfig config) {
        super(config);
    }

    public ProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes each column's position in a full-row query, which is what the
        // offsets in readEntity depend on.
        db.execSQL("CREATE TABLE " + constraint + "'Product' (" + //
                "'ID' TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "'EXTERIOR' TEXT," + // 1: exterior
                "'INTERIOR' TEXT," + // 2: interior
                "'ACCESORIES' TEXT," + // 3: accesories
                "'COLOR' TEXT," + // 4: color
                "'CATALOG_ID' TEXT," + // 5: catalog_id
                "'OVERVIEW' TEXT," + // 6: overview
                "'NO' TEXT," + // 7: no
                "'EXTERIORSTATUS' INTEGER," + // 8: exteriorstatus
                "'COLORSTATUS' INTEGER," + // 9: colorstatus
                "'INTERIORSTATUS' INTEGER," + // 10: interiorstatus
                "'ACCSTATUS' INTEGER," + // 11: accstatus
                "'SPECSTATUS' INTEGER," + // 12: specstatus
                "'VARIANTSTATUS' INTEGER," + // 13: variantstatus
                "'OVERVIEWSTATUS' INTEGER);"); // 14: overviewstatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Product'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Product entity) {
        // Clearing first makes every field skipped below bind as SQL NULL, instead of keeping a
        // value bound for an earlier entity when the statement is reused.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // SQLite bind indexes start at 1, so each field binds at its Properties ordinal plus
            // one: id is ordinal 0 and index 1, and overviewstatus is ordinal 14 and index 15.
            stmt.bindString(1, id);
        }
 
        String exterior = entity.getExterior();
        if (exterior != null) {
            stmt.bindString(2, exterior);
        }
 
        String interior = entity.getInterior();
        if (interior != null) {
            stmt.bindString(3, interior);
        }
 
        String accesories = entity.getAccesories();
        if (accesories != null) {
            stmt.bindString(4, accesories);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(5, color);
        }
 
        String catalog_id = entity.getCatalog_id();
        if (catalog_id != null) {
            stmt.bindString(6, catalog_id);
        }
 
        String overview = entity.getOverview();
        if (overview != null) {
            stmt.bindString(7, overview);
        }
 
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(8, no);
        }
 
        Boolean exteriorstatus = entity.getExteriorstatus();
        if (exteriorstatus != null) {
            // Booleans are stored as integers: true binds 1 and false binds 0, while null skips
            // the bind and leaves NULL after clearBindings.
            stmt.bindLong(9, exteriorstatus ? 1L: 0L);
        }
 
        Boolean colorstatus = entity.getColorstatus();
        if (colorstatus != null) {
            stmt.bindLong(10, colorstatus ? 1L: 0L);
        }
 
        Boolean interiorstatus = entity.getInteriorstatus();
        if (interiorstatus != null) {
            stmt.bindLong(11, interiorstatus ? 1L: 0L);
        }
 
        Boolean accstatus = entity.getAccstatus();
        if (accstatus != null) {
            stmt.bindLong(12, accstatus ? 1L: 0L);
        }
 
        Boolean specstatus = entity.getSpecstatus();
        if (specstatus != null) {
            stmt.bindLong(13, specstatus ? 1L: 0L);
        }
 
        Boolean variantstatus = entity.getVariantstatus();
        if (variantstatus != null) {
            stmt.bindLong(14, variantstatus ? 1L: 0L);
        }
 
        Boolean overviewstatus = entity.getOverviewstatus();
        if (overviewstatus != null) {
            stmt.bindLong(15, overviewstatus ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, matching ordinal 0 of Id; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Product readEntity(Cursor cursor, int offset) {
        // Builds a new Product from the columns starting at offset, which lets a row hold other
        // columns before this entity's own.
        Product entity = new Product( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // exterior
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // interior
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // accesories
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // color
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // catalog_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // overview
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // no
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // exteriorstatus
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // colorstatus
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // interiorstatus
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // accstatus
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // specstatus
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // variantstatus
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0 // overviewstatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Product entity, int offset) {
        // Overwrites every field of an existing entity, including setting fields to null where the
        // column is NULL, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExterior(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInterior(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAccesories(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCatalog_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOverview(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExteriorstatus(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setColorstatus(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setInteriorstatus(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setAccstatus(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setSpecstatus(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setVariantstatus(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setOverviewstatus(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Product entity, long rowId) {
        // The key is the stored TEXT id, not the SQLite row id, so the rowId argument is ignored
        // and the entity's own id is returned.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Product entity) {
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
        // Returning true tells AbstractDao that loaded entities may be changed and written back
        // with update.
        return true;
    }
    
}
