/*
 * Card record with no setters that is built through a nested Builder and passed between Android
 * components as a Parcelable. build() hands the Builder to the private constructor, which copies
 * each value. Builder(Card) starts from an existing card so that a changed copy can be built.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, with
 * dates flattened to milliseconds.
 */
package com.dalvaza.android2016.data.bean.response.card;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Card implements Parcelable {

    /**
     * Public sentinel card id. A new Builder leaves cardId at 0 rather than at this value unless
     * cardId() is called.
     */
    public static final long EMPTY_ID = -1L;

    /**
     * Android uses CREATOR to rebuild cards from a Parcel. It delegates to the protected Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    private long cardId;
    private String imageUrl;
    private String jerseyNumber;
    private String name;
    private String surname;
    private String country;
    private int likes;
    private boolean likedByMe;
    private boolean published;
    private Date createdAt;
    private Date publishedAt;
    private int state;
    private String deviceId;

    /**
     * Copies every builder field. Date objects are shared by reference, so changing a Date after
     * build() also changes the card's value.
     */
    private Card(Builder builder) {
        cardId = builder.cardId;
        imageUrl = builder.imageUrl;
        jerseyNumber = builder.jerseyNumber;
        name = builder.name;
        surname = builder.surname;
        country = builder.country;
        likes = builder.likes;
        likedByMe = builder.likedByMe;
        published = builder.published;
        createdAt = builder.createdAt;
        publishedAt = builder.publishedAt;
        state = builder.state;
        deviceId = builder.deviceId;
    }

    public long getCardId() {
        return cardId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJerseyNumber() {
        return jerseyNumber;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public String getCountry() {
        return country;
    }

    public int getLikes() {
        return likes;
    }

    public boolean isLikedByMe() {
        return likedByMe;
    }

    public boolean isPublished() {
        return published;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }

    public int getState() {
        return state;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The Parcel constructor reads in exactly this
        // order, so adding or moving a field must change both, or later fields are read from the
        // wrong positions.
        dest.writeLong(this.cardId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.jerseyNumber);
        dest.writeString(this.name);
        dest.writeString(this.surname);
        dest.writeString(this.country);
        dest.writeInt(this.likes);
        // Booleans travel as one byte each, 1 for true and 0 for false. Reading treats any nonzero
        // byte as true.
        dest.writeByte(this.likedByMe ? (byte) 1 : (byte) 0);
        dest.writeByte(this.published ? (byte) 1 : (byte) 0);
        // Dates are written as epoch milliseconds, with -1 standing for null. For example, a
        // createdAt of 1000 ms writes 1000 and reads back as new Date(1000).
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        dest.writeLong(this.publishedAt != null ? this.publishedAt.getTime() : -1);
        dest.writeInt(this.state);
        dest.writeString(this.deviceId);
    }

    protected Card(Parcel in) {
        this.cardId = in.readLong();
        this.imageUrl = in.readString();
        this.jerseyNumber = in.readString();
        this.name = in.readString();
        this.surname = in.readString();
        this.country = in.readString();
        this.likes = in.readInt();
        this.likedByMe = in.readByte() != 0;
        this.published = in.readByte() != 0;
        // A stored -1 restores a null date, undoing the encoding that writeToParcel used.
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpPublishedAt = in.readLong();
        this.publishedAt = tmpPublishedAt == -1 ? null : new Date(tmpPublishedAt);
        this.state = in.readInt();
        this.deviceId = in.readString();
    }

    /**
     * Mutable, unsynchronized holder for card values. Each setter returns the same Builder for
     * chaining, and build() can be called repeatedly to create separate cards from the current
     * values.
     */
    public static final class Builder {
        private long cardId;
        private String imageUrl;
        private String jerseyNumber;
        private String name;
        private String surname;
        private String country;
        private int likes;
        private boolean likedByMe;
        private boolean published;
        private Date createdAt;
        private Date publishedAt;
        private int state;
        private String deviceId;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing card so callers can change a few fields and build a
         * new card. Date references are shared with the source card.
         */
        public Builder(Card card) {
            cardId = card.cardId;
            imageUrl = card.imageUrl;
            jerseyNumber = card.jerseyNumber;
            name = card.name;
            surname = card.surname;
            country = card.country;
            likes = card.likes;
            likedByMe = card.likedByMe;
            published = card.published;
            createdAt = card.createdAt;
            publishedAt = card.publishedAt;
            state = card.state;
            deviceId = card.deviceId;
        }

        public Builder cardId(long cardId) {
            this.cardId = cardId;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder jerseyNumber(String jerseyNumber) {
            this.jerseyNumber = jerseyNumber;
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

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder likes(int likes) {
            this.likes = likes;
            return this;
        }

        public Builder likedByMe(boolean likedByMe) {
            this.likedByMe = likedByMe;
            return this;
        }

        public Builder published(boolean published) {
            this.published = published;
            return this;
        }

        public Builder createdAt(Date createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder publishedAt(Date publishedAt) {
            this.publishedAt = publishedAt;
            return this;
        }

        public Builder state(int state) {
            this.state = state;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Card build() {
            return new Card(this);
        }
    }

}
