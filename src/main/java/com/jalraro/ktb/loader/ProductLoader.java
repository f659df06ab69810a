/*
 * Loads the product record of one catalog. The first stored product with that catalog id is
 * delivered, and the remote product table is queried only when that cached row is missing or the
 * "product" Updates row for the catalog id has a last_updated that differs from last_modified. The
 * request filters by catalog_id and stores every product in the response. It then delivers the
 * first stored match again and copies last_modified into last_updated to mark the catalog current.
 */
package com.jalraro.ktb.loader;

import android.util.Log;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.dao.Catalog;
import com.jalraro.ktb.dao.Product;
import com.jalraro.ktb.dao.ProductDao;
import com.jalraro.ktb.dao.Updates;
import com.jalraro.ktb.dao.UpdatesDao;
import com.jalraro.ktb.http.KTBClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.jalraro.ktb.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductLoader extends BaseLoader<Product>{

    public ProductLoader(BaseAct c) {
        super(c);
    }

    public void loadProductWithCatalog(final Catalog c){
        try {
            // get(0) throws when no product is stored for the catalog; the empty catch then skips
            // the Updates check and goes straight to the fetch.
            onLoadSucces(getDaoSession().getProductDao().queryBuilder().where(ProductDao.Properties.Catalog_id.eq(c.getId())).build().list().get(0));
            // This check, like the advance after a fetch, matches the Updates row on both name and
            // the catalog's id.
            Updates u = getDaoSession().getUpdatesDao()
                    .queryBuilder()
                    .where(UpdatesDao.Properties.Name.eq("product"),
                            UpdatesDao.Properties.Id.eq(c.getId()))
                    .build().list().get(0);
            // A missing Updates row or a null last_updated also throws and leads to a fetch.
            if(u.getLast_updated().equals(u.getLast_modified()))
                return;
        }catch (Exception e){

        }

        // Quotes inside an OData string literal are escaped by doubling them
        String where = "(catalog_id eq '"+String.valueOf(c.getId()).replace("'", "''")+"')";
        RequestParams params = new RequestParams();
        // For example, an id a'b yields the filter (catalog_id eq 'a''b').
        params.put("$filter",where);
        KTBClient.get(mContext, "https://service.example/tables/product", params, new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                try {
                    Logger.log(Log.INFO, "Response : " + content);
                    // The response is a bare array. A missing or non-boolean key throws, which
                    // keeps the products stored so far but delivers nothing and leaves the Updates
                    // row unchanged.
                    JSONArray array = new JSONArray(content);
                    ArrayList<Product> products = new ArrayList<Product>();
                    for(int i = 0; i < array.length(); i++){
                        JSONObject json = array.getJSONObject(i);
                        Product p = new Product();
                        p.setId(json.getString("id"));
                        p.setCatalog_id(json.getString("catalog_id"));
                        p.setColor(json.getString("color"));
                        p.setExterior(json.getString("exterior"));
                        p.setInterior(json.getString("interior"));
                        p.setAccesories(json.getString("accesories"));
                        p.setOverview(json.getString("overview"));
                        p.setExteriorstatus(json.getBoolean("exteriorstatus"));
                        p.setColorstatus(json.getBoolean("colorstatus"));
                        p.setInteriorstatus(json.getBoolean("interiorstatus"));
                        p.setAccstatus(json.getBoolean("accstatus"));
                        p.setSpecstatus(json.getBoolean("specstatus"));
                        p.setVariantstatus(json.getBoolean("variantstatus"));
                        p.setOverviewstatus(json.getBoolean("overviewstatus"));
                        products.add(p);
                        // insertOrReplace overwrites a stored product with the same primary key.
                        getDaoSession().getProductDao().insertOrReplace(p);
                    }

                    // Only the first stored product for the catalog is delivered, as in the cached
                    // path. If the response held none and none was stored before, get(0) throws
                    // and the Updates row is not advanced.
                    onLoadSucces(getDaoSession().getProductDao().queryBuilder().where(ProductDao.Properties
                            .Catalog_id.eq(c.getId())).build().list().get(0));
                    // Without a matching "product" Updates row, get(0) throws after the product
                    // has been delivered, so the next call fetches again.
                    Updates u = getDaoSession().getUpdatesDao().queryBuilder().where(UpdatesDao.Properties.Name.eq("product"),
                            UpdatesDao.Properties.Id.eq(c.getId()))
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
