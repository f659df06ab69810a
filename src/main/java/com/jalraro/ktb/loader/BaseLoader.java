package com.jalraro.ktb.loader;

import android.app.Activity;

import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.dao.DaoSession;
import com.jalraro.ktb.dao.Updates;
import com.jalraro.ktb.dao.UpdatesDao;

import java.util.List;

/**
 * Base of the loaders: they deliver stored rows and fetched rows through the onLoadSucces
 * callbacks, which callers override. Both callbacks do nothing here.
 */
public class BaseLoader<T> {
    protected Activity mContext;

    public BaseLoader(Activity c) {
        mContext = c;
    }

    /**
     * The process-wide session; the activity's application must be the KTBApp.
     */
    public DaoSession getDaoSession() {
        return ((KTBApp) mContext.getApplication()).getDaoSession();
    }

    /**
     * True when the Updates row of that name exists and says its table is current
     * (last_updated equals last_modified).
     */
    protected boolean isUpdated(String name) {
        List<Updates> rows = getDaoSession().getUpdatesDao().queryBuilder().where(UpdatesDao.Properties.Name.eq(name)).list();
        return !rows.isEmpty() && rows.get(0).getLast_updated().equals(rows.get(0).getLast_modified());
    }

    /**
     * Sets the last_updated of the Updates rows of that name to their last_modified (current) or
     * to "" (stale, so the next load fetches). Does nothing when no such row exists yet.
     */
    protected void markUpdate(String name, boolean current) {
        for (Updates u : getDaoSession().getUpdatesDao().queryBuilder().where(UpdatesDao.Properties.Name.eq(name)).list()) {
            u.setLast_updated(current ? u.getLast_modified() : "");
            getDaoSession().getUpdatesDao().insertOrReplace(u);
        }
    }

    protected void onLoadSucces(List<T> listData) {
    }

    protected void onLoadSucces(T data) {
    }
}
