/*
 * Parses a JSON array of version entries and stores the version of its first entry through
 * Utils.setActualVersion. Each Jackson failure is rewrapped in a HandlerException whose message
 * names the failing stage. An empty array or a null result leaves the stored value untouched.
 */
package com.dalvaza.android2016.data.io;

import android.content.Context;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.ActualVersion;
import com.dalvaza.android2016.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActualVersionHandler implements JSONHandler {

	@Override
	public void parseAndApply(String body, Context context) throws HandlerException {
        ActualVersion actualVersion = null;
		try {
			final ObjectMapper mapper = new ObjectMapper();
			final List<ActualVersion> actualVersions = 
					mapper.readValue(body, new TypeReference<ArrayList<ActualVersion>>() {});
			
			if (actualVersions != null && !actualVersions.isEmpty()) {
                // Take the first item in the response list
				actualVersion = actualVersions.get(0);
			}
		} catch (JsonParseException e) {
			// Both specific catches must come before the IOException catch, because both
			// exceptions extend it and Java rejects a subclass catch placed after its superclass.
			throw new HandlerException("Problem parsing response", e);
		} catch (JsonMappingException e) {
			throw new HandlerException("Problem mapping response", e);
		} catch (IOException e) {
			throw new HandlerException("Problem reading response", e);
		}
		
		if (actualVersion != null) {
            Utils.setActualVersion(context, actualVersion.getVersion());
 		}
	}
}
