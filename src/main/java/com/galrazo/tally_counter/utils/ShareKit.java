package com.galrazo.tally_counter.utils;

import android.app.Activity;
import android.content.Intent;

import com.galrazo.tally_counter.R;

/**
 * Shares text through the system's share chooser. The chooser is started for result with request
 * code 101, which the colour picker takes as the user having shared.
 */
public class ShareKit {

    private Activity activity;

    private ShareKit(Activity activity) {
        this.activity = activity;
    }

    /**
     * The type is the callers' share kind; every kind is sent as plain text.
     */
    public void share(String message, int type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.menu_share_app)), 101);
    }

    public static ShareKit instance(Activity activity) {
        return new ShareKit(activity);
    }
}
