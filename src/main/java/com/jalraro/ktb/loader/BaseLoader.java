package com.jalraro.ktb.loader;

import android.app.Activity;

import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.dao.DaoSession;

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

    protected void onLoadSucces(List<T> listData) {
    }

    protected void onLoadSucces(T data) {
    }
}
