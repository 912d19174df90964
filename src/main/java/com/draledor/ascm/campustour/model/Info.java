package com.draledor.ascm.campustour.model;

import java.io.Serializable;

/**
 * The content of one info page: a picture (remote name or local drawable id), the app bar title,
 * a title and text, and the labels of the next and previous buttons. Serializable, so that a page
 * keeps it in its fragment arguments and shows it again after a recreation.
 */
public class Info implements Serializable {

    private String pictureUrl;
    private int pictureId;
    private String appBarTitle;
    private String contentTitle;
    private String contentText;
    private String nextStep;
    private String previousStep;

    public Info(String pictureUrl, int pictureId, String appBarTitle, String contentTitle, String contentText, String nextStep, String previousStep) {
        this.pictureUrl = pictureUrl;
        this.pictureId = pictureId;
        this.appBarTitle = appBarTitle;
        this.contentTitle = contentTitle;
        this.contentText = contentText;
        this.nextStep = nextStep;
        this.previousStep = previousStep;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getPictureId() {
        return pictureId;
    }

    public String getAppBarTitle() {
        return appBarTitle;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getContentText() {
        return contentText;
    }

    public String getNextStep() {
        return nextStep;
    }

    public String getPreviousStep() {
        return previousStep;
    }
}
