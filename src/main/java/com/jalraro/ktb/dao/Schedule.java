/*
 * Holds one schedule record as seven String fields with getters and setters and no logic; dates
 * and times are kept as text exactly as given, with no parsing or checks. ScheduleDao copies these
 * fields to and from the Schedule table in constructor order.
 */
package com.jalraro.ktb.dao;

/**
 * Entity for the Schedule table.
 */
public class Schedule {

    /**
     * The primary key; ScheduleDao binds it first and reads it as the row's key, so it must be set
     * before an insert.
     */
    private String id;
    private String description1;
    private String description2;
    /**
     * Kept as a plain String, so any ordering or comparison with end_time depends on the text
     * format the caller supplies.
     */
    private String start_time;
    private String end_time;
    private String start_date;
    private String end_date;

    public Schedule() {
    }

    public Schedule(String id) {
        this.id = id;
    }

    /**
     * ScheduleDao.readEntity passes columns to this constructor in exactly this order, so the
     * parameter order must not change without updating that call.
     */
    public Schedule(String id, String description1, String description2, String start_time, String end_time, String start_date, String end_date) {
        this.id = id;
        this.description1 = description1;
        this.description2 = description2;
        this.start_time = start_time;
        this.end_time = end_time;
        this.start_date = start_date;
        this.end_date = end_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

}
