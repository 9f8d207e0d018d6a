package com.dorbeno.fiftylanguages.model;

/**
 * One phrase, decoded, in the mother language and in the learned language, with the file name of
 * its audio.
 */
public class Phrases {
    private String inLang;
    private String outLang;
    private String audio;

    public String getInLang() {
        return inLang;
    }

    public void setInLang(String inLang) {
        this.inLang = inLang;
    }

    public String getOutLang() {
        return outLang;
    }

    public void setOutLang(String outLang) {
        this.outLang = outLang;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
