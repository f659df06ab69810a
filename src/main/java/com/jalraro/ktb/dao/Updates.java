/*
 * Holds one row of the Updates table, which the loaders use as per-table sync markers: name
 * selects the table, and BaseLoader counts it as current when last_updated equals last_modified.
 * All five fields are nullable strings that UpdatesDao copies to and from its columns.
 */
package com.jalraro.ktb.dao;

/**
 * Entity for the Updates table.
 */
public class Updates {

    private String id;
    private String name;
    /**
     * Only the device sets this: to last_modified after the named table has been fetched, or to ""
     * to force a fetch, and CatalogLoader keeps it when it refreshes the row from the server.
     */
    private String last_updated;
    private String last_modified;
    private String created_at;

    public Updates() {
    }

    public Updates(String id) {
        this.id = id;
    }

    public Updates(String id, String name, String last_updated, String last_modified, String created_at) {
        this.id = id;
        this.name = name;
        this.last_updated = last_updated;
        this.last_modified = last_modified;
        this.created_at = created_at;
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

    public String getLast_updated() {
        return last_updated;
    }

    public void setLast_updated(String last_updated) {
        this.last_updated = last_updated;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

}
