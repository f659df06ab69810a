/*
 * Knows the whole schema at version 1: it creates or drops every table in one fixed order and
 * registers each DAO class so the library can build its configuration. OpenHelper creates the
 * tables the first time a database is opened, and DevOpenHelper rebuilds them when the version
 * changes. A DaoMaster wraps an open database, and each newSession call gives a DaoSession built
 * from the registered configurations.
 */
package com.jalraro.ktb.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; a database stored with a lower version triggers onUpgrade on
     * open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO runs its own CREATE TABLE, so a new entity needs a line here as well as in
        // dropAllTables and the constructor.
        ProductDao.createTable(db, ifNotExists);
        CatalogDao.createTable(db, ifNotExists);
        VariantDao.createTable(db, ifNotExists);
        NewsDao.createTable(db, ifNotExists);
        UpdatesDao.createTable(db, ifNotExists);
        DealerDao.createTable(db, ifNotExists);
        DealerPoskoDao.createTable(db, ifNotExists);
        MenuDao.createTable(db, ifNotExists);
        SubMenuDao.createTable(db, ifNotExists);
        BoothDao.createTable(db, ifNotExists);
        GalleryDao.createTable(db, ifNotExists);
        LineUpDao.createTable(db, ifNotExists);
        ScheduleDao.createTable(db, ifNotExists);
        SpecialDao.createTable(db, ifNotExists);
        ServiceDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ProductDao.dropTable(db, ifExists);
        CatalogDao.dropTable(db, ifExists);
        VariantDao.dropTable(db, ifExists);
        NewsDao.dropTable(db, ifExists);
        UpdatesDao.dropTable(db, ifExists);
        DealerDao.dropTable(db, ifExists);
        DealerPoskoDao.dropTable(db, ifExists);
        MenuDao.dropTable(db, ifExists);
        SubMenuDao.dropTable(db, ifExists);
        BoothDao.dropTable(db, ifExists);
        GalleryDao.dropTable(db, ifExists);
        LineUpDao.dropTable(db, ifExists);
        ScheduleDao.dropTable(db, ifExists);
        SpecialDao.dropTable(db, ifExists);
        ServiceDao.dropTable(db, ifExists);
    }

    /**
     * Left abstract because it does not implement onUpgrade; subclasses decide what an upgrade
     * does.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so this fails if a table already exists; it only runs on a database
            // that has just been created.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and creates them again: the rows are lost. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passes true so a table that is already missing does not stop the rebuild, then
            // recreates all tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registering a class builds its configuration into daoConfigMap; DaoSession looks each
        // DAO up there, so a class not registered here cannot be used in a session.
        registerDaoClass(ProductDao.class);
        registerDaoClass(CatalogDao.class);
        registerDaoClass(VariantDao.class);
        registerDaoClass(NewsDao.class);
        registerDaoClass(UpdatesDao.class);
        registerDaoClass(DealerDao.class);
        registerDaoClass(DealerPoskoDao.class);
        registerDaoClass(MenuDao.class);
        registerDaoClass(SubMenuDao.class);
        registerDaoClass(BoothDao.class);
        registerDaoClass(GalleryDao.class);
        registerDaoClass(LineUpDao.class);
        registerDaoClass(ScheduleDao.class);
        registerDaoClass(SpecialDao.class);
        registerDaoClass(ServiceDao.class);
    }

    public DaoSession newSession() {
        // Uses session-wide identity scoping, so within this session loading the same key again
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
