/*
 * Contract between the Jadwal creation screen and its presenter, which pushes a theme colour and
 * the starting rows.
 */
package com.galrazo.tally_counter.screens.new_jadwal;

import com.galrazo.tally_counter.data.entity.JadwalItemEntity;

import java.util.List;

public interface NewJadwalInterface {
  interface View {
    void updateColors(int color);

    void onAdapter(List<JadwalItemEntity> jadwalItems);
  }

  interface Presenter {
    void init();
  }
}
