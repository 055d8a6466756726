/*
 * Starts the jadawel screen. On init it reads and parses the tally color from AppPreference and
 * hands it to the view, then has the view attach its row click listener and load the adapter, in
 * that order.
 */
package com.galrazo.tally_counter.screens.jadawel.presenter;

import android.app.Activity;
import android.graphics.Color;

import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.screens.jadawel.JadawelInterface;

public class JadawelPresenter implements JadawelInterface.Presenter {

    private JadawelInterface.View view;
    private Activity activity;
    public JadawelPresenter(Activity activity, JadawelInterface.View view) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void init() {

        view.updateColors(Color.parseColor(AppPreference.instance(activity).tally().color()));
        // setRecyclerListener can run before onAdapter because the click listener reads the
        // adapter only when a row is tapped.
        view.setRecyclerListener();
        view.onAdapter();
    }
}
