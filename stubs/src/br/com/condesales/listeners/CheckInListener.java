package br.com.condesales.listeners;

import br.com.condesales.models.Checkin;

/** Receives a check-in made. Part of the Foursquare client stand-in. */
public interface CheckInListener extends ErrorListener {
    void onCheckInDone(Checkin checkin);
}
