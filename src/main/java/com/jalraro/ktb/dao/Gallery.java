/*
 * Holds one row of the Gallery table as four text fields, with id as the key; GalleryDao builds
 * instances from cursor rows and reads these getters when binding statements.
 */
package com.jalraro.ktb.dao;

/**
 * Entity for the Gallery table.
 */
public class Gallery {

    private String id;
    private String event_name;
    private String image_url;
    private String big_image_url;

    public Gallery() {
    }

    /**
     * Sets only the key; the other three fields stay null.
     */
    public Gallery(String id) {
        this.id = id;
    }

    /**
     * Argument order is the column order GalleryDao reads, so the two must change together.
     */
    public Gallery(String id, String event_name, String image_url, String big_image_url) {
        this.id = id;
        this.event_name = event_name;
        this.image_url = image_url;
        this.big_image_url = big_image_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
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
