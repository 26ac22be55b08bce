package br.com.condesales.listeners;

import br.com.condesales.models.Venue;

/** Receives a venue's details. Part of the Foursquare client stand-in. */
public interface FoursquareVenueDetailsRequestListener extends ErrorListener {
    void onVenueDetailFetched(Venue result);
}
