/*
 * Binds the count label, value label and tap button of one row view onto a
 * JadwalItemAdapter.ViewHolder. The binder looks each view up by id in the row and casts it.
 * unbind later nulls those fields so the holder stops holding the views.
 */
package com.galrazo.tally_counter.screens.jadwal.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrazo.tally_counter.R;

public class JadwalItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JadwalItemAdapter.ViewHolder target;

  public JadwalItemAdapter$ViewHolder_ViewBinding(JadwalItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'value'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_click, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    JadwalItemAdapter.ViewHolder target = this.target;
    // unbind works once: a second call finds target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.value = null;
    target.fab = null;
  }
}
