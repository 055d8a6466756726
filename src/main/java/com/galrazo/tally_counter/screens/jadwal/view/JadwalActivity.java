/*
 * Hosts one jadwal's item list. onCreate binds the views, starts a banner ad and an interstitial
 * ad load, then hands control to JadwalPresenter. The presenter calls back onReady to load the
 * jadwal from SQLJadwal and attach a JadwalItemAdapter, and calls updateColors to tint the
 * toolbar. Backing out shows the interstitial only if it finished loading.
 */
package com.galrazo.tally_counter.screens.jadwal.view;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.data.entity.JadwalEntity;
import com.galrazo.tally_counter.screens.abstraction.BaseActivity;
import com.galrazo.tally_counter.screens.jadwal.JadwalInterface;
import com.galrazo.tally_counter.screens.jadwal.adapters.JadwalItemAdapter;
import com.galrazo.tally_counter.screens.jadwal.presenter.JadwalPresenter;
import com.galrazo.tally_counter.sql.SQLJadwal;

public class JadwalActivity extends BaseActivity implements JadwalInterface.View {


    private JadwalInterface.Presenter presenter;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tvToolbar;
    @BindView(R.id.jadwal_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.adView)
    AdView adView;
    private JadwalItemAdapter jadwalItemAdapter;
    /**
     * Set only from the load callback, so it stays null if the load fails or has not finished yet.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jadwal);
        // Binding must come first, because adView, tvToolbar, recyclerView and toolbar are used
        // below and in the presenter callbacks.
        ButterKnife.bind(this);


        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        AdRequest adRequestInter = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.admob_intersate_jadwal_id), adRequestInter,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }
                });

        // The activity serves as both the Activity the presenter reads the intent from and the
        // view it calls back.
        presenter = new JadwalPresenter(this,this);
        presenter.init();
    }


    @Override
    public void onReady(int id) {
        SQLJadwal sqlJadwal = new SQLJadwal(this);
        JadwalEntity jadwal = sqlJadwal.find(id);
        tvToolbar.setText(jadwal.getName());
        // The adapter gets the entity's own item list, so removals made by taps change
        // jadwal.getItems() directly.
        this.jadwalItemAdapter = new JadwalItemAdapter(this,jadwal.getId(),jadwal.getItems());
        recyclerView.setAdapter(jadwalItemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));



    }

    @Override
    public void updateColors(int selectedColor) {
        toolbar.setBackgroundColor(selectedColor);
    }

    @Override
    public void onBackPressed() {
        // Shows the ad if one is ready; either way, normal back handling then proceeds.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }

        super.onBackPressed();
    }
}
