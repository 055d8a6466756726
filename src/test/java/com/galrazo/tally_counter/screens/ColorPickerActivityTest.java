/*
 * Checks the colour picker screen under Robolectric. There is one swatch per colour entry, laid
 * out in rows of at most five. Tapping a swatch repaints the picker, the counter screen on its
 * return, and a new picker. A second test taps the share button and returns a cancelled result for
 * the chooser. It expects the share prompt to be hidden and the extra colours to be added, and the
 * same on a fresh launch.
 */
package com.galrazo.tally_counter.screens;

import static com.galrazo.tally_counter.TestSupport.follow;
import static com.galrazo.tally_counter.TestSupport.launch;
import static com.galrazo.tally_counter.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.TestSupport;
import com.galrazo.tally_counter.screens.colorpicker.view.ColorPickerActivity;
import com.galrazo.tally_counter.screens.main.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears singletons so a colour picked or a share made in another test does not carry
        // over.
        TestSupport.resetApp();
    }

    /**
     * Sums the children of every row and asserts on the way that no row holds more than five
     * swatches.
     */
    private static int swatchCount(Activity picker) {
        LinearLayout container = picker.findViewById(R.id.container);
        int count = 0;
        for (int row = 0; row < container.getChildCount(); row++) {
            assertTrue(((LinearLayout) container.getChildAt(row)).getChildCount() <= 5);
            count += ((LinearLayout) container.getChildAt(row)).getChildCount();
        }
        return count;
    }

    /**
     * The toolbar background must be a ColorDrawable here, or the cast fails.
     */
    private static int toolbarColor(Activity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    @Test
    public void aPickedColourIsSavedAndRepaintsThisAndTheCounterScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.choose(main.get(), R.id.color_menu);
        // Puts the counter screen into the state it has behind the picker, so restart().resume()
        // later runs its resume path again.
        main.pause().stop();
        Activity picker = follow(main.get(), ColorPickerActivity.class).get();
        String[] colors = picker.getResources().getStringArray(R.array.colors);
        assertEquals(colors.length, swatchCount(picker));

        // With five swatches per row, row 0 holds colors[0] to colors[4], so the first child of
        // row 1 is colors[5].
        LinearLayout secondRow = (LinearLayout) ((LinearLayout) picker.findViewById(R.id.container)).getChildAt(1);
        tap(secondRow.getChildAt(0));
        int picked = Color.parseColor(colors[5]);
        assertEquals(picked, toolbarColor(picker));
        // The share button's tint follows the picked colour as well as the toolbar.
        assertEquals(picked, picker.findViewById(R.id.btn_share).getBackgroundTintList().getDefaultColor());

        picker.finish();
        // The counter screen's toolbar and count text must take the picked colour on its return.
        main.restart().resume();
        assertEquals(picked, toolbarColor(main.get()));
        assertEquals(picked, ((TextView) main.get().findViewById(R.id.tv_count)).getCurrentTextColor());
        // A new picker starts with the stored colour, which shows the pick was saved.
        assertEquals(picked, toolbarColor(launch(ColorPickerActivity.class)));
    }

    @Test
    public void sharingHidesThePromptAndUnlocksTheExtraColoursForGood() {
        ActivityController<ColorPickerActivity> controller = Robolectric.buildActivity(ColorPickerActivity.class).setup();
        ColorPickerActivity picker = controller.get();
        View prompt = picker.findViewById(R.id.share_container);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        int base = picker.getResources().getStringArray(R.array.colors).length;
        int extra = picker.getResources().getStringArray(R.array.extra_colors).length;

        tap(picker.findViewById(R.id.btn_share));
        // The result code is RESULT_CANCELED, yet the prompt still goes: a result for the
        // chooser's request is taken as a share, whatever its code.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals(base + extra, swatchCount(picker));

        // A new instance reads the unlock from storage, so it persists beyond the activity.
        ColorPickerActivity again = launch(ColorPickerActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.share_container).getVisibility());
        assertEquals(base + extra, swatchCount(again));
    }
}
