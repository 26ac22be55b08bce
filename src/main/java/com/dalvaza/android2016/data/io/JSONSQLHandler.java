package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

/**
 * A base {@link JSONHandler} that provides common functionality for parsing
 * JSON content into one or more semantic database entries. This is done by
 * using the supplied ContentResolver to build and execute a batch update. Any
 * {@link OperationApplicationException} or {@link RemoteException} raised while
 * applying the batch is rethrown as a {@link RuntimeException}.
 * <p/>
 * The actual parsing of content is done by the subclass overriding the
 * {@link #parse(String, ContentResolver)} method.
 */
public abstract class JSONSQLHandler implements JSONHandler {

    /**
     * Provider authority passed to applyBatch; it must match the provider that owns the
     * CONTENT_URIs used by subclasses.
     */
    private final String mAuthority;

    protected JSONSQLHandler(String authority) {
        mAuthority = authority;
    }

    /**
     * Parse the given {@link String}, which probably contains JSON.
     *
     * @param json     Raw JSON string to be parsed.
     * @param resolver {@link ContentResolver} to use when making database queries
     *                 needed during the parsing process.
     * @return Set of {@link ContentProviderOperation} actions that describe
     * batch of actions extracted from the response.
     */
    public abstract ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver)
            throws JsonParseException, JsonMappingException, IOException;

    /**
     * Parses and then applies the batch in one call. Parse failures become a checked
     * HandlerException, while provider failures become unchecked, so callers only need to handle
     * parsing errors.
     */
    @Override
    public void parseAndApply(String json, Context context) throws HandlerException {
        try {
            final ContentResolver resolver = context.getContentResolver();

            final ArrayList<ContentProviderOperation> batch = parse(json, resolver);
            resolver.applyBatch(mAuthority, batch);

        } catch (HandlerException e) {
            throw e;
        } catch (JsonParseException e) {
            // The Jackson-specific catches must stay ahead of IOException because they are its
            // subclasses; otherwise they would be unreachable and fail to compile.
            throw new HandlerException("Problem parsing response", e);
        } catch (JsonMappingException e) {
            throw new HandlerException("Problem mapping response", e);
        } catch (IOException e) {
            throw new HandlerException("Problem reading response", e);
        } catch (RemoteException e) {
            // Batch failures are rethrown unchecked
            throw new RuntimeException("Problem applying batch operation", e);
        } catch (OperationApplicationException e) {
            throw new RuntimeException("Problem applying batch operation", e);
        }
    }

    /**
     * Reads a raw resource fully into a String, decoding it as UTF-8 in 1024-char chunks.
     */
    public static String loadResourceJson(Context context, int resource) throws IOException {
        InputStream inputStream = context.getResources().openRawResource(resource);
        Writer writer = new StringWriter();

        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(inputStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } finally {
            // Only the underlying stream is closed; the reader adds no resource of its own, and
            // the stream is closed even if a read fails.
            inputStream.close();
        }

        return writer.toString();
    }

}
