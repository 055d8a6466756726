/*
 * Shows a list of JadwalEntity rows in a RecyclerView and tints each row's name, count and icon
 * with the tally color stored in AppPreference. A row can be deleted after the user confirms in a
 * dialog. onCreateViewHolder inflates row_jadwal into a ViewHolder, whose constructor wires the
 * delete icon, and onBindViewHolder fills the views from the list held by BaseRecyclerViewAdapter.
 * The delete path removes the entry from SQLJadwal and then from that same list, so the shown rows
 * match the database after a delete.
 */
package com.galrazo.tally_counter.screens.jadawel.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.data.entity.JadwalEntity;
import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.screens.abstraction.BaseRecyclerViewAdapter;
import com.galrazo.tally_counter.screens.abstraction.BaseViewHolder;
import com.galrazo.tally_counter.sql.SQLJadwal;

import java.util.List;

public class JadwalAdapter extends BaseRecyclerViewAdapter {
    public JadwalAdapter(Activity activity, List<JadwalEntity> data) {
        super(activity, data);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still gives the row the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_jadwal,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The element is cast to JadwalEntity, so the list given to the constructor must hold only
        // JadwalEntity objects or binding throws ClassCastException.
        final JadwalEntity jadwal =  (JadwalEntity) getData().get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // The color string is read and parsed on every bind, and Color.parseColor throws
        // IllegalArgumentException if the stored value is not a valid color string.
        int color = Color.parseColor(AppPreference.instance(getContext()).tally().color());
        viewHolder.name.setText(jadwal.getName());
        viewHolder.name.setTextColor(color);
        // Appending "" turns the count into a String; an int passed straight to setText would be
        // read as a string resource id.
        viewHolder.countValue.setText(jadwal.getCount()+"");
        viewHolder.countValue.setTextColor(color);
        viewHolder.image.setImageTintList(ColorStateList.valueOf(color));
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_jadwal)
        ImageView image;
        @BindView(R.id.tv_jadwal_name)
        TextView name;
        @BindView(R.id.iv_delete)
        ImageView delete;
        @BindView(R.id.tv_count_value)
        TextView countValue;


        public ViewHolder(View itemView) {
            super(itemView);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The entry is looked up by getAdapterPosition at click time rather than
                    // captured at bind time, so it matches the row's current place in the list.
                    final JadwalEntity jadwal =  (JadwalEntity) getData().get(getAdapterPosition());
                    AlertDialog.Builder alert = new AlertDialog.Builder(JadwalAdapter.this.getContext());
                    alert.setTitle(JadwalAdapter.this.getString(R.string.are_you_sure_delete_jadwal));
                    alert.setMessage(jadwal.getName());
                    alert.setPositiveButton(JadwalAdapter.this.getString(R.string.delete), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The row is deleted from the database first, then the same entry is
                            // removed from the list, and notifyDataSetChanged redraws every row.
                            new SQLJadwal(JadwalAdapter.this.getContext()).delete(jadwal.getId());
                            // remove(Object) drops the first element equal to the captured entity,
                            // so it finds the right entry even if indexes shifted while the dialog
                            // was open.
                            getData().remove(jadwal);
                            notifyDataSetChanged();
                        }
                    });

                    // A null listener makes the cancel button just dismiss the dialog, with
                    // nothing deleted.
                    alert.setNegativeButton(JadwalAdapter.this.getString(R.string.cancel), null);
                    alert.create().show();
                }
            });

        }
    }
}
