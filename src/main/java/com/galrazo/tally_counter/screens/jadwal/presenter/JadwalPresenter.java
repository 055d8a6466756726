/*
 * Starts the jadwal screen. It reads the jadwal id from the launching intent, then tells the view
 * to load it and to apply the saved tally color.
 */
package com.galrazo.tally_counter.screens.jadwal.presenter;

import android.app.Activity;
import android.graphics.Color;

import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.screens.jadwal.JadwalInterface;

public class JadwalPresenter implements JadwalInterface.Presenter {


    private JadwalInterface.View view;
    private Activity activity;
    private Integer id;

    public JadwalPresenter(Activity activity,JadwalInterface.View view){
        this.view = view;
        this.activity = activity;
    }


    @Override
    public void init() {
        // A missing "ID" extra yields 0, which is still passed to onReady.
        this.id = activity.getIntent().getIntExtra("ID",0);
        // onReady runs before updateColors, so the list is built before the toolbar is tinted.
        view.onReady(this.id);
        view.updateColors(Color.parseColor(AppPreference.instance(activity).tally().color()));

    }

}
