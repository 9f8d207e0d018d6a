/*
 * Tests MainActivity under Robolectric. Tests pick languages through choose, which sets both
 * spinners and idles the looper, and tap grid cells with a synthetic down and up touch pair. They
 * then read what the activity stored or started: the copied database, the spinner rows and flags,
 * the languages kept for the next start, the intent and extras for ActivityDorbeNo, the notice
 * shown instead of a start, and the ad time kept in the apps_data preferences.
 */
package com.dorbeno.fiftylanguages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbeno.fiftylanguages.utils.AppsConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen: the language spinners, the category grid and what a tap on a category does.
 * Spinner positions: 11 is de, 14 is en, 20 is fr (row 0 is the prompt).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int DE = 11;
    private static final int EN = 14;
    private static final int FR = 20;

    private final Context context = RuntimeEnvironment.getApplication();

    private static void idle() {
        // Runs the selection callbacks and anything they post, so the grid and stored choices are
        // up to date before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets both spinners on the controller's existing activity. Calling it again on the same
     * controller changes the choice in place, which the mother-language test relies on.
     */
    private static MainActivity choose(ActivityController<MainActivity> controller, int mother, int learned) {
        MainActivity activity = controller.get();
        ((Spinner) activity.findViewById(R.id.spinLang1)).setSelection(mother);
        ((Spinner) activity.findViewById(R.id.spinLang2)).setSelection(learned);
        idle();
        return activity;
    }

    /** A tap (down and up) in the middle of the grid cell at position. */
    private static void tap(MainActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        View cell = grid.getLayoutManager().findViewByPosition(position);
        // The cell's left and top are relative to the grid, its parent, so these are the cell's
        // center in the grid's own coordinates.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point only 10 ms apart are seen as a single tap, not a long
        // press.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs whatever the tap posted, such as the next activity's start and the ad load.
        idle();
    }

    private SharedPreferences prefs() {
        // The private preferences file where the activity keeps the time of the last ad under
        // ADSSPACE.
        return context.getSharedPreferences("apps_data", Context.MODE_PRIVATE);
    }

    @Test
    public void startCopiesTheDatabaseAndListsTheLanguagesWithTheirFlags() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A non-empty file at the database path shows that starting the activity copied the
        // database.
        assertTrue(context.getDatabasePath(AppsConstants.DB_NAME).length() > 0);

        Spinner mother = activity.findViewById(R.id.spinLang1);
        Spinner learned = activity.findViewById(R.id.spinLang2);
        // 57 rows, the prompt row included.
        assertEquals(57, mother.getCount());
        assertEquals(context.getString(R.string.spinner_mother),
                ((TextView) mother.getSelectedView().findViewById(R.id.language)).getText().toString());
        assertEquals(context.getString(R.string.spinner_learned),
                ((TextView) learned.getSelectedView().findViewById(R.id.language)).getText().toString());

        // The drop-down row at DE is built straight from the adapter; the flag is checked through
        // the drawable it was created from, set as the view's background.
        View row = mother.getAdapter().getDropDownView(DE, null, mother);
        assertEquals("Deutsch", ((TextView) row.findViewById(R.id.language)).getText().toString());
        assertEquals(R.drawable.defla,
                shadowOf(row.findViewById(R.id.countryflag).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theLanguagesChosenLastTimeAreSelectedAgain() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        choose(first, DE, FR);
        // Destroying the first activity leaves the stored choice as the only thing that can carry
        // DE and FR to the next one.
        first.pause().stop().destroy();

        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals(DE, ((Spinner) again.findViewById(R.id.spinLang1)).getSelectedItemPosition());
        assertEquals(FR, ((Spinner) again.findViewById(R.id.spinLang2)).getSelectedItemPosition());
    }

    @Test
    public void aTapOpensThePhraseBookOfTheChosenCategoryAndLanguages() {
        MainActivity activity = choose(Robolectric.buildActivity(MainActivity.class).setup(), DE, EN);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        TextView name = grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.txtCatalog);
        // The cell shows the name with only a leading space, while the extra below keeps it
        // quoted; ActivityDorbeNoTest checks that the title trims this to "Zahlen".
        assertEquals(" Zahlen", name.getText().toString());

        tap(activity, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDorbeNo.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        assertEquals(2, extras.getInt("catid"));
        assertEquals(" \"Zahlen\"", extras.getString("catname"));
        assertEquals("de", extras.getString("inlang"));
        assertEquals("en", extras.getString("outlang"));
        assertEquals(AppsConstants.imgCatalogUrl[1], extras.getString("image"));
    }

    @Test
    public void withoutADifferentLearnedLanguageATapOnlyShowsTheNotice() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Learned position 0 is the prompt, meaning no language, and DE equals the mother
        // language; either case must show langNotify and start nothing.
        for (int learned : new int[]{0, DE}) {
            MainActivity activity = choose(controller, DE, learned);
            // Resetting the toasts makes the latest toast the one from this tap, not from the
            // previous loop pass.
            ShadowToast.reset();
            tap(activity, 0);
            assertEquals(context.getString(R.string.langNotify), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void afterAnotherMotherLanguageATapOpensOneScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        choose(controller, DE, EN);
        MainActivity activity = choose(controller, FR, EN);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Choosing twice on one activity must still leave a single item decoration, and a tap must
        // start exactly one screen with the new mother language fr.
        assertEquals(1, grid.getItemDecorationCount());

        tap(activity, 0);
        assertEquals("fr", shadowOf(activity).getNextStartedActivity().getStringExtra("inlang"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anAdShowsOnlyThreeMinutesAfterTheLastAndTheCategoryStillOpens() {
        // The first ad needs no stored time.
        MainActivity activity = choose(Robolectric.buildActivity(MainActivity.class).setup(), DE, EN);
        tap(activity, 0);
        assertTrue(prefs().getLong(AppsConstants.ADSSPACE, 0) > 0);
        assertEquals(ActivityDorbeNo.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // One minute ago is under the three-minute gap (180000 ms), so the tap must leave the
        // stored time unchanged and show no ad.
        long recent = System.currentTimeMillis() - 60000L;
        // commit writes synchronously, so the activity reads the new time on the very next tap.
        prefs().edit().putLong(AppsConstants.ADSSPACE, recent).commit();
        tap(activity, 0);
        assertEquals(recent, prefs().getLong(AppsConstants.ADSSPACE, 0));
        assertEquals(ActivityDorbeNo.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 181000 ms is just over three minutes, so this tap shows an ad and replaces the stored
        // time with a newer one. The category still opens either way.
        long old = System.currentTimeMillis() - 181000L;
        prefs().edit().putLong(AppsConstants.ADSSPACE, old).commit();
        tap(activity, 0);
        assertTrue(prefs().getLong(AppsConstants.ADSSPACE, 0) > old);
        assertEquals(ActivityDorbeNo.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
