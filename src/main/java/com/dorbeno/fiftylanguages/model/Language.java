package com.dorbeno.fiftylanguages.model;

/**
 * A row of the country table with the flag drawable matched to it by position.
 */
public class Language {
    private String languageCode;
    private String languageName;
    private int langImageId;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public int getLangImageId() {
        return langImageId;
    }

    public void setLangImageId(int langImageId) {
        this.langImageId = langImageId;
    }
}
