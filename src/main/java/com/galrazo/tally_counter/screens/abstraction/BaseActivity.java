/*
 * Base screen that first runs the standard activity setup and then asks the AppLanguage singleton
 * to initialise itself with the new activity.
 */
package com.galrazo.tally_counter.screens.abstraction;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galrazo.tally_counter.utils.AppLanguage;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLanguage.instance().init(this);
    }
}
