/*
 * Binds the toolbar, its title, the recycler and the banner ad view from JadwalActivity's layout
 * onto its fields. The one-argument constructor searches the window's decor view. Another source
 * view can be passed directly instead. unbind clears the fields again and can only run once.
 */
package com.galrazo.tally_counter.screens.jadwal.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.galrazo.tally_counter.R;

public class JadwalActivity_ViewBinding implements Unbinder {
  private JadwalActivity target;

  public JadwalActivity_ViewBinding(JadwalActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public JadwalActivity_ViewBinding(JadwalActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.jadwal_recycler, "field 'recyclerView'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    JadwalActivity target = this.target;
    // Throws on a repeated unbind, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbar = null;
    target.recyclerView = null;
    target.adView = null;
  }
}
