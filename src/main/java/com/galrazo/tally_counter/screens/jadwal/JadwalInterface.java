/*
 * Presenter and view contracts: init starts setup; the view receives the list id and color.
 */
package com.galrazo.tally_counter.screens.jadwal;

public interface JadwalInterface {

    interface Presenter{
        void init();
    }

    interface View{
        void onReady(int id);
        void updateColors(int selectedColor);
    }
}
