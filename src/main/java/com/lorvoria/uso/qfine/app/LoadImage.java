package com.lorvoria.uso.qfine.app;

import android.content.Context;

public class LoadImage {

    private Context mContext;

    public LoadImage(Context mContext) {
        this.mContext = mContext;
    }
}
