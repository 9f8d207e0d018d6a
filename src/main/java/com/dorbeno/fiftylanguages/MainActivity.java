/*
 * Shows the home screen: two language spinners and a two-column grid of categories read from the
 * local database. Picking a mother language loads that language's categories into the grid.
 * Tapping a category either shows a loaded interstitial ad or goes straight to startNewCategory,
 * which opens the phrase screen with the category and both language codes. An ad can be shown only
 * after loadInterstitialAd has stored it and the ad spacing has passed; the ad's callbacks open
 * the tapped category when it closes. Spinner positions and the time of the last shown ad are kept
 * in shared preferences between runs.
 */
package com.dorbeno.fiftylanguages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorbeno.fiftylanguages.adapters.AdapterCatalog;
import com.dorbeno.fiftylanguages.adapters.AdapterLanguage;
import com.dorbeno.fiftylanguages.databases.DatabaseHandlerClass;
import com.dorbeno.fiftylanguages.model.Catalog;
import com.dorbeno.fiftylanguages.model.Language;
import com.dorbeno.fiftylanguages.utils.AppsConstants;
import com.dorbeno.fiftylanguages.utils.RecyclerTouchListener;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Home screen with two language spinners and a two-column grid of categories. Tapping a category
 * may show an interstitial ad before ActivityDorbeNo opens.
 */
public class MainActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private AdapterCatalog adapterCatalog;
    private DatabaseHandlerClass dbHandler;
    /**
     * Index 0 of this list is the spinners' prompt row, so a selected position of 0 means no
     * language has been chosen.
     */
    private ArrayList<Language> lstLang;
    /**
     * Stays null until a non-zero mother language is selected; after that it backs the grid, and
     * tap positions index into it.
     */
    private ArrayList<Catalog> lstCatalog;
    private RecyclerView grdCatalog;
    private Spinner spinLang1;
    private Spinner spinLang2;
    /**
     * Null until a load succeeds, and set back to null once an ad has been shown or has failed to
     * show; canShowAds checks it for null.
     */
    private InterstitialAd mInterstitialAd;
    private String TAG = "MainActivity";
    /**
     * Holds the tapped position so the ad callbacks, which run after the tap has ended, can still
     * open the right category.
     */
    private int mCategoryPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Until onAdLoaded stores an ad, canShowAds returns false, so taps made before then open
        // the category directly.
        loadInterstitialAd();

        mToolbar = findViewById(R.id.toolbar);
        spinLang1 = findViewById(R.id.spinLang1);
        spinLang2 = findViewById(R.id.spinLang2);
        grdCatalog = findViewById(R.id.recycler_view);
        setSupportActionBar(mToolbar);

        // The grid is set up once; each mother language only swaps its adapter.
        GridLayoutManager mLayoutManager = new GridLayoutManager(MainActivity.this, 2);
        grdCatalog.setLayoutManager(mLayoutManager);
        // Two columns with spacing of 3 dp converted to pixels; includeEdge puts the full spacing
        // on the outer sides as well.
        grdCatalog.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(3), true));
        grdCatalog.setItemAnimator(new DefaultItemAnimator());

        grdCatalog.addOnItemTouchListener(new RecyclerTouchListener(MainActivity.this,
                grdCatalog, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position is saved before showInterstitial, because either branch ends up
                // calling startNewCategory(mCategoryPosition).
                mCategoryPosition = position;
                showInterstitial();
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        dbHandler = new DatabaseHandlerClass(this);
        try {
            // If createDataBase throws, the error is only printed and openDataBase still runs on
            // the next line.
            dbHandler.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dbHandler.openDataBase();
        lstLang = dbHandler.getLanguages();
        // Both spinners use the same language list and differ only in their prompt text for row 0.
        AdapterLanguage adapterLanguageMother = new AdapterLanguage(MainActivity.this, R.layout.language_row,
                lstLang, getString(R.string.spinner_mother));
        spinLang1.setAdapter(adapterLanguageMother);

        AdapterLanguage adapterLanguageLearned = new AdapterLanguage(MainActivity.this, R.layout.language_row,
                lstLang, getString(R.string.spinner_learned));
        spinLang2.setAdapter(adapterLanguageLearned);
        // Puts back the positions saved by onDestroy, or 0 (the prompt) on first run; the listener
        // set next loads the catalog for a restored non-zero mother language when the spinner
        // reports its selection.
        setSpinnerDefaultValues();

        spinLang1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the prompt row does nothing, so the grid keeps whatever catalog it last
                // showed.
                if (position != 0) {
                    //filter the catalog by language code
                    lstCatalog = dbHandler.getCatalogByLangCode(lstLang.get(position).getLanguageCode().toLowerCase());
                    dbHandler.close();
                    adapterCatalog = new AdapterCatalog(MainActivity.this, lstCatalog);
                    grdCatalog.setAdapter(adapterCatalog);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences prefs = getSharedPreferences(AppsConstants.KEY_PREFERENCE, MODE_PRIVATE);
        SharedPreferences.Editor savePref = prefs.edit();
        // Positions are saved rather than language codes, so they only match while the language
        // list keeps its order.
        savePref.putInt(AppsConstants.KEY_IN_LANG, spinLang1.getSelectedItemPosition());
        savePref.putInt(AppsConstants.KEY_OUT_LANG, spinLang2.getSelectedItemPosition());
        // commit writes the preferences synchronously, so both positions are stored before the
        // database is closed.
        savePref.commit();
        dbHandler.close();
    }

    /**
     * Opens the category only when a learned language is chosen and it differs from the mother
     * language; otherwise it shows the langNotify toast. For example, mother at 3 and learned at 3
     * gives the toast, and mother at 3 with learned at 5 opens the screen.
     */
    private void startNewCategory(int position){
        if (spinLang2.getSelectedItemPosition() != 0
                && spinLang1.getSelectedItemPosition() != spinLang2.getSelectedItemPosition()) {
            Bundle bundle = new Bundle();
            bundle.putInt(AppsConstants.KEY_CATID, lstCatalog.get(position).getCatID());
            bundle.putString(AppsConstants.KEY_CATNAME, lstCatalog.get(position).getCatName());
            // Both codes are lower-cased, matching the form used to load the catalog.
            bundle.putString(AppsConstants.KEY_IN_LANG, lstLang.get(spinLang1.getSelectedItemPosition()).getLanguageCode().toLowerCase());
            bundle.putString(AppsConstants.KEY_OUT_LANG, lstLang.get(spinLang2.getSelectedItemPosition()).getLanguageCode().toLowerCase());
            bundle.putString(AppsConstants.KEY_IMAGE, lstCatalog.get(position).getCatImageUrl());
            Intent intent = new Intent(MainActivity.this, ActivityDorbeNo.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Toast.makeText(MainActivity.this,
                    getString(R.string.langNotify), Toast.LENGTH_LONG)
                    .show();
        }
    }
    private void setSpinnerDefaultValues() {
        SharedPreferences prefs = getSharedPreferences(AppsConstants.KEY_PREFERENCE, MODE_PRIVATE);
        spinLang1.setSelection(prefs.getInt(AppsConstants.KEY_IN_LANG, 0));
        spinLang2.setSelection(prefs.getInt(AppsConstants.KEY_OUT_LANG, 0));
    }


    /**
     * Adds spacing around grid cells so that each gap between columns equals spacing. The inner
     * gap is split between the two neighbouring cells by column index.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The adapter position gives the column (position % spanCount) and whether the cell is
            // in the first row (position < spanCount).
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 2 and spacing 9 px, column 0 gets left 9 and right 9/2 = 4, and
                // column 1 gets left 9 - 4 = 5 and right 9. The middle gap is 4 + 5 = 9, the same
                // as the outer edges, even with integer division.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, column 0 gets left 0 and right 9 - 4 = 5, and column 1 gets left
                // 4 and right 0, so only the middle gap of 9 is kept. The top spacing is added
                // only from the second row on.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // Scales by the screen density and rounds; for example, 3 dp at density 2.0 gives 6 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


    /*
    load admob
     */
    public void loadInterstitialAd() {
        // Called from onCreate and again after each dismissed or failed ad, so a fresh ad is
        // requested each time the previous one is used up.
        AdRequest interstitialRequest =new AdRequest.Builder().build();

        InterstitialAd.load(
                getApplicationContext(),
                getString(R.string.interstitial_ad_unit_id)
                , interstitialRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // A shown ad can't be shown again. Dismissal and show failure both clear
                        // it and load the next one, and both still open the tapped category so the
                        // tap is not lost.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d(TAG, "The ad was dismissed.");
                                        mInterstitialAd = null;
                                        loadInterstitialAd();
                                        startNewCategory(mCategoryPosition);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d(TAG, "The ad failed to show.");
                                        mInterstitialAd = null;
                                        loadInterstitialAd();
                                        startNewCategory(mCategoryPosition);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        Log.d(TAG, "The ad was shown.");
                                        // This time is saved to ADSSPACE, and canShowAds measures
                                        // the spacing from it; commit writes it before returning.
                                        SharedPreferences prefs = getSharedPreferences(AppsConstants.KEY_PREFERENCE, MODE_PRIVATE);
                                        SharedPreferences.Editor savePref = prefs.edit();
                                        savePref.putLong(AppsConstants.ADSSPACE, System.currentTimeMillis());
                                        savePref.commit();

                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        Log.i(TAG, "onAdFailedToLoad() with error: " + error);
                    }
                });
    }

    public void showInterstitial() {
        // Show the ad if it's allowed; otherwise open the category directly.
        if (canShowAds()) {
            mInterstitialAd.show(this);
        } else {
            startNewCategory(mCategoryPosition);
        }

    }

    /**
     * An ad is allowed only when one is loaded and at least 180000 ms (3 minutes) have passed
     * since the last shown ad. A missing ADSSPACE defaults to 0, so the first ad is allowed.
     */
    public boolean canShowAds(){
        // For example, an ad last shown at 1,000,000 ms and a tap at 1,100,000 ms give a gap of
        // 100,000, which is below the spacing, so the category opens with no ad.
        SharedPreferences prefs = getSharedPreferences(AppsConstants.KEY_PREFERENCE, MODE_PRIVATE);
        long currentMillis = System.currentTimeMillis();
        long sharedMillis = prefs.getLong(AppsConstants.ADSSPACE, 0L);
        return mInterstitialAd != null
                && (currentMillis - sharedMillis) >= AppsConstants.adSpacing;
    }
}
