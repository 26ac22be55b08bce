package br.com.condesales.criterias;

/** Where to check in. Part of the Foursquare client stand-in. */
public class CheckInCriteria {

    private String venueId;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }
}
