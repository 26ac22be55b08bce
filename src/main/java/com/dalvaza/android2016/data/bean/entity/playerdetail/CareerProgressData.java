/*
 * Carries a title, a subtitle, a list of strings and a list of integer lists, with a getter and
 * setter for each. The constructor and setters keep the very list objects passed in, and the
 * getters return those same objects. A change made through any reference is therefore seen by
 * every holder.
 */
package com.dalvaza.android2016.data.bean.entity.playerdetail;

import java.util.ArrayList;

public class CareerProgressData {
    private String title;
    private String subTitle;
    private ArrayList<String> bottomTextList;
    private ArrayList<ArrayList<Integer>> dataList;

    /**
     * Null arguments are stored as they are; nothing is copied or checked.
     */
    public CareerProgressData(String title, String subTitle, ArrayList<String> bottomTextList, ArrayList<ArrayList<Integer>> dataList) {
        this.title = title;
        this.subTitle = subTitle;
        this.bottomTextList = bottomTextList;
        this.dataList = dataList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setBottomTextList(ArrayList<String> bottomTextList) {
        this.bottomTextList = bottomTextList;
    }

    public void setDataList(ArrayList<ArrayList<Integer>> dataList) {
        this.dataList = dataList;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public ArrayList<String> getBottomTextList() {
        return bottomTextList;
    }

    public ArrayList<ArrayList<Integer>> getDataList() {
        return dataList;
    }
}
