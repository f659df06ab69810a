/*
 * Gives one DAO per entity table for a single unit of work, built from the configurations
 * DaoMaster registered. The constructor clones each configuration before giving it an identity
 * scope, so sessions never share cached entities. It then builds the DAOs and registers each under
 * its entity class. clear empties every cache at once, and the getters hand out the DAO instances
 * for this session.
 */
package com.jalraro.ktb.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The session: holds one DAO per entity, each with its own identity scope.
 *
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Private copies of the master's configurations; each one carries this session's identity
     * scope.
     */
    private final DaoConfig productDaoConfig;
    private final DaoConfig catalogDaoConfig;
    private final DaoConfig variantDaoConfig;
    private final DaoConfig newsDaoConfig;
    private final DaoConfig updatesDaoConfig;
    private final DaoConfig dealerDaoConfig;
    private final DaoConfig dealerPoskoDaoConfig;
    private final DaoConfig menuDaoConfig;
    private final DaoConfig subMenuDaoConfig;
    private final DaoConfig boothDaoConfig;
    private final DaoConfig galleryDaoConfig;
    private final DaoConfig lineUpDaoConfig;
    private final DaoConfig scheduleDaoConfig;
    private final DaoConfig specialDaoConfig;
    private final DaoConfig serviceDaoConfig;

    /**
     * One DAO per entity, made once in the constructor and returned unchanged by the getters.
     */
    private final ProductDao productDao;
    private final CatalogDao catalogDao;
    private final VariantDao variantDao;
    private final NewsDao newsDao;
    private final UpdatesDao updatesDao;
    private final DealerDao dealerDao;
    private final DealerPoskoDao dealerPoskoDao;
    private final MenuDao menuDao;
    private final SubMenuDao subMenuDao;
    private final BoothDao boothDao;
    private final GalleryDao galleryDao;
    private final LineUpDao lineUpDao;
    private final ScheduleDao scheduleDao;
    private final SpecialDao specialDao;
    private final ServiceDao serviceDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps the database and the table of entity classes to DAOs that
        // registerDao fills below.
        super(db);

        // Cloning keeps the identity scope on this session's copy; initialising the shared
        // configuration would let separate sessions share one cache. The map lookup assumes
        // DaoMaster registered this class, otherwise get returns null and clone throws.
        productDaoConfig = daoConfigMap.get(ProductDao.class).clone();
        // The type comes from newSession, and a session-wide type gives each DAO its own
        // key-to-object cache.
        productDaoConfig.initIdentityScope(type);

        catalogDaoConfig = daoConfigMap.get(CatalogDao.class).clone();
        catalogDaoConfig.initIdentityScope(type);

        variantDaoConfig = daoConfigMap.get(VariantDao.class).clone();
        variantDaoConfig.initIdentityScope(type);

        newsDaoConfig = daoConfigMap.get(NewsDao.class).clone();
        newsDaoConfig.initIdentityScope(type);

        updatesDaoConfig = daoConfigMap.get(UpdatesDao.class).clone();
        updatesDaoConfig.initIdentityScope(type);

        dealerDaoConfig = daoConfigMap.get(DealerDao.class).clone();
        dealerDaoConfig.initIdentityScope(type);

        dealerPoskoDaoConfig = daoConfigMap.get(DealerPoskoDao.class).clone();
        dealerPoskoDaoConfig.initIdentityScope(type);

        menuDaoConfig = daoConfigMap.get(MenuDao.class).clone();
        menuDaoConfig.initIdentityScope(type);

        subMenuDaoConfig = daoConfigMap.get(SubMenuDao.class).clone();
        subMenuDaoConfig.initIdentityScope(type);

        boothDaoConfig = daoConfigMap.get(BoothDao.class).clone();
        boothDaoConfig.initIdentityScope(type);

        galleryDaoConfig = daoConfigMap.get(GalleryDao.class).clone();
        galleryDaoConfig.initIdentityScope(type);

        lineUpDaoConfig = daoConfigMap.get(LineUpDao.class).clone();
        lineUpDaoConfig.initIdentityScope(type);

        scheduleDaoConfig = daoConfigMap.get(ScheduleDao.class).clone();
        scheduleDaoConfig.initIdentityScope(type);

        specialDaoConfig = daoConfigMap.get(SpecialDao.class).clone();
        specialDaoConfig.initIdentityScope(type);

        serviceDaoConfig = daoConfigMap.get(ServiceDao.class).clone();
        serviceDaoConfig.initIdentityScope(type);

        // DAOs are built only after every configuration has its scope, and each receives this
        // session so it can reach the others.
        productDao = new ProductDao(productDaoConfig, this);
        catalogDao = new CatalogDao(catalogDaoConfig, this);
        variantDao = new VariantDao(variantDaoConfig, this);
        newsDao = new NewsDao(newsDaoConfig, this);
        updatesDao = new UpdatesDao(updatesDaoConfig, this);
        dealerDao = new DealerDao(dealerDaoConfig, this);
        dealerPoskoDao = new DealerPoskoDao(dealerPoskoDaoConfig, this);
        menuDao = new MenuDao(menuDaoConfig, this);
        subMenuDao = new SubMenuDao(subMenuDaoConfig, this);
        boothDao = new BoothDao(boothDaoConfig, this);
        galleryDao = new GalleryDao(galleryDaoConfig, this);
        lineUpDao = new LineUpDao(lineUpDaoConfig, this);
        scheduleDao = new ScheduleDao(scheduleDaoConfig, this);
        specialDao = new SpecialDao(specialDaoConfig, this);
        serviceDao = new ServiceDao(serviceDaoConfig, this);

        // Maps each entity class to its DAO, so the session's entity-typed calls can find the
        // right table.
        registerDao(Product.class, productDao);
        registerDao(Catalog.class, catalogDao);
        registerDao(Variant.class, variantDao);
        registerDao(News.class, newsDao);
        registerDao(Updates.class, updatesDao);
        registerDao(Dealer.class, dealerDao);
        registerDao(DealerPosko.class, dealerPoskoDao);
        registerDao(Menu.class, menuDao);
        registerDao(SubMenu.class, subMenuDao);
        registerDao(Booth.class, boothDao);
        registerDao(Gallery.class, galleryDao);
        registerDao(LineUp.class, lineUpDao);
        registerDao(Schedule.class, scheduleDao);
        registerDao(Special.class, specialDao);
        registerDao(Service.class, serviceDao);
    }

    /**
     * Empties every identity cache, so later loads build fresh objects from the database instead
     * of returning ones already held. Objects already handed out are left as they are.
     */
    public void clear() {
        productDaoConfig.getIdentityScope().clear();
        catalogDaoConfig.getIdentityScope().clear();
        variantDaoConfig.getIdentityScope().clear();
        newsDaoConfig.getIdentityScope().clear();
        updatesDaoConfig.getIdentityScope().clear();
        dealerDaoConfig.getIdentityScope().clear();
        dealerPoskoDaoConfig.getIdentityScope().clear();
        menuDaoConfig.getIdentityScope().clear();
        subMenuDaoConfig.getIdentityScope().clear();
        boothDaoConfig.getIdentityScope().clear();
        galleryDaoConfig.getIdentityScope().clear();
        lineUpDaoConfig.getIdentityScope().clear();
        scheduleDaoConfig.getIdentityScope().clear();
        specialDaoConfig.getIdentityScope().clear();
        serviceDaoConfig.getIdentityScope().clear();
    }

    public ProductDao getProductDao() {
        return productDao;
    }

    public CatalogDao getCatalogDao() {
        return catalogDao;
    }

    public VariantDao getVariantDao() {
        return variantDao;
    }

    public NewsDao getNewsDao() {
        return newsDao;
    }

    public UpdatesDao getUpdatesDao() {
        return updatesDao;
    }

    public DealerDao getDealerDao() {
        return dealerDao;
    }

    public DealerPoskoDao getDealerPoskoDao() {
        return dealerPoskoDao;
    }

    public MenuDao getMenuDao() {
        return menuDao;
    }

    public SubMenuDao getSubMenuDao() {
        return subMenuDao;
    }

    public BoothDao getBoothDao() {
        return boothDao;
    }

    public GalleryDao getGalleryDao() {
        return galleryDao;
    }

    public LineUpDao getLineUpDao() {
        return lineUpDao;
    }

    public ScheduleDao getScheduleDao() {
        return scheduleDao;
    }

    public SpecialDao getSpecialDao() {
        return specialDao;
    }

    public ServiceDao getServiceDao() {
        return serviceDao;
    }

}
