/*
 * Shows one jadwal's items as rows of value and remaining count, colored from the saved tally
 * color. Each tap on a row's button decrements that item's count, with optional sound and
 * vibration. When the count reaches zero the row is removed from the shared data list. When the
 * list becomes empty, a dialog records the completion through SQLJadwal for jadwal_id and closes
 * the hosting activity with RESULT_OK. The list given to the constructor is the one mutated, so
 * the caller's JadwalEntity items change as well.
 */
package com.galrazo.tally_counter.screens.jadwal.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.data.entity.JadwalItemEntity;
import com.galrazo.tally_counter.preferences.instances.Instances;
import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.screens.abstraction.BaseRecyclerViewAdapter;
import com.galrazo.tally_counter.screens.abstraction.BaseViewHolder;
import com.galrazo.tally_counter.sql.SQLJadwal;
import com.galrazo.tally_counter.utils.Utils;

import java.util.List;

public class JadwalItemAdapter extends BaseRecyclerViewAdapter {

    /**
     * Id of the jadwal whose items are shown; used only when the last item finishes, to record the
     * completion.
     */
    private int jadwal_id;

    public JadwalItemAdapter(Activity context, int jadwal_id, List<JadwalItemEntity> data) {
        super(context, data);
        this.jadwal_id = jadwal_id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_jadwal_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        JadwalItemEntity item = (JadwalItemEntity) getData().get(i);
        ViewHolder holder = (ViewHolder) viewHolder;
        // The color preference is read and parsed again on every bind, so a changed color shows on
        // the next refresh without rebuilding the adapter.
        final int selectedColor = Color.parseColor(AppPreference.instance(getContext()).tally().color());
        holder.value.setText(item.getValue());
        holder.count.setText(item.getCount()+"");
        holder.value.setTextColor(selectedColor);
        holder.count.setTextColor(selectedColor);
        holder.fab.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
        // The ripple uses the same color passed through returnDarkerColor with a factor of 0.8.
        holder.fab.setRippleColor(Utils.instance().returnDarkerColor(selectedColor, 0.8f));
    }


    public class ViewHolder extends BaseViewHolder {


        @BindView(R.id.tv_count)
        TextView count;
        @BindView(R.id.tv_value)
        TextView value;
        @BindView(R.id.fab_click)
        FloatingActionButton fab;

        public ViewHolder(View v){
            super(v);

            // One listener is set per holder, not per bind, so it must read the current position
            // at click time rather than capture an item.
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is -1 for a holder that is not bound, and the size check
                    // covers a row tapped just after the list shrank.
                    if(getAdapterPosition()>=0 && getAdapterPosition() < getData().size() ) {
                        JadwalItemEntity item = (JadwalItemEntity) getData().get(getAdapterPosition());

                        Instances.instance().session().add();
                        // Sound setting "2", "3" or "4" selects b1, b2 or b3; any other value,
                        // including "1", keeps b0.
                        int sound = R.raw.b0;
                        String soundRes = AppPreference.instance(getContext()).settings().getSound();
                        if (soundRes.equals("2")) {
                            sound = R.raw.b1;
                        } else if (soundRes.equals("3")) {
                            sound = R.raw.b2;
                        } else if (soundRes.equals("4")) {
                            sound = R.raw.b3;
                        }

                        if (AppPreference.instance(getContext()).settings().vibrate()) {
                            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(AppPreference.instance(getContext()).settings().vibrateIntensity());
                        }
                        if (AppPreference.instance(getContext()).settings().sound()) {
                            // Each tap creates its own player, and the completion listener
                            // releases it after it finishes playing.
                            final MediaPlayer mp = MediaPlayer.create(getContext(), sound);
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    mediaPlayer.release();
                                }
                            });
                            mp.start();
                        }

                        // Counts only go down. For example, 3 becomes 2 and the row stays. 1
                        // becomes 0 and the row goes. A count that starts at 0 becomes -1 and is
                        // not removed.
                        int tempCount = item.getCount();
                        tempCount--;
                        item.setCount(tempCount);
                        if (tempCount == 0) {
                            // Android's pattern format is a leading 0 ms delay followed by
                            // alternating on and off times. That gives five 30 ms pulses with 30
                            // ms gaps, and -1 means play it once.
                            long[] pattern = {0, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30};
                            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(pattern, -1);
                            getData().remove(getAdapterPosition());
                            // The dialog cannot be cancelled, so the only way out is OK, which
                            // saves the count and finishes the screen.
                            if (getData().size() == 0) {
                                new AlertDialog.Builder(getContext()).setMessage(getString(R.string.you_finished_schadule)).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SQLJadwal sqlJadwal = new SQLJadwal(getContext());
                                        sqlJadwal.addCount(jadwal_id);
                                        getContext().setResult(Activity.RESULT_OK);
                                        getContext().finish();
                                    }
                                }).setCancelable(false).create().show();
                            }
                        }
                        // Rebinds every row so the new count or the removed row appears. It runs
                        // whether or not the item was removed.
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }
}
