/*
 * Runs the schedule screens end to end under Robolectric: the list, the new-schedule form, the
 * runner and deletion. Schedules are seeded straight into SQLJadwal. List rows only exist after
 * the tests force a measure and layout. List rows are tapped with a synthetic down and up pair,
 * and buttons with performClick. Results from child screens are handed back to the list by hand,
 * and the tests then check what the list shows and what the database holds.
 */
package com.galrazo.tally_counter.screens;

import static com.galrazo.tally_counter.TestSupport.follow;
import static com.galrazo.tally_counter.TestSupport.idle;
import static com.galrazo.tally_counter.TestSupport.idleFor;
import static com.galrazo.tally_counter.TestSupport.launch;
import static com.galrazo.tally_counter.TestSupport.tap;
import static com.galrazo.tally_counter.TestSupport.text;
import static com.galrazo.tally_counter.TestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.TestSupport;
import com.galrazo.tally_counter.data.entity.JadwalEntity;
import com.galrazo.tally_counter.data.entity.JadwalItemEntity;
import com.galrazo.tally_counter.screens.jadawel.view.JadawelActivity;
import com.galrazo.tally_counter.screens.jadwal.view.JadwalActivity;
import com.galrazo.tally_counter.screens.new_jadwal.view.NewJadwalActivity;
import com.galrazo.tally_counter.sql.SQLJadwal;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class JadawelActivityTest {

    /**
     * Opened on the same application as the screens, so rows saved here are what the screens read,
     * and the tests can query tables directly.
     */
    private SQLJadwal sql;

    @Before
    public void setUp() throws Exception {
        // Singletons are cleared before the helper database is opened on this test's application.
        TestSupport.resetApp();
        sql = new SQLJadwal(RuntimeEnvironment.getApplication());
    }

    /** Saves a schedule of (count, text) pairs. */
    private void save(String name, Object... pairs) {
        JadwalEntity jadwal = new JadwalEntity(name);
        List<JadwalItemEntity> items = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            JadwalItemEntity item = new JadwalItemEntity();
            item.setCount((Integer) pairs[i]);
            item.setValue((String) pairs[i + 1]);
            items.add(item);
        }
        jadwal.setItems(items);
        sql.add(jadwal);
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Without a layout pass the RecyclerView has no child rows. Measuring and laying it out at
        // 720 by 1280 px makes it create and bind the visible rows, so getChildAt works.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static void touch(RecyclerView list, int position) {
        // The child index equals the adapter position only while the list is unscrolled.
        View row = list.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the row centre, 50 ms apart, well short of a long press, so a
        // gesture detector sees a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void type(RecyclerView rows, int position, String count, String value) {
        // The list is laid out again before each entry so that rows added since the last pass
        // exist. The RecyclerView's context is the activity itself.
        View row = list((Activity) rows.getContext(), rows.getId()).getChildAt(position);
        ((EditText) row.findViewById(R.id.et_amount)).setText(count);
        ((EditText) row.findViewById(R.id.et_value)).setText(value);
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void returnResult(ActivityController<JadawelActivity> list) {
        // Peeking leaves the intent queued. receiveResult matches it to its request code and calls
        // the list's onActivityResult, as happens when the child screen finishes.
        ShadowActivity.IntentForResult started = shadowOf(list.get()).peekNextStartedActivityForResult();
        shadowOf(list.get()).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();
    }

    @Test
    public void theEmptyListOffersANewScheduleUpToTen() {
        JadawelActivity empty = launch(JadawelActivity.class);
        // With no schedules, the empty-state layout shows and the list is hidden.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_jadawel_layout).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.jadwal_recycler).getVisibility());
        tap(empty.findViewById(R.id.btn_add_jadwal));
        // follow consumes the started intent, so the second button's intent is checked on its own.
        follow(empty, NewJadwalActivity.class);
        tap(empty.findViewById(R.id.iv_new_jadwal));
        follow(empty, NewJadwalActivity.class);

        // Ten saved schedules reach the limit that the new-schedule button enforces.
        for (int i = 0; i < 10; i++) {
            save("Schedule " + i, 3, "SubhanAllah");
        }
        JadawelActivity full = launch(JadawelActivity.class);
        assertEquals(View.VISIBLE, full.findViewById(R.id.jadwal_recycler).getVisibility());
        tap(full.findViewById(R.id.iv_new_jadwal));
        assertEquals(full.getString(R.string.limit_reached), toastText());
        // Null means the blocked tap queued no intent.
        assertNull(shadowOf(full).getNextStartedActivity());
    }

    @Test
    public void aNewScheduleNeedsANameAndAValidRowThenShowsInTheList() {
        ActivityController<JadawelActivity> list = Robolectric.buildActivity(JadawelActivity.class).setup();
        tap(list.get().findViewById(R.id.btn_add_jadwal));
        NewJadwalActivity form = follow(list.get(), NewJadwalActivity.class).get();
        RecyclerView rows = form.findViewById(R.id.add_jadwal_item_recycler);
        EditText name = form.findViewById(R.id.edtJadwalName);

        // A one-letter name followed by a space is refused with the name error.
        name.setText("a ");
        tap(form.findViewById(R.id.btn_add_jadwal));
        assertEquals(form.getString(R.string.err_jadwal_name), toastText());

        name.setText("Morning");
        type(rows, 0, "0", "SubhanAllah");
        type(rows, 1, "2", "ab cd");
        type(rows, 2, "5", "Alhamdulillah");
        // Clears row 2's count, so row 2 has text but no count while the form still refuses.
        type(rows, 2, "", "Alhamdulillah");
        tap(form.findViewById(R.id.btn_add_jadwal));
        assertEquals(form.getString(R.string.err_jadwal_invalid), toastText());

        // The form starts with three rows; this adds a fourth, which is then deleted.
        tap(form.findViewById(R.id.btn_add));
        assertEquals(4, rows.getAdapter().getItemCount());
        tap(list(form, R.id.add_jadwal_item_recycler).getChildAt(3).findViewById(R.id.iv_delete));
        assertEquals(3, rows.getAdapter().getItemCount());
        // Gives row 2 the count 33; after this the save goes through.
        type(rows, 2, "33", "Alhamdulillah");
        tap(form.findViewById(R.id.btn_add_jadwal));
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        returnResult(list);
        RecyclerView saved = list(list.get(), R.id.jadwal_recycler);
        assertEquals(View.VISIBLE, saved.getVisibility());
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals("Morning", text(list.get(), R.id.tv_jadwal_name));
        // A new schedule shows 0 completions.
        assertEquals("0", text(list.get(), R.id.tv_count_value));
        // Only one item is stored, although rows 0 and 1 still hold their earlier entries.
        assertEquals(1, sql.find(sql.getAll().get(0).getId()).getItems().size());
    }

    @Test
    public void runningAScheduleCountsEachItemDownAndRecordsACompletion() {
        // Collects every MediaPlayer shadow created. The info provider lets any data source be
        // prepared, and soundpref turns sound on for this run.
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("soundpref", true).apply();
        save("Evening", 2, "SubhanAllah", 1, "Alhamdulillah");
        ActivityController<JadawelActivity> list = Robolectric.buildActivity(JadawelActivity.class).setup();
        touch(list(list.get(), R.id.jadwal_recycler), 0);
        JadwalActivity run = follow(list.get(), JadwalActivity.class).get();
        assertEquals("Evening", text(run, R.id.tv_toolbar));
        RecyclerView items = list(run, R.id.jadwal_recycler);
        // Each row starts at its item's count: 2 for the first item.
        assertEquals("2", ((android.widget.TextView) items.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());

        // The second item has a count of 1, so one tap takes it to 0 and it leaves the list.
        tap(items.getChildAt(1).findViewById(R.id.fab_click));
        assertEquals(1, items.getAdapter().getItemCount());
        // After a second, the player created for the tap has reached END, meaning it was released.
        idleFor(1000);
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        tap(list(run, R.id.jadwal_recycler).getChildAt(0).findViewById(R.id.fab_click));
        assertEquals("1", text(run, R.id.tv_count));
        // The first item goes from 1 to 0, the list empties and the finish dialog appears.
        tap(list(run, R.id.jadwal_recycler).getChildAt(0).findViewById(R.id.fab_click));
        assertEquals(0, items.getAdapter().getItemCount());
        assertEquals(run.getString(R.string.you_finished_schadule), shadowOf(latestDialog()).getMessage().toString());

        // OK closes the runner with RESULT_OK, and once the result is handed back the list shows
        // one completion.
        tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(run.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(run).getResultCode());
        returnResult(list);
        assertEquals("1", text(list.get(), R.id.tv_count_value));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheScheduleWithItsItemsAndCompletions() {
        save("Night", 3, "SubhanAllah");
        save("Dawn", 1, "Allahu Akbar");
        // Gives the first saved schedule, Night, one completion row, so its removal from
        // count_table can be checked.
        sql.addCount(sql.getAll().get(0).getId());
        JadawelActivity activity = launch(JadawelActivity.class);
        RecyclerView rows = list(activity, R.id.jadwal_recycler);
        tap(rows.getChildAt(0).findViewById(R.id.iv_delete));
        // Cancelling the dialog keeps both schedules.
        tap(latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(2, sql.count());

        tap(rows.getChildAt(0).findViewById(R.id.iv_delete));
        // The first dialog is kept so it can be confirmed after a second delete tap opens another
        // dialog.
        AlertDialog first = latestDialog();
        assertEquals(activity.getString(R.string.are_you_sure_delete_jadwal), shadowOf(first).getTitle().toString());
        tap(rows.getChildAt(0).findViewById(R.id.iv_delete));
        tap(first.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming both dialogs still removes only one schedule, leaving Dawn.
        tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Dawn", sql.getAll().get(0).getName());
        // Night's item row and its completion are gone with it; Dawn's single item remains.
        assertEquals(1, sql.getReadableDatabase().rawQuery("SELECT * FROM jadwal_item", null).getCount());
        assertEquals(0, sql.getReadableDatabase().rawQuery("SELECT * FROM count_table", null).getCount());
    }
}
