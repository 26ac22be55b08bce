/*
 * Holds a tournament's title, category, phases and display settings, and turns them into and back
 * from one '!'-separated string. toString writes the fields in a fixed order and adds the theme
 * prefix only when it is set, so the text has 8 or 9 fields. parseToTournamentData splits that
 * text and picks the constructor arguments by field count. The data constructor runs setupData,
 * which also derives the multi-phase and theme flags. Setters change only their own field and
 * leave those flags as they were.
 */
package com.dalvaza.android2016.data.bean.legacy;

public class TournamentData {

    /**
     * Nothing escapes the separator, so a '!' inside any text field changes the field count the
     * parser depends on.
     */
    private static final String TO_STRING_SEPARATOR = "!";

    private String mLogo;
    private String tournamentTitle;
    private String tournamnetPhases;
    private String categoryTitle;
    private int categoryId;
    /**
     * -1 marks type and version as unset. toString returns null while either is still -1, which is
     * the case after the no-argument constructor.
     */
    private int tournamentType = -1;
    private boolean isMultiPhase = false;
    private int versionRequired = -1;
    private int icerink;
    private String graphicThemePrefix;

    private boolean isSkodaGraphic = false;

    public TournamentData() {
    }

    public TournamentData(String tournamentTitle, int categoryId, String categoryTitle, String tournamnetPhases,
                          int tournamentType, int versionRequired, String graphicThemePrefix, String logo, int icerink) {
        setupData(tournamentTitle, categoryId, categoryTitle, tournamnetPhases, tournamentType, versionRequired, graphicThemePrefix, logo, icerink);
    }

    public boolean isMultiPhase() {
        return isMultiPhase;
    }

    public boolean isSkodaGraphic() {
        return isSkodaGraphic;
    }

    public void setSkodaGraphic(boolean isSkoda) {
        isSkodaGraphic = isSkoda;
    }

    @Override
    public String toString() {
        super.toString();
        if (tournamentTitle != null && categoryTitle != null && tournamnetPhases != null && tournamentType != -1 && versionRequired != -1) {
            if (graphicThemePrefix != null) {
                String result = tournamentTitle + TO_STRING_SEPARATOR + categoryId +
                                        TO_STRING_SEPARATOR + categoryTitle + TO_STRING_SEPARATOR + tournamnetPhases + TO_STRING_SEPARATOR + tournamentType +
                                        TO_STRING_SEPARATOR + versionRequired + TO_STRING_SEPARATOR + mLogo +
                                        TO_STRING_SEPARATOR + graphicThemePrefix + TO_STRING_SEPARATOR + icerink;
                return result;
            } else {
                // Example: title "Cup", category 3 "U20", phases "groups;final", type 1, version
                // 2, logo "a.png", no theme and rink 0 give "Cup!3!U20!groups;final!1!2!a.png!0".
                // That is eight fields, which the parser reads back through its eight-field
                // branch.
                return tournamentTitle + TO_STRING_SEPARATOR + categoryId +
                               TO_STRING_SEPARATOR + categoryTitle + TO_STRING_SEPARATOR + tournamnetPhases + TO_STRING_SEPARATOR + tournamentType +
                               TO_STRING_SEPARATOR + versionRequired + TO_STRING_SEPARATOR + mLogo +
                               TO_STRING_SEPARATOR + icerink;
            }
        } else {
            return null;
        }
    }

    public static TournamentData parseToTournamentData(String tournamentData) {
        if (tournamentData != null) {
            String[] splitTournamentData = tournamentData.split(TO_STRING_SEPARATOR);
            int categoryId;
            try {
                // Input with fewer than two fields has no category id, so it returns null.
                if (splitTournamentData.length < 2) {
                    return null;
                }
                // Only this parse is guarded. A non-numeric type, version or rink further down
                // throws NumberFormatException to the caller instead of returning null.
                categoryId = Integer.parseInt(splitTournamentData[1]);
            } catch (NumberFormatException e) {
                return null;
            }
            // Nine fields include the theme. Index 6 is the logo and 7 the theme, and they are
            // passed in swapped order to match the constructor's parameter order.
            if (splitTournamentData.length == 9) {
                return new TournamentData(
                        splitTournamentData[0],
                        categoryId,
                        splitTournamentData[2],
                        splitTournamentData[3],
                        Integer.parseInt(splitTournamentData[4]),
                        Integer.parseInt(splitTournamentData[5]),
                        splitTournamentData[7],
                        splitTournamentData[6],
                        Integer.parseInt(splitTournamentData[8])
                );
            } else if (splitTournamentData.length == 8) {
                // Eight fields mean there is no theme, so null takes its place and index 7 is the
                // rink.
                return new TournamentData(
                        splitTournamentData[0],
                        categoryId,
                        splitTournamentData[2],
                        splitTournamentData[3],
                        Integer.parseInt(splitTournamentData[4]),
                        Integer.parseInt(splitTournamentData[5]),
                        null,
                        splitTournamentData[6],
                        Integer.parseInt(splitTournamentData[7])
                );
            }
        }

        // Reached for null input and for any field count other than 8 or 9.
        return null;
    }

    private void setupData(String tournamentTitle, int categoryId, String categoryTitle, String tournamnetPhases,
                           int tournamentType, int versionRequired, String graphicThemePrefix, String logo, int icerink) {
        this.tournamentTitle = tournamentTitle;
        this.categoryId = categoryId;
        this.categoryTitle = categoryTitle;
        this.tournamnetPhases = tournamnetPhases;
        this.tournamentType = tournamentType;
        this.versionRequired = versionRequired;
        this.graphicThemePrefix = graphicThemePrefix;
        mLogo = logo;
        this.icerink = icerink;

        // tournamnetPhases must be non-null or split throws. Trailing empty parts are dropped, so
        // "groups;final" gives 2 parts and multi-phase true, while "final" or "final;" gives 1
        // part and false.
        String[] phases = tournamnetPhases.split(";");
        isMultiPhase = (phases != null && phases.length > 1);
        // This is a case-sensitive match against a fixed literal, and a null prefix gives false.
        // setSkodaGraphic can override the result later.
        isSkodaGraphic = "skoda".equals(graphicThemePrefix);
    }

    public String getTournamentTitle() {
        return tournamentTitle;
    }

    public void setTournamentTitle(String tournamentTitle) {
        this.tournamentTitle = tournamentTitle;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getTournamnetPhases() {
        return tournamnetPhases;
    }

    /**
     * isMultiPhase is not recomputed here, so it keeps the value setupData derived from the
     * earlier phases.
     */
    public void setTournamnetPhases(String tournamnetPhases) {
        this.tournamnetPhases = tournamnetPhases;
    }

    public int getTournamentType() {
        return tournamentType;
    }

    public void setTournamentType(int tournamentType) {
        this.tournamentType = tournamentType;
    }

    public int getVersionRequired() {
        return versionRequired;
    }

    public String getLogo() {
        return mLogo;
    }

    public int getIcerink() {
        return icerink;
    }
}
