package com.dalvaza.android2016.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.Locale;

public class StringUtils {

    private static final int MEDAL_GOLD = 1;
    private static final int MEDAL_SILVER = 2;

    private StringUtils() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * Null becomes "", so the result can be measured and drawn directly.
     */
    public static String getString(String value) {
        return value == null ? "" : value;
    }

    /**
     * One decimal and a percent sign, for example 82.5f gives "82.5%" (the decimal separator
     * follows the default locale).
     */
    public static String getStringPercent(float value) {
        return String.format(Locale.getDefault(), "%.1f%%", value);
    }

    /**
     * A team's rank in a statistic as an ordinal, for example 2 gives "2nd".
     */
    public static String getStringRanking(Context context, int ranking) {
        return UiUtils.ordinal(ranking);
    }

    /**
     * Medal values as MedalsAdapter draws them: 1 gold, 2 silver, anything else bronze.
     */
    public static String getMedalTitle(Context context, int medal) {
        switch (medal) {
            case MEDAL_GOLD:
                return "Gold";
            case MEDAL_SILVER:
                return "Silver";
            default:
                return "Bronze";
        }
    }

    /**
     * The shooting hand is stored as "L" or "R"; other values are shown as they are.
     */
    public static String getPlayerHandString(Context context, String shoots) {
        if ("L".equalsIgnoreCase(shoots)) {
            return "Left";
        }
        if ("R".equalsIgnoreCase(shoots)) {
            return "Right";
        }
        return getString(shoots);
    }

    /**
     * The text in the tournament's theme colour, used for the leading value of a statistic.
     */
    public static CharSequence getTextColored(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, UiUtils.getThemeColor(context))),
                0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * A lineup cell title: the jersey number in bold, then the last name, and on a second line the
     * first name (only its initial when shortFirstName, for the narrow skater cells), for example
     * "17 Ovechkin" over "A.". All of it in the given colour; with no name at all the result is
     * empty.
     */
    public static SpannableString getPlayerNameWithNumberSpannable(Context context, String number,
                                                                   String lastName, String firstName,
                                                                   int color, boolean shortFirstName) {
        if (TextUtils.isEmpty(lastName) && TextUtils.isEmpty(firstName)) {
            return new SpannableString("");
        }
        String numberPart = TextUtils.isEmpty(number) ? "" : number + " ";
        StringBuilder text = new StringBuilder(numberPart).append(getString(lastName));
        if (!TextUtils.isEmpty(firstName)) {
            text.append('\n').append(shortFirstName ? firstName.charAt(0) + "." : firstName);
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!numberPart.isEmpty()) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, numberPart.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Goalkeepers are titled the same way as skaters.
     */
    public static SpannableString getGoalkeeperNameWithNumberSpannable(Context context, String number,
                                                                       String lastName, String firstName,
                                                                       int color, boolean shortFirstName) {
        return getPlayerNameWithNumberSpannable(context, number, lastName, firstName, color, shortFirstName);
    }

    /**
     * Shortens text longer than maxChars to maxChars characters ending in ".", for example
     * "Ovechkin" with 5 gives "Ovec.". Shorter text and null come back unchanged.
     */
    public static String reduceCountOfChars(String text, int maxChars) {
        if (text == null || text.length() <= maxChars) {
            return text;
        }
        return text.substring(0, maxChars - 1) + ".";
    }
}
