package br.com.condesales.listeners;

/** Told when a Foursquare request fails. Part of the Foursquare client stand-in. */
public interface ErrorListener {
    void onError(String errorMsg);
}
