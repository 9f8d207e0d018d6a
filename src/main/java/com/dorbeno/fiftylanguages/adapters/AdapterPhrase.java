/*
 * Builds the numbered list of phrases for one category, showing each phrase in the source and
 * target language with an optional Latin spelling of the target. Each phrase string is split on
 * "●": the part before it is the shown text, and for the target the part after it is the Latin
 * line. Tapping the play icon streams that phrase's audio from a URL built from the target
 * language code. If no network is active, it shows a dialog instead.
 */
package com.dorbeno.fiftylanguages.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorbeno.fiftylanguages.R;
import com.dorbeno.fiftylanguages.model.Phrases;
import com.dorbeno.fiftylanguages.utils.AppsConstants;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class AdapterPhrase extends BaseAdapter {

    private LayoutInflater inflater = null;
    /**
     * Starts as an empty list, which the constructor replaces with the list passed in.
     */
    private List<Phrases> data = Collections.emptyList();
    private Context context;
    private String inLangCode;
    private String outLangCode;

    /**
     * outLangCode is the target language code, used for the font check and, upper-cased, in the
     * audio URL. inLangCode is the source language code and is used only for the font check.
     */
    public AdapterPhrase(Context context, List<Phrases> data, String outLangCode, String inLangCode) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.outLangCode = outLangCode;
        this.inLangCode = inLangCode;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and a new holder, ignoring convertView, so nothing is
        // carried over from a reused view.
        final PhrasesHolder holder = new PhrasesHolder();
        View row = inflater.inflate(R.layout.adapter_dorbeno, null);
        holder.txtNum = row.findViewById(R.id.txtNum);
        holder.txtLang1 = row.findViewById(R.id.txtLang1);
        holder.txtLang2 = row.findViewById(R.id.txtLang2);
        holder.txtLatin2 = row.findViewById(R.id.txtLatin2);
        holder.imvPlay = row.findViewById(R.id.imvPlay);
        final Phrases current = data.get(position);
        // The font is loaded on every call, but it is applied only to the side whose language code
        // is "pa".
        Typeface faceType = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.fontsPakistan));
        // Numbering starts at 1, so position 0 is shown as "1. ".
        holder.txtNum.setText((position + 1) + ". ");
        // Only the part before "●" is shown for the source text; for example, "abc●xyz" shows
        // "abc".
        String lang1[] = current.getInLang().split("●");
        if (inLangCode.equalsIgnoreCase("pa")) {
            holder.txtLang1.setTypeface(faceType);
        }
        holder.txtLang1.setText(lang1[0]);
        String lang2[] = current.getOutLang().split("●");
        if (outLangCode.equalsIgnoreCase("pa")) {
            holder.txtLang2.setTypeface(faceType);
        }
        holder.txtLang2.setText(lang2[0]);
        // String.split drops trailing empty strings, so both "abc" and "abc●" give a length of 1
        // and hide the Latin line; "abc●xyz" shows "xyz".
        if (lang2.length > 1 && !lang2[1].equalsIgnoreCase("")) {
            holder.txtLatin2.setText(lang2[1]);
        } else {
            holder.txtLatin2.setVisibility(View.GONE);
        }

        holder.imvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    // Each tap makes a new MediaPlayer, prepared off the UI thread and released
                    // when it completes (or fails, which also calls onCompletion). The URL combines
                    // the upper-cased target code with the phrase's audio file name. An
                    // IOException is only printed, so nothing plays.
                    final MediaPlayer mp = new MediaPlayer();
                    mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer player) {
                            player.start();
                        }
                    });
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            player.release();
                        }
                    });
                    try {
                        mp.setDataSource(AppsConstants.LINK_PHRASE +
                                outLangCode.toUpperCase() + "/" + current.getAudio());
                        mp.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The player is released here because onCompletion is never reached when
                        // setDataSource throws.
                        mp.release();
                    }
                } else {
                    // Without a network nothing is played, and a dialog says so instead.
                    showMessageConfirm();
                }
            }
        });
        return row;
    }

    public boolean isNetworkAvailable() {
        // Returns true if the active network is connected or still connecting, and false if there
        // is no active network.
        boolean blnAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            blnAvailable = true;
        }
        return blnAvailable;
    }

    public void showMessageConfirm() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(context.getString(R.string.noInternet))
                .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialogBuilder.show();
    }

    /**
     * Holds the views of one row for the duration of getView; it is not stored on the row.
     */
    public class PhrasesHolder {
        TextView txtNum;
        TextView txtLang1;
        TextView txtLang2;
        TextView txtLatin2;
        ImageView imvPlay;
    }
}
