/*
 * Shows the phrases of one category as a list. onCreate reads the category id, input and output
 * language codes and category name from the launching intent's extras. It sets a centered custom
 * toolbar title, loads the phrases from the database and hands them to AdapterPhrase. A banner ad
 * is built after the container has been laid out, and its AdView is paused, resumed and destroyed
 * with the activity. The menu's settings item passes the same extras on to ActivityPlayAll.
 */
package com.dorbeno.fiftylanguages;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dorbeno.fiftylanguages.adapters.AdapterPhrase;
import com.dorbeno.fiftylanguages.databases.DatabaseHandlerClass;
import com.dorbeno.fiftylanguages.model.Phrases;
import com.dorbeno.fiftylanguages.utils.AppsConstants;

import java.util.ArrayList;

public class ActivityDorbeNo extends AppCompatActivity {
    private ListView listPhraseBooks;
    private AdapterPhrase adapterPhrase;
    private Toolbar mToolbar;
    private Bundle bundle;
    private RelativeLayout adContainerView;
    /**
     * Stays null until the posted loadBanner runs, which is why each lifecycle method checks it
     * before use.
     */
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dorbeno);
        mToolbar = findViewById(R.id.phrase_toolbar);
        Intent intent = getIntent();
        bundle = intent.getExtras();
        // The activity needs extras to start: getExtras returns null when the intent carries none,
        // and this call would then throw a NullPointerException.
        int catid = bundle.getInt(AppsConstants.KEY_CATID);

        String inLangCode = bundle.getString(AppsConstants.KEY_IN_LANG);
        String outLangCode = bundle.getString(AppsConstants.KEY_OUT_LANG);
        String catname = bundle.getString(AppsConstants.KEY_CATNAME);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        TextView mTitle = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mTitle.setLayoutParams(params);
        // Drops the first two characters and the last one. A name of length 10 shows characters 2
        // to 8. Length 3 gives an empty title, and anything shorter throws
        // StringIndexOutOfBoundsException.
        mTitle.setText(catname.substring(2, catname.length() - 1));
        mTitle.setTextColor(Color.WHITE);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(18);
        // Only the "pa" input language (case-insensitive) gets a typeface loaded from assets,
        // using the path held in a string resource.
        if (inLangCode.equalsIgnoreCase("pa")) {
            mTitle.setTypeface(Typeface.createFromAsset(
                    getAssets(), getString(R.string.fontsPakistan)));
        }
        // Replacing the display options with DISPLAY_SHOW_CUSTOM alone turns the default title off
        // again, so only the custom TextView shows.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mTitle);

        adContainerView = findViewById(R.id.admobContainer);

        // Posting defers loadBanner until after the container's layout pass, so getAdSize can read
        // a real width instead of falling back to the screen width.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
        listPhraseBooks = findViewById(R.id.lstPhraseView);
        DatabaseHandlerClass databaseHandler = new DatabaseHandlerClass(this);
        // The database is opened, queried and closed before the adapter is built, so the adapter
        // works only from the in-memory list.
        databaseHandler.openDataBase();

        ArrayList<Phrases> phrasesArrayList = databaseHandler.getPhrasesByLangcode(catid, inLangCode, outLangCode);
        databaseHandler.close();

        adapterPhrase = new AdapterPhrase(this, phrasesArrayList, outLangCode, inLangCode);
        listPhraseBooks.setAdapter(adapterPhrase);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent goPlayAll = new Intent(ActivityDorbeNo.this, ActivityPlayAll.class);
            // The same extras bundle is forwarded so ActivityPlayAll receives the same category
            // and language keys.
            goPlayAll.putExtras(bundle);
            startActivity(goPlayAll);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    private void loadBanner() {
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // Clears whatever the container already holds, so only the new ad view remains in it.
        adContainerView.removeAllViews();
        adContainerView.addView(mAdView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The display density (pixels per dp), used as the divisor below.
        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates. For example, 1080 px at density 2.625 gives 411.43,
        // which becomes 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
