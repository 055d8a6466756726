/*
 * Contract between the splash presenter and its view. The view forwards init and onResume, and the
 * presenter pushes back an intent, texts and a colour.
 */
package com.galrazo.tally_counter.screens.splash;

import android.content.Intent;

public interface SplashInterface {
    interface Presenter{
        void init();

        void onResume();
    }

    interface View{
        void onIntent(Intent intent);
        void onTotal(String total);
        void onHadeth(String hadeth);
        void updateColors(int color);
    }
}
