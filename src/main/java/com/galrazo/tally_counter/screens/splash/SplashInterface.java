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
        /**
         * Receives a packed color int despite the parameter name.
         */
        void updateColors(int colorString);
    }
}
