/*
 * Holds one row of the DealerPosko table as plain mutable fields, which DealerPoskoDao fills from
 * a cursor and reads back when binding statements. The numeric fields are boxed so a SQL NULL
 * survives the round trip as a Java null rather than a zero. The extra distance value lives only
 * in memory, next to the persisted fields.
 */
package com.jalraro.ktb.dao;

/**
 * Entity for the DealerPosko table.
 */
public class DealerPosko {

    private String id;
    private String type;
    private String city;
    private String name;
    private String address;
    private String phone;
    /**
     * Both timestamps are kept as raw text; nothing here parses, compares or orders them.
     */
    private String created_at;
    private String last_modified;
    private String area;
    /**
     * Boxed so a missing code stays null; the DAO writes it with bindLong and reads it back with
     * getInt.
     */
    private Integer code;
    /**
     * A null coordinate is left unbound by the DAO and so is stored as SQL NULL in its REAL
     * column.
     */
    private Double latitude;
    private Double longitude;

    // KEEP FIELDS - put your custom fields here
    /** Metres from the user's position, set by the loaders; not a column. */
    private transient float distance;
    // KEEP FIELDS END

    public DealerPosko() {
    }

    /**
     * Sets only the key; every other persisted field stays null and distance stays 0.
     */
    public DealerPosko(String id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order the DAO reads, id first through longitude last, so
     * reordering parameters here means reordering readEntity too.
     */
    public DealerPosko(String id, String type, String city, String name, String address, String phone, String created_at, String last_modified, String area, Integer code, Double latitude, Double longitude) {
        this.id = id;
        this.type = type;
        this.city = city;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.created_at = created_at;
        this.last_modified = last_modified;
        this.area = area;
        this.code = code;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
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

    // KEEP METHODS - put your custom methods here
    public float getDistance() {
        // Returns 0 until setDistance is called, since a primitive float starts at zero and no
        // constructor assigns it.
        return distance;
    }

    /**
     * Only this setter changes the value: the DAO's bind and read methods never touch distance,
     * and because the field is transient, Java serialization skips it too.
     */
    public void setDistance(float distance) {
        this.distance = distance;
    }
    // KEEP METHODS END

}
