package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalvaza.android2016.R;

import java.util.HashMap;
import java.util.Map;

/**
 * TextView whose typeface comes from a font file under assets/fonts, named by the typeface
 * attribute (for example "SKODANext-Bold.ttf"); without it Roboto-Regular.ttf is used.
 */
public class TypefacedTextView extends TextView {

    private static final String FONTS_DIR = "fonts/";
    private static final String DEFAULT_FONT = "Roboto-Regular.ttf";

    /**
     * Loading a font from assets is slow and every instance would hold its own copy, so each file
     * is loaded once per process.
     */
    private static final Map<String, Typeface> sTypefaces = new HashMap<>();

    public TypefacedTextView(Context context) {
        this(context, null);
    }

    public TypefacedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TypefacedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout editor has no assets, so it keeps the default typeface.
        if (isInEditMode()) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefacedTextView, defStyle, 0);
        String font = a.getString(R.styleable.TypefacedTextView_typeface);
        a.recycle();
        setTypeface(getTypeface(context, font == null ? DEFAULT_FONT : font));
    }

    /**
     * The name may be given with or without the "fonts/" folder.
     */
    static Typeface getTypeface(Context context, String font) {
        String path = font.startsWith(FONTS_DIR) ? font : FONTS_DIR + font;
        synchronized (sTypefaces) {
            Typeface typeface = sTypefaces.get(path);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), path);
                sTypefaces.put(path, typeface);
            }
            return typeface;
        }
    }
}
