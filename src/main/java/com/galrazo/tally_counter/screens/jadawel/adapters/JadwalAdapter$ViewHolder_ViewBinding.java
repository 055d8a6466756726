/*
 * Looks up the four views of a jadwal row by id and stores them in the holder's fields, then
 * clears those fields again on unbind. Unbind can run only once after construction, since a second
 * call finds the target already cleared and throws.
 */
package com.galrazo.tally_counter.screens.jadawel.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrazo.tally_counter.R;

public class JadwalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JadwalAdapter.ViewHolder target;

  @UiThread
  public JadwalAdapter$ViewHolder_ViewBinding(JadwalAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the row layout or its view has a
    // different type, so the row_jadwal layout must keep these ids and view types.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_jadwal, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_jadwal_name, "field 'name'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'delete'", ImageView.class);
    target.countValue = Utils.findRequiredViewAsType(source, R.id.tv_count_value, "field 'countValue'", TextView.class);
  }

  @Override
  public void unbind() {
    JadwalAdapter.ViewHolder target = this.target;
    // Setting this.target to null before clearing the fields is what makes a second unbind throw
    // here instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.delete = null;
    target.countValue = null;
  }
}
