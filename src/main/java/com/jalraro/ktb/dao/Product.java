/*
 * Holds one product row in which the exterior, interior, accesories, color and overview fields
 * keep raw JSON text, and turns that text into model objects only when asked. ProductDao fills the
 * fields from the database or writes them back through the getters and setters. The getExteriors,
 * getInteriors, getAccesoriess, getColors and getOverviews methods each parse their own field
 * afresh on every call. None of them throws on bad JSON: the error is printed and whatever was
 * built before the failure is returned.
 */
package com.jalraro.ktb.dao;

import android.util.Log;

import com.jalraro.ktb.model.Accesories;
import com.jalraro.ktb.model.Color;
import com.jalraro.ktb.model.Exterior;
import com.jalraro.ktb.model.Interior;
import com.jalraro.ktb.model.Overview;
import com.jalraro.ktb.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class   Product {

    /**
     * Primary key, bound by ProductDao at statement index 1 and read from cursor column 0; the
     * table declares it NOT NULL, and ProductDao keeps it unchanged after an insert, so it must be
     * set before saving.
     */
    private String id;
    /**
     * JSON array text read by getExteriors; each element must be an object with title,
     * description, image_url, thumb_url and variant keys. The interior and accesories fields below
     * follow the same shape for their own parsers.
     */
    private String exterior;
    private String interior;
    private String accesories;
    /**
     * JSON array text read by getColors, whose elements need title, image_url, thumb_url and
     * variant but no description.
     */
    private String color;
    private String catalog_id;
    /**
     * JSON object text read by getOverviews, not an array like the fields above.
     */
    private String overview;
    private String no;
    /**
     * Nullable flags; ProductDao stores true as 1 and false as 0 and leaves the column NULL when
     * the flag is null, so a round trip keeps all three states.
     */
    private Boolean exteriorstatus;
    private Boolean colorstatus;
    private Boolean interiorstatus;
    private Boolean accstatus;
    private Boolean specstatus;
    private Boolean variantstatus;
    private Boolean overviewstatus;

    public Product() {
    }

    public Product(String id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order ProductDao.readEntity reads, offsets 0 to 14, so
     * adding a column means changing both together.
     */
    public Product(String id, String exterior, String interior, String accesories, String color, String catalog_id, String overview, String no, Boolean exteriorstatus, Boolean colorstatus, Boolean interiorstatus, Boolean accstatus, Boolean specstatus, Boolean variantstatus, Boolean overviewstatus) {
        this.id = id;
        this.exterior = exterior;
        this.interior = interior;
        this.accesories = accesories;
        this.color = color;
        this.catalog_id = catalog_id;
        this.overview = overview;
        this.no = no;
        this.exteriorstatus = exteriorstatus;
        this.colorstatus = colorstatus;
        this.interiorstatus = interiorstatus;
        this.accstatus = accstatus;
        this.specstatus = specstatus;
        this.variantstatus = variantstatus;
        this.overviewstatus = overviewstatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExterior() {
        return exterior;
    }

    public void setExterior(String exterior) {
        this.exterior = exterior;
    }

    public String getInterior() {
        return interior;
    }

    public void setInterior(String interior) {
        this.interior = interior;
    }

    public String getAccesories() {
        return accesories;
    }

    public void setAccesories(String accesories) {
        this.accesories = accesories;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCatalog_id() {
        return catalog_id;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalog_id = catalog_id;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public Boolean getExteriorstatus() {
        return exteriorstatus;
    }

    public void setExteriorstatus(Boolean exteriorstatus) {
        this.exteriorstatus = exteriorstatus;
    }

    public Boolean getColorstatus() {
        return colorstatus;
    }

    public void setColorstatus(Boolean colorstatus) {
        this.colorstatus = colorstatus;
    }

    public Boolean getInteriorstatus() {
        return interiorstatus;
    }

    public void setInteriorstatus(Boolean interiorstatus) {
        this.interiorstatus = interiorstatus;
    }

    public Boolean getAccstatus() {
        return accstatus;
    }

    public void setAccstatus(Boolean accstatus) {
        this.accstatus = accstatus;
    }

    public Boolean getSpecstatus() {
        return specstatus;
    }

    public void setSpecstatus(Boolean specstatus) {
        this.specstatus = specstatus;
    }

    public Boolean getVariantstatus() {
        return variantstatus;
    }

    public void setVariantstatus(Boolean variantstatus) {
        this.variantstatus = variantstatus;
    }

    public Boolean getOverviewstatus() {
        return overviewstatus;
    }

    public void setOverviewstatus(Boolean overviewstatus) {
        this.overviewstatus = overviewstatus;
    }

    /**
     * Parses the exterior text into a new list on every call, so changes to the list are not
     * written back into the field.
     */
    public ArrayList<Exterior> getExteriors() {
        Logger.log(Log.INFO, "Exterio : "+getExterior());
        ArrayList<Exterior> data = new ArrayList<>();
        try {
            // Text that does not parse as a JSON array throws here inside the try, and the method
            // returns an empty list.
            JSONArray d = new JSONArray(getExterior());
            for (int i = 0; i < d.length(); i++) {
                JSONObject json = d.getJSONObject(i);
                Exterior e = new Exterior();
                // getString throws when a key is missing, which ends the whole loop: with three
                // elements where the second lacks variant, only the first is returned.
                e.setTitle(json.getString("title"));
                e.setDescription(json.getString("description"));
                e.setImage_url(json.getString("image_url"));
                e.setThumb_url(json.getString("thumb_url"));
                e.setVariant(json.getString("variant"));

                data.add(e);
            }
        } catch (Exception e ) {e.printStackTrace();}

        // Logging the size after parsing shows how many elements survived, which helps spot a loop
        // cut short by a bad element.
        Logger.log(Log.INFO, "Size : "+data.size());
        return data;
    }


    /**
     * Same parsing and failure rules as getExteriors, applied to the interior text.
     */
    public ArrayList<Interior> getInteriors() {
        Logger.log(Log.INFO, "Exterio : "+getInterior());
        ArrayList<Interior> data = new ArrayList<>();
        try {
            JSONArray d = new JSONArray(getInterior());
            for (int i = 0; i < d.length(); i++) {
                JSONObject json = d.getJSONObject(i);
                Interior e = new Interior();
                e.setTitle(json.getString("title"));
                e.setDescription(json.getString("description"));
                e.setImage_url(json.getString("image_url"));
                e.setThumb_url(json.getString("thumb_url"));
                e.setVariant(json.getString("variant"));
                data.add(e);
            }
        } catch (Exception e ) {e.printStackTrace();}
        Logger.log(Log.INFO, "Size : "+data.size());
        return data;
    }

    /**
     * Same parsing and failure rules as getExteriors, applied to the accesories text.
     */
    public ArrayList<Accesories> getAccesoriess() {

        Logger.log(Log.INFO, "Exterio : "+getAccesories());
        ArrayList<Accesories> data = new ArrayList<>();
        try {
            JSONArray d = new JSONArray(getAccesories());
            for (int i = 0; i < d.length(); i++) {
                JSONObject json = d.getJSONObject(i);
                Accesories e = new Accesories();
                e.setTitle(json.getString("title"));
                e.setDescription(json.getString("description"));
                e.setImage_url(json.getString("image_url"));
                e.setThumb_url(json.getString("thumb_url"));
                e.setVariant(json.getString("variant"));
                data.add(e);
            }
        } catch (Exception e ) {e.printStackTrace();}
        Logger.log(Log.INFO, "Size : "+data.size());
        return data;
    }

    /**
     * Like getExteriors, but it reads no description key, so a color element may leave it out
     * without ending the loop.
     */
    public ArrayList<Color> getColors() {
        Logger.log(Log.INFO, "Color : "+getColor());
        ArrayList<Color> data = new ArrayList<>();
        try {
            JSONArray d = new JSONArray(getColor());
            for (int i = 0; i < d.length(); i++) {
                JSONObject json = d.getJSONObject(i);
                Color e = new Color();
                e.setTitle(json.getString("title"));
                e.setImage_url(json.getString("image_url"));
                e.setThumb_url(json.getString("thumb_url"));
                e.setVariant(json.getString("variant"));
                data.add(e);
            }
        } catch (Exception e ) {e.printStackTrace();}
        Logger.log(Log.INFO, "Size : "+data.size());
        return data;
    }

    /**
     * Always returns a new Overview, never null; on failure it keeps the values set before the
     * throw, and the remaining setters are never called.
     */
    public Overview getOverviews() {
        Overview o = new Overview();

        try {
            // Text that does not parse as a JSON object throws here, so the returned Overview has
            // none of its fields set.
            JSONObject json = new JSONObject(getOverview());
            o.setImage_url(json.getString("image_url"));

            o.setTagline(json.getString("tagline"));
            // Each of the four nested objects (short_desc, kenyamanan, keamanan, kehandalan) must
            // hold text and image_url; if one is missing, that section and every later section
            // stay unset.
            JSONObject sdesc = json.getJSONObject("short_desc");
            o.setShort_desc(sdesc.getString("text"));
            o.setShort_desc_image_url(sdesc.getString("image_url"));
            JSONObject k = json.getJSONObject("kenyamanan");
            o.setKenyamanan(k.getString("text"));
            o.setKenyamanan_image_url(k.getString("image_url"));
            JSONObject kemanan = json.getJSONObject("keamanan");
            o.setKeamanan(kemanan.getString("text"));
            o.setKeamanan_image_url(kemanan.getString("image_url"));
            JSONObject kh = json.getJSONObject("kehandalan");
            o.setKehandalan(kh.getString("text"));
            o.setKehandalan_image_url(kh.getString("image_url"));

        } catch (Exception e) {e.printStackTrace();}

        return o;
    }
}
