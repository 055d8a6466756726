/*
 * In-memory counter starting at zero; get returns it as a decimal string, e.g. "3" after three add
 * calls.
 */
package com.galrazo.tally_counter.preferences.instances.entity;

public class SessionEntity {


    private int count  = 0;

    public void add(){
        count++;
    }

    public void reset(){
        count=0;
    }

    public String get(){return count+"";}

}
