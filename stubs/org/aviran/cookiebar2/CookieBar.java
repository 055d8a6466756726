// Replacement for CookieBar2, which no registry here serves: a bar with a title, a message and an
// action over the top of an activity, shown for a set time; tapping the action calls its listener
// and dismisses the bar.
package org.aviran.cookiebar2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class CookieBar {

    public static Builder build(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private Activity activity;
        private String title;
        private String message;
        private String action;
        private OnActionClickListener actionListener;
        private int backgroundColor;
        private long duration;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setAction(String action, OnActionClickListener actionListener) {
            this.action = action;
            this.actionListener = actionListener;
            return this;
        }

        /** Takes a colour resource id. */
        public Builder setBackgroundColor(int colorRes) {
            this.backgroundColor = colorRes;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public void show() {
            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            final LinearLayout bar = new LinearLayout(activity);
            bar.setOrientation(LinearLayout.VERTICAL);
            bar.setPadding(32, 32, 32, 32);
            bar.setBackgroundColor(ContextCompat.getColor(activity, backgroundColor));
            bar.addView(text(title, 20));
            bar.addView(text(message, 16));
            Button actionButton = new Button(activity);
            actionButton.setText(action);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onClick();
                    decor.removeView(bar);
                }
            });
            bar.addView(actionButton);
            decor.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            bar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    decor.removeView(bar);
                }
            }, duration);
        }

        private TextView text(String value, int sizeSp) {
            TextView view = new TextView(activity);
            view.setText(value);
            view.setTextSize(sizeSp);
            view.setTextColor(Color.WHITE);
            return view;
        }
    }
}
