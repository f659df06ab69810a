/*
 * Holds one special record, an id key and an image URL string, with getters and setters;
 * SpecialDao maps it to the Special table.
 */
package com.jalraro.ktb.dao;

/**
 * Entity for the Special table.
 */
public class Special {

    private String id;
    private String image_url;

    public Special() {
    }

    public Special(String id) {
        this.id = id;
    }

    public Special(String id, String image_url) {
        this.id = id;
        this.image_url = image_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

}
