package com.jalraro.ktb.loader;

import android.app.Activity;
import android.util.Log;

import com.jalraro.ktb.dao.Special;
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
        // As in NewsLoader: stored offers first; without a "special" row the fetch still runs.
        onLoadSucces(getDaoSession().getSpecialDao().queryBuilder().list());
        if(isUpdated("special"))
            return;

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
                    markUpdate("special", true);
                }catch (Exception e){
                    e.printStackTrace();
                }

                onLoadSucces(getDaoSession().getSpecialDao().queryBuilder().list());
            }
        });
    }
}
