/*
 * Presenter and view contract for the Jadawel screen; the presenter exposes only init.
 */
package com.galrazo.tally_counter.screens.jadawel;

public interface JadawelInterface  {

    interface Presenter {
        void init();
    }

    interface View {
        void onAdapter();
        void setRecyclerListener();
        void updateColors(int color);
    }
}
