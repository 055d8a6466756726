/*
 * Wires MainActivity's fields to views found by id under a given root, and routes taps on four
 * views to the activity's handler methods. The constructor needs the activity's layout to be in
 * place already, because every lookup is required. unbind reverses the work: it nulls the
 * activity's fields, removes the listeners from the four saved views, and throws if it is called a
 * second time.
 */
package com.galrazo.tally_counter.screens.main.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.galrazo.tally_counter.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private MainActivity target;

  /**
   * Each of the four saved views is kept only so unbind can clear the click listener set on it.
   */
  private View mainCircleView;

  private View resetBtnView;

  private View languageView;

  private View hamMenuView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each required lookup fails, naming the quoted field, if the id is missing or the view found
    // has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    View view;
    // A view that has both a field and a handler is found once as a plain View and then cast. The
    // same object receives the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_click, "field 'mainCircle' and method 'onMainCircleClicked'");
    target.mainCircle = Utils.castView(view, R.id.btn_click, "field 'mainCircle'", FloatingActionButton.class);
    mainCircleView = view;
    // The debouncing listener ignores a tap that follows too closely after the previous one, so a
    // quick double tap calls onMainCircleClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMainCircleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'resetBtn' and method 'resetButtonClicked'");
    target.resetBtn = Utils.castView(view, R.id.btn_reset, "field 'resetBtn'", Button.class);
    resetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetButtonClicked();
      }
    });
    target.currentCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'currentCount'", TextView.class);
    target.totalTasbeh = Utils.findRequiredViewAsType(source, R.id.tv_total_tasbeh, "field 'totalTasbeh'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nvView, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The field and method names are used exactly as the activity declares them, including their
    // spelling.
    view = Utils.findRequiredView(source, R.id.tv_language, "field 'langauge' and method 'langaugeClicked'");
    target.langauge = Utils.castView(view, R.id.tv_language, "field 'langauge'", TextView.class);
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.langaugeClicked();
      }
    });
    target.appSeekBar = Utils.findRequiredViewAsType(source, R.id.tasbeehbar, "field 'appSeekBar'", AppCompatSeekBar.class);
    target.controls = Utils.findRequiredViewAsType(source, R.id.contorls, "field 'controls'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ScrollView.class);
    // This image has a click handler but no activity field, so only its view is kept.
    view = Utils.findRequiredView(source, R.id.img_ham_menu, "method 'hambergerMenuCLicked'");
    hamMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hambergerMenuCLicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before anything else makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.adView = null;
    target.mainCircle = null;
    target.resetBtn = null;
    target.currentCount = null;
    target.totalTasbeh = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.langauge = null;
    target.appSeekBar = null;
    target.controls = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop referring back to it.
    mainCircleView.setOnClickListener(null);
    mainCircleView = null;
    resetBtnView.setOnClickListener(null);
    resetBtnView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    hamMenuView.setOnClickListener(null);
    hamMenuView = null;
  }
}
