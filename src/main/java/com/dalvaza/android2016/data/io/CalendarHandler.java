/*
 * Replaces the whole Calendar table with the dates from a JSON array. The batch starts with a
 * delete of every row under the Calendar URI and then adds one insert per entry. Because the
 * delete is queued before the null check, a JSON null body still clears the table.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.CalendarDot;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CalendarHandler extends JSONSQLHandler {

	public CalendarHandler() {
		super("com.dalvaza.android2016.provider");
	}

	@Override
	public ArrayList<ContentProviderOperation> parse(final String body, final ContentResolver resolver)
			throws JsonParseException, JsonMappingException, IOException {
		
		final ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();
		final ObjectMapper mapper = new ObjectMapper();
		final List<CalendarDot> calendarDots;
		
		calendarDots = mapper.readValue(body, new TypeReference<ArrayList<CalendarDot>>() {});
		
		// Deleting first means dates missing from the new response do not linger.
		batch.add(ContentProviderOperation.newDelete(IIHFContract.Calendar.CONTENT_URI).build());
		
		if (calendarDots != null) {
			ContentProviderOperation.Builder builder;
			for (final CalendarDot calendarDot : calendarDots) {
					
					builder = ContentProviderOperation.newInsert(IIHFContract.Calendar.CONTENT_URI);
					// Stored as whole seconds, truncated from the Date's milliseconds.
					builder.withValue("date", TimeUnit.MILLISECONDS.toSeconds(calendarDot.getDate().getTime()));
					builder.withValue("year", calendarDot.getYear());
					// For example, a response month of 0 is stored as 1, and 11 as 12.
					builder.withValue("month", calendarDot.getMonth() + 1); // zero-based in call response, one-based in app
					builder.withValue("day", calendarDot.getDay());
					
					batch.add(builder.build());
			}
		}
		
		return batch;
	}
}
