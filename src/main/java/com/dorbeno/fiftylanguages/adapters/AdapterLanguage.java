/*
 * Adapts the language list for a spinner: row 0 shows the prompt text passed in, and every other
 * row shows a language name and flag. The closed spinner and its drop-down both use the same row
 * builder.
 */
package com.dorbeno.fiftylanguages.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbeno.fiftylanguages.R;
import com.dorbeno.fiftylanguages.model.Language;

import java.util.ArrayList;

/**
 * Declared over String, but the list it receives holds Language objects; getCustomView casts each
 * element to Language.
 */
public class AdapterLanguage extends ArrayAdapter<String> {

    private Activity activity;
    private ArrayList data;
    private Language tempValues;
    private LayoutInflater inflater;
    /**
     * The text shown for row 0 in place of a language, for example the mother or learned prompt.
     */
    private String strDefault;
    private Typeface facePa;

    public AdapterLanguage(Activity a, int textViewResourceId, ArrayList d, String defaultText) {
        super(a, textViewResourceId, d);
        tempValues = null;
        /********** Take passed values **********/
        activity = a;
        data = d;
        strDefault = defaultText;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows and the selected view (getView) both go through getCustomView, so
        // they look the same.
        return getCustomView(position, convertView, parent);
    }

    // This funtion called for each row ( Called data.size() times )
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        /********** Inflate language_row.xml file for each row ************/
        View row = inflater.inflate(R.layout.language_row, parent, false);

        /***** Get each Model object from Arraylist ********/
        tempValues = (Language) data.get(position);

        TextView txtLanguage = row.findViewById(R.id.language);
        ImageView imvFlag = row.findViewById(R.id.countryflag);

        // Row 0 gets only the prompt text, with no flag, which is why MainActivity treats position
        // 0 as no selection.
        if (position == 0) {
            txtLanguage.setText(strDefault);

        } else {
            if (tempValues.getLanguageCode().equalsIgnoreCase("pa")) {
                // Languages with code "pa" use the font asset named by fontsPakistan, created from
                // assets each time such a row is built.
                facePa = Typeface.createFromAsset(activity.getAssets(), activity.getString(R.string.fontsPakistan));
                txtLanguage.setTypeface(facePa);
            }
            txtLanguage.setText(tempValues.getLanguageName());
            // getLangImageId is used as a drawable resource id and set as the flag view's
            // background.
            imvFlag.setBackgroundResource(tempValues.getLangImageId());
        }
        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

}
