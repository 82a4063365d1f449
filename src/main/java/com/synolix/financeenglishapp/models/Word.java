/*
 * Holds two strings, wordEn and wordCh, each stored and returned unchanged through its own setter
 * and getter.
 */
package com.synolix.financeenglishapp.models;

public class Word {

    public void setWordCh(String wordCh) {
        this.wordCh = wordCh;
    }

    public String getWordCh() {
        return wordCh;
    }

    public void setWordEn(String wordEn) {
        this.wordEn = wordEn;
    }

    public String getWordEn() {
        return wordEn;
    }

    /**
     * Both fields stay null until their setters run, and no value is checked.
     */
    private String wordEn;
    private String wordCh;

}
