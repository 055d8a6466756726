/*
 * Backs an editable list of rows, each holding a count and a text value, stored in the base
 * adapter's data list. Each row's text watchers write edits straight back into the
 * JadwalItemEntity at the holder's adapter position. onBindViewHolder pushes stored values into
 * the fields. addNew and the delete icon grow or shrink the list, and getValidValues filters it
 * when the caller saves.
 */
package com.galrazo.tally_counter.screens.new_jadwal.adapters;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.data.entity.JadwalItemEntity;
import com.galrazo.tally_counter.screens.abstraction.BaseRecyclerViewAdapter;
import com.galrazo.tally_counter.screens.abstraction.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddJadwalItemAdapter extends BaseRecyclerViewAdapter {
  public AddJadwalItemAdapter(Activity activity, List<JadwalItemEntity> datas) {
    super(activity, datas);
  }


  // Keeps only items with a positive count and a value longer than four non-space characters.
  public List<JadwalItemEntity> getValidValues() {
    // Returned entries are the same objects as in the adapter's data. For example, count 5 with
    // value "ab cd e" (five non-space characters) is kept, while count 0 or value "ab cd" (four)
    // is dropped.
    List<JadwalItemEntity> jadwalItemEntityList = new ArrayList<>();
    for (int i = 0; i < getData().size(); i++) {
      JadwalItemEntity item = (JadwalItemEntity) getData().get(i);
      if (item.getCount() == null || item.getCount().toString().replaceAll(" ", "").length() <= 0 || item.getCount() <= 0 || item.getValue() == null || item.getValue().replaceAll(" ", "").length() <= 4) {
        continue;
      }
      jadwalItemEntityList.add(item);
    }
    return jadwalItemEntityList;
  }

  /**
   * Appends a blank row while the list holds 20 or fewer, so the list can reach 21 rows. Beyond
   * that, only a toast is shown.
   */
  public void addNew() {
    if (getData().size() <= 20) {
      getData().add(new JadwalItemEntity());
      notifyDataSetChanged();
    } else {
      Toast.makeText(getContext(), getString(R.string.limit_reached), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_add_jadwal_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
    JadwalItemEntity item = (JadwalItemEntity) getData().get(position);
    ViewHolder holder = (ViewHolder) _holder;
    // A null count leaves the amount field empty instead of showing "null". Setting the text fires
    // the watchers added in ViewHolder.
    holder.edtAmount.setText(item.getCount() != null ? item.getCount() + "" : null);
    holder.edtValue.setText(item.getValue());
    // The listener removes the row at the position captured at bind time, then redraws the whole
    // list with notifyDataSetChanged.
    holder.delete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        getData().remove(position);
        notifyDataSetChanged();
      }
    });
  }

  public class ViewHolder extends BaseViewHolder {
    @BindView(R.id.et_amount)
    EditText edtAmount;
    @BindView(R.id.iv_delete)
    ImageView delete;
    @BindView(R.id.et_value)
    TextView edtValue;

    /**
     * The bound fields must already be set when super returns, because watchers are attached to
     * them right away. Each watcher reads the holder's current adapter position, so a recycled
     * holder edits whichever row it now shows.
     */
    public ViewHolder(View itemView) {
      super(itemView);
      edtAmount.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          // Typed text is parsed into the count, so "12" becomes 12. An emptied field stores null,
          // which getValidValues then skips.
          if (edtAmount.getText().toString() != null && edtAmount.getText().toString().length() > 0) {

            ((JadwalItemEntity) getData().get(getAdapterPosition())).setCount(Integer.parseInt(edtAmount.getText().toString()));

          } else {
            ((JadwalItemEntity) getData().get(getAdapterPosition())).setCount(null);
          }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

      });
      edtValue.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          ((JadwalItemEntity) getData().get(getAdapterPosition())).setValue(edtValue.getText().toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
      });
    }
  }
}
