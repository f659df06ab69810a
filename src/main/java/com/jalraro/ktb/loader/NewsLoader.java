/*
 * Shows news newest first from the local store and refreshes it from the remote news table only
 * when the "news" Updates row marks the local copy as out of date. loadNews delivers the cached
 * rows, then compares last_updated with last_modified; if they are equal, no request is made.
 * Otherwise a single request fetches the whole table ordered by created_at, stores each item and
 * delivers the list again. If the body parsed, last_modified is then copied into last_updated.
 * clearUpdate overwrites last_updated, and the next loadNews compares that value against
 * last_modified.
 */
package com.jalraro.ktb.loader;

import android.app.Activity;
import android.util.Log;

import com.jalraro.ktb.dao.News;
import com.jalraro.ktb.dao.NewsDao;
import com.jalraro.ktb.dao.Updates;
import com.jalraro.ktb.dao.UpdatesDao;
import com.jalraro.ktb.http.KTBClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.jalraro.ktb.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsLoader extends BaseLoader<News>{

    public NewsLoader(Activity c) {
        super(c);
    }

    public void loadNews(){
        try {
            onLoadSucces(getDaoSession().getNewsDao().queryBuilder().orderDesc(NewsDao.Properties.Created_at).list());
            Updates u = getDaoSession().getUpdatesDao().queryBuilder().where(UpdatesDao.Properties.Name.eq("news"))
                    .build().list().get(0);
            // Equal values mean the stored copy is current and no request is made. A missing row
            // or a null last_updated throws, and the catch falls through to a fetch.
            if(u.getLast_updated().equals(u.getLast_modified()))
                return;
        }catch (Exception e){
            e.printStackTrace();
        }


        String url = "https://service.example/tables/news";
        try {
            // URLEncoder turns the space into '+', giving $orderby=created_at+desc. If encoding
            // fails, the unordered URL above is used.
            url = "https://service.example/tables/news?$orderby=created_at" + URLEncoder.encode(" ", "UTF-8") + "desc";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        KTBClient.get(mContext, url  , new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                Logger.log(Log.INFO, "Content : " + content);
                boolean parsed = false;
                try {

                    // The body is a bare JSON array with no count, so one request fetches
                    // everything. A missing key aborts the loop and keeps the rows already stored.
                    JSONArray json = new JSONArray(content);
                    for(int i = 0; i < json.length(); i++){
                        JSONObject j = json.getJSONObject(i);
                        News n = new News();
                        n.setAuthor(j.getString("author"));
                        n.setId(j.getString("id"));
                        n.setTags(j.getString("tags"));
                        n.setTitle(j.getString("title"));
                        n.setContent(j.getString("content"));
                        n.setCategory(j.getString("category"));
                        n.setImage_url(j.getString("image_url"));
                        try {
                            // The server writes UTC with a trailing 'Z': the hour is read as
                            // 24-hour time and in UTC. A parse failure leaves created_at unset
                            // but still stores the row.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                            n.setCreated_at(sdf.parse(j.getString("created_at")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        n.setLast_modified(j.getString("last_modified"));
                        n.setExcerpt(j.getString("excerpt"));
                        // The JSON key uri is stored in the url field.
                        n.setUrl(j.getString("uri"));
                        getDaoSession().getNewsDao().insertOrReplace(n);
                    }
                    parsed = true;
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    onLoadSucces(getDaoSession().getNewsDao().queryBuilder().orderDesc(NewsDao.Properties.Created_at).list());
                    // A response that failed to parse leaves the row stale, so the next load
                    // fetches the news again.
                    if(!parsed)
                        return;
                    // With several news rows, this picks the one with the latest created_at, while
                    // loadNews and clearUpdate take whichever row the query returns first.
                    Updates u = getDaoSession().getUpdatesDao().queryBuilder().where(UpdatesDao.Properties.Name.eq("news"))
                            .orderDesc(UpdatesDao.Properties.Created_at)
                            .build().list().get(0);
                    u.setLast_updated(u.getLast_modified());
                    getDaoSession().getUpdatesDao().insertOrReplace(u);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void clearUpdate(){
        // There is no catch here: without a "news" Updates row, get(0) throws to the caller.
        Updates u = getDaoSession().getUpdatesDao().queryBuilder().where(UpdatesDao.Properties.Name.eq("news"))
                .build().list().get(0);
        // The next loadNews fetches again unless last_modified equals the value written here.
        u.setLast_updated("");
        getDaoSession().getUpdatesDao().insertOrReplace(u);
    }
}
