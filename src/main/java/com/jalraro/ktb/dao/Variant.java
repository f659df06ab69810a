/*
 * Holds one Variant row: eight nullable strings that VariantDao copies to and from its columns,
 * with id as the key and catalog_id a plain text column. getSections turns the spec text into
 * Section objects, one per group of labels, without changing any field. The class is Serializable,
 * so a Variant can be written whole with Java serialization.
 */
package com.jalraro.ktb.dao;

import com.jalraro.ktb.model.Section;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Entity for the Variant table.
 */
public class Variant implements java.io.Serializable {

    private String id;
    private String catalog_id;
    private String name;
    private String image_url;
    private String priceType;
    private String price;
    private String no;
    private String spec;

    public Variant() {
    }

    public Variant(String id) {
        this.id = id;
    }

    /**
     * The argument order is the column order that VariantDao.readEntity passes by position, so a
     * new field must be added at the same position in both.
     */
    public Variant(String id, String catalog_id, String name, String image_url, String priceType, String price, String no, String spec) {
        this.id = id;
        this.catalog_id = catalog_id;
        this.name = name;
        this.image_url = image_url;
        this.priceType = priceType;
        this.price = price;
        this.no = no;
        this.spec = spec;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatalog_id() {
        return catalog_id;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalog_id = catalog_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * Parses spec, a JSON object of groups ({"<group>": {"<label>": "<value>", ...}, ...}), into one
     * Section per group whose value is an object, in the spec's order: the group name as key, its
     * labels as subkeys and as subkeysArray. Any failure is caught; the sections read so far are
     * returned.
     */
    public ArrayList<Section> getSections() {
        ArrayList<Section> data = new ArrayList<>();
        try {
            // A spec that is not the text of a JSON object throws here, and the caught failure
            // leaves the list empty.
            JSONObject json = new JSONObject(getSpec());
            Iterator<String> groups = json.keys();
            while (groups.hasNext()) {
                String group = groups.next();
                JSONObject labels = json.optJSONObject(group);
                // A group whose value is a string, number or array is skipped without adding a
                // Section.
                if (labels == null) continue;
                Section s = new Section();
                s.setKey(group);
                Iterator<String> keys = labels.keys();
                while (keys.hasNext()) {
                    s.addSubKey(keys.next());
                }
                // The array is filled only after every label of the group has been added, so it
                // holds all of them in the same order as the subkeys.
                s.setSubkeysArray(s.getSubkeys().toArray(new String[0]));
                data.add(s);
            }
        } catch (Exception e) {e.printStackTrace();}
        // For a spec of {"Engine":{"Power":"1","Torque":"2"},"Note":"x"}, the result is one
        // Section with key "Engine" and subkeys Power and Torque, because "Note" holds a string
        // and is skipped.
        return data;
    }

}
