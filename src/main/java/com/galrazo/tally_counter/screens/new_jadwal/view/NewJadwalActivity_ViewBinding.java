/*
 * Connects NewJadwalActivity's four view fields to views found by id, and routes the two buttons
 * to addJadwalClicked and addNewJadwalItem. unbind nulls the fields, detaches both listeners, and
 * blocks a second call by clearing target first.
 */
package com.galrazo.tally_counter.screens.new_jadwal.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrazo.tally_counter.R;

public class NewJadwalActivity_ViewBinding implements Unbinder {
  private NewJadwalActivity target;

  private View addJadwalView;

  private View addNewView;

  /**
   * Searches the whole window through its decor view, so it works only after the content view has
   * been set.
   */
  public NewJadwalActivity_ViewBinding(NewJadwalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewJadwalActivity_ViewBinding(final NewJadwalActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.edtJadwal = Utils.findRequiredViewAsType(source, R.id.edtJadwalName, "field 'edtJadwal'", EditText.class);
    View view;
    // The save button is both a field and a click target, so it is looked up once, cast, and kept
    // in addJadwalView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_jadwal, "field 'btnAdd' and method 'addJadwalClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add_jadwal, "field 'btnAdd'", Button.class);
    addJadwalView = view;
    // The debouncing listener ignores a tap that follows too closely after the previous one, so a
    // quick double tap calls addJadwalClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addJadwalClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.add_jadwal_item_recycler, "field 'recyclerView'", RecyclerView.class);
    // btn_add has no field in the activity. Only its view is stored, so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'addNewJadwalItem'");
    addNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNewJadwalItem();
      }
    });
  }

  @Override
  public void unbind() {
    NewJadwalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edtJadwal = null;
    target.btnAdd = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the buttons
    // no longer refer back to it.
    addJadwalView.setOnClickListener(null);
    addJadwalView = null;
    addNewView.setOnClickListener(null);
    addNewView = null;
  }
}
