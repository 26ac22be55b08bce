package br.com.condesales.criterias;

/** Where to check in, and with what message. Part of the Foursquare client stand-in. */
public class CheckInCriteria {

    private String venueId;
    private String shout;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getShout() {
        return shout;
    }

    /** The message the check-in carries. */
    public void setShout(String shout) {
        this.shout = shout;
    }
}
