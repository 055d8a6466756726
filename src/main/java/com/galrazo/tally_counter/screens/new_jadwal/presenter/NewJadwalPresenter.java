/*
 * Starts the creation screen by sending the view the saved tally colour and a list of three empty
 * rows.
 */
package com.galrazo.tally_counter.screens.new_jadwal.presenter;

import android.app.Activity;
import android.graphics.Color;

import com.galrazo.tally_counter.data.entity.JadwalItemEntity;
import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.screens.new_jadwal.NewJadwalInterface;

import java.util.ArrayList;
import java.util.List;

public class NewJadwalPresenter implements NewJadwalInterface.Presenter {
  private NewJadwalInterface.View view;
  private Activity activity;

  public NewJadwalPresenter(Activity activity, NewJadwalInterface.View view) {
    this.view = view;
    this.activity = activity;
  }

  @Override
  public void init() {
    // Color.parseColor throws if the stored string is not a colour format it accepts, and this
    // happens before any rows are sent.
    view.updateColors(Color.parseColor(AppPreference.instance(activity).tally().color()));
    List<JadwalItemEntity> jadwalItemEntityList = new ArrayList<>();
    // Three blank entities give the user three empty rows to fill in.
    for (int i = 0; i < 3; i++) {
      jadwalItemEntityList.add(new JadwalItemEntity());
    }
    view.onAdapter(jadwalItemEntityList);
  }
}
