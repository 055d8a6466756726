/*
 * Fills the three row fields of an AddJadwalItemAdapter.ViewHolder from the row's root view, and
 * nulls them again on unbind.
 */
package com.galrazo.tally_counter.screens.new_jadwal.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrazo.tally_counter.R;

public class AddJadwalItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddJadwalItemAdapter.ViewHolder target;

  public AddJadwalItemAdapter$ViewHolder_ViewBinding(AddJadwalItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the field, if its id is missing from the row layout or the view
    // has another type. et_value is bound as a TextView, so any TextView subclass is accepted
    // there.
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'edtAmount'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'delete'", ImageView.class);
    target.edtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'edtValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AddJadwalItemAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAmount = null;
    target.delete = null;
    target.edtValue = null;
  }
}
