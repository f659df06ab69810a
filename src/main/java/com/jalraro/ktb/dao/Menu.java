/*
 * Holds one Menu record as eight text fields: an id, a name and six URL strings. Every field can
 * be null, and nothing here checks or parses the URLs.
 */
package com.jalraro.ktb.dao;

/**
 * Entity for the Menu table.
 */
public class Menu {

    private String id;
    private String name;
    private String content_url;
    private String big_image_url;
    private String big_header_url;
    private String big_footer_url;
    private String header_video_url;
    private String footer_video_url;

    /**
     * Leaves all eight fields null, so every getter returns null until a setter or another
     * constructor fills it.
     */
    public Menu() {
    }

    /**
     * Sets only the id; the seven other fields stay null.
     */
    public Menu(String id) {
        this.id = id;
    }

    /**
     * Takes all eight values in declaration order: id, name, content_url, the three big image
     * URLs, then the header and footer video URLs. Any reader that fills it by position must
     * follow the same order.
     */
    public Menu(String id, String name, String content_url, String big_image_url, String big_header_url, String big_footer_url, String header_video_url, String footer_video_url) {
        this.id = id;
        this.name = name;
        this.content_url = content_url;
        this.big_image_url = big_image_url;
        this.big_header_url = big_header_url;
        this.big_footer_url = big_footer_url;
        this.header_video_url = header_video_url;
        this.footer_video_url = footer_video_url;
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

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getBig_image_url() {
        return big_image_url;
    }

    public void setBig_image_url(String big_image_url) {
        this.big_image_url = big_image_url;
    }

    public String getBig_header_url() {
        return big_header_url;
    }

    public void setBig_header_url(String big_header_url) {
        this.big_header_url = big_header_url;
    }

    public String getBig_footer_url() {
        return big_footer_url;
    }

    public void setBig_footer_url(String big_footer_url) {
        this.big_footer_url = big_footer_url;
    }

    public String getHeader_video_url() {
        return header_video_url;
    }

    public void setHeader_video_url(String header_video_url) {
        this.header_video_url = header_video_url;
    }

    public String getFooter_video_url() {
        return footer_video_url;
    }

    public void setFooter_video_url(String footer_video_url) {
        this.footer_video_url = footer_video_url;
    }

}
