/*
 * Describes one card assembled from a pose, a pose image, a user photo and the finished card
 * image, plus name, surname, jersey number and a photo scale factor. Instances come only from
 * Builder. There are no setters, so a change means copying an existing object with
 * Builder(CardData), altering fields and calling build(). The class is Parcelable so it can be
 * passed between Android components, and writeToParcel and the Parcel constructor must handle the
 * same ten fields in the same order.
 */
package com.dalvaza.android2016.data.bean.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvaza.android2016.data.bean.response.card.Pose;

public class CardData implements Parcelable {

    private Pose pose;

    private String poseImageFilePath;
    private Uri poseImageFileUri;

    private String photoImageFilePath;
    private Uri photoImageFileUri;

    private String cardResultImageFilePath;

    private String name;
    private String surname;
    private String jerseyNumber;

    /**
     * Stays 0f when the builder never sets it, because float fields default to zero.
     */
    private float photoImageScaleFactor;

    /**
     * Takes every field from the builder, so later builder changes do not reach this object; the
     * Pose and Uri references are shared, not cloned.
     */
    private CardData(Builder builder) {
        pose = builder.pose;
        poseImageFilePath = builder.poseImageFilePath;
        poseImageFileUri = builder.poseImageFileUri;
        photoImageFilePath = builder.photoImageFilePath;
        photoImageFileUri = builder.photoImageFileUri;
        cardResultImageFilePath = builder.cardResultImageFilePath;
        name = builder.name;
        surname = builder.surname;
        jerseyNumber = builder.jerseyNumber;
        photoImageScaleFactor = builder.photoImageScaleFactor;
    }

    public Pose getPose() {
        return pose;
    }

    public String getPoseImageFilePath() {
        return poseImageFilePath;
    }

    public Uri getPoseImageFileUri() {
        return poseImageFileUri;
    }

    public String getPhotoImageFilePath() {
        return photoImageFilePath;
    }

    public Uri getPhotoImageFileUri() {
        return photoImageFileUri;
    }

    public String getCardResultImageFilePath() {
        return cardResultImageFilePath;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getJerseyNumber() {
        return jerseyNumber;
    }

    public float getPhotoImageScaleFactor() {
        return photoImageScaleFactor;
    }

    /**
     * A mutable staging object. Each setter returns the builder so calls can be chained, and
     * build() can be called repeatedly to make separate CardData objects with the same values.
     */
    public static final class Builder {

        private Pose pose;

        private String poseImageFilePath;
        private Uri poseImageFileUri;

        private String photoImageFilePath;
        private Uri photoImageFileUri;

        private String cardResultImageFilePath;

        private String name;
        private String surname;
        private String jerseyNumber;

        private float photoImageScaleFactor;

        public Builder() {
        }

        /**
         * Starts from an existing card's values so a caller can change one field, for example new
         * Builder(card).jerseyNumber("10").build(), while the original card stays as it was.
         */
        public Builder(CardData cardData) {
            pose = cardData.pose;
            poseImageFilePath = cardData.poseImageFilePath;
            poseImageFileUri = cardData.poseImageFileUri;
            photoImageFilePath = cardData.photoImageFilePath;
            photoImageFileUri = cardData.photoImageFileUri;
            cardResultImageFilePath = cardData.cardResultImageFilePath;
            name = cardData.name;
            surname = cardData.surname;
            jerseyNumber = cardData.jerseyNumber;
            photoImageScaleFactor = cardData.photoImageScaleFactor;
        }

        public Builder pose(Pose pose) {
            this.pose = pose;
            return this;
        }

        public Builder poseImageFilePath(String poseImageFilePath) {
            this.poseImageFilePath = poseImageFilePath;
            return this;
        }

        public Builder poseImageFileUri(Uri poseImageFileUri) {
            this.poseImageFileUri = poseImageFileUri;
            return this;
        }

        public Builder photoImageFilePath(String photoImageFilePath) {
            this.photoImageFilePath = photoImageFilePath;
            return this;
        }

        public Builder photoImageFileUri(Uri photoImageFileUri) {
            this.photoImageFileUri = photoImageFileUri;
            return this;
        }

        public Builder cardResultImageFilePath(String cardResultImageFilePath) {
            this.cardResultImageFilePath = cardResultImageFilePath;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder surname(String surname) {
            this.surname = surname;
            return this;
        }

        public Builder jerseyNumber(String jerseyNumber) {
            this.jerseyNumber = jerseyNumber;
            return this;
        }

        public Builder photoImageScaleFactor(float photoImageScaleFactor) {
            this.photoImageScaleFactor = photoImageScaleFactor;
            return this;
        }

        /**
         * No field is checked, so any unset field is null in the result, or 0f for the scale
         * factor.
         */
        public CardData build() {
            return new CardData(this);
        }
    }

    @Override
    public int describeContents() {
        // Returns zero because no field holds a file descriptor.
        return 0;
    }

    /**
     * The write order is the parcel format: pose, pose path, pose Uri, photo path, photo Uri,
     * result path, name, surname, jersey number, scale factor. Adding or reordering a field
     * without the same change in CardData(Parcel) misreads every later value. writeString and
     * writeParcelable accept null, so unset fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.pose, flags);
        dest.writeString(this.poseImageFilePath);
        dest.writeParcelable(this.poseImageFileUri, flags);
        dest.writeString(this.photoImageFilePath);
        dest.writeParcelable(this.photoImageFileUri, flags);
        dest.writeString(this.cardResultImageFilePath);
        dest.writeString(this.name);
        dest.writeString(this.surname);
        dest.writeString(this.jerseyNumber);
        dest.writeFloat(this.photoImageScaleFactor);
    }

    /**
     * Android uses this to rebuild CardData from a Parcel; it delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CardData> CREATOR = new Parcelable.Creator<CardData>() {
        @Override
        public CardData createFromParcel(Parcel source) {
            return new CardData(source);
        }

        @Override
        public CardData[] newArray(int size) {
            return new CardData[size];
        }
    };

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; the class loaders let
     * readParcelable locate the Pose and Uri classes.
     */
    protected CardData(Parcel in) {
        this.pose = in.readParcelable(Pose.class.getClassLoader());
        this.poseImageFilePath = in.readString();
        this.poseImageFileUri = in.readParcelable(Uri.class.getClassLoader());
        this.photoImageFilePath = in.readString();
        this.photoImageFileUri = in.readParcelable(Uri.class.getClassLoader());
        this.cardResultImageFilePath = in.readString();
        this.name = in.readString();
        this.surname = in.readString();
        this.jerseyNumber = in.readString();
        this.photoImageScaleFactor = in.readFloat();
    }
}
