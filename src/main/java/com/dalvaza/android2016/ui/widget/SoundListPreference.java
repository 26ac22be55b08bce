/*
 * Plays a preview of each sound as the user taps it in a single-choice list dialog, and stores the
 * tapped entry's value only when OK is pressed. The tap listener records the index in selectedItem
 * and keeps one Ringtone playing at a time. The OK listener reads that index back against the
 * entry values, and closing the dialog in any way stops the preview.
 */
package com.dalvaza.android2016.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.Utils;

public class SoundListPreference extends ListPreference {

	public SoundListPreference(Context context) {
		this(context, null);
	}

	public SoundListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		final TypedArray a = context.getTheme()
				.obtainStyledAttributes(attrs, R.styleable.SoundListPreference, 0, 0);
		// Reads the first attribute of the SoundListPreference styleable, which is null when the
		// XML omits it, and is passed on to Utils.getSoundUri for every row after the first.
		voiceSoundName = a.getString(0);
		a.recycle();
	}

	/**
	 * Index of the last tapped row, or -1 before any tap, in which case OK leaves the stored value
	 * alone.
	 */
	private int selectedItem = -1;
	private Ringtone ringtone;
	private String voiceSoundName;

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		super.onPrepareDialogBuilder(builder);
		selectedItem = -1;

		builder.setNegativeButton(android.R.string.cancel, null);
		builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				CharSequence[] entryValues = getEntryValues();
				if (selectedItem >= 0 && entryValues != null) {
					// Entries and entry values are parallel arrays, so the tapped row's index
					// picks its matching value.
					String value = entryValues[selectedItem].toString();
					setValue(value);
				}
			}
		});
		// The checked row starts at the stored value's index; findIndexOfValue gives -1 when no
		// entry matches, leaving nothing checked.
		builder.setSingleChoiceItems(getEntries(), findIndexOfValue(getValue()), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Stops the previous preview so two sounds never overlap.
				if (ringtone != null && ringtone.isPlaying()) {
					ringtone.stop();
				}

				Uri soundUri = null;
				// Row 0 previews the system default notification sound; every other row is
				// resolved from its index and voiceSoundName.
				if (which == 0) {
					soundUri = RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_NOTIFICATION);
				} else {
					soundUri = Utils.getSoundUri(getContext(), which, voiceSoundName);
				}
				if (soundUri != null) {
					ringtone = RingtoneManager.getRingtone(getContext(), soundUri);
					if (ringtone != null) {
						ringtone.play();
					}
				}

				selectedItem = which;
			}
		});
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		// Runs after OK, Cancel or dismiss alike, so a preview never outlives the dialog.
		if (ringtone != null) {
			ringtone.stop();
		}

		notifyChanged();
	}
}
