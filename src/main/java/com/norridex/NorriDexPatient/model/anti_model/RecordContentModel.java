package com.norridex.NorriDexPatient.model.anti_model;

/**
 * One paragraph of a log's content; title "[image]" marks a picture whose OSS key is image.
 */
public class RecordContentModel {

    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
