/*
 * Loads DealerPosko records for a map in the same two stages as the dealer loader: stored rows are
 * filtered and passed to onLoadSucces, then the remote dealer_posko table is fetched page by page,
 * with each page stored and the local view delivered again. The area, location and type fields
 * pick the local view, and skip holds the paging offset across the chained requests. A complete
 * fetch ends by setting the "dealer_posko" Updates row's last_updated to last_modified. area and
 * type must be non-null before any load, because every branch test evaluates both.
 */
package com.jalraro.ktb.loader;

import android.app.Activity;
import android.location.Location;
import android.util.Log;

import com.jalraro.ktb.dao.DealerPosko;
import com.jalraro.ktb.dao.Updates;
import com.jalraro.ktb.dao.UpdatesDao;
import com.jalraro.ktb.http.KTBClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.jalraro.ktb.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapMarkerDealerPoskoLoader extends BaseLoader<DealerPosko>{

    // Package-private: the screens' anonymous loaders must see their own location, not these.
    String area, type;
    Location location;
    private int skip = 0;

    public MapMarkerDealerPoskoLoader(Activity c) {
        super(c);
    }

    /**
     * A blank area, no location and an empty type lead loadLocalData to its final branch, which
     * delivers all stored rows.
     */
    public void loadDealerPoskoAll(){
        area = "";
        location = null;
        type = "";
        loadDealerPosko();
    }
    /**
     * Sets only the type, so loadLocalData takes its type branch. A row is delivered only if type
     * is one of the three labels matched there.
     */
    public void loadBengkel(String type){
        this.area = "";
        this.location = null;
        this.type = type;
        loadDealerPosko();
    }

    protected void loadDealerPosko(){
        try {
            loadLocalData();

            // get(0) throws when no "dealer_posko" Updates row exists; the catch then ends the
            // method, so skip is not reset and no fetch starts.
            Updates u = getDaoSession().getUpdatesDao().queryBuilder().where(UpdatesDao.Properties.Name.eq("dealer_posko"))
                    .build().list().get(0);
            if(u.getLast_updated().equals(u.getLast_modified())){
            }

            // When the lookup succeeds, the fetch restarts from the first page after the cached
            // rows have been delivered.
            skip = 0;
            loadNext();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadNext(){
        RequestParams params = new RequestParams();
        // $inlinecount=allpages makes the response carry the total count next to results, and that
        // count drives the paging below.
        params.put("$inlinecount", "allpages");
        params.put("$skip", skip+"");
        KTBClient.get(mContext, "https://service.example/tables/dealer_posko", params, new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                int count = -1;
                Logger.log(Log.INFO, "Response : " + content);
                try {
                    JSONObject response = new JSONObject(content);
                    JSONArray json = response.getJSONArray("results");
                    // A key missing from any row throws out of the loop; the rows stored so far
                    // stay, and the count is not read.
                    for(int i = 0; i < json.length(); i++){
                        JSONObject j = json.getJSONObject(i);
                        DealerPosko posko = new DealerPosko();
                        posko.setId(j.getString("id"));
                        // code is read as an int and the coordinates as doubles, so a value that
                        // cannot be read as a number throws.
                        posko.setCode(j.getInt("code"));
                        posko.setType(j.getString("type"));
                        posko.setCity(j.getString("city"));
                        posko.setName(j.getString("name"));
                        posko.setAddress(j.getString("address"));
                        posko.setPhone(j.getString("phone"));
                        posko.setLatitude(j.getDouble("latitude"));
                        posko.setLongitude(j.getDouble("longitude"));
                        posko.setCreated_at(j.getString("created_at"));
                        posko.setLast_modified(j.getString("last_modified"));
                        posko.setArea(j.getString("area"));
                        // Overwrites any stored row with the same primary key.
                        getDaoSession().getDealerPoskoDao().insertOrReplace(posko);
                    }

                    // count stays -1 when parsing fails, which ends paging below and leaves
                    // the row stale.
                    count = response.getInt("count");
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    loadLocalData();
                    // Example: count 80 with 30 stored gives skip 30 and another request. At 80
                    // stored the count no longer exceeds the table and the sync is marked done.
                    // Rows stored by earlier syncs also count toward the total.
                    if(count > getDaoSession().getDealerPoskoDao().queryBuilder().list().size()){
                        skip = getDaoSession().getDealerPoskoDao().queryBuilder().list().size();
                        loadNext();
                    }else if(count >= 0){
                        // Needs a "dealer_posko" Updates row; with none, get(0) throws and the
                        // catch only logs.
                        Updates u = getDaoSession().getUpdatesDao().queryBuilder().where(UpdatesDao.Properties.Name.eq("dealer_posko"))
                                .build().list().get(0);
                        u.setLast_updated(u.getLast_modified());
                        getDaoSession().getUpdatesDao().insertOrReplace(u);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadLocalData(){
        // Area search, used only with no location and an empty type: a case-insensitive substring
        // match on area, city or address.
        if((location == null) & (area.trim().length() > 0) & type.equals("")){
            ArrayList<DealerPosko> dealers = (ArrayList<DealerPosko>) getDaoSession().getDealerPoskoDao().queryBuilder().list();
            ArrayList<DealerPosko> newDealers = new ArrayList<DealerPosko>();
            for(DealerPosko dealer : dealers){
                try {
                    // All three operands are evaluated, so a null area, city or address throws and
                    // that row is left out.
                    if(dealer.getArea().toLowerCase().contains(area.toLowerCase()) |
                            dealer.getCity().toLowerCase().contains(area.toLowerCase()) |
                            dealer.getAddress().toLowerCase().contains(area.toLowerCase())){
                        Logger.log(Log.INFO, "Dealer : " + dealer.getName());
                        newDealers.add(dealer);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            onLoadSucces(newDealers);
        }else if(location != null & area.trim().length() == 0 & type.equals("")){
            ArrayList<DealerPosko> dealers = (ArrayList<DealerPosko>) getDaoSession().getDealerPoskoDao().queryBuilder().list();
            ArrayList<DealerPosko> newDealers = new ArrayList<DealerPosko>();
            // With no stored rows, nothing is delivered and a fetch starts from the current skip.
            if(dealers.size() > 0){
                for(DealerPosko dealer : dealers){
                    try {
                        Location loc = new Location(dealer.getName());
                        loc.setLatitude(dealer.getLatitude());
                        loc.setLongitude(dealer.getLongitude());
                        // Location.distanceTo yields metres; the distance is stored on the row for
                        // the sort below.
                        dealer.setDistance(location.distanceTo(loc));
                        if(dealer.getDistance() < 50000)
                            newDealers.add(dealer);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                Collections.sort(newDealers, new Comparator<DealerPosko>() {
                    @Override
                    public int compare(DealerPosko lhs, DealerPosko rhs) {
                        // Truncated metre values are subtracted: 400.8 and 399.9 give 400 - 399 =
                        // 1, so the second row sorts first.
                        return (int) lhs.getDistance() - (int) rhs.getDistance();
                    }
                });
                onLoadSucces(newDealers);
            }else{
                // Load data from server
                loadNext();
            }
        }else if(location == null & area.trim().length() == 0 & !type.equals("")){
            // Type branch, used only with no location, a blank area and a non-empty type.
            ArrayList<DealerPosko> dealerPoskos = (ArrayList<DealerPosko>) getDaoSession().getDealerPoskoDao().queryBuilder().list();
            ArrayList<DealerPosko> newDealerPoskos;
            // An empty table delivers nothing in this branch and starts no fetch.
            if(dealerPoskos.size() > 0){
                newDealerPoskos = new ArrayList<DealerPosko>();
                for(DealerPosko dealerPosko : dealerPoskos){
                    try {
                        // The requested type must equal one of three exact labels. The stored type
                        // is lowercased before comparing, so stored casing does not matter. Any
                        // other requested type yields an empty list.
                        if(type.equals("Bengkel 24 Jam Siaga")){
                            if(dealerPosko.getType().toLowerCase().equals("bengkel 24 jam siaga")){
                                newDealerPoskos.add(dealerPosko);
                            }
                        }else if(type.equals("Bengkel Tetap Buka")){
                            if(dealerPosko.getType().toLowerCase().equals("bengkel tetap buka")){
                                newDealerPoskos.add(dealerPosko);
                            }
                        }else if(type.equals("Posko Siaga")){
                            if(dealerPosko.getType().toLowerCase().equals("posko siaga")){
                                newDealerPoskos.add(dealerPosko);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                Collections.sort(newDealerPoskos, new Comparator<DealerPosko>() {
                    @Override
                    public int compare(DealerPosko lhs, DealerPosko rhs) {
                        return (int) lhs.getDistance() - (int) rhs.getDistance();
                    }
                });
                onLoadSucces(newDealerPoskos);
            }

        }
        else{
            // Any other combination, such as a type together with an area or a location, delivers
            // every stored row.
            onLoadSucces(getDaoSession().getDealerPoskoDao().queryBuilder().list());
        }
    }
}
