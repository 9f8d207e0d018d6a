package com.dorbeno.fiftylanguages.model;

/**
 * A category of phrases in one language, with the image URL matched to it by position.
 */
public class Catalog {
    private int catID;
    private String catName;
    private String catLang;
    private String catImageUrl;

    public int getCatID() {
        return catID;
    }

    public void setCatID(int catID) {
        this.catID = catID;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatLang() {
        return catLang;
    }

    public void setCatLang(String catLang) {
        this.catLang = catLang;
    }

    public String getCatImageUrl() {
        return catImageUrl;
    }

    public void setCatImageUrl(String catImageUrl) {
        this.catImageUrl = catImageUrl;
    }
}
