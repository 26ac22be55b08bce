/*
 * Pairs a pose bitmap with a photo bitmap so both travel as one value; the references are stored
 * as given, not copied.
 */
package com.dalvaza.android2016.data.bean.entity;

import android.graphics.Bitmap;

public class CardBitmapDataGroup {

    private Bitmap poseBitmap;
    private Bitmap photoBitmap;

    public CardBitmapDataGroup(Bitmap poseBitmap, Bitmap photoBitmap) {
        this.poseBitmap = poseBitmap;
        this.photoBitmap = photoBitmap;
    }

    public Bitmap getPoseBitmap() {
        return poseBitmap;
    }

    public Bitmap getPhotoBitmap() {
        return photoBitmap;
    }
}
