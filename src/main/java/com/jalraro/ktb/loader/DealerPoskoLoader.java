package com.jalraro.ktb.loader;

import android.app.Activity;
import android.location.Location;

/**
 * The post and workshop lists of the homecoming screens: the location, area and type branches of
 * MapMarkerDealerPoskoLoader's loadLocalData, on the same stored rows and the same paged fetch.
 */
public class DealerPoskoLoader extends MapMarkerDealerPoskoLoader{

    public DealerPoskoLoader(Activity c) {
        super(c);
    }

    /**
     * Rows within 50 km, nearest first. With nothing stored yet, the table is fetched and each page
     * delivers the nearby rows.
     */
    public void loadPoskoNearbybyLocation(Location location){
        this.area = "";
        this.location = location;
        this.type = "";
        loadDealerPosko();
    }

    /**
     * Rows whose area, city or address contains the text.
     */
    public void loadPoskoWithArea(String area){
        this.area = area;
        this.location = null;
        this.type = "";
        loadDealerPosko();
    }

    /**
     * Rows of one type: "Bengkel 24 Jam Siaga", "Bengkel Tetap Buka" or "Posko Siaga".
     */
    public void loadPoskoWithType(String type){
        loadBengkel(type);
    }
}
