/*
 * A Gson-mapped notification payload whose nine string fields each bind to the JSON key named in
 * their @SerializedName; the setters let code fill one by hand. Numeric-looking values such as
 * tournamentId and gameNumber stay strings, so callers must parse them and handle null or
 * non-numeric text.
 */
package com.dalvaza.android2016.data.bean.entity;

import com.google.gson.annotations.SerializedName;

public class NotificationData {

    /**
     * Each annotation value must match the payload key exactly; a key absent from the JSON leaves
     * its field null.
     */
    @SerializedName("cardId")
    private String cardId;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    @SerializedName("tournamentId")
    private String tournamentId;

    @SerializedName("gameNumber")
    private String gameNumber;

    @SerializedName("type")
    private String type;

    @SerializedName("soundName")
    private String soundName;

    /**
     * The JSON key is "thumbnailUrl", not "imageUrl". Renaming the Java field does not affect
     * parsing, but changing the annotation does.
     */
    @SerializedName("thumbnailUrl")
    private String imageUrl;

    @SerializedName("videoUrl")
    private String videoUrl;

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void setGameNumber(String gameNumber) {
        this.gameNumber = gameNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCardId() {
        return cardId;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public String getGameNumber() {
        return gameNumber;
    }

    public String getType() {
        return type;
    }

    public String getSoundName() {
        return soundName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
