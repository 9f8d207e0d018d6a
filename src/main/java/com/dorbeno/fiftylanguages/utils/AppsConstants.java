/*
 * Gathers constants shared across the app. These are the database file name and version, some
 * string keys, an error message, padded SQL fragments that DatabaseHandlerClass joins into
 * queries, and two image tables that it hands out by row position. The catalog address list pairs
 * with catalog rows and the flag list with country rows, each by index in the order the cursor
 * returns them. Neither list is keyed by id or code, so reordering entries or table rows changes
 * which image each row receives.
 */
package com.dorbeno.fiftylanguages.utils;

import com.dorbeno.fiftylanguages.R;

/**
 * imgCatalogUrl holds 100 addresses numbered 001 to 100, so getCatalogByLangCode needs at most 100
 * catalog rows per language, and the first row gets the 001 image. imgFlag holds 56 drawable ids
 * in alphabetical order of resource name, and getLanguages gives the first country row the first
 * of them.
 */
public class AppsConstants {

    // Database
    /**
     * Same file name in assets and in the helper's database folder, where it is copied, opened
     * and queried.
     */
    public static final String DB_NAME = "50language.sqlite";
    /**
     * Passed to SQLiteOpenHelper. With onCreate and onUpgrade empty, changing it alters no tables
     * and triggers no new copy.
     */
    public static final int DB_VERSION = 1;


    /**
     * 3 * 60 * 1000 = 180000 milliseconds, which is three minutes.
     */
    public static final long adSpacing = 3 * 60 * 1000; // Ad spacing in milliseconds
    /**
     * These key strings have no behaviour of their own; every reader and writer must use the same
     * constant for stored values to match.
     */
    public static final String KEY_PREFERENCE = "apps_data";
    public static final String KEY_CATNAME = "catname";
    public static final String KEY_CATID = "catid";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_IN_LANG = "inlang";
    public static final String KEY_OUT_LANG = "outlang";
    /**
     * Message of the Error that createDataBase throws when copying the asset fails.
     */
    public static final String ERR_CP_DB = "Error Copying DataBase"; //Error Copying DataBase Exception Warning
    public static final String ADSSPACE = "ADSSPACE";

    //Query constants
    public static final String SPACE = " ";
    /**
     * Each fragment carries its own surrounding spaces, so pieces join without separators: SELECT
     * + "audio" + COMMA + "en" + FROM + "fiftylanguage" gives " SELECT audio, en FROM
     * fiftylanguage". The doubled spaces that appear where two fragments meet do not change the
     * SQL.
     */
    public static final String SELECT = " SELECT ";
    public static final String FROM = " FROM ";
    public static final String WHERE = " WHERE ";
    public static final String ALL = " * ";
    /**
     * getPhrasesByLangcode follows this with a number, giving " WHERE category = 5" for catalog 5.
     */
    public static final String EQ = " = ";
    public static final String COMMA = ", ";
    public static final String LINK_PHRASE = "https://archive.org/download/dorbeno_user_";


    //URL images for catalog
    public static final String[] imgCatalogUrl={
            "https://archive.org/download/catalogs50language/001.jpg",
            "https://archive.org/download/catalogs50language/002.jpg",
            "https://archive.org/download/catalogs50language/003.jpg",
            "https://archive.org/download/catalogs50language/004.jpg",
            "https://archive.org/download/catalogs50language/005.jpg",
            "https://archive.org/download/catalogs50language/006.jpg",
            "https://archive.org/download/catalogs50language/007.jpg",
            "https://archive.org/download/catalogs50language/008.jpg",
            "https://archive.org/download/catalogs50language/009.jpg",
            "https://archive.org/download/catalogs50language/010.jpg",
            "https://archive.org/download/catalogs50language/011.jpg",
            "https://archive.org/download/catalogs50language/012.jpg",
            "https://archive.org/download/catalogs50language/013.jpg",
            "https://archive.org/download/catalogs50language/014.jpg",
            "https://archive.org/download/catalogs50language/015.jpg",
            "https://archive.org/download/catalogs50language/016.jpg",
            "https://archive.org/download/catalogs50language/017.jpg",
            "https://archive.org/download/catalogs50language/018.jpg",
            "https://archive.org/download/catalogs50language/019.jpg",
            "https://archive.org/download/catalogs50language/020.jpg",
            "https://archive.org/download/catalogs50language/021.jpg",
            "https://archive.org/download/catalogs50language/022.jpg",
            "https://archive.org/download/catalogs50language/023.jpg",
            "https://archive.org/download/catalogs50language/024.jpg",
            "https://archive.org/download/catalogs50language/025.jpg",
            "https://archive.org/download/catalogs50language/026.jpg",
            "https://archive.org/download/catalogs50language/027.jpg",
            "https://archive.org/download/catalogs50language/028.jpg",
            "https://archive.org/download/catalogs50language/029.jpg",
            "https://archive.org/download/catalogs50language/030.jpg",
            "https://archive.org/download/catalogs50language/031.jpg",
            "https://archive.org/download/catalogs50language/032.jpg",
            "https://archive.org/download/catalogs50language/033.jpg",
            "https://archive.org/download/catalogs50language/034.jpg",
            "https://archive.org/download/catalogs50language/035.jpg",
            "https://archive.org/download/catalogs50language/036.jpg",
            "https://archive.org/download/catalogs50language/037.jpg",
            "https://archive.org/download/catalogs50language/038.jpg",
            "https://archive.org/download/catalogs50language/039.jpg",
            "https://archive.org/download/catalogs50language/040.jpg",
            "https://archive.org/download/catalogs50language/041.jpg",
            "https://archive.org/download/catalogs50language/042.jpg",
            "https://archive.org/download/catalogs50language/043.jpg",
            "https://archive.org/download/catalogs50language/044.jpg",
            "https://archive.org/download/catalogs50language/045.jpg",
            "https://archive.org/download/catalogs50language/046.jpg",
            "https://archive.org/download/catalogs50language/047.jpg",
            "https://archive.org/download/catalogs50language/048.jpg",
            "https://archive.org/download/catalogs50language/049.jpg",
            "https://archive.org/download/catalogs50language/050.jpg",
            "https://archive.org/download/catalogs50language/051.jpg",
            "https://archive.org/download/catalogs50language/052.jpg",
            "https://archive.org/download/catalogs50language/053.jpg",
            "https://archive.org/download/catalogs50language/054.jpg",
            "https://archive.org/download/catalogs50language/055.jpg",
            "https://archive.org/download/catalogs50language/056.jpg",
            "https://archive.org/download/catalogs50language/057.jpg",
            "https://archive.org/download/catalogs50language/058.jpg",
            "https://archive.org/download/catalogs50language/059.jpg",
            "https://archive.org/download/catalogs50language/060.jpg",
            "https://archive.org/download/catalogs50language/061.jpg",
            "https://archive.org/download/catalogs50language/062.jpg",
            "https://archive.org/download/catalogs50language/063.jpg",
            "https://archive.org/download/catalogs50language/064.jpg",
            "https://archive.org/download/catalogs50language/065.jpg",
            "https://archive.org/download/catalogs50language/066.jpg",
            "https://archive.org/download/catalogs50language/067.jpg",
            "https://archive.org/download/catalogs50language/068.jpg",
            "https://archive.org/download/catalogs50language/069.jpg",
            "https://archive.org/download/catalogs50language/070.jpg",
            "https://archive.org/download/catalogs50language/071.jpg",
            "https://archive.org/download/catalogs50language/072.jpg",
            "https://archive.org/download/catalogs50language/073.jpg",
            "https://archive.org/download/catalogs50language/074.jpg",
            "https://archive.org/download/catalogs50language/075.jpg",
            "https://archive.org/download/catalogs50language/076.jpg",
            "https://archive.org/download/catalogs50language/077.jpg",
            "https://archive.org/download/catalogs50language/078.jpg",
            "https://archive.org/download/catalogs50language/079.jpg",
            "https://archive.org/download/catalogs50language/080.jpg",
            "https://archive.org/download/catalogs50language/081.jpg",
            "https://archive.org/download/catalogs50language/082.jpg",
            "https://archive.org/download/catalogs50language/083.jpg",
            "https://archive.org/download/catalogs50language/084.jpg",
            "https://archive.org/download/catalogs50language/085.jpg",
            "https://archive.org/download/catalogs50language/086.jpg",
            "https://archive.org/download/catalogs50language/087.jpg",
            "https://archive.org/download/catalogs50language/088.jpg",
            "https://archive.org/download/catalogs50language/089.jpg",
            "https://archive.org/download/catalogs50language/090.jpg",
            "https://archive.org/download/catalogs50language/091.jpg",
            "https://archive.org/download/catalogs50language/092.jpg",
            "https://archive.org/download/catalogs50language/093.jpg",
            "https://archive.org/download/catalogs50language/094.jpg",
            "https://archive.org/download/catalogs50language/095.jpg",
            "https://archive.org/download/catalogs50language/096.jpg",
            "https://archive.org/download/catalogs50language/097.jpg",
            "https://archive.org/download/catalogs50language/098.jpg",
            "https://archive.org/download/catalogs50language/099.jpg",
            "https://archive.org/download/catalogs50language/100.jpg"
    };


    //Array Images for country flags
    public static final int[] imgFlag = {//All Flags
            R.drawable.adfla, R.drawable.affla, R.drawable.arfla,
            R.drawable.befla, R.drawable.bgfla, R.drawable.bnfla,
            R.drawable.bsfla, R.drawable.cafla, R.drawable.csfla,
            R.drawable.dafla, R.drawable.defla, R.drawable.elfla,
            R.drawable.emfla, R.drawable.enfla, R.drawable.eofla,
            R.drawable.esfla, R.drawable.etfla, R.drawable.fafla,
            R.drawable.fifla, R.drawable.frfla, R.drawable.hefla,
            R.drawable.hifla, R.drawable.hrfla, R.drawable.hufla,
            R.drawable.idfla, R.drawable.itfla, R.drawable.jafla,
            R.drawable.kafla, R.drawable.knfla, R.drawable.kofla,
            R.drawable.ltfla, R.drawable.lvfla, R.drawable.mkfla,
            R.drawable.mrfla, R.drawable.nlfla, R.drawable.nofla,
            R.drawable.pafla, R.drawable.plfla, R.drawable.ptfla,
            R.drawable.pxfla, R.drawable.rofla, R.drawable.rufla,
            R.drawable.skfla, R.drawable.slfla, R.drawable.sqfla,
            R.drawable.srfla, R.drawable.svfla, R.drawable.tafla,
            R.drawable.tefla, R.drawable.thfla, R.drawable.tifla,
            R.drawable.trfla, R.drawable.ukfla, R.drawable.urfla,
            R.drawable.vifla, R.drawable.zhfla
    };

}
