package com.galrazo.tally_counter.data.entity;

/**
 * One line of a schedule: a text to repeat and how many times. The count stays null until typed.
 */
public class JadwalItemEntity {

    private int id;
    private int jadwalId;
    private Integer count;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getJadwalId() {
        return jadwalId;
    }

    public void setJadwalId(int jadwalId) {
        this.jadwalId = jadwalId;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
