/*
 * Drives the full play-all path in one test. It copies the database and registers the three RU
 * clips of category 2. It opens the phrase book, taps its menu item and starts ActivityPlayAll
 * with the intent produced there. It then checks each phrase's texts and data source as looper
 * time passes, and that destroying the activity releases the single player.
 */
package com.dorbeno.fiftylanguages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.dorbeno.fiftylanguages.databases.DatabaseHandlerClass;
import com.dorbeno.fiftylanguages.utils.AppsConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityPlayAllTest {
    /**
     * The shadow of the last MediaPlayer created. ActivityPlayAll creates one and reuses it
     * through reset, so this reference follows every phrase.
     */
    private ShadowMediaPlayer player;

    private static DataSource link(String file) {
        return DataSource.toDataSource(AppsConstants.LINK_PHRASE + "RU/" + file);
    }

    @Test
    public void playsThePhrasesOfTheCategoryOneAfterAnother() throws Exception {
        new DatabaseHandlerClass(RuntimeEnvironment.getApplication()).createDataBase();
        for (String file : new String[]{"0004.mp3", "0005.mp3", "0006.mp3"}) {
            // Each clip gets 1000 ms of duration and no preparation delay, so each phrase starts
            // as soon as the looper idles and completes after exactly 1000 ms.
            ShadowMediaPlayer.addMediaInfo(link(file), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ShadowMediaPlayer.setCreateListener((MediaPlayer mediaPlayer, ShadowMediaPlayer shadow) -> player = shadow);

        // Opened from the phrase book's menu, with the extras that MainActivity put.
        ActivityDorbeNo phraseBook = Robolectric.buildActivity(ActivityDorbeNo.class,
                ActivityDorbeNoTest.numbers("de", "ru")).setup().get();
        shadowOf(phraseBook).clickMenuItem(R.id.action_settings);
        Intent playAll = shadowOf(phraseBook).getNextStartedActivity();
        ActivityController<ActivityPlayAll> controller =
                Robolectric.buildActivity(ActivityPlayAll.class, playAll).setup();
        TextView in = controller.get().findViewById(R.id.txtPlayIn);
        TextView out = controller.get().findViewById(R.id.txtPlayOut);

        // By the time setup returns, the first phrase is already prepared and started, since
        // prepareAsync completes during the controller's looper idling.
        assertEquals(link("0004.mp3"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals("eins", in.getText().toString());
        // The source shows only its first part, while the target's "●" separator became a line
        // break before the transcription.
        assertEquals("один\nodin", out.getText().toString());

        // After 1000 ms the first clip completes and onCompletion resets the same player onto the
        // next file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(link("0005.mp3"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals("zwei", in.getText().toString());

        controller.pause().stop().destroy();
        // Destroying the activity stops and releases the player, which leaves the shadow in END.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
