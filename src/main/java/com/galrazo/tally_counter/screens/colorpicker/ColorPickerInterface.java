/*
 * Contract for the colour picker screen: the view forwards clicks and activity results to the
 * presenter, and the presenter pushes readiness, colours and extra swatches back to the view.
 */
package com.galrazo.tally_counter.screens.colorpicker;

import android.content.Intent;

public interface ColorPickerInterface {


    interface Presenter{
        void init();
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void shareButtonClicked();
        void onColorSelected(String color);
    }

    interface View{
        void onReady(int shareBtnVisibility);
        void updateColors(int color);
        void addExtraColors();
    }
}
