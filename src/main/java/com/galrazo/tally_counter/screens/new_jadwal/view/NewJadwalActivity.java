/*
 * Screen for naming a new Jadwal, entering its rows, and saving it through SQLJadwal. onCreate
 * must bind the views before calling the presenter's init, because init calls back updateColors
 * and onAdapter, which use those views. The adapter built in onAdapter is then used by both click
 * handlers. Saving checks the name first, then the rows, and closes the activity with RESULT_OK
 * only after the entry is stored.
 */
package com.galrazo.tally_counter.screens.new_jadwal.view;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.data.entity.JadwalEntity;
import com.galrazo.tally_counter.data.entity.JadwalItemEntity;
import com.galrazo.tally_counter.screens.abstraction.BaseActivity;
import com.galrazo.tally_counter.screens.new_jadwal.NewJadwalInterface;
import com.galrazo.tally_counter.screens.new_jadwal.adapters.AddJadwalItemAdapter;
import com.galrazo.tally_counter.screens.new_jadwal.presenter.NewJadwalPresenter;
import com.galrazo.tally_counter.sql.SQLJadwal;

import java.util.List;

public class NewJadwalActivity extends BaseActivity implements NewJadwalInterface.View {
  @BindView(R.id.toolbar)
  RelativeLayout toolbar;
  @BindView(R.id.edtJadwalName)
  EditText edtJadwal;
  @BindView(R.id.btn_add_jadwal)
  Button btnAdd;
  @BindView(R.id.add_jadwal_item_recycler)
  RecyclerView recyclerView;
  private AddJadwalItemAdapter addJadwalItemAdapter;
  private NewJadwalInterface.Presenter presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_jadwal);
    ButterKnife.bind(this);
    // The activity serves as both the Activity context and the view the presenter reports to.
    presenter = new NewJadwalPresenter(this, this);
    presenter.init();
  }

  @Override
  public void updateColors(int color) {
    toolbar.setBackgroundColor(color);
    edtJadwal.setTextColor(color);
    edtJadwal.setBackgroundTintList(ColorStateList.valueOf(color));
    btnAdd.setBackgroundTintList(ColorStateList.valueOf(color));
  }

  @Override
  public void onAdapter(List<JadwalItemEntity> jadwalItemEntityData) {
    addJadwalItemAdapter = new AddJadwalItemAdapter(this, jadwalItemEntityData);
    recyclerView.setAdapter(addJadwalItemAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

  }

  @OnClick(R.id.btn_add)
  protected void addNewJadwalItem() {
    // This relies on onAdapter having already run during onCreate to create the adapter.
    addJadwalItemAdapter.addNew();
  }

  @OnClick(R.id.btn_add_jadwal)
  protected void addJadwalClicked() {
    // Spaces are removed before the length check, so "a b" (two characters) passes but " a "
    // fails.
    if (edtJadwal.getText().toString().replaceAll(" ", "").length() < 2) {
      Toast.makeText(this, getString(R.string.err_jadwal_name), Toast.LENGTH_SHORT).show();
    } else if (addJadwalItemAdapter.getValidValues().size() == 0) {
      Toast.makeText(this, getString(R.string.err_jadwal_invalid), Toast.LENGTH_SHORT).show();
    } else {
      // The stored name keeps its spaces, since only the checks ignore them. getValidValues runs
      // again here, so the saved rows are filtered once more.
      JadwalEntity jadwalEntity = new JadwalEntity(edtJadwal.getText().toString());
      jadwalEntity.setItems(addJadwalItemAdapter.getValidValues());
      new SQLJadwal(this).add(jadwalEntity);
      // Setting RESULT_OK before finish lets a caller waiting for a result know that an entry was
      // saved.
      setResult(RESULT_OK);
      finish();
    }
  }
}
