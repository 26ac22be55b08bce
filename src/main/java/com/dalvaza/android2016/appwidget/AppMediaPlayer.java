/*
 * Keeps a MediaPlayer whose path from setDataSource is recorded as it is set, so the path alone
 * can travel in a Parcel. An instance rebuilt from a Parcel holds the path string but has never
 * passed it to the player, so setDataSource must be called again before playback.
 */
package com.dalvaza.android2016.appwidget;

import android.media.MediaPlayer;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

/**
 * MediaPlayer that remembers its data source and can be written to a Parcel.
 */
public class AppMediaPlayer extends MediaPlayer implements Parcelable {

    /**
     * The only state written to the Parcel.
     */
    private String dataSource;

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        super.setDataSource(path);
        // Set after the super call, so a path that makes the player throw is never recorded.
        this.dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dataSource);
    }

    public AppMediaPlayer() {
    }

    protected AppMediaPlayer(Parcel in) {
        // Reads the single string that writeToParcel wrote; the two must stay in the same order if
        // more fields are added.
        this.dataSource = in.readString();
    }

    public static final Creator<AppMediaPlayer> CREATOR = new Creator<AppMediaPlayer>() {
        public AppMediaPlayer createFromParcel(Parcel source) {
            return new AppMediaPlayer(source);
        }

        public AppMediaPlayer[] newArray(int size) {
            return new AppMediaPlayer[size];
        }
    };
}
