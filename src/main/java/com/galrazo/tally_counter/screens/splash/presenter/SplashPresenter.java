package com.galrazo.tally_counter.screens.splash.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.preferences.instances.Instances;
import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.screens.main.view.MainActivity;
import com.galrazo.tally_counter.screens.splash.SplashInterface;

import java.util.Random;

public class SplashPresenter implements SplashInterface.Presenter {

    private SplashInterface.View view;
    private Activity activity;

    public SplashPresenter(Activity activity, SplashInterface.View view) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void init() {
        // A new session counts from zero; the stored total is not touched.
        Instances.instance().session().reset();
        view.onIntent(new Intent(activity, MainActivity.class));
    }

    @Override
    public void onResume() {
        // Runs on every return, so the colour and the session count are the current ones.
        view.updateColors(Color.parseColor(AppPreference.instance(activity).tally().color()));
        view.onTotal(Instances.instance().session().get());
        String[] hadeth = activity.getResources().getStringArray(R.array.hadeth);
        view.onHadeth(hadeth[new Random().nextInt(hadeth.length)]);
    }
}
