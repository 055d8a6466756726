/*
 * Splash screen view that leaves all decisions to SplashPresenter. It binds four views, creates
 * the presenter, and calls init on creation and again on each tap of the new-session button. The
 * presenter answers through the View callbacks, which set the total and hadeth texts, apply one
 * colour, or start another activity. onResume is passed on to the presenter after the superclass
 * call.
 */
package com.galrazo.tally_counter.screens.splash.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.screens.abstraction.BaseActivity;
import com.galrazo.tally_counter.screens.splash.SplashInterface;
import com.galrazo.tally_counter.screens.splash.presenter.SplashPresenter;

public class SplashActivity extends BaseActivity implements SplashInterface.View{

     @BindView(R.id.toolbar) RelativeLayout toolbar;
     @BindView(R.id.tv_total_tasbeh_instance) TextView totalTasbeh;
     @BindView(R.id.tv_hadeth)TextView hadeth;
     @BindView(R.id.btn_new_session) Button newSession;

     private SplashInterface.Presenter presenter;

    @Override
    public void onIntent(Intent intent) {
        // The activity is not finished here, so it stays on the back stack below whatever the
        // presenter starts.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The View callbacks write to the bound fields, so binding has to come before the
        // presenter is created and init runs.
        ButterKnife.bind(this);
        presenter = new SplashPresenter(this, this);
        presenter.init();

    }

    @Override
    public void onTotal(String total) {
        totalTasbeh.setText(total);
    }

    @Override
    public void onHadeth(String hadeth) {
        this.hadeth.setText(hadeth);
    }

    @Override
    public void updateColors(int color) {
        toolbar.setBackgroundColor(color);
        totalTasbeh.setTextColor(color);
        hadeth.setTextColor(color);
        newSession.setBackgroundColor(color);
    }

    @OnClick(R.id.btn_new_session)
    protected void onNewSessionClicked(View view) {
        // A new session simply reruns the same init used at creation.
        presenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

}
