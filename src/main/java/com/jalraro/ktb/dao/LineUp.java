/*
 * Holds one row of the LineUp table as four text fields keyed by id; LineUpDao creates instances
 * from cursor rows and reads the getters when binding.
 */
package com.jalraro.ktb.dao;

/**
 * Entity for the LineUp table.
 */
public class LineUp {

    private String id;
    private String name;
    private String description;
    private String image_url;

    public LineUp() {
    }

    /**
     * Only id is set; the rest stay null.
     */
    public LineUp(String id) {
        this.id = id;
    }

    /**
     * Parameter order follows LineUpDao's column order: id, name, description, image_url.
     */
    public LineUp(String id, String name, String description, String image_url) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.image_url = image_url;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

}
