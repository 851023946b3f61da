/*
 * Pairs a district's int id with its name, both stored as given, with 0 and null as the defaults.
 */
package net.velrotia.owner.domain;

/**
 * 区县
 */
public class DistrictEntity {
    /**
     * id : 区县id
     * name : 区县名称
     */

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
