/*
 * Holds one game's teams, real score, guessed score and points, and carries them between Android
 * components as a Parcelable. An instance is built from a legacy Game, or rebuilt from a Parcel
 * through CREATOR, which calls the protected Parcel constructor. writeToParcel and that
 * constructor must use the same order for the eight fields, because a Parcel is read back in
 * sequence with no field names.
 */
package com.dalvaza.android2016.data.bean.entity.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvaza.android2016.data.bean.legacy.Game;

public class GuessGame implements Parcelable {

    private int gameNumber;
    private String homeTeam;
    private String guestTeam;
    private String homeTeamScore;
    private String guestTeamScore;
    private String homeTeamGuessScore;
    private String guestTeamGuessScore;
    private String points;

    /**
     * Copies the game number and team names as they are. The four scores and the points go through
     * String.valueOf, so a score of 3 is stored as "3".
     */
    public GuessGame(Game game) {
        gameNumber = game.getGameNumber();
        homeTeam = game.getHomeTeam();
        guestTeam = game.getGuestTeam();
        homeTeamScore = String.valueOf(game.getHomeTeamScore());
        guestTeamScore = String.valueOf(game.getGuestTeamScore());
        homeTeamGuessScore = String.valueOf(game.getHomeTeamGuessScore());
        guestTeamGuessScore = String.valueOf(game.getGuestTeamGuessScore());
        points = String.valueOf(game.getPoints());
    }

    public int getGameNumber() {
        return gameNumber;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHomeTeamGuessScore() {
        return homeTeamGuessScore;
    }

    public String getGuestTeamGuessScore() {
        return guestTeamGuessScore;
    }

    public String getPoints() {
        return points;
    }

    /**
     * Android finds this field by its name and uses it to rebuild instances from a Parcel and to
     * allocate typed arrays, so it must stay public static final and keep the name CREATOR.
     */
    public static final Creator<GuessGame> CREATOR = new Creator<GuessGame>() {
        @Override
        public GuessGame createFromParcel(Parcel in) {
            return new GuessGame(in);
        }

        @Override
        public GuessGame[] newArray(int size) {
            return new GuessGame[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The order of these writes sets the parcel layout: one int, then seven strings. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(gameNumber);
        parcel.writeString(homeTeam);
        parcel.writeString(guestTeam);
        parcel.writeString(homeTeamScore);
        parcel.writeString(guestTeamScore);
        parcel.writeString(homeTeamGuessScore);
        parcel.writeString(guestTeamGuessScore);
        parcel.writeString(points);
    }

    /**
     * Reads each field in the order writeToParcel wrote it. Swapping two reads would silently put,
     * for example, the guest team name into homeTeam.
     */
    protected GuessGame(Parcel in) {
        gameNumber = in.readInt();
        homeTeam = in.readString();
        guestTeam = in.readString();
        homeTeamScore = in.readString();
        guestTeamScore = in.readString();
        homeTeamGuessScore = in.readString();
        guestTeamGuessScore = in.readString();
        points = in.readString();
    }
}
