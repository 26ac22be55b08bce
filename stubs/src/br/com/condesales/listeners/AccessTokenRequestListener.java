package br.com.condesales.listeners;

/** Receives the access token granted for check-ins. Part of the Foursquare client stand-in. */
public interface AccessTokenRequestListener extends ErrorListener {
    void onAccessGrant(String accessToken);
}
