package br.com.condesales.models;

/** A check-in made at a venue; the app reads nothing from it. Part of the Foursquare client
 * stand-in. */
public class Checkin {
}
