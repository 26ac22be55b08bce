/*
 * Card pose record with an id, country, image size, two image URLs and a face bounding rectangle,
 * passed between Android components as a Parcelable. Pose.empty() builds a placeholder with id -1
 * that isEmpty() recognizes. writeToParcel and the Parcel constructor keep the same field order.
 */
package com.dalvaza.android2016.data.bean.response.card;

import android.os.Parcel;
import android.os.Parcelable;

public class Pose implements Parcelable {

    /**
     * Reserved id that marks a placeholder pose; any pose whose id equals -1 reports isEmpty() as
     * true.
     */
    private static final int EMPTY_ID = -1;

    public static final Parcelable.Creator<Pose> CREATOR = new Parcelable.Creator<Pose>() {
        @Override
        public Pose createFromParcel(Parcel source) {
            return new Pose(source);
        }

        @Override
        public Pose[] newArray(int size) {
            return new Pose[size];
        }
    };

    private int poseId;
    private String country;
    private int imageWidth;
    private int imageHeight;
    private String imageWithCutFaceUrl;
    private String imageUrl;
    private PoseFaceBoundingRect faceBoundingRect;

    /**
     * Fills every other field with a default: empty strings, zero width and height, and a new
     * bounding rectangle, so no field is null after this constructor.
     */
    public Pose(int poseId) {
        this.poseId = poseId;
        this.country = "";
        this.imageWidth = 0;
        this.imageHeight = 0;
        this.imageWithCutFaceUrl = "";
        this.imageUrl = "";
        this.faceBoundingRect = new PoseFaceBoundingRect();
    }

    public static Pose empty() {
        return new Pose(EMPTY_ID);
    }


    public boolean isEmpty() {
        return poseId == EMPTY_ID;
    }

    public int getPoseId() {
        return poseId;
    }

    public String getCountry() {
        return country;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getImageWithCutFaceUrl() {
        return imageWithCutFaceUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public PoseFaceBoundingRect getFaceBoundingRect() {
        return faceBoundingRect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.poseId);
        dest.writeString(this.country);
        dest.writeInt(this.imageWidth);
        dest.writeInt(this.imageHeight);
        dest.writeString(this.imageWithCutFaceUrl);
        dest.writeString(this.imageUrl);
        // The rectangle is nested as a Parcelable and read back with its own class loader in the
        // Parcel constructor. Its position relative to the other fields must match the read order
        // there.
        dest.writeParcelable(this.faceBoundingRect, flags);
    }

    protected Pose(Parcel in) {
        this.poseId = in.readInt();
        this.country = in.readString();
        this.imageWidth = in.readInt();
        this.imageHeight = in.readInt();
        this.imageWithCutFaceUrl = in.readString();
        this.imageUrl = in.readString();
        this.faceBoundingRect = in.readParcelable(PoseFaceBoundingRect.class.getClassLoader());
    }

}
