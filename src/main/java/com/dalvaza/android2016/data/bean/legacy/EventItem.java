/*
 * Describes an event with ids, title, venue, dates, logos and status flags, and travels between
 * Android components as a Parcelable. setVenuesString splits venue text into a city and a country.
 * getVenueString joins them back after passing each part through Utils.getStringByName.
 */
package com.dalvaza.android2016.data.bean.legacy;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalvaza.android2016.utils.Utils;

@SuppressWarnings("unused")
public class EventItem implements Parcelable {
    public int eventId;
    public int categoryId;
    public String eventTitle;
    public String venuesCity;
    public String venuesCountry;
    public String datesString;
    public String shortName;
    public String featLogo;
    public String logo;
    public boolean isCurrent = false;
    public boolean isUpcoming = false;
    public String categoryName;
    public int dateValue;
    public int versionRequired;
    public boolean isWMTopDivision;

    public EventItem(int aEventId, int aCategoryId, String aEventTitle, boolean isWMTopDivision) {
        eventId = aEventId;
        categoryId = aCategoryId;
        eventTitle = aEventTitle;
        this.isWMTopDivision = isWMTopDivision;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side alone
     * shifts every later value. Any nonzero byte reads back as true.
     */
    protected EventItem(Parcel in) {
        eventId = in.readInt();
        categoryId = in.readInt();
        eventTitle = in.readString();
        venuesCity = in.readString();
        venuesCountry = in.readString();
        datesString = in.readString();
        shortName = in.readString();
        featLogo = in.readString();
        logo = in.readString();
        isCurrent = in.readByte() != 0;
        isUpcoming = in.readByte() != 0;
        categoryName = in.readString();
        dateValue = in.readInt();
        versionRequired = in.readInt();
        isWMTopDivision = in.readByte() != 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor and sizes arrays when unparceling.
     */
    public static final Creator<EventItem> CREATOR = new Creator<EventItem>() {
        @Override
        public EventItem createFromParcel(Parcel in) {
            return new EventItem(in);
        }

        @Override
        public EventItem[] newArray(int size) {
            return new EventItem[size];
        }
    };

    /**
     * Only the first two comma-separated parts are used: "Berlin, Germany" gives city "Berlin" and
     * country "Germany", and "Germany" alone gives city "". Text must follow the first comma,
     * because split drops trailing empty parts. A null argument throws.
     */
    public void setVenuesString(String venuesString){
        if (venuesString.contains(",")) {
            this.venuesCity = venuesString.split(",")[0].trim();
            this.venuesCountry = venuesString.split(",")[1].trim();
        }
        else {
            this.venuesCity = "";
            this.venuesCountry = venuesString;
        }
    }

    /**
     * The comma is added only when venuesCity is non-empty; TextUtils.isEmpty also counts null as
     * empty.
     */
    public String getVenueString(Context context) {
        return Utils.getStringByName(context, venuesCity, false) + (TextUtils.isEmpty(venuesCity) ? "" : ", ")
                + Utils.getStringByName(context, venuesCountry, false);
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 15 values, with each boolean as one byte: 1 for true, 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eventId);
        dest.writeInt(categoryId);
        dest.writeString(eventTitle);
        dest.writeString(venuesCity);
        dest.writeString(venuesCountry);
        dest.writeString(datesString);
        dest.writeString(shortName);
        dest.writeString(featLogo);
        dest.writeString(logo);
        dest.writeByte((byte) (isCurrent ? 1 : 0));
        dest.writeByte((byte) (isUpcoming ? 1 : 0));
        dest.writeString(categoryName);
        dest.writeInt(dateValue);
        dest.writeInt(versionRequired);
        dest.writeByte((byte) (isWMTopDivision ? 1 : 0));
    }
}
