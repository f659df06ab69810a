package com.jalraro.ktb.loader;

import android.app.Activity;
import android.util.Log;

import com.jalraro.ktb.dao.Special;
import com.jalraro.ktb.dao.Updates;
import com.jalraro.ktb.dao.UpdatesDao;
import com.jalraro.ktb.http.KTBClient;
import com.jalraro.ktb.util.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the stored special offers, then refetches the special table unless the "special" Updates
 * row says the data is current.
 */
public class SpecialLoader extends BaseLoader<Special>{

    public SpecialLoader(Activity c) {
        super(c);
    }

    public void loadProgramSpecial(){
        try {
            // As in NewsLoader: stored offers first; without a "special" row the fetch still runs.
            onLoadSucces(getDaoSession().getSpecialDao().queryBuilder().list());
            Updates u = getDaoSession().getUpdatesDao().queryBuilder().where(UpdatesDao.Properties.Name.eq("special"))
                    .build().list().get(0);
            if(u.getLast_updated().equals(u.getLast_modified()))
                return;
        }catch (Exception e){
            e.printStackTrace();
        }

        KTBClient.get(mContext, "https://service.example/tables/special", new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                Logger.log(Log.INFO, "Content : " + content);
                try {
                    JSONArray json = new JSONArray(content);
                    for(int i = 0; i < json.length(); i++){
                        JSONObject j = json.getJSONObject(i);
                        Special s = new Special();
                        s.setId(j.getString("id"));
                        s.setImage_url(j.getString("image_url"));
                        getDaoSession().getSpecialDao().insertOrReplace(s);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    onLoadSucces(getDaoSession().getSpecialDao().queryBuilder().list());
                    Updates u = getDaoSession().getUpdatesDao().queryBuilder().where(UpdatesDao.Properties.Name.eq("special"))
                            .build().list().get(0);
                    u.setLast_updated(u.getLast_modified());
                    getDaoSession().getUpdatesDao().insertOrReplace(u);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
