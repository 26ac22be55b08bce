/*
 * Holds a title with one float value for the left side and one for the right.
 */
package com.dalvaza.android2016.data.bean.entity.gamedetail;

public class StatisticsData {

    private String title;
    private float leftValue, rightValue;

    /**
     * With no no-arg constructor, every instance starts with a title and both values. The setters
     * can change them later. The myteam package has a different class with the same simple name,
     * so imports must pick the right one.
     */
    public StatisticsData(String title, float leftValue, float rightValue) {

        this.title = title;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLeftValue(float leftValue) {
        this.leftValue = leftValue;
    }

    public void setRightValue(float rightValue) {
        this.rightValue = rightValue;
    }

    public String getTitle() {
        return title;
    }

    public float getLeftValue() {
        return leftValue;
    }

    public float getRightValue() {
        return rightValue;
    }
}
