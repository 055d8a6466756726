/*
 * Holds one schedule in memory: an id, a name, its item rows and how many times it has been
 * completed. Plain setters fill it, with no checks.
 */
package com.galrazo.tally_counter.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A schedule: its name, its items and how many times it has been completed.
 */
public class JadwalEntity {

    /**
     * Stays 0 until setId is called, including after the name-only constructor.
     */
    private int id;
    private String name;
    /**
     * Starts as an empty list, so getItems is non-null until setItems is given null.
     */
    private List<JadwalItemEntity> items = new ArrayList<>();
    /**
     * Starts at 0 for a new schedule.
     */
    private int count;

    public JadwalEntity() {
    }

    public JadwalEntity(String name) {
        this.name = name;
    }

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

    public List<JadwalItemEntity> getItems() {
        return items;
    }

    public void setItems(List<JadwalItemEntity> items) {
        this.items = items;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
