/*
 * Shows the settings screen. It inflates the layout, binds the toolbar through ButterKnife, tints
 * the toolbar with the tally colour stored in AppPreference, and puts a new SettingsFragment into
 * the content container.
 */
package com.galrazo.tally_counter.screens.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.screens.abstraction.BaseActivity;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar)RelativeLayout toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The toolbar field stays null until binding runs, so this call must come after
        // setContentView and before the toolbar is tinted.
        ButterKnife.bind(this);
        // Color.parseColor throws IllegalArgumentException if the stored colour string is not in a
        // format it accepts.
        toolbar.setBackgroundColor(Color.parseColor(AppPreference.instance(this).tally().color()));
        getFragmentManager().beginTransaction().replace(R.id.content, new SettingsFragment()).commit();
    }
}
