/*
 * Describes a tournament: id, names, start and end dates, logo and image URLs, description, venues
 * and phase text, category and sort keys, feature fields and a required version. Jackson
 * deserialization fills it, ignoring unknown properties. setVersionRequired is its only mutator.
 * It is Serializable with a fixed serialVersionUID, and the constants name the tournamentID,
 * category and sort columns.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Tournament implements Serializable {

    public static final String TOURNAMENT_ID_COLUMN = "tournamentID";
    public static final String CATEGORY_COLUMN = "category";
    public static final String SORT_COLUMN = "sort";

    /**
     * Keeping this value fixed lets earlier serialized tournaments deserialize after compatible
     * field changes. A different value makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = -5113375994593851943L;

    int tournamentID;
    String name;
    /**
     * startDate and endDate depend on the mapper's date handling and are null when absent.
     */
    Date startDate;
    Date endDate;
    String logo;
    int type;
    String tournamentDescription;
    String venues;
    /**
     * venues and gamePhases are kept as single strings; no parsing into lists happens here.
     */
    String gamePhases;

    String longName;
    String shortName;
    int icerink;
    int category;
    int sort;

    String categoryName;

    /**
     * versionRequired is the only field with a setter, so callers can overwrite it after loading.
     * Nothing here compares it with a running version.
     */
    int versionRequired;

    String graphicThemePrefix;
    String logoUrl;
    String featuredImageUrl;
    /**
     * featured and featuredPosition are raw ints with no boolean helper, unlike icerink.
     */
    int featured;
    int featuredPosition;

    public int getVersionRequired() {
        return versionRequired;
    }

    public void setVersionRequired(int versionRequired) {
        this.versionRequired = versionRequired;
    }

    public int getCategory() {
        return category;
    }

    public int getTournamentID() {
        return tournamentID;
    }

    public String getName() {
        return name;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getLogo() {
        return logo;
    }

    public int getType() {
        return type;
    }

    public String getTournamentDescription() {
        return tournamentDescription;
    }

    public String getVenues() {
        return venues;
    }

    @Override
    public String toString() {
        // Returns name, which is null if the property was absent; lists that display the object
        // show that name.
        return name;
    }

    /**
     * For example, isTournament(5) is true only when tournamentID is 5. An unloaded instance has
     * id 0, so isTournament(0) matches it.
     */
    public boolean isTournament(int id) {
        return tournamentID == id;
    }

    public String getGamePhases() {
        return gamePhases;
    }

    public String getLongName() {
        return longName;
    }

    public String getShortName() {
        return shortName;
    }

    public int getIcerink() {
        return icerink;
    }

    /**
     * Any non-zero icerink counts as true, such as 1 or -1; only 0 gives false.
     */
    public boolean isIceRink() {
        return icerink != 0;
    }

    public int getSort() {
        return sort;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getGraphicThemePrefix() {
        return graphicThemePrefix;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getFeaturedImageUrl() {
        return featuredImageUrl;
    }

    public int getFeatured() {
        return featured;
    }

    public int getFeaturedPosition() {
        return featuredPosition;
    }
}
