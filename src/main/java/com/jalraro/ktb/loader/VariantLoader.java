package com.jalraro.ktb.loader;

import android.app.Activity;
import android.util.Log;

import com.jalraro.ktb.dao.Variant;
import com.jalraro.ktb.dao.VariantDao;
import com.jalraro.ktb.http.KTBClient;
import com.jalraro.ktb.util.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the variants stored for one catalog, then fetches that catalog's rows from the server
 * unless the "variant" Updates row says they are current.
 */
public class VariantLoader extends BaseLoader<Variant>{

    public VariantLoader(Activity c) {
        super(c);
    }

    public void loadAllVariantWithCatalog(final String catalogId){
        try {
            List<Variant> stored = loadLocal(catalogId);
            // One "variant" row serves every catalog, so a catalog with nothing stored fetches
            // even when the row is current.
            if(!stored.isEmpty()){
                onLoadSucces(stored);
                if(isUpdated("variant"))
                    return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Quotes inside an OData string literal are escaped by doubling them
        String where = "(catalog_id eq '"+String.valueOf(catalogId).replace("'", "''")+"')";
        RequestParams params = new RequestParams();
        params.put("$filter",where);
        KTBClient.get(mContext, "https://service.example/tables/variant", params, new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                try {
                    Logger.log(Log.INFO, "Response : " + content);
                    JSONArray array = new JSONArray(content);
                    for(int i = 0; i < array.length(); i++){
                        JSONObject json = array.getJSONObject(i);
                        Variant v = new Variant();
                        v.setId(json.getString("id"));
                        v.setCatalog_id(json.getString("catalog_id"));
                        v.setName(json.getString("name"));
                        v.setImage_url(json.getString("image_url"));
                        v.setPriceType(json.getString("priceType"));
                        v.setPrice(json.getString("price"));
                        v.setNo(json.getString("no"));
                        // A nested spec object comes back as its JSON text
                        v.setSpec(json.getString("spec"));
                        getDaoSession().getVariantDao().insertOrReplace(v);
                    }

                    onLoadSucces(loadLocal(catalogId));
                    markUpdate("variant", true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Marks the "variant" row stale, so the next load fetches. Does nothing when the row does not
     * exist yet.
     */
    public void clearUpdate(){
        markUpdate("variant", false);
    }

    /**
     * The catalog's stored variants, as the ArrayList that greenDAO's list() returns.
     */
    private List<Variant> loadLocal(String catalogId){
        return getDaoSession().getVariantDao().queryBuilder().where(VariantDao.Properties.Catalog_id.eq(catalogId)).build().list();
    }

}
