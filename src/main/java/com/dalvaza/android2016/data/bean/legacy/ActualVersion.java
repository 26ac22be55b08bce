/*
 * Holds a version number read from JSON by Jackson, ignoring unknown keys, and says whether it
 * exceeds the installed app's versionCode.
 */
package com.dalvaza.android2016.data.bean.legacy;

import android.content.Context;
import android.content.pm.PackageManager;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActualVersion {
	int	version;

	public int getVersion() {
		return version;
	}
	
	/**
	 * The test is strictly greater, so an equal versionCode is not newer; a failed package lookup
	 * also gives false.
	 */
	public boolean isNewerVersion(Context context){
		try {
			return version > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
