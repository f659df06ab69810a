package com.jalraro.ktb.loader;

import android.app.Activity;
import android.location.Location;

/**
 * The dealer lists of the dealer screen: the location and area branches of MapMarkerDealerLoader's
 * loadLocalData (within 50 km, nearest first; area, city or address containing the text), on the
 * same stored rows and the same paged fetch.
 */
public class DealerLoader extends MapMarkerDealerLoader{

    public DealerLoader(Activity c) {
        super(c);
    }

    /**
     * With no dealer stored yet, the table is fetched and each page delivers the nearby rows.
     */
    public void loadDealersNearbyLocation(Location location){
        this.area = "";
        this.location = location;
        loadDealer();
    }

    public void loadDealersWithArea(String area){
        this.area = area;
        this.location = null;
        loadDealer();
    }
}
