/*
 * Holds one row of the Dealer table: contact details, coordinates and a test-drive flag. DealerDao
 * fills and saves the persisted fields. The distance field lives only in memory and is set by
 * other code after the entity is loaded.
 */
package com.jalraro.ktb.dao;

/**
 * Entity for the Dealer table.
 */
public class Dealer {

    private String id;
    private String area;
    private String name;
    private String address;
    private String city;
    private String phone;
    private String fax;
    private String email;
    /**
     * Dates stay as text; nothing here parses them.
     */
    private String created_at;
    private String last_modified;
    private String website;
    private String facility;
    /**
     * Boxed so a missing coordinate can stay null instead of reading as 0.0.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Boxed Boolean with three states: true, false, or null when the column is NULL.
     */
    private Boolean test_drive;

    // KEEP FIELDS - put your custom fields here
    /** Metres from the user's position, set by the loaders; not a column. */
    private transient float distance;
    // KEEP FIELDS END

    public Dealer() {
    }

    public Dealer(String id) {
        this.id = id;
    }

    /**
     * The parameter order is the column order, which DealerDao's cursor reader passes straight
     * through.
     */
    public Dealer(String id, String area, String name, String address, String city, String phone, String fax, String email, String created_at, String last_modified, String website, String facility, Double latitude, Double longitude, Boolean test_drive) {
        this.id = id;
        this.area = area;
        this.name = name;
        this.address = address;
        this.city = city;
        this.phone = phone;
        this.fax = fax;
        this.email = email;
        this.created_at = created_at;
        this.last_modified = last_modified;
        this.website = website;
        this.facility = facility;
        this.latitude = latitude;
        this.longitude = longitude;
        this.test_drive = test_drive;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getFacility() {
        return facility;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the boxed value, so unboxing it directly throws when the flag is null.
     */
    public Boolean getTest_drive() {
        return test_drive;
    }

    public void setTest_drive(Boolean test_drive) {
        this.test_drive = test_drive;
    }

    // KEEP METHODS - put your custom methods here
    public float getDistance() {
        // Stays 0 until code sets it, because DealerDao neither binds nor reads this field; an
        // entity loaded from the table starts at 0.
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
    // KEEP METHODS END

}
