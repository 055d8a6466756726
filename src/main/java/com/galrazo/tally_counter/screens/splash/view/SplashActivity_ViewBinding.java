/*
 * Links SplashActivity's four view fields and its new-session click handler to views in the
 * layout, and undoes all of it on unbind. The one-argument constructor looks the views up in the
 * window's decor view. The button view is kept in newSessionView so that unbind can detach its
 * click listener later.
 */
package com.galrazo.tally_counter.screens.splash.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrazo.tally_counter.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View newSessionView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.totalTasbeh = Utils.findRequiredViewAsType(source, R.id.tv_total_tasbeh_instance, "field 'totalTasbeh'", TextView.class);
    target.hadeth = Utils.findRequiredViewAsType(source, R.id.tv_hadeth, "field 'hadeth'", TextView.class);
    // The button is first found as a plain View because the same view is both cast for the field
    // and given the click listener. The description names both uses, so a missing-view error
    // mentions each.
    view = Utils.findRequiredView(source, R.id.btn_new_session, "field 'newSession' and method 'onNewSessionClicked'");
    target.newSession = Utils.castView(view, R.id.btn_new_session, "field 'newSession'", Button.class);
    newSessionView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already being
    // handled, then forwards the click to onNewSessionClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewSessionClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Target is set to null right after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.totalTasbeh = null;
    target.hadeth = null;
    target.newSession = null;

    // The anonymous listener holds the activity, so removing it drops that reference from the
    // button.
    newSessionView.setOnClickListener(null);
    newSessionView = null;
  }
}
