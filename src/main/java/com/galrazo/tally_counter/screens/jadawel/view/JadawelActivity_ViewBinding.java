/*
 * Connects JadawelActivity's annotated fields and click methods to views found by id. It fills the
 * five view fields and sets click listeners so that btn_add_jadwal and iv_new_jadwal both call
 * addNewJadwalClicked and tabkha_ad calls tabkhaAdClicked. The three clickable views are kept in
 * fields so that unbind can remove their listeners and drop every reference. Unbind may run only
 * once after construction.
 */
package com.galrazo.tally_counter.screens.jadawel.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrazo.tally_counter.R;

public class JadawelActivity_ViewBinding implements Unbinder {
  private JadawelActivity target;

  private View btnAddJadwalView;

  private View tabkhaAdView;

  private View newJadwalView;

  @UiThread
  public JadawelActivity_ViewBinding(JadawelActivity target) {
    // The one-argument form searches the window's decor view, so it finds everything set by
    // setContentView and must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JadawelActivity_ViewBinding(final JadawelActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvNoJadwal = Utils.findRequiredViewAsType(source, R.id.tv_no_jadwal, "field 'tvNoJadwal'", TextView.class);
    // btn_add_jadwal is both a field and a click target, so it is found once as a plain View and
    // then cast, with a description naming both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_add_jadwal, "field 'btnAddJadwal' and method 'addNewJadwalClicked'");
    target.btnAddJadwal = Utils.castView(view, R.id.btn_add_jadwal, "field 'btnAddJadwal'", Button.class);
    btnAddJadwalView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a fast double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNewJadwalClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.jadwal_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tabkha_ad, "field 'tabkhaAd' and method 'tabkhaAdClicked'");
    target.tabkhaAd = Utils.castView(view, R.id.tabkha_ad, "field 'tabkhaAd'", LinearLayout.class);
    tabkhaAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabkhaAdClicked();
      }
    });
    // iv_new_jadwal has only a click binding and no field, so it is looked up with
    // findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.iv_new_jadwal, "method 'addNewJadwalClicked'");
    newJadwalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNewJadwalClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JadawelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvNoJadwal = null;
    target.btnAddJadwal = null;
    target.recyclerView = null;
    target.tabkhaAd = null;

    // Clearing the listeners releases the anonymous classes that hold target, so the views no
    // longer keep a reference to the activity.
    btnAddJadwalView.setOnClickListener(null);
    btnAddJadwalView = null;
    tabkhaAdView.setOnClickListener(null);
    tabkhaAdView = null;
    newJadwalView.setOnClickListener(null);
    newJadwalView = null;
  }
}
