/*
 * Ships a prebuilt SQLite file in the app assets, copies it once into the app's database folder,
 * and reads phrases, catalogs and languages from it into model lists. createDataBase must run
 * before the first query; otherwise getReadableDatabase creates and opens an empty file, and the
 * later existence check then skips the copy. Each query method opens a cursor, walks it from the
 * first row to past the last, builds one model object per row and closes the cursor. Catalog and
 * language rows get their images by position from the AppsConstants arrays, so the order in which
 * rows come back decides which image each row gets.
 */
package com.dorbeno.fiftylanguages.databases;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.dorbeno.fiftylanguages.model.Catalog;
import com.dorbeno.fiftylanguages.model.Language;
import com.dorbeno.fiftylanguages.model.Phrases;
import com.dorbeno.fiftylanguages.utils.AppsConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Holds two separate connections: myDataBase from openDataBase, and the one SQLiteOpenHelper
 * manages for getReadableDatabase. The query methods use only the second one, and close shuts
 * both.
 */
public class DatabaseHandlerClass extends SQLiteOpenHelper {
    private Context myContext;

    /**
     * Set only by openDataBase and null until then, which is why close checks it.
     */
    private SQLiteDatabase myDataBase;

    public DatabaseHandlerClass(Context context) {
        super(context, AppsConstants.DB_NAME, null, AppsConstants.DB_VERSION);
        myContext = context;
    }

    // Open DataBase at the helper's own database path
    public boolean openDataBase() throws SQLException {
        String path = myContext.getDatabasePath(AppsConstants.DB_NAME).getPath();
        // CREATE_IF_NECESSARY makes an empty database here if none exists. Calling this before
        // createDataBase therefore leaves a file that checkDataBase treats as present, so the
        // asset is never copied over it.
        myDataBase = SQLiteDatabase.openDatabase(path, null,
                SQLiteDatabase.CREATE_IF_NECESSARY);
        // openDatabase reports failure by throwing, so a normal return here yields true.
        return myDataBase != null;
    }

    @Override
    public synchronized void close() {
        // myDataBase is still null if openDataBase was never called; super.close then shuts the
        // helper's own connection.
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    /**
     * Left empty because every table and row comes from the asset copy, so a database the helper
     * creates by itself stays without tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Left empty, and createDataBase copies only when no file exists, so raising DB_VERSION does
     * not bring a newer asset onto a device that already has the file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {

    }

    private boolean checkDataBase() {
        File dbFile =
                myContext.getDatabasePath(AppsConstants.DB_NAME);
        // Tests only that the file exists, not what it holds, so an empty file left by an earlier
        // open counts as present.
        return dbFile.exists();
    }

    //Copy database file from assets to data/databases folder
    private void copyDataBase() throws IOException {
        InputStream mInput = myContext.getAssets().open(
                AppsConstants.DB_NAME);
        // FileOutputStream truncates any file already at this path, so the asset fully replaces
        // the empty database that createDataBase makes just before.
        OutputStream mOutput = new FileOutputStream(
                myContext.getDatabasePath(AppsConstants.DB_NAME));
        byte[] mBuffer = new byte[1024];
        int mLength;
        // Copies in 1024-byte chunks until read returns -1 at the end of the asset. The last chunk
        // may be shorter, which is why only mLength bytes are written each time.
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    /**
     * Runs the copy only when no file exists at the helper's database path. Opening and closing
     * the helper first makes SQLite create the databases directory, so the FileOutputStream has
     * somewhere to write.
     */
    public void createDataBase() throws IOException {
        boolean isDbExist = checkDataBase();
        if (!isDbExist) {
            this.getReadableDatabase();
            this.close();
            try {
                copyDataBase();
            } catch (IOException mIOException) {
                // The IOException becomes an Error carrying ERR_CP_DB; catch blocks for Exception
                // do not intercept it, so a failed copy stops the caller.
                throw new Error(AppsConstants.ERR_CP_DB);
            }
        }
    }

    //get Phrases of a catalog in the given languages
    public ArrayList<Phrases> getPhrasesByLangcode(int catID, String inLang, String outLang) {
        ArrayList<Phrases> phraseList = new ArrayList<Phrases>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // inLang and outLang are placed into the query as column names, so each must equal one of
        // the language columns in FiftyLanguagesTable; catID is appended as a number. For catID 5,
        // inLang "en" and outLang "de" the text is " SELECT audio, en, de FROM fiftylanguage WHERE
        // category = 5".
        String queryPhrases = AppsConstants.SELECT + FiftyLanguagesTable.AUDIO + AppsConstants.COMMA + inLang
                + AppsConstants.COMMA + outLang + AppsConstants.FROM + FiftyLanguagesTable.TABLENAME
                + AppsConstants.WHERE + FiftyLanguagesTable.CATALOGID + AppsConstants.EQ + catID;
        Cursor c1 = sqLiteDatabase.rawQuery(queryPhrases, null);

        // looping through All Rows and adding to list
        c1.moveToFirst();
        // On an empty result moveToFirst fails and isAfterLast is already true, so an empty list
        // is returned.
        while (!c1.isAfterLast()) {

            Phrases phrases = new Phrases();
            try {
                // Every cell read here, audio included, holds Base64 text of UTF-8 bytes, and each
                // is decoded back to a String before it is stored on the Phrases object.
                byte[] dataIn = Base64.decode(c1.getString(c1.getColumnIndex(inLang)), Base64.DEFAULT);
                phrases.setInLang(new String(dataIn, "UTF-8"));
                byte[] dataOut = Base64.decode(c1.getString(c1.getColumnIndex(outLang)), Base64.DEFAULT);
                phrases.setOutLang(new String(dataOut, "UTF-8"));
                byte[] dataAudio = Base64.decode(c1.getString(c1.getColumnIndex(FiftyLanguagesTable.AUDIO)), Base64.DEFAULT);
                phrases.setAudio(new String(dataAudio, "UTF-8"));

            } catch (UnsupportedEncodingException e) {
                // Every Java platform supports UTF-8, so this catch is not reached; the Phrases
                // object is added after it in either case.
                e.printStackTrace();
            }

            // Adding phrases to list
            phraseList.add(phrases);
            c1.moveToNext();
        }
        // Closing the cursor releases its rows only; the connection from getReadableDatabase stays
        // open and is reused by the helper on later calls.
        c1.close();
        return phraseList;
    }

    //get catalog by langCode
    public ArrayList<Catalog> getCatalogByLangCode(String langCode) {
        ArrayList<Catalog> catalogList = new ArrayList<Catalog>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // langCode is bound through the ? placeholder rather than concatenated, and the three
        // selected columns are read back by name.
        String queryCatalog = " SELECT " + CatalogTable.CATALOGNAME + ", " + CatalogTable.CATALOGID + ", " + CatalogTable.LANGUAGE
                + " FROM " + CatalogTable.TABLENAME + " WHERE " + CatalogTable.LANGUAGE + " = ?";
        Cursor c = sqLiteDatabase.rawQuery(queryCatalog, new String[]{langCode});


        c.moveToFirst();
        // i counts rows so that row i gets imgCatalogUrl[i]; that array has 100 entries, so this
        // holds only while a language has at most 100 catalog rows.
        int i = 0;
        while (!c.isAfterLast()) {

            Catalog catalog = new Catalog();

            catalog.setCatID(c.getInt(c.getColumnIndex(CatalogTable.CATALOGID)));
            catalog.setCatName(c.getString(c.getColumnIndex(CatalogTable.CATALOGNAME)));
            catalog.setCatLang(c.getString(c.getColumnIndex(CatalogTable.LANGUAGE)));
            // The image follows row position, not catalog id: the third row returned gets entry 2,
            // the 003 image, whatever its CATALOGID is.
            catalog.setCatImageUrl(AppsConstants.imgCatalogUrl[i]);

            catalogList.add(catalog);
            c.moveToNext();
            i++;
        }
        c.close();
        return catalogList;
    }

    //get Languages
    public ArrayList<Language> getLanguages() {
        ArrayList<Language> languages = new ArrayList<Language>();
        // A blank Language goes first, so the list has one more element than the country table has
        // rows, and an empty table still yields a list of size 1.
        languages.add(new Language());
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Builds " SELECT  *  FROM country"; the padded constants supply the spaces.
        String countrySelect = AppsConstants.SELECT + AppsConstants.ALL + AppsConstants.FROM + CountryTable.TABLENAME;

        Cursor cursor = sqLiteDatabase.rawQuery(countrySelect, null);
        cursor.moveToFirst();
        int i = 0;
        while (!cursor.isAfterLast()) {

            Language language = new Language();
            language.setLanguageCode(cursor.getString(cursor.getColumnIndex(CountryTable.LANGCODE)));
            language.setLanguageName(cursor.getString(cursor.getColumnIndex(CountryTable.LANGNAME)));
            // Flags pair by position: the i-th country row gets imgFlag[i] and sits at list index
            // i + 1 because of the blank first entry. imgFlag has 56 entries, so the table must
            // return at most 56 rows.
            language.setLangImageId(AppsConstants.imgFlag[i]);

            languages.add(language);

            cursor.moveToNext();
            i++;
        }
        cursor.close();
        return languages;
    }
}
