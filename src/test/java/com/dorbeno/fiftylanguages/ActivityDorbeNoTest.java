/*
 * Runs the phrase book screen, ActivityDorbeNo, under Robolectric. Each test first copies the
 * database, then opens the screen with the category 2 intent from numbers, and idles the main
 * looper so the list is filled. It then inspects rows built straight from the adapter, the
 * action-bar title, playback through ShadowMediaPlayer with the network switched on or off, and
 * the intent that the menu starts.
 */
package com.dorbeno.fiftylanguages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dorbeno.fiftylanguages.databases.DatabaseHandlerClass;
import com.dorbeno.fiftylanguages.utils.AppsConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The phrase book screen, opened with the extras that MainActivity puts, after the database copy
 * that MainActivity's start makes.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityDorbeNoTest {
    /**
     * The application context is shared by the database copy, the connectivity service and the
     * string lookups.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ShadowMediaPlayer player;

    @Before
    public void copyDatabase() throws Exception {
        // The activity reads its phrases from this copied database, so the copy must exist before
        // any test opens the screen.
        new DatabaseHandlerClass(context).createDataBase();
    }

    /**
     * Builds the intent MainActivity sends for the second grid cell. The category name keeps its
     * leading space and quotes so the title test can check that only "Zahlen" is shown. The method
     * is static so ActivityPlayAllTest can reuse it.
     */
    static Intent numbers(String inLang, String outLang) {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityDorbeNo.class)
                .putExtra("catid", 2).putExtra("catname", " \"Zahlen\"")
                .putExtra("inlang", inLang).putExtra("outlang", outLang)
                .putExtra("image", AppsConstants.imgCatalogUrl[1]);
    }

    private static ActivityDorbeNo open(Intent intent) {
        // setup drives create, start and resume, and the idle call runs whatever the activity
        // posted to the main looper before a test looks at the screen.
        ActivityDorbeNo activity = Robolectric.buildActivity(ActivityDorbeNo.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.lstPhraseView);
        // Asking the adapter for a view with no recycled view builds the row at any position,
        // whether or not the ListView has laid it out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static TextView title(AppCompatActivity activity) {
        // The title is the support action bar's custom view, read as a TextView for its text and
        // typeface.
        return (TextView) activity.getSupportActionBar().getCustomView();
    }

    private void setNetwork(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the shadow connectivity manager report an active Wi-Fi network in the connected or
        // disconnected state; playback depends on which one it reports.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void showsTheCategoryTitleAndItsDecodedPhrasesNumbered() {
        ActivityDorbeNo activity = open(numbers("de", "ru"));
        assertEquals("Zahlen", title(activity).getText().toString());
        ListView list = activity.findViewById(R.id.lstPhraseView);
        assertEquals(3, list.getAdapter().getCount());

        View second = row(activity, 1);
        assertEquals("2. ", text(second, R.id.txtNum));
        assertEquals("zwei", text(second, R.id.txtLang1));
        assertEquals("два", text(second, R.id.txtLang2));
        assertEquals("dva", text(second, R.id.txtLatin2));
        // The Russian target carries a Latin transcription as its second part, so txtLatin2 holds
        // "dva" and is visible.
        assertEquals(View.VISIBLE, second.findViewById(R.id.txtLatin2).getVisibility());

        // A Latin target has no second part: no second line; a non-Latin source shows its first part.
        View latin = row(open(numbers("ru", "de")), 0);
        assertEquals("один", text(latin, R.id.txtLang1));
        assertEquals("eins", text(latin, R.id.txtLang2));
        assertEquals(View.GONE, latin.findViewById(R.id.txtLatin2).getVisibility());
    }

    @Test
    public void panjabiTextGetsTheBundledFont() {
        ActivityDorbeNo activity = open(numbers("pa", "ur"));
        View first = row(activity, 0);
        ActivityDorbeNo plain = open(numbers("de", "en"));
        View plainRow = row(plain, 0);
        // The font follows the mother language only. With pa as the source, the title and the
        // first text column differ from a de/en screen. The target column, ur against en, keeps
        // the same typeface.
        assertNotEquals(title(plain).getTypeface(), title(activity).getTypeface());
        assertNotEquals(typeface(plainRow, R.id.txtLang1), typeface(first, R.id.txtLang1));
        assertEquals(typeface(plainRow, R.id.txtLang2), typeface(first, R.id.txtLang2));
    }

    private static Typeface typeface(View row, int id) {
        return ((TextView) row.findViewById(id)).getTypeface();
    }

    @Test
    public void playStreamsThePhraseWithANetworkAndSaysSoWithoutOne() {
        // The second row's audio is 0005.mp3, found under the upper-cased target code as a folder
        // below LINK_PHRASE.
        String link = AppsConstants.LINK_PHRASE + "RU/0005.mp3";
        // The MediaInfo registers a 1000 ms duration with no preparation delay, so preparing
        // finishes on the next looper idle and playback ends after 1000 ms of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(link), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The create listener captures the shadow of whichever MediaPlayer the activity creates,
        // so the test can read its data source and state.
        ShadowMediaPlayer.setCreateListener((MediaPlayer mediaPlayer, ShadowMediaPlayer shadow) -> player = shadow);
        ActivityDorbeNo activity = open(numbers("de", "ru"));

        setNetwork(true);
        row(activity, 1).findViewById(R.id.imvPlay).performClick();
        assertEquals(DataSource.toDataSource(link), player.getDataSource());
        // Prepared off the UI thread, started when ready and released when done.
        assertEquals(ShadowMediaPlayer.State.PREPARING, player.getState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // END shows the player was released once the 1000 ms clip finished.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());

        // Clearing the captured player lets the null check below prove that no MediaPlayer was
        // created while offline.
        player = null;
        setNetwork(false);
        row(activity, 1).findViewById(R.id.imvPlay).performClick();
        assertEquals(null, player);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.noInternet),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(context.getString(R.string.ok),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void playAllOpensWithTheSameExtras() {
        Intent intent = numbers("de", "ru");
        ActivityDorbeNo activity = open(intent);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
        Intent playAll = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPlayAll.class.getName(), playAll.getComponent().getClassName());
        for (String key : intent.getExtras().keySet()) {
            assertEquals(intent.getExtras().get(key), playAll.getExtras().get(key));
        }
    }
}
