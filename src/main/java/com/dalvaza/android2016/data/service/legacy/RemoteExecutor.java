/*
 * Sends one form-encoded POST per call to a fixed query endpoint and feeds the reply to a
 * JSONHandler. prepareConnection writes the body, adding platform, request name and timestamp
 * fields plus an app version header. execute then requires HTTP 200, reads the whole body with
 * inputStreamToString and hands it to the handler. When the caller passed a LastUpdate, the
 * X-IIHF-LastUpdate response header is then stored through applyLastUpdate as a provider insert.
 */
package com.dalvaza.android2016.data.service.legacy;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.dalvaza.android2016.data.bean.legacy.LastUpdate;
import com.dalvaza.android2016.data.io.HandlerException;
import com.dalvaza.android2016.data.io.JSONHandler;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Remote executor for fetching and parsing JSON data
 */

public class RemoteExecutor {
    private static final String TAG = LogUtils.makeLogTag(RemoteExecutor.class);
    private final Context mContext;

    public RemoteExecutor(Context context) {
        mContext = context;
    }

    /**
     * Execute request to the server and pass the response to the handler.
     *
     * @param requestName request name
     * @param data        data
     * @param lastUpdate  last update
     * @param handler     handler
     * @throws HandlerException HandlerException
     */

    public void execute(String requestName, HashMap<String, String> data,
                        final LastUpdate lastUpdate, JSONHandler handler)
            throws HandlerException {
        // Checked before any network work. This is not a HandlerException, so callers that catch
        // only that type see it propagate.
        if (requestName == null) {
            throw new IllegalArgumentException("reqType must be not null.");
        }
        // The system property app.server (e.g. http://127.0.0.1:8080) points the app at another host.
        final String URL = System.getProperty("app.server", "https://api.tournament.example")
                + "/tournaments1819/query.php";
        // Declared outside the try so the finally block can release whatever was opened before a
        // failure.
        HttpURLConnection conn = null;
        InputStream stream = null;
        String response;

        try {
            conn = prepareConnection(mContext, URL, requestName, lastUpdate, data);
            conn.connect();

            int responseCode = conn.getResponseCode();
            // Any other code, for example 304 or 500, throws with the code and the server message
            // before the body is read, so neither the handler nor the timestamp is touched.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new HandlerException("Unexpected server response "
                        + responseCode + " for " + conn.getResponseMessage());
            }

            stream = conn.getInputStream();
            response = inputStreamToString(stream);
            LogUtils.LOGD(TAG, response);

            // A null handler is allowed: the body is still read and logged, and the timestamp is
            // still stored.
            if (handler != null) {

                handler.parseAndApply(response, mContext);
            }

            String luRemote = null;
            luRemote = conn.getHeaderField(ReqConstants.LAST_UPDATE);
            LastUpdate lastUpdateFinal = lastUpdate;

            // The timestamp is saved only when the caller asked for incremental data. The header
            // is stored only after the body has been parsed and applied, so if parsing fails, the
            // next request asks for the same changes again.
            if (lastUpdateFinal != null) {
                // The header must be longer than one character, and its first character is
                // dropped: a five-character value keeps its last four. A remainder of exactly "0"
                // stores nothing, leaving the previous timestamp in place.
                if (luRemote != null && luRemote.length() > 1) {
                    String luRemoteClean = luRemote.substring(1);
                    if (!"0".equals(luRemoteClean)) {
                        // This writes into the caller's object, so the LastUpdate passed in by
                        // GamesSyncService carries the new timestamp after the call.
                        lastUpdateFinal.setLastUpdate(luRemoteClean);
                    } else {
                        lastUpdateFinal = null;
                    }
                    if (lastUpdateFinal != null) {
                        applyLastUpdate(lastUpdateFinal, mContext.getContentResolver());
                    }
                }
            }
        } catch (final HandlerException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw new HandlerException("Problem reading remote response", e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Apply {@link LastUpdate} info into local Content Provider
     *
     * @param lastUpdate {@link LastUpdate} to store
     * @param resolver   {@link ContentResolver}
     */
    private void applyLastUpdate(final LastUpdate lastUpdate, final ContentResolver resolver) {
        // Does nothing when id or timestamp is null. Otherwise it applies one insert of both
        // values, and a provider failure becomes an unchecked RuntimeException that propagates out
        // of execute.
        String id = lastUpdate.getId();
        String timestamp = lastUpdate.getLastUpdate();

        if (id == null || timestamp == null) {
            return;
        }

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // Add insert operation
        ContentProviderOperation.Builder builder =
                ContentProviderOperation.newInsert(IIHFContract.LastUpdate.CONTENT_URI);
        builder.withValue("id", id);
        builder.withValue("last_update", timestamp);
        operations.add(builder.build());

        try {
            resolver.applyBatch("com.dalvaza.android2016.provider", operations);
        } catch (RemoteException e) {
            throw new RuntimeException("Problem applying batch operation", e);
        } catch (OperationApplicationException e) {
            throw new RuntimeException("Problem applying batch operation", e);
        }
    }

    /**
     * Returns a connection whose request body is already fully written and closed, so the caller
     * only has to read the response.
     */
    private static HttpURLConnection prepareConnection(Context context,
                                                       String url, String reqType,
                                                       LastUpdate lastUpdate,
                                                       HashMap<String, String> map) throws IOException {
        URL urlObj = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();

        final int READ_TIMEOUT = 10000;
        final int CONNECT_TIMEOUT = 15000;
        final String REQ_METHOD = "POST";

        conn.setReadTimeout(READ_TIMEOUT);
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setRequestMethod(REQ_METHOD);
        conn.setDoInput(true);
        conn.setDoOutput(true);

        // When the package lookup fails, the request goes out without the version header.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            conn.setRequestProperty(ReqConstants.VERSION, String.valueOf(pInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
        }

        //set params
        DataOutputStream wr = null;
        // A null map is replaced by a new one. Otherwise the caller's map is written into and
        // keeps the three added entries afterwards.
        HashMap<String, String> params;
        if (map == null) {
            params = new HashMap<>();
        } else {
            params = map;
        }
        // These are put after the caller's entries, so they override any caller value under the
        // same key.
        params.put(ReqConstants.OS, ReqConstants.ANDROID);
        params.put(ReqConstants.REQ_TYPE, reqType);

        // Without a stored timestamp the field is "0", so a record with an id but no provider row
        // sends lastUpdate=0.
        if (lastUpdate != null && lastUpdate.getLastUpdate() != null) {
            params.put(ReqConstants.TIME_STAMP, lastUpdate.getLastUpdate());
        } else {
            params.put(ReqConstants.TIME_STAMP, "0");
        }

        try {
            wr = new DataOutputStream(conn.getOutputStream());
            if (params != null) {
                Set<String> keys = params.keySet();
                String value;
                String encodedValue;
                StringBuffer sb = new StringBuffer();
                String UTF8 = "UTF-8";
                int i = 0;
                // HashMap order is unspecified, so field order can differ between runs. Null
                // values are skipped with no separator, and only values are URL-encoded: for
                // example, {os=android, q=a b} becomes os=android&q=a+b in some order.
                for (String key : keys) {
                    value = params.get(key);
                    if (value != null) {
                        encodedValue = URLEncoder.encode(value, UTF8);
                        if (i > 0) {
                            sb.append("&");
                        }
                        sb.append(key);
                        sb.append("=");
                        sb.append(encodedValue);
                        i++;
                    }
                }
                // writeBytes keeps only the low byte of each char. Encoded values are ASCII, so
                // only the keys must be kept ASCII.
                wr.writeBytes(sb.toString());
            }
        } finally {
            if (wr != null) {
                wr.flush();
                wr.close();
            }
        }
        return conn;
    }

    /**
     * Reads until end of stream and closes it. All bytes are collected first and then decoded
     * with the platform charset at once.
     */
    private static String inputStreamToString(InputStream stream) throws IOException {
        // Reads in 1024-byte chunks until read returns -1. Decoding once at the end avoids
        // splitting a multibyte character across a chunk boundary.
        int len;
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream response = new ByteArrayOutputStream();
        try {
            while ((len = stream.read(buffer)) >= 0) {
                response.write(buffer, 0, len);
            }
        } finally {
            stream.close();
        }
        return new String(response.toByteArray());
    }
}
