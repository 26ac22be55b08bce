package br.com.condesales.models;

/** A visitor's tip about a venue. Part of the Foursquare client stand-in; filled by Gson. */
public class Tip {

    private String text;
    /** Seconds since the epoch. */
    private long createdAt;
    private User user;

    public String getText() {
        return text;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        private String firstName;
        private String lastName;
        private String photo;

        public String getFullName() {
            return lastName == null ? firstName : firstName + " " + lastName;
        }

        /** Address of the user's picture. */
        public String getPhoto() {
            return photo;
        }
    }
}
