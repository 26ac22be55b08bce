/*
 * A square layout that inflates a circular progress view and three auto-resizing text views for
 * title, value and ranking, and offers setters for their text and text sizes. The constructors
 * inflate and bind the children first, and every setter depends on that. The attribute constructor
 * then reads a title and three sizes from XML and applies them through the same public setters.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;

public class CircleStatisticView extends SquareRelativeLayout {

    /**
     * The MAX constants are caps passed to setMaxTextSize. The other constants are fallbacks used
     * when the matching XML attribute is absent.
     */
    private static final float DEFAULT_MAX_TITLE_TEXT_SIZE   = 70f;
    private static final float DEFAULT_TITLE_TEXT_SIZE       = 40f;
    private static final float DEFAULT_MAX_VALUE_TEXT_SIZE   = 110f;
    private static final float DEFAULT_VALUE_TEXT_SIZE       = 50f;
    private static final float DEFAULT_MAX_RANKING_TEXT_SIZE = 60f;
    private static final float DEFAULT_RANKING_TEXT_SIZE     = 25f;

    private Context mContext;

    @InjectView(R.id.progress)
    CircleProgressView mProgressView;

    @InjectView(R.id.title)
    AutoResizeTypefacedTextView mTitleView;

    @InjectView(R.id.value)
    AutoResizeTypefacedTextView mValueView;

    @InjectView(R.id.ranking)
    AutoResizeTypefacedTextView mRankingView;


    /**
     * No attributes are read here, so the title and sizes stay as the inflated layout sets them.
     */
    public CircleStatisticView(Context context) {
        super(context);

        this.mContext = context;
        init(context);
    }

    public CircleStatisticView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        init(context);
        // Must follow init, because setAttributes writes to the injected views, which are null
        // until binding.
        setAttributes(context, attrs);
    }


    private void init(Context context) {
        View view = inflate(context, R.layout.view_circle_statistic, this);
        ButterKnife.inject(this, view);
    }

    private void setAttributes(Context context, AttributeSet attrs) {
        // With zero for both the default style attribute and the default style resource, values
        // come only from attrs and the theme.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleStatisticView, 0, 0);
        String title = a.getString(R.styleable.CircleStatisticView_statistic_title);
        // The text sizes are read and applied below
        float titleTextSize = a.getDimension(R.styleable.CircleStatisticView_statistic_title_text_size, DEFAULT_TITLE_TEXT_SIZE);
        float valueTextSize = a.getDimension(R.styleable.CircleStatisticView_statistic_value_text_size, DEFAULT_VALUE_TEXT_SIZE);
        float rankingTextSize = a.getDimension(R.styleable.CircleStatisticView_statistic_ranking_text_size, DEFAULT_RANKING_TEXT_SIZE);

        // All values are copied out first, because the TypedArray must not be read after recycle.
        a.recycle();

        // A title attribute left out of XML arrives here as null and is passed straight to
        // setText.
        setTitle(title);
        setTitleTextSize(titleTextSize);
        setValueTextSize(valueTextSize);
        setRankingTextSize(rankingTextSize);
    }


    public void setTitle(String title) {
        mTitleView.setText(title);
    }
    /**
     * Every size setter also reapplies its fixed cap, so a caller cannot change the maximum.
     */
    public void setTitleTextSize(float titleTextSize) {
        mTitleView.setTextSize(titleTextSize);
        mTitleView.setMaxTextSize(DEFAULT_MAX_TITLE_TEXT_SIZE);
    }

    public void setProgress(float progress) {
        mProgressView.setProgressWithAnimation(progress);

        // The label is the plain float text, so 42.5f shows as "42.5%" and 42f as "42.0%".
        mValueView.setText(String.valueOf(progress) + "%");
    }
    public void setValueTextSize(float valueTextSize) {
        mValueView.setTextSize(valueTextSize);
        mValueView.setMaxTextSize(DEFAULT_MAX_VALUE_TEXT_SIZE);
    }

    /**
     * Takes a SpannableString so callers can style parts of the ranking text.
     */
    public void setRanking(SpannableString ranking) {
        mRankingView.setText(ranking);
    }
    public void setRankingTextSize(float rankingTextSize) {
        mRankingView.setTextSize(rankingTextSize);
        mRankingView.setMaxTextSize(DEFAULT_MAX_RANKING_TEXT_SIZE);
    }
}
