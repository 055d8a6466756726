/*
 * Lists the stored jadwal entries and opens screens to add one or view one. onCreate binds the
 * views and then calls presenter.init, which calls back updateColors, setRecyclerListener and
 * onAdapter, so the views must already be bound. Tapping a row opens JadwalActivity with that
 * entry's ID, and the add button and the add icon open NewJadwalActivity. Both screens use request
 * code 0, and a RESULT_OK reply reloads the list from SQLJadwal into a new adapter.
 */
package com.galrazo.tally_counter.screens.jadawel.view;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.data.entity.JadwalEntity;
import com.galrazo.tally_counter.listeners.AdapterItemClickListener;
import com.galrazo.tally_counter.screens.abstraction.BaseActivity;
import com.galrazo.tally_counter.screens.jadawel.JadawelInterface;
import com.galrazo.tally_counter.screens.jadawel.adapters.JadwalAdapter;
import com.galrazo.tally_counter.screens.jadawel.presenter.JadawelPresenter;
import com.galrazo.tally_counter.screens.jadwal.view.JadwalActivity;
import com.galrazo.tally_counter.screens.new_jadwal.view.NewJadwalActivity;
import com.galrazo.tally_counter.sql.SQLJadwal;

import java.util.List;

public class JadawelActivity extends BaseActivity implements JadawelInterface.View {

    private JadawelInterface.Presenter presenter;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_no_jadwal)
    TextView tvNoJadwal;
    @BindView(R.id.btn_add_jadwal)
    Button btnAddJadwal;
    @BindView(R.id.jadwal_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tabkha_ad)
    LinearLayout tabkhaAd;
    private JadwalAdapter jadwalAdapter;

    @OnClick(R.id.tabkha_ad)
    protected void tabkhaAdClicked() {

    }
    @OnClick({R.id.iv_new_jadwal, R.id.btn_add_jadwal})
    protected void addNewJadwalClicked() {
        // Caps the list at 10 entries: with 9 stored, count() returns 9 and the add screen opens;
        // with 10 stored, only the limit toast is shown.
        if (new SQLJadwal(this).count() < 10) {
            startActivityForResult(new Intent(this, NewJadwalActivity.class), 0);
        }else{
            Toast.makeText(this, getString(R.string.limit_reached), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jadawel);
        // Binding must come before presenter.init, because the callbacks it triggers use toolbar,
        // tvNoJadwal, btnAddJadwal and recyclerView.
        ButterKnife.bind(this);
        presenter = new JadawelPresenter(this, this);
        presenter.init();



    }

    @Override
    public void updateColors(int color) {
        toolbar.setBackgroundColor(color);
        tvNoJadwal.setTextColor(color);
        btnAddJadwal.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void setRecyclerListener() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AdapterItemClickListener.OnItemClickListener itemClickListener = new AdapterItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(JadawelActivity.this, JadwalActivity.class);
                // jadwalAdapter is read when the tap happens, so after onAdapter replaces it the
                // position indexes the newest list.
                intent.putExtra("ID", ((JadwalEntity) jadwalAdapter.getData().get(position)).getId());
                startActivityForResult(intent, 0);
            }
        };
        recyclerView.addOnItemTouchListener(new AdapterItemClickListener(this, itemClickListener));
    }

    @Override
    public void onAdapter() {

        // Each call reads every entry from SQLJadwal again and builds a new adapter, so changes
        // saved by the screens opened from here show up after a reload.
        List<JadwalEntity> jadwalList = new SQLJadwal(this).getAll();
        jadwalAdapter = new JadwalAdapter(this,jadwalList);
        recyclerView.setAdapter(jadwalAdapter);

        // An empty list hides the recycler and shows no_jadawel_layout, and a non-empty list does
        // the reverse; this check runs only when onAdapter reloads the list.
        if (jadwalList.size() == 0) {

            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.no_jadawel_layout).setVisibility(View.VISIBLE);

        } else {

            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.no_jadawel_layout).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens use request code 0, so a RESULT_OK from either one triggers a full
        // reload, while any other result leaves the current list as it is.
        if (requestCode == 0 && resultCode == RESULT_OK) {

            onAdapter();
        }

    }
}
