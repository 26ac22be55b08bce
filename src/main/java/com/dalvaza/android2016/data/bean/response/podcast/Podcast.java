/*
 * Holds one podcast episode's metadata together with a player object and a flag that records
 * whether that player has been marked ready. Instances are built from a database cursor row, read
 * by fixed column positions, or rebuilt from a Parcel through CREATOR, so they can be passed
 * between Android components. writeToParcel and the Parcel constructor share one field order, and
 * that order is the parcel format. The no-argument constructor leaves every field at its default,
 * including a null player.
 */
package com.dalvaza.android2016.data.bean.response.podcast;

import android.database.Cursor;
import android.media.AudioManager;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvaza.android2016.appwidget.AppMediaPlayer;

public class Podcast implements Parcelable {

    private int id;

    private String vendorId;

    private String title;

    private String url;

    private String imageUrl;

    private String durationLabel;

    private long duration;

    private int gameNumber;

    private int tournamentId;

    private long publishedAt;

    /**
     * Each podcast owns its player, which is created in the cursor constructor or restored from a
     * Parcel.
     */
    private AppMediaPlayer mediaPlayer;

    /**
     * Starts false from the cursor constructor and is changed only by setInitialized or by reading
     * a Parcel, so callers decide when the player counts as ready.
     */
    private boolean isInitialized;

    public Podcast() {

    }

    /**
     * Reads the podcast columns from the cursor and prepares a fresh, not yet initialized player.
     */
    public Podcast(final Cursor cursor) {
        // Columns are read by index, so the query must return id, vendor id, title, url, image
        // url, duration label, duration, game number, tournament id and published-at in exactly
        // this order.
        this.id = cursor.getInt(0);
        this.vendorId = cursor.getString(1);
        this.title = cursor.getString(2);
        this.url = cursor.getString(3);
        this.imageUrl = cursor.getString(4);
        this.durationLabel = cursor.getString(5);
        this.duration = cursor.getLong(6);
        this.gameNumber = cursor.getInt(7);
        this.tournamentId = cursor.getInt(8);
        this.publishedAt = cursor.getLong(9);
        this.mediaPlayer = new AppMediaPlayer();

        // Audio from this player goes to the music stream, the one the device's media volume
        // controls.
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        this.isInitialized = false;
    }

    public int getId() {
        return id;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDurationLabel() {
        return durationLabel;
    }

    public long getDuration() {
        return duration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getGameNumber() {
        return gameNumber;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public long getPublishedAt() {
        return publishedAt;
    }

    public AppMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void setInitialized(final boolean isInitialized) {
        this.isInitialized = isInitialized;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads fields back in exactly this order, so adding or moving a
        // field means changing both methods.
        dest.writeInt(this.id);
        dest.writeString(this.vendorId);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.imageUrl);
        dest.writeString(this.durationLabel);
        dest.writeLong(this.duration);
        dest.writeInt(this.gameNumber);
        dest.writeInt(this.tournamentId);
        dest.writeLong(this.publishedAt);
        dest.writeParcelable(this.mediaPlayer, flags);
        // The flag is written as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isInitialized ? (byte) 1 : (byte) 0);
    }

    protected Podcast(Parcel in) {
        this.id = in.readInt();
        this.vendorId = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.imageUrl = in.readString();
        this.durationLabel = in.readString();
        this.duration = in.readLong();
        this.gameNumber = in.readInt();
        this.tournamentId = in.readInt();
        this.publishedAt = in.readLong();
        this.mediaPlayer = in.readParcelable(AppMediaPlayer.class.getClassLoader());
        this.isInitialized = in.readByte() != 0;
    }

    /**
     * Android uses this field to rebuild Podcast objects from a Parcel; newArray only allocates,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<Podcast> CREATOR = new Parcelable.Creator<Podcast>() {
        @Override
        public Podcast createFromParcel(Parcel source) {
            return new Podcast(source);
        }

        @Override
        public Podcast[] newArray(int size) {
            return new Podcast[size];
        }
    };
}
