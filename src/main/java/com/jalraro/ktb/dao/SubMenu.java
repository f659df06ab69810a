/*
 * Plain holder for one SubMenu row: four nullable strings that SubMenuDao copies to and from its
 * columns, with id as the primary key.
 */
package com.jalraro.ktb.dao;

/**
 * Entity for the SubMenu table.
 */
public class SubMenu {

    private String id;
    private String description;
    private String image_url;
    private String big_image_url;

    public SubMenu() {
    }

    /**
     * The other three fields stay null, and saved as they are they become NULL columns.
     */
    public SubMenu(String id) {
        this.id = id;
    }

    /**
     * The argument order is the table's column order, which SubMenuDao.readEntity relies on when
     * it passes cursor columns 0 to 3 by position.
     */
    public SubMenu(String id, String description, String image_url, String big_image_url) {
        this.id = id;
        this.description = description;
        this.image_url = image_url;
        this.big_image_url = big_image_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getBig_image_url() {
        return big_image_url;
    }

    public void setBig_image_url(String big_image_url) {
        this.big_image_url = big_image_url;
    }

}
