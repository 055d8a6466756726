/*
 * Presenter for the colour picker that reads and writes the stored tally colour and share flag
 * through AppPreference and tells the view what to draw. init must run first: it hides the share
 * option once the user has shared, then paints with the saved colour. Sharing is started through
 * ShareKit, and an activity result with request code 101 marks the app as shared and asks the view
 * for the extra colours.
 */
package com.galrazo.tally_counter.screens.colorpicker.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.screens.colorpicker.ColorPickerInterface;
import com.galrazo.tally_counter.utils.ShareKit;

public class ColorPickerPresenter implements ColorPickerInterface.Presenter {

    private ColorPickerInterface.View view;
    private Activity activity;

    public ColorPickerPresenter(Activity activity, ColorPickerInterface.View view) {

        this.view = view;
        this.activity = activity;
    }

    @Override
    public void init() {

        view.onReady(AppPreference.instance(activity).tally().isUserShared()?View.GONE:View.VISIBLE);
        // Color.parseColor throws IllegalArgumentException if the stored colour string is not a
        // valid colour.
        view.updateColors(Color.parseColor(AppPreference.instance(activity).tally().color()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the request code is checked; resultCode and data are not read.
        if (requestCode == 101) {
            AppPreference.instance(activity).tally().userSharedApp();
            view.addExtraColors();
        }
    }

    @Override
    public void shareButtonClicked() {
        ShareKit.instance(activity).share(activity.getString(R.string.share_app_message), 4);
    }

    @Override
    public void onColorSelected(String color) {
        AppPreference.instance(activity).tally().setColor(color);
        view.updateColors(Color.parseColor(color));
    }
}
