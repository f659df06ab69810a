/*
 * Holds one row of the Catalog table: id, name, tagline and two image URLs. As a Serializable
 * object it can pass through Java serialization, for example as an Intent extra. The list and
 * spinner adapters read its name and image URL, and CatalogDao maps it to the table.
 */
package com.jalraro.ktb.dao;

/**
 * Entity for the Catalog table.
 */
public class Catalog implements java.io.Serializable {

    private String id;
    private String name;
    private String tagline;
    /**
     * The picture URL that KatalogAdapter hands to the image loader for each row.
     */
    private String image_url;
    private String big_image_url;

    public Catalog() {
    }

    public Catalog(String id) {
        this.id = id;
    }

    /**
     * The parameter order matches the table's column order, which the cursor reader in CatalogDao
     * relies on.
     */
    public Catalog(String id, String name, String tagline, String image_url, String big_image_url) {
        this.id = id;
        this.name = name;
        this.tagline = tagline;
        this.image_url = image_url;
        this.big_image_url = big_image_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getBig_image_url() {
        return big_image_url;
    }

    public void setBig_image_url(String big_image_url) {
        this.big_image_url = big_image_url;
    }

}
