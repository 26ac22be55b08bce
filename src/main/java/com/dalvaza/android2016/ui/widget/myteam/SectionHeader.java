package com.dalvaza.android2016.ui.widget.myteam;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvaza.android2016.ui.widget.TypefacedTextView;

/**
 * Title of a section on the my-team screen (its text is the section's name, e.g. "News"); a tap
 * asks the listener to show all of that section, naming the section by its title.
 */
public class SectionHeader extends TypefacedTextView {

    public interface ShowAllClickListener {
        void onShowAllClick(String sectionTitle);
    }

    public SectionHeader(Context context) {
        this(context, null);
    }

    public SectionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowAllClickListener(final ShowAllClickListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onShowAllClick(getText().toString()));
    }
}
