/*
 * Holds one player's id, photo URI, name parts and one of two detail sets: title with points, or
 * shirt number with position. Each of the two six-argument constructors fills one set. isEmpty
 * decides whether a player is blank.
 */
package com.dalvaza.android2016.data.bean.entity.myteam;

public class PlayerData {

    private String teamMemberId, photoUri, title, lastName, firstName, points, number;

    private int position;

    public PlayerData(String teamMemberId, String photoUri, String title, String lastName, String firstName, String points) {
        this.teamMemberId = teamMemberId;
        this.photoUri = photoUri;
        this.title = title;
        this.lastName = lastName;
        this.firstName = firstName;
        this.points = points;

    }

    /**
     * Told apart from the other constructor only by its last parameter being an int. It leaves
     * title and points null.
     */
    public PlayerData(String teamMemberId, String photoUri, String lastName, String firstName, String number, int position) {
        this.teamMemberId = teamMemberId;
        this.photoUri = photoUri;
        this.lastName = lastName;
        this.firstName = firstName;
        this.number = number;
        this.position = position;

    }

    /**
     * All strings stay null and position stays 0.
     */
    public PlayerData() {

    }

    public void setTeamMemberId(String teamMemberId) {
        this.teamMemberId = teamMemberId;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTeamMemberId() {
        return teamMemberId;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public String getTitle() {
        return title;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPoints() {
        return points;
    }

    public String getNumber() {
        return number;
    }

    public int getPosition() {
        return position;
    }

    /**
     * True only when teamMemberId, photoUri, title, lastName, firstName and points are each null
     * or "". A value of " " counts as filled. Number and position are not checked, so new
     * PlayerData("", "", "", "", "10", 3) still reports empty.
     */
    public boolean isEmpty() {
        return (teamMemberId == null || teamMemberId.equals("")) && (photoUri == null || photoUri.equals("")) &&
                (title == null || title.equals("")) && (lastName == null || lastName.equals("")) &&
                (firstName == null || firstName.equals("")) && (points == null || points.equals(""));
    }
}
