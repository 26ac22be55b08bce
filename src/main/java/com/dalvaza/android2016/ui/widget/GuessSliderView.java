/*
 * Draws a horizontal picker in which a pill-shaped slider starts centered between two numbers and
 * the user drags it to the left or right end to choose one. onMeasure calls initializeSlider,
 * which derives the slider's resting rectangle, its travel limits mMinX and mMaxX, and the
 * background bounds from the view width and the label width. Touch moves go through
 * setSliderPosition, which clamps the slider's left edge to those limits. On release,
 * getSliderState reads the left edge and either reports a reached end to the OnGuessListener or
 * starts a self-reposting step animation back to the center. mGuessState and isAnimating are
 * shared by touch, animation and drawing, and onDraw swaps the label to the chosen number and
 * hides that end's number only while isAnimating is false.
 */
package com.dalvaza.android2016.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.UiUtils;

public class GuessSliderView extends View {

    /**
     * Guess codes passed to OnGuessListener; GUESSED_NONE stays internal and means the slider
     * rests between the ends.
     */
    public static final int GUESSED_LEFT = 0;
    public static final int GUESSED_RIGHT = 2;
    private static final int GUESSED_NONE = 1;

    /**
     * Largest step, in pixels, that one posted animation step moves the slider.
     */
    private static final int GO_BACK_PART = 10;

    // horizontal inset of the slider at either end of its track
    private static final int BUTTON_PADDING = 4;

    // the distance from left|right bounds to the center of left|right guess number
    private static final int GUESS_PADDING = 44;

    /**
     * Slider's resting rectangle, centered in the view; it is null until the first measure pass,
     * and its height sets the measured height.
     */
    private Rect mStartBounds;
    private Drawable mSlider;
    private Drawable mBackground;
    private OnGuessListener mGuessListener;

    /**
     * Pixel values of BUTTON_PADDING and GUESS_PADDING, scaled by screen density in initView.
     */
    private float mButtonPadding;
    private float mGuessPadding;

    private int mLeftGuess;
    private int mRightGuess;
    /**
     * One of the GUESSED_ codes; it decides the label text, which end number is hidden, and where
     * setSliderBounds places the slider.
     */
    private int mGuessState;

    private Paint mSlideTextPaint;
    private Paint mGuessTextPaint;

    private String mSlideToGuessString;
    private boolean showRightGuess;
    private boolean showLeftGuess;

    /**
     * True from a touch down inside the slider until the following up; it gates the handling of
     * move and up events.
     */
    private boolean mIsDragging;

    /**
     * Allowed range for the slider's left edge, then the finger x of the last move that was
     * applied unclamped.
     */
    private int mMinX;
    private int mMaxX;
    private int mOldX;

    /**
     * Set by every setSliderPosition call; while true, onDraw keeps the current label and
     * setSliderBounds does not snap the slider.
     */
    private boolean isAnimating;

    public GuessSliderView(Context context) {
        super(context);
        initView();
    }

    public GuessSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GuessSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With saving disabled, the framework's hierarchy save pass skips this view, so the state
        // overrides below are not reached through it.
        setSaveEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        mSlider = getResources().getDrawable(UiUtils.getAttrId(getContext(), R.attr.guess_slider_drawable));
        mBackground = getResources().getDrawable(R.drawable.guess_slider_oval_bg);

        // In edit mode (layout preview) the string resource is not loaded, and the sample numbers
        // set at the end of this method are used instead.
        if (!isInEditMode()) {
            mSlideToGuessString = getResources().getString(R.string.gamedetail_gameinfo_slider_title_SLIDE_TO_CHEER);
        }

        mSlideTextPaint = new Paint();
        mSlideTextPaint.setAntiAlias(true);
        // Text sizes are in dp: 10 and 12 times the density give the pixel sizes.
        mSlideTextPaint.setTextSize((density * 10));
        mSlideTextPaint.setColor(getResources().getColor(R.color.white));
        mSlideTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        mGuessTextPaint = new Paint();
        mGuessTextPaint.setAntiAlias(true);
        mGuessTextPaint.setTextSize((density * 12));
        mGuessTextPaint.setColor(getResources().getColor(R.color.grey));

        mGuessPadding = GUESS_PADDING * density;
        mButtonPadding = BUTTON_PADDING * density;
        mGuessState = GUESSED_NONE;
        showLeftGuess = true;
        showRightGuess = true;

        if (isInEditMode()) {
            mLeftGuess = 1000;
            mRightGuess = 24581;
            mGuessState = GUESSED_LEFT;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the slider's height plus padding_24 above and below, and width follows the
        // parent's spec; each pass rebuilds the slider geometry for the current width.
        int paddingSize = (int) getResources().getDimension(R.dimen.padding_24);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        initializeSlider(width);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 2 * paddingSize + mStartBounds.height());
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves the event to other handlers.
        if (!isEnabled()) {
            return false;
        }
        Rect cur;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cur = mSlider.getBounds();
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                // After a guess, a tap on the slider reports onGuessPressed and no drag starts;
                // returning true keeps the rest of the gesture here.
                if (mGuessState == GUESSED_LEFT || mGuessState == GUESSED_RIGHT) {
                    if (mGuessListener != null && cur.contains(x, y)) {
                        mGuessListener.onGuessPressed(mGuessState);
                    }
                    return true;
                }
                // A down outside the slider is still consumed by the final return, but the
                // following move and up are ignored because mIsDragging stays false.
                mOldX = x;
                if (cur.contains(x, y)) {
                    setPressed(true);
                    onStartTrackingTouch();
                    attemptClaimDrag();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsDragging) {
                    final int offset = (int) event.getX();
                    // mOldX advances only on an unclamped move, so at an end the slider stays
                    // pinned until the finger comes back past the last applied point. For example,
                    // with mOldX 100 and the slider at mMaxX, a finger at 110 gives delta 10 and
                    // stays clamped, while a finger at 95 gives delta -5 and moves it.
                    if (setSliderPosition(offset - mOldX)) {
                        mOldX = offset;
                    }
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    onStopTrackingTouch();
                    setPressed(false);
                    // setSliderPosition clamps to exactly mMinX or mMaxX, so an end is detected by
                    // equality, and any release in between counts as no guess.
                    mGuessState = getSliderState();
                    switch (mGuessState) {
                        case GUESSED_LEFT:
                        case GUESSED_RIGHT:
                            // Clearing isAnimating lets the next onDraw show the chosen number as
                            // the label and hide that end's number.
                            isAnimating = false;
                            if (mGuessListener != null) {
                                mGuessListener.onGuess(mGuessState);
                            }
                            break;
                        case GUESSED_NONE:
                            goBackToStart();
                            break;
                        default:
                            // getSliderState returns only the three codes above, so this branch is
                            // not reached.
                            throw new IllegalStateException("Guess slider should return guessed state");

                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            // While disabled, the label is drawn in a transparent color, and the replacement
            // drawable takes over the old bounds so it sits where the slider was.
            mSlideTextPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            Rect bounds = mSlider.getBounds();
            mSlider = getResources().getDrawable(R.drawable.guess_button_disabled);
            mSlider.setBounds(bounds);
        }
    }

    /**
     * Sizes the slider to the label width plus doublePadding on each side, centered. With width
     * 400, label 80 and doublePadding 12, roundLeft = 200 - 40 - 12 = 148 and roundRight = 148 +
     * 80 + 24 = 252. Vertically it spans from 2 * doublePadding down to the text size plus 4 *
     * doublePadding. The width comes from the current mSlideToGuessString.
     */
    private void initializeSlider(int width) {
        int doublePadding = (int) getResources().getDimension(R.dimen.padding_12);
        int backgroundBottomPadding = (int) getResources().getDimension(R.dimen.padding_13);
        int backgroundSidePadding = (int) getResources().getDimension(R.dimen.padding_88);

        float textLeft = mSlideTextPaint.measureText(mSlideToGuessString);

        int roundLeft = (int) ((width - textLeft) / 2 - doublePadding);
        int roundRight = (int) (roundLeft + textLeft + 2 * doublePadding);
        int roundBottom = (int) ((mSlideTextPaint.getTextSize() + 2 * doublePadding) + 2 * doublePadding);

        mStartBounds = new Rect(roundLeft, 2 * doublePadding, roundRight, roundBottom);
        mSlider.setBounds(mStartBounds);

        // The background track is inset by padding_88 from both sides and sits padding_13 inside
        // the slider's top and bottom.
        mBackground.setBounds(
              backgroundSidePadding,
              2 * doublePadding + backgroundBottomPadding,
              width - backgroundSidePadding,
              roundBottom - backgroundBottomPadding);
        // mMaxX leaves the slider's full width plus mButtonPadding free at the right. With the
        // numbers above and mButtonPadding 8, mMaxX = 400 - 104 - 8 = 288, so the slider's right
        // edge stops at 392.
        mMinX = (int) mButtonPadding;
        mMaxX = (int) (width - roundRight + roundLeft - mButtonPadding);
        // Each measure puts the slider back at mStartBounds, and a guess already made then moves
        // it to its end.
        setSliderBounds();
    }

    /**
     * Only sets flags to false, and both are set back to true only in setUserGuess; GUESSED_NONE
     * hides neither number.
     */
    private void hideGuessNumber(int guessState) {
        switch (guessState) {
            case GUESSED_LEFT:
                showLeftGuess = false;
                break;
            case GUESSED_RIGHT:
                showRightGuess = false;
        }
    }

    /**
     * Positions strictly between the two limits count as no guess.
     */
    private int getSliderState() {
        final int sliderLeft = mSlider.getBounds().left;
        if (sliderLeft == mMinX) {
            return GUESSED_LEFT;
        } else if (sliderLeft == mMaxX) {
            return GUESSED_RIGHT;
        } else {
            return GUESSED_NONE;
        }
    }

    /**
     * Moves the slider by delta pixels and returns true only when the move was applied in full. A
     * result at or past a limit snaps to that limit and returns false; for example, with mMinX 8,
     * left edge 100 and delta -95, the edge becomes 8.
     */
    private boolean setSliderPosition(int delta) {
        isAnimating = true;
        final Rect bounds = mSlider.getBounds();
        final int sliderLeft = bounds.left + delta;
        if (sliderLeft >= mMaxX) {
            mSlider.setBounds(mMaxX, bounds.top, mMaxX + bounds.width(), bounds.bottom);
            return false;
        } else if (sliderLeft <= mMinX) {
            mSlider.setBounds(mMinX, bounds.top, mMinX + bounds.width(), bounds.bottom);
            return false;
        } else {
            mSlider.setBounds(bounds.left + delta, bounds.top, bounds.right + delta, bounds.bottom);
            return true;
        }
    }

    /**
     * The animation steps are kept as fields so setUserGuess can cancel these same instances with
     * removeCallbacks.
     */
    private Runnable backToStart = this::moveToCenter;

    private void goBackToStart() {
        post(backToStart);
    }

    /**
     * Each run moves at most GO_BACK_PART pixels toward mStartBounds.left and posts itself again
     * until the edge matches, with no frame timing. Going from 288 to 148 takes 14 steps of -10.
     * The null check covers a run before the first measure.
     */
    private void moveToCenter() {
        if (mSlider == null || mStartBounds == null) {
            return;
        }
        final int currentPosition = mSlider.getBounds().left;
        final int desiredPosition = mStartBounds.left;
        if (currentPosition != desiredPosition) {
            int delta = currentPosition - desiredPosition;
            int times = Math.abs(delta);
            times = (times < GO_BACK_PART) ? times : GO_BACK_PART;
            times = (delta > 0) ? -times : times;

            setSliderPosition(times);
            invalidate();
            post(backToStart);
        } else {
            // Reaching the target ends the animation, so this draw refreshes the label.
            isAnimating = false;
            invalidate();
        }
    }

    private Runnable goToLeft = this::moveToLeft;

    private void goToLeft() {
        post(goToLeft);
    }

    /**
     * Uses the same stepping as moveToCenter, toward mMinX; the final step shrinks to the
     * remaining distance, so from 30 the edge goes to 20, then 10, then 8.
     */
    private void moveToLeft() {
        final int currentPosition = mSlider.getBounds().left;
        if (currentPosition != mMinX) {
            int times = currentPosition - mMinX;
            times = (times < GO_BACK_PART) ? times : GO_BACK_PART;
            times *= -1;

            setSliderPosition(times);
            invalidate();
            post(goToLeft);
        } else {
            isAnimating = false;
            invalidate();
        }
    }

    private Runnable goToRight = this::moveToRight;

    private void goToRight() {
        post(goToRight);
    }

    /**
     * Mirror of moveToLeft toward mMaxX, with positive steps.
     */
    private void moveToRight() {
        int currentPosition = mSlider.getBounds().left;
        if (currentPosition != mMaxX) {
            int times = mMaxX - currentPosition;
            times = (times < GO_BACK_PART) ? times : GO_BACK_PART;

            setSliderPosition(times);
            invalidate();
            post(goToRight);
        } else {
            isAnimating = false;
            invalidate();
        }
    }

    void onStartTrackingTouch() {
        mIsDragging = true;
    }

    void onStopTrackingTouch() {
        mIsDragging = false;
    }

    /**
     * Keeps the parent, such as a scrolling container, from intercepting later events of this
     * gesture, so the drag is not taken over.
     */
    private void attemptClaimDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSlider != null) {
            // During a drag or an animation the label keeps its old text.
            if (!isAnimating) {
                setSliderText();
            }

            // Draw background
            mBackground.draw(canvas);

            // Baseline that centers the text vertically, since ascent is negative: for height 100,
            // ascent -11 and descent 3 it is (100 - 3 + 11) / 2 = 54, so the glyphs span 43 to 57.
            final float y = (getMeasuredHeight() - mGuessTextPaint.descent() - mGuessTextPaint.ascent()) / 2;

            // Draw guess numbers
            if (showLeftGuess) {
                final String leftGuess = String.valueOf(mLeftGuess);
                final float leftGuessWidth = mGuessTextPaint.measureText(leftGuess);
                // Each number is centered horizontally at mGuessPadding from its own edge.
                canvas.drawText(leftGuess, mGuessPadding - leftGuessWidth / 2, y, mGuessTextPaint);
            }
            if (showRightGuess) {
                final String rightGuess = String.valueOf(mRightGuess);
                final float rightGuessWidth = mGuessTextPaint.measureText(rightGuess);
                canvas.drawText(rightGuess, getMeasuredWidth() - mGuessPadding - rightGuessWidth / 2, y, mGuessTextPaint);
            }

            // Draw slider
            mSlider.draw(canvas);

            // The label is centered on the slider's current center, so it moves with the slider,
            // and drawing it after the slider keeps it on top.
            float guessWidth = mSlideTextPaint.measureText(mSlideToGuessString);
            final float x = mSlider.getBounds().centerX() - guessWidth / 2;
            final float sliderY = (getMeasuredHeight() - mSlideTextPaint.descent() - mSlideTextPaint.ascent()) / 2;
            canvas.drawText(mSlideToGuessString, x, sliderY, mSlideTextPaint);
        }
    }

    /**
     * Also hides the number at the chosen end, since that number now shows as the label.
     */
    private void setSliderText() {
        hideGuessNumber(mGuessState);
        switch (mGuessState) {
            case GUESSED_LEFT:
                mSlideToGuessString = String.valueOf(mLeftGuess);
                break;
            case GUESSED_RIGHT:
                mSlideToGuessString = String.valueOf(mRightGuess);
                break;
            default:
                mSlideToGuessString = getResources().getString(R.string.gamedetail_gameinfo_slider_title_SLIDE_TO_CHEER);
                break;
        }
    }

    /**
     * Places the slider at the chosen end after initializeSlider has reset it, and no guess leaves
     * it at the start. It is skipped while animating so a running step chain is not disturbed.
     */
    private void setSliderBounds() {
        if (isAnimating) {
            return;
        }
        Rect bounds;
        switch (mGuessState) {
            case GUESSED_LEFT:
                bounds = mSlider.getBounds();
                mSlider.setBounds(mMinX, bounds.top, mMinX + bounds.width(), bounds.bottom);
                break;
            case GUESSED_RIGHT:
                bounds = mSlider.getBounds();
                mSlider.setBounds(mMaxX, bounds.top, mMaxX + bounds.width(), bounds.bottom);
                break;
        }
    }

    /**
     * Nothing is redrawn here; the new numbers appear on the next draw.
     */
    public void setGuesses(int leftGuess, int rightGuess) {
        this.mLeftGuess = leftGuess;
        this.mRightGuess = rightGuess;
    }

    public void setUserGuess(int userGuess) {
        // Both numbers are shown again before the new state hides one.
        showLeftGuess = true;
        showRightGuess = true;
        // When the slider currently sits between the ends, label updates are held back until an
        // animation finishes it at an end. A move still running stops here, for the new one.
        isAnimating = getSliderState() == GUESSED_NONE;
        removeCallbacks(backToStart);
        removeCallbacks(goToLeft);
        removeCallbacks(goToRight);

        // userGuess codes: 0 = no guess, 1 = left, 2 = right
        switch (userGuess) {
            // Each case starts an animation even when the slider is already at the target; the
            // first step then only clears isAnimating.
            case 0:
                mGuessState = GUESSED_NONE;
                goBackToStart();
                break;
            case 1:
                mGuessState = GUESSED_LEFT;
                goToLeft();
                break;
            case 2:
                mGuessState = GUESSED_RIGHT;
                goToRight();
                break;
            // Other codes keep the previous mGuessState and start no animation.
            default:
                break;
        }
    }

    public void setOnGuessListener(OnGuessListener onGuessListener) {
        this.mGuessListener = onGuessListener;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state built by onSaveInstanceState. Only the guess code is
        // restored, and requestLayout makes the next measure rebuild the geometry so
        // setSliderBounds moves the slider to the restored end.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        mGuessState = ss.guessState;
        requestLayout();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.guessState = mGuessState;
        return ss;
    }

    /**
     * Parcelable holder for the guess code, which is written after the superclass's data and read
     * back in the same order.
     */
    static class SavedState extends BaseSavedState {
        int guessState;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            guessState = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            parcel.writeInt(guessState);
        }
    }

    /**
     * onGuess fires when a drag is released at an end, with GUESSED_LEFT or GUESSED_RIGHT;
     * onGuessPressed fires with the current code when the slider is touched while a guess is
     * already shown.
     */
    public interface OnGuessListener {
        void onGuess(int guessState);

        void onGuessPressed(int currentGuessState);
    }
}
