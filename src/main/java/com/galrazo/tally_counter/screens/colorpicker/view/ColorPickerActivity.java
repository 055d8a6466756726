/*
 * Colour picker screen: it binds its views and creates the presenter, whose init calls back into
 * onReady, which builds the swatch grid and sets the share panel's visibility, and into
 * updateColors, which tints the toolbar and share button. Swatch taps arrive through
 * AddColorsCallback and go to the presenter, which saves the colour and repaints. Share clicks and
 * later activity results are forwarded to the presenter as well, and addExtraColors rebuilds the
 * grid and hides the share panel.
 */
package com.galrazo.tally_counter.screens.colorpicker.view;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.screens.abstraction.BaseActivity;
import com.galrazo.tally_counter.screens.colorpicker.ColorPickerInterface;
import com.galrazo.tally_counter.screens.colorpicker.presenter.ColorPickerPresenter;
import com.galrazo.tally_counter.screens.colorpicker.utils.ColorPickerDesigner;

public class ColorPickerActivity extends BaseActivity implements ColorPickerInterface.View, ColorPickerDesigner.AddColorsCallback {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.share_container)
    LinearLayout shareContainer;
    @BindView(R.id.btn_share)
    Button shareBtn;

    private ColorPickerInterface.Presenter presenter;
    private ColorPickerDesigner designer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picker);
        // Binding must happen before presenter.init, because init calls straight back into onReady
        // and updateColors, which use the bound views.
        ButterKnife.bind(this);
        presenter = new ColorPickerPresenter(this, this);
        presenter.init();

    }

    @Override
    public void onReady(int shareBtnVisibility) {
        designer = new ColorPickerDesigner(this);
        designer.addColors(container, this);
        shareContainer.setVisibility(shareBtnVisibility);
    }


    @Override
    public void updateColors(int color) {
        toolbar.setBackgroundColor(color);
        shareBtn.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void addExtraColors() {
        // Uses the designer created in onReady; addColors re-reads the share flag, so the rebuilt
        // grid now includes the extra colours.
        designer.addColors(container, this);
        shareContainer.setVisibility(android.view.View.GONE);

    }

    @Override
    public void onColorSelected(String color) {
        presenter.onColorSelected(color);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.btn_share)
    protected void shareButtonClicked() {
        presenter.shareButtonClicked();
    }
}
