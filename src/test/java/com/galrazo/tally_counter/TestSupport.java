/*
 * Helpers shared by the Robolectric screen tests. They reset the app's static singletons between
 * tests, drain the main looper, launch activities, and follow the intents those activities start.
 * They also search a view tree for the first view of a type or with a given text. The launch,
 * follow and tap helpers idle the looper before returning, so posted work has run before a test
 * asserts.
 */
package com.galrazo.tally_counter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galrazo.tally_counter.preferences.instances.Instances;
import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.utils.AppLanguage;
import com.galrazo.tally_counter.utils.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Shared steps for the screen tests. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * The app's singletons outlive Robolectric's per-test application: clear them, then let the
     * application be the first caller again, as at a real start.
     */
    public static void resetApp() throws Exception {
        // Only these four classes are reset. In each one, a field counts as the singleton slot
        // only if it is static and typed as the class itself, so constants and other statics are
        // left alone.
        for (Class<?> type : new Class<?>[]{AppPreference.class, Instances.class, AppLanguage.class, Utils.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    // The target is null because the field is static, and the value is null so the
                    // next instance() call builds a fresh object.
                    field.set(null, null);
                }
            }
        }
        AppPreference.instance(RuntimeEnvironment.getApplication());
    }

    public static void idle() {
        // Runs only tasks due now on the paused main looper; delayed tasks wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        // Moves the looper clock forward and runs delayed tasks that fall due. For example, a task
        // posted 500 ms ahead runs under idleFor(600) but not under idle().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A tap; idling lets ButterKnife's debounce take the next tap. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate and resume, and makes it
        // visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that the given one started, checking which one it is. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // This removes the intent from the queue, so each started activity can be followed only
        // once. It returns null if nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Matching is on the class name inside the intent, so a different target fails with the
        // intent shown in the message.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        // The controller is returned so callers can go on driving the lifecycle, for example pause
        // or stop.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    public static String text(Activity activity, int id) {
        // Throws if the id is not found (null) or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, plain or inside the app's coloured toast view. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            // Null when no toast has been shown since the test's application was created.
            return null;
        }
        View view = toast.getView();
        // With a custom view, the text comes from the first TextView found depth-first under that
        // view.
        return view == null ? ShadowToast.getTextOfLatestToast() : find(view, TextView.class).getText().toString();
    }

    public static <T extends View> T find(View root, Class<T> type) {
        // If no view of the type exists, find returns null and type.cast(null) passes it through.
        return type.cast(find(root, type::isInstance));
    }

    /** The view under root that shows exactly this text. */
    public static TextView withText(View root, String value) {
        // Matching is exact, so a difference in case or surrounding spaces misses. A null result
        // lets tests assert that a view is gone.
        return (TextView) find(root, view -> view instanceof TextView && value.equals(((TextView) view).getText().toString()));
    }

    /**
     * Pre-order, depth-first search: root is tested before its children, and children in index
     * order, so the first match in that order wins.
     */
    private static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
