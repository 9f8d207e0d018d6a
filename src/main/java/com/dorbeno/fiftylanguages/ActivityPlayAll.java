package com.dorbeno.fiftylanguages;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dorbeno.fiftylanguages.databases.DatabaseHandlerClass;
import com.dorbeno.fiftylanguages.model.Phrases;
import com.dorbeno.fiftylanguages.utils.AppsConstants;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Plays the phrases of one category one after another, showing the category image and the phrase
 * that plays. It takes the extras that ActivityDorbeNo got from MainActivity.
 */
public class ActivityPlayAll extends AppCompatActivity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {
    private ArrayList<Phrases> phrasesArrayList;
    private String outLangCode;
    private TextView txtPlayIn;
    private TextView txtPlayOut;
    private MediaPlayer mediaPlayer;
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_all);
        txtPlayIn = findViewById(R.id.txtPlayIn);
        txtPlayOut = findViewById(R.id.txtPlayOut);
        Bundle bundle = getIntent().getExtras();
        outLangCode = bundle.getString(AppsConstants.KEY_OUT_LANG);
        Glide.with(this).load(bundle.getString(AppsConstants.KEY_IMAGE))
                .into((ImageView) findViewById(R.id.imvCategory));

        DatabaseHandlerClass databaseHandler = new DatabaseHandlerClass(this);
        databaseHandler.openDataBase();
        phrasesArrayList = databaseHandler.getPhrasesByLangcode(bundle.getInt(AppsConstants.KEY_CATID),
                bundle.getString(AppsConstants.KEY_IN_LANG), outLangCode);
        databaseHandler.close();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        playPhrase(0);
    }

    /**
     * Shows the phrase at position, the target's second part after "●" on its own line, and
     * streams its audio, prepared off the UI thread; onCompletion starts the next one. After the
     * last phrase nothing plays.
     */
    private void playPhrase(int position) {
        if (position >= phrasesArrayList.size()) {
            return;
        }
        mPosition = position;
        Phrases current = phrasesArrayList.get(position);
        txtPlayIn.setText(current.getInLang().split("●")[0]);
        txtPlayOut.setText(current.getOutLang().replace("●", "\n"));
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(AppsConstants.LINK_PHRASE + outLangCode.toUpperCase() + "/" + current.getAudio());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playPhrase(mPosition + 1);
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        super.onDestroy();
    }
}
