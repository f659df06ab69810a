/*
 * Runs three steps in order: it delivers the stored catalogues at once, fetches the server's
 * update list and merges it into Updates, and only then checks the "catalog" marker, because that
 * marker's last_modified comes from this response. When the marker is stale, loadNext fetches the
 * catalogue rows, stores them, marks the marker current and delivers the list again.
 * onLoadSucces(List) is therefore called once or twice for each loadCatalog call.
 */
package com.jalraro.ktb.loader;

import android.app.Activity;
import android.util.Log;

import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.dao.Updates;
import com.jalraro.ktb.http.KTBClient;
import com.jalraro.ktb.util.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the stored catalogues, then brings the server's sync markers into Updates (the rows every
 * loader checks) and refetches the catalogue table unless the "catalog" row says it is current.
 */
public class CatalogLoader extends BaseLoader<Catalog>{

    public CatalogLoader(Activity c) {
        super(c);
    }

    public void loadCatalog(){
        // Delivered before any network call, so the caller gets the stored rows even when the
        // fetch fails, and an empty list on first use.
        onLoadSucces(getDaoSession().getCatalogDao().queryBuilder().list());

        KTBClient.get(mContext, "https://service.example/tables/updates", new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                try {
                    JSONArray json = new JSONArray(content);
                    // A row missing one of the four keys makes getString throw, which ends the
                    // loop; rows saved before it stay saved.
                    for(int i = 0; i < json.length(); i++){
                        JSONObject j = json.getJSONObject(i);
                        Updates u = new Updates();
                        u.setId(j.getString("id"));
                        u.setName(j.getString("name"));
                        u.setLast_modified(j.getString("last_modified"));
                        u.setCreated_at(j.getString("created_at"));
                        // The local last_updated is kept: it says how far this device has synced.
                        Updates stored = getDaoSession().getUpdatesDao().load(u.getId());
                        // A marker seen for the first time gets "", so it counts as stale unless
                        // its last_modified is also "".
                        u.setLast_updated(stored == null ? "" : stored.getLast_updated());
                        getDaoSession().getUpdatesDao().insertOrReplace(u);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // This runs even when parsing failed, using whatever markers are stored; when no
                // "catalog" row exists, isUpdated is false and the table is fetched.
                if(!isUpdated("catalog"))
                    loadNext();
            }
        });
    }

    private void loadNext(){
        KTBClient.get(mContext, "https://service.example/tables/catalog", new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                Logger.log(Log.INFO, "Content : " + content);
                try {
                    JSONArray json = new JSONArray(content);
                    for(int i = 0; i < json.length(); i++){
                        JSONObject j = json.getJSONObject(i);
                        Catalog c = new Catalog();
                        c.setId(j.getString("id"));
                        c.setName(j.getString("name"));
                        c.setTagline(j.getString("tagline"));
                        c.setImage_url(j.getString("image_url"));
                        c.setBig_image_url(j.getString("big_image_url"));
                        // insertOrReplace replaces rows with the same id, and stored rows that the
                        // server no longer lists are kept.
                        getDaoSession().getCatalogDao().insertOrReplace(c);
                    }
                    // Reached only when every row parsed, so after a failure the marker stays
                    // stale and the next loadCatalog fetches again.
                    markUpdate("catalog", true);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Runs after failures as well, delivering whatever the table now holds.
                onLoadSucces(getDaoSession().getCatalogDao().queryBuilder().list());
            }
        });
    }

    /**
     * Marks the "catalog" row stale, so the next loadCatalog fetches. Does nothing when the row
     * does not exist yet.
     */
    public void clearUpdate(){
        markUpdate("catalog", false);
    }
}
