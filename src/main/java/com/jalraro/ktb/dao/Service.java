/*
 * Holds one service record, an id key plus city and phone strings, with getters and setters;
 * ServiceDao maps it to the Service table.
 */
package com.jalraro.ktb.dao;

/**
 * Entity for the Service table.
 */
public class Service {

    private String id;
    private String city;
    private String phone;

    public Service() {
    }

    public Service(String id) {
        this.id = id;
    }

    /**
     * ServiceDao.readEntity calls this constructor with id, city and phone in this order.
     */
    public Service(String id, String city, String phone) {
        this.id = id;
        this.city = city;
        this.phone = phone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
