/*
 * Holds one row of the Booth table: a text id plus a name and a detail. BoothDao reads and writes
 * it column by column.
 */
package com.jalraro.ktb.dao;

/**
 * Entity for the Booth table.
 */
public class Booth {

    private String id;
    private String name;
    private String detail;

    /**
     * Left empty so the DAO or other code can build an instance and fill it through the setters.
     */
    public Booth() {
    }

    public Booth(String id) {
        this.id = id;
    }

    public Booth(String id, String name, String detail) {
        this.id = id;
        this.name = name;
        this.detail = detail;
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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

}
