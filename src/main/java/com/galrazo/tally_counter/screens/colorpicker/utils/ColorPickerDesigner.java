/*
 * Builds the colour swatch grid inside a given LinearLayout and reports taps through
 * AddColorsCallback. addColors loads the base colour strings from resources and appends the extra
 * colours when the stored preference says the user has shared. addRows then lays them out five per
 * row, each as a tinted circle image made by addColorItem. Calling addColors again rebuilds the
 * whole grid, which is how the extra colours appear.
 */
package com.galrazo.tally_counter.screens.colorpicker.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ColorPickerDesigner {

    private Context context;

    public ColorPickerDesigner(Context context) {
        this.context = context;
    }

    public void addColors(LinearLayout layout, final AddColorsCallback addColorsCallback) {
        // Clearing first lets repeat calls replace the grid instead of stacking a second copy
        // below it.
        layout.removeAllViews();
        String[] colors = context.getResources().getStringArray(R.array.colors);
        String[] extra_colors = context.getResources().getStringArray(R.array.extra_colors);
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list that would
        // reject addAll.
        List<String> colors_array = new ArrayList<>(Arrays.asList(colors));

        if (AppPreference.instance(context).tally().isUserShared())
            colors_array.addAll(Arrays.asList(extra_colors));

        addRows(layout, colors_array, addColorsCallback);
    }

    private void addRows(LinearLayout layout, final List<String> colors_array, AddColorsCallback addColorsCallback) {
        int index = 0;
        int colorsPerRow = 5;

        // Each pass starts a row at i = 0, 5, 10 and so on; 12 colours make three rows holding 5,
        // 5 and 2 swatches.
        for (int i = 0; i < colors_array.size(); i += colorsPerRow) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setWeightSum(colorsPerRow);
            rowLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowParams.setMargins(0, (int) Utils.instance().pxFromDp(context, 10), 0, 0);
            rowLayout.setLayoutParams(rowParams);

            for (index = i; index < i + colorsPerRow; index++) {

                // Guards the last row, which may be short, so its unused slots stay empty instead
                // of reading past the list.
                if (index < colors_array.size())
                    rowLayout.addView(addColorItem(addColorsCallback, colors_array.get(index)));

            }

            layout.addView(rowLayout);
        }
    }


    private View addColorItem(final AddColorsCallback addColorsCallback, final String color) {
        ImageView colorItem = new ImageView(context);
        colorItem.setImageResource(R.drawable.circle);
        // SRC_IN recolours only the circle's opaque pixels; a malformed colour string makes
        // parseColor throw.
        colorItem.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);

        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams((int) Utils.instance().pxFromDp(context, 50), (int) Utils.instance().pxFromDp(context, 60), 1);
        int margins = (int) Utils.instance().pxFromDp(context, 10);
        itemParams.setMargins(margins, margins, margins, margins);
        colorItem.setLayoutParams(itemParams);
        colorItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the swatch is shown but does nothing when tapped.
                if (addColorsCallback != null)
                    addColorsCallback.onColorSelected(color);
            }
        });
        return colorItem;
    }


    public interface AddColorsCallback {
        void onColorSelected(String color);
    }
}
