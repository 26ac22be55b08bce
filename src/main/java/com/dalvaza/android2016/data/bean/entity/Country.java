/*
 * Holds a country's NOC code, display name and name id. It parcels these values for passing
 * between Android components and orders countries by name for sorting. The public constructor
 * leaves countryNameId at 0 until setCountryNameId is called.
 */
package com.dalvaza.android2016.data.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Country implements Parcelable, Comparable<Country> {

    private int countryNameId;
    private String noc;
    private String countryName;

    public Country(String noc, String countryName) {
        this.noc = noc;
        this.countryName = countryName;
    }

    public void setCountryNameId(int id) {
        this.countryNameId = id;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setNoc(String noc) {
        this.noc = noc;
    }

    public int getCountryNameId() {
        return countryNameId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getNoc() {
        return noc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int first, then the NOC, then the name; the Parcel constructor must read them in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countryNameId);
        dest.writeString(this.noc);
        dest.writeString(this.countryName);
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    protected Country(Parcel in) {
        this.countryNameId = in.readInt();
        this.noc = in.readString();
        this.countryName = in.readString();
    }

    /**
     * Uses String.compareTo, which is case-sensitive and compares UTF-16 code units, so "Zambia"
     * sorts before "albania". countryName must be non-null on both objects, or a
     * NullPointerException is thrown.
     */
    @Override
    public int compareTo(Country another) {
        return this.countryName.compareTo(another.getCountryName());
    }
}
