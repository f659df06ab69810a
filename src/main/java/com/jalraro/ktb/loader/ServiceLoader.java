/*
 * Sends service-point rows from the local greenDAO store to onLoadSucces, the hook a subclass
 * overrides, which can run twice for one loadService call: once with what is stored and again
 * after a fetch. The server's JSON array is written row by row with insertOrReplace, so a row
 * whose id is already stored overwrites it, and stored rows absent from the response stay.
 */
package com.jalraro.ktb.loader;

import android.app.Activity;
import android.util.Log;

import com.jalraro.ktb.dao.Service;
import com.jalraro.ktb.http.KTBClient;
import com.jalraro.ktb.util.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the stored service points, then refetches the service table unless the "service" Updates
 * row says the data is current.
 */
public class ServiceLoader extends BaseLoader<Service>{

    public ServiceLoader(Activity c) {
        super(c);
    }

    public void loadService(){
        // Reported before the freshness check, so the caller gets the stored rows even when no
        // fetch follows; an empty store reports an empty list.
        onLoadSucces(getDaoSession().getServiceDao().queryBuilder().list());
        if(isUpdated("service"))
            return;

        KTBClient.get(mContext, "https://service.example/tables/service", new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                Logger.log(Log.INFO, "Content : " + content);
                try {
                    JSONArray json = new JSONArray(content);
                    for(int i = 0; i < json.length(); i++){
                        JSONObject j = json.getJSONObject(i);
                        Service s = new Service();
                        s.setId(j.getString("id"));
                        s.setCity(j.getString("city"));
                        s.setPhone(j.getString("phone"));
                        getDaoSession().getServiceDao().insertOrReplace(s);
                    }
                    // Reached only when every row parsed; a failure part way leaves the earlier
                    // rows written and the Updates row as it was.
                    markUpdate("service", true);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Outside the try, so a malformed response still reports whatever the store now
                // holds.
                onLoadSucces(getDaoSession().getServiceDao().queryBuilder().list());
            }
        });
    }
}
