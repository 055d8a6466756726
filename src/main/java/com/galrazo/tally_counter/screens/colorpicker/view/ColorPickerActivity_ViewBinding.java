/*
 * ButterKnife binding for ColorPickerActivity: the constructor finds each annotated view in the
 * source view, casts it into the activity's fields and wires the share button to
 * shareButtonClicked through a debouncing click listener. unbind reverses this by nulling the
 * fields and removing the listener, and a second call to unbind throws IllegalStateException.
 */
package com.galrazo.tally_counter.screens.colorpicker.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrazo.tally_counter.R;

public class ColorPickerActivity_ViewBinding implements Unbinder {
  private ColorPickerActivity target;

  private View shareBtnView;

  public ColorPickerActivity_ViewBinding(ColorPickerActivity target) {
    // Given only the activity, views are looked up from its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ColorPickerActivity_ViewBinding(final ColorPickerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.shareContainer = Utils.findRequiredViewAsType(source, R.id.share_container, "field 'shareContainer'", LinearLayout.class);
    // The button view is kept in shareBtnView so that unbind can still detach its listener after
    // the activity field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'shareBtn' and method 'shareButtonClicked'");
    target.shareBtn = Utils.castView(view, R.id.btn_share, "field 'shareBtn'", Button.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ColorPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
    target.shareContainer = null;
    target.shareBtn = null;

    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
