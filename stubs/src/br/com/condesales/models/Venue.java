package br.com.condesales.models;

import java.util.ArrayList;

/** A venue with its contact, likes, rating, photo addresses and tips. Part of the Foursquare
 * client stand-in; filled by Gson. */
public class Venue {

    private String url;
    private float rating;
    private Likes likes;
    private Contact contact;
    private ArrayList<String> photos;
    private ArrayList<Tip> tips;

    public String getUrl() {
        return url;
    }

    public float getRating() {
        return rating;
    }

    public Likes getLikes() {
        return likes;
    }

    public Contact getContact() {
        return contact;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public ArrayList<Tip> getTips() {
        return tips;
    }

    public static class Likes {
        private int count;

        public int getCount() {
            return count;
        }
    }

    public static class Contact {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
