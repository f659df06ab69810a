/*
 * Holds one news item as plain fields, each with a getter and setter, and implements
 * java.io.Serializable so an instance can be written with Java serialization. There is no
 * validation or derived state; NewsDao copies these eleven fields to and from the News table in
 * constructor order.
 */
package com.jalraro.ktb.dao;

/**
 * Entity for the News table.
 */
public class News implements java.io.Serializable {

    /**
     * The table's primary key: NewsDao binds it as the first statement parameter and reads it both
     * as the key and as the first column, so it must be set before an insert.
     */
    private String id;
    private String author;
    private String tags;
    private String title;
    private String content;
    private String category;
    private String image_url;
    /**
     * The only field that is not a String; NewsDao stores it as milliseconds since the epoch in an
     * INTEGER column, and null stays null.
     */
    private java.util.Date created_at;
    private String last_modified;
    private String excerpt;
    private String url;

    public News() {
    }

    public News(String id) {
        this.id = id;
    }

    /**
     * NewsDao.readEntity calls this constructor with the columns in exactly this order, so
     * reordering the parameters requires changing that call as well.
     */
    public News(String id, String author, String tags, String title, String content, String category, String image_url, java.util.Date created_at, String last_modified, String excerpt, String url) {
        this.id = id;
        this.author = author;
        this.tags = tags;
        this.title = title;
        this.content = content;
        this.category = category;
        this.image_url = image_url;
        this.created_at = created_at;
        this.last_modified = last_modified;
        this.excerpt = excerpt;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    /**
     * Returns the stored Date object itself, so mutating the returned value also changes this
     * entity.
     */
    public java.util.Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(java.util.Date created_at) {
        this.created_at = created_at;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
