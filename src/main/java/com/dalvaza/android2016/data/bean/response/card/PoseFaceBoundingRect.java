/*
 * Carries the face rectangle of a pose as a Parcelable: writeToParcel flattens the four edges as
 * ints, and CREATOR rebuilds an instance through the protected Parcel constructor, which reads
 * them back in the same left, top, right, bottom order.
 */
package com.dalvaza.android2016.data.bean.response.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where the face is cut out of a pose image, in pixels of that image. A new instance is the empty
 * rectangle at 0,0.
 */
public class PoseFaceBoundingRect implements Parcelable {

    public static final Parcelable.Creator<PoseFaceBoundingRect> CREATOR =
            new Parcelable.Creator<PoseFaceBoundingRect>() {
                @Override
                public PoseFaceBoundingRect createFromParcel(Parcel source) {
                    return new PoseFaceBoundingRect(source);
                }

                @Override
                public PoseFaceBoundingRect[] newArray(int size) {
                    return new PoseFaceBoundingRect[size];
                }
            };

    /**
     * The edges are not checked, so right may be less than left, and an unset rectangle has zero
     * width and height.
     */
    private int left;
    private int top;
    private int right;
    private int bottom;

    public PoseFaceBoundingRect() {
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.left);
        dest.writeInt(this.top);
        dest.writeInt(this.right);
        dest.writeInt(this.bottom);
    }

    /**
     * Reading in another order would swap edges without any error, since all four are plain ints.
     */
    protected PoseFaceBoundingRect(Parcel in) {
        this.left = in.readInt();
        this.top = in.readInt();
        this.right = in.readInt();
        this.bottom = in.readInt();
    }
}
