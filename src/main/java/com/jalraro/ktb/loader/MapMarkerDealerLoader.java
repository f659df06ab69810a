/*
 * Loads dealer records for a map in two stages: the stored dealers are filtered by the area and
 * location fields and passed to onLoadSucces, then the remote dealer table is fetched page by
 * page, with each page stored and the local view delivered again. The skip field carries the
 * paging offset between the chained requests, and area and location decide which of three local
 * views loadLocalData builds. When the stored row count reaches the server's count, the "dealer"
 * Updates row has last_updated set to last_modified. area must be non-null before any load,
 * because loadLocalData always trims it.
 */
package com.jalraro.ktb.loader;

import android.app.Activity;
import android.location.Location;
import android.util.Log;

import com.jalraro.ktb.dao.Dealer;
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

public class MapMarkerDealerLoader extends BaseLoader<Dealer>{

    // Package-private: the screens' anonymous loaders must see their own location, not these.
    String area;
    Location location;
    /**
     * Offset of the next page: reset to 0 for each load, then set to the number of stored rows
     * after each page.
     */
    private int skip = 0;

    public MapMarkerDealerLoader(Activity c) {
        super(c);
    }

    /**
     * Clearing both fields sends loadLocalData to its last branch, which delivers every stored
     * dealer unfiltered.
     */
    public void loadDealersAll(){
        area = "";
        location = null;
        loadDealer();
    }

    /**
     * Cached rows are delivered first, then a refetch starts from the first page, also before the
     * "dealer" Updates row has arrived (the dealer screen starts beside the catalogue's sync).
     */
    protected void loadDealer(){
        try {
            loadLocalData();

            skip = 0;
            loadNext();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadNext(){
        RequestParams params = new RequestParams();
        // $inlinecount=allpages asks the service to send the total row count, read below as count,
        // next to the page of results.
        params.put("$inlinecount", "allpages");
        params.put("$skip", skip+"");
        KTBClient.get(mContext, "https://service.example/tables/dealer", params, new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                int count = -1;
                Logger.log(Log.INFO, "Response : " + content);
                try {
                    JSONObject response = new JSONObject(content);
                    JSONArray json = response.getJSONArray("results");
                    // A missing or wrongly typed key throws out of the loop: rows stored before it
                    // stay, and the rest of the page is dropped.
                    for(int i = 0; i < json.length(); i++){
                        JSONObject j = json.getJSONObject(i);
                        Dealer dealer = new Dealer();
                        dealer.setArea(j.getString("area"));
                        dealer.setName(j.getString("name"));
                        dealer.setId(j.getString("id"));
                        dealer.setAddress(j.getString("address"));
                        dealer.setCity(j.getString("city"));
                        dealer.setPhone(j.getString("phone"));
                        dealer.setFax(j.getString("fax"));
                        dealer.setEmail(j.getString("email"));
                        dealer.setCreated_at(j.getString("created_at"));
                        dealer.setLast_modified(j.getString("last_modified"));
                        dealer.setWebsite(j.getString("website"));
                        dealer.setFacility(j.getString("facility"));
                        // Coordinates arrive as strings and are parsed here, so a non-numeric
                        // value throws like a missing key.
                        dealer.setLatitude(Double.parseDouble(j.getString("latitude")));
                        dealer.setLongitude(Double.parseDouble(j.getString("longitude")));
                        try {
                            // test_drive is optional: when it is absent or not a boolean, the
                            // setter is skipped and the field keeps its default.
                            dealer.setTest_drive(j.getBoolean("test_drive"));
                        }catch (Exception e){
                        }
                        // insertOrReplace overwrites a row with the same primary key instead of
                        // adding a second one.
                        getDaoSession().getDealerDao().insertOrReplace(dealer);
                    }
                    // Stays -1 if parsing failed, which stops paging below and leaves the row
                    // stale.
                    count = response.getInt("count");
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    loadLocalData();
                    // Paging goes on while the server reports more rows than are stored. For
                    // example, count 120 with 50 stored sets skip to 50 and requests again; once
                    // 120 are stored, the else branch marks the sync done. The comparison counts
                    // every stored row, including rows kept from earlier syncs.
                    if(count > getDaoSession().getDealerDao().queryBuilder().list().size()){
                        skip = getDaoSession().getDealerDao().queryBuilder().list().size();
                        loadNext();
                    }else if(count >= 0){
                        // get(0) throws if no "dealer" Updates row exists; the catch then logs it
                        // and last_updated stays unchanged.
                        Updates u = getDaoSession().getUpdatesDao().queryBuilder().where(UpdatesDao.Properties.Name.eq("dealer"))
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
        // Area search: with no location and a non-blank area, the dealers whose area, city or
        // address contains the text, ignoring case, are delivered.
        if((location == null) & (area.trim().length() > 0)){
            ArrayList<Dealer> dealers = (ArrayList<Dealer>) getDaoSession().getDealerDao().queryBuilder().list();
            ArrayList<Dealer> newDealers = new ArrayList<Dealer>();
            for(Dealer dealer : dealers){
                try {
                    // The non-short-circuit | evaluates all three fields, so a null in any of them
                    // throws and the catch leaves that dealer out.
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
        }else if(location != null & area.trim().length() == 0){
            ArrayList<Dealer> dealers = (ArrayList<Dealer>) getDaoSession().getDealerDao().queryBuilder().list();
            ArrayList<Dealer> newDealers = new ArrayList<Dealer>();
            // An empty table delivers nothing here and starts a fetch from the current skip
            // instead.
            if(dealers.size() > 0){
                for(Dealer dealer : dealers){
                    try {
                        Location loc = new Location(dealer.getName());
                        loc.setLatitude(dealer.getLatitude());
                        loc.setLongitude(dealer.getLongitude());
                        // distanceTo returns metres, so the 50000 limit below is 50 km; the
                        // distance is kept on the dealer for the sort.
                        dealer.setDistance(location.distanceTo(loc));
                        if(dealer.getDistance() < 50000)
                            newDealers.add(dealer);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                Collections.sort(newDealers, new Comparator<Dealer>() {
                    @Override
                    public int compare(Dealer lhs, Dealer rhs) {
                        // Distances are truncated before subtracting: 1234.9 and 987.1 give 1234 -
                        // 987 = 247, so the farther dealer sorts later. Values under 50000 cannot
                        // overflow int.
                        return (int) lhs.getDistance() - (int) rhs.getDistance();
                    }
                });
                onLoadSucces(newDealers);
            }else{
                // Load data from server
                loadNext();
            }

        }
        else{
            // Reached when neither search applies, including a location together with a non-blank
            // area; every stored dealer is delivered.
            onLoadSucces(getDaoSession().getDealerDao().queryBuilder().list());
        }
    }

}
