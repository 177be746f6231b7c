package com.lorvoria.uso.qfine.app;

import java.io.Serializable;

public class HolderEntity implements Serializable {

    private int id;

    private String viewName;

    private int imageId;

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
