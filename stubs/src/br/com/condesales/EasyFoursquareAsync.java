/*
 * Stands in for the Foursquare client library (br.com.condesales) that no registry here serves:
 * the calls the app makes (venue details, access, check-in), asked of the venue service of the
 * replacement server (stubs/server) at the host of the system property app.server. Results and
 * errors reach the listeners on the main thread.
 */
package br.com.condesales;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import br.com.condesales.criterias.CheckInCriteria;
import br.com.condesales.listeners.AccessTokenRequestListener;
import br.com.condesales.listeners.CheckInListener;
import br.com.condesales.listeners.ErrorListener;
import br.com.condesales.listeners.FoursquareVenueDetailsRequestListener;
import br.com.condesales.models.Checkin;
import br.com.condesales.models.Venue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class EasyFoursquareAsync {

    private final Activity mActivity;
    private String mAccessToken;

    public EasyFoursquareAsync(Activity activity) {
        mActivity = activity;
    }

    public void getVenueDetail(final String venueId, final FoursquareVenueDetailsRequestListener listener) {
        new Call<Venue>(listener) {
            @Override
            Venue run() throws IOException {
                JsonObject answer = call("venues/" + Uri.encode(String.valueOf(venueId)), null);
                return new Gson().fromJson(answer.get("venue"), Venue.class);
            }

            @Override
            void done(Venue venue) {
                listener.onVenueDetailFetched(venue);
            }
        }.execute();
    }

    /** Grants this client an access token for check-ins; one granted before is given again. */
    public void requestAccess(final AccessTokenRequestListener listener) {
        new Call<String>(listener) {
            @Override
            String run() throws IOException {
                return mAccessToken != null ? mAccessToken
                        : call("oauth2/token", "").get("access_token").getAsString();
            }

            @Override
            void done(String token) {
                mAccessToken = token;
                listener.onAccessGrant(token);
            }
        }.execute();
    }

    public void checkIn(final CheckInListener listener, final CheckInCriteria criteria) {
        new Call<Checkin>(listener) {
            @Override
            Checkin run() throws IOException {
                JsonObject answer = call("checkins/add", "venueId=" + Uri.encode(String.valueOf(criteria.getVenueId()))
                        + "&oauth_token=" + Uri.encode(String.valueOf(mAccessToken))
                        + (criteria.getShout() != null ? "&shout=" + Uri.encode(criteria.getShout()) : ""));
                return new Gson().fromJson(answer.get("checkin"), Checkin.class);
            }

            @Override
            void done(Checkin checkin) {
                listener.onCheckInDone(checkin);
            }
        }.execute();
    }

    /** A GET, or a form POST when form is not null, to the venue service. */
    private static JsonObject call(String path, String form) throws IOException {
        URL url = new URL(System.getProperty("app.server", "https://api.foursquare.example") + "/foursquare/" + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(10000);
        try {
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Foursquare answered " + connection.getResponseCode() + " to " + path);
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
            }
        } finally {
            connection.disconnect();
        }
    }

    /** One request off the main thread; its failure goes to the listener's onError. */
    private abstract class Call<T> extends AsyncTask<Void, Void, T> {
        private final ErrorListener mListener;
        private String mError;

        Call(ErrorListener listener) {
            mListener = listener;
        }

        abstract T run() throws IOException;

        abstract void done(T result);

        @Override
        protected T doInBackground(Void... params) {
            try {
                return run();
            } catch (IOException | RuntimeException e) {
                mError = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(T result) {
            if (mActivity.isFinishing()) {
                return;
            }
            if (mError != null) {
                mListener.onError(mError);
            } else {
                done(result);
            }
        }
    }
}
