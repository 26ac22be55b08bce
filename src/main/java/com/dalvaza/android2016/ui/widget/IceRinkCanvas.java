/*
 * Draws situations as filled, outlined circles on top of whatever image this ImageView shows.
 * bindPeriodSituation copies the period-to-list map and merges all lists into one. updatePeriod
 * then fills the draw list for one period, or with the merged list for game_end, records the id to
 * highlight and invalidates, so bind must come first. onDraw paints shots gray up to the
 * highlighted situation, then goals above them, then that situation enlarged. Each position is a
 * fraction of the area left inside the padding, whose size onSizeChanged sets.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.SituationExtended;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class IceRinkCanvas extends ImageView {
    private static final String TAG = LogUtils.makeLogTag(IceRinkCanvas.class);

    // Canvas
    private int mWidth;
    private int mHeight;
    private int mCanvasPadding;

    // Drawing utils
    private Paint mShotBluePaint;
    private Paint mShotBlueStrokePaint;
    private Paint mShotGrayPaint;
    private Paint mShotGrayStrokePaint;
    private Paint mGoalPaint;
    private Paint mGoalStrokePaint;

    // Consts for drawing
    private final float mRadiusCircleSmall;
    private final float mRadiusCircleBig;

    // Data
    private String mCurrentPeriod;
    private Map<String, LinkedList<SituationExtended>> mPeriodSituationMap;
    private LinkedList<SituationExtended> mSituationsToDraw;
    private LinkedList<SituationExtended> mAllSituations;
    private SituationExtended mLastShot;
    private LinkedList<SituationExtended> mGoalBuffer;
    /**
     * Id of the situation to enlarge; onDraw draws nothing past it.
     */
    private int mUniqueId;

    public IceRinkCanvas(Context context) {
        this(context, null);
    }

    public IceRinkCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.IceRinkCanvas, 0, 0);
        // Index 0 is the first attribute of the IceRinkCanvas styleable; it gives the inset in
        // pixels on each side, 0 when the layout leaves it unset.
        mCanvasPadding = a.getDimensionPixelSize(0, 0);
        a.recycle();

        // Load dimens
        mRadiusCircleSmall = getResources().getDimensionPixelSize(R.dimen.ice_rink_radius_circle_small);
        mRadiusCircleBig = getResources().getDimensionPixelSize(R.dimen.ice_rink_radius_circle_big);

        initPaints();

        // Buffers
        mGoalBuffer = new LinkedList<>();
        mSituationsToDraw = new LinkedList<>();
    }

    /**
     * Override draw method
     *
     * @param canvas Canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mSituationsToDraw == null) return;

        for (SituationExtended app : mSituationsToDraw) {
            // Situations after the matching one are never drawn, so the rink shows play up to the
            // selected action; when no id matches, the whole list is drawn with nothing enlarged.
            if (app.getUniqueID() == mUniqueId) {
                mLastShot = app;
                break;
            }

            // Goals wait in the buffer so they are painted after, and over, the gray shots.
            if (app.isShotTypeG()) {
                mGoalBuffer.add(app);
            } else {
                drawPoint(canvas, app, false);
            }
        }

        for (SituationExtended goal : mGoalBuffer) {
            drawPoint(canvas, goal, (goal.getUniqueID() == mUniqueId));
        }

        // Draw action with blue
        if (mLastShot != null) {
            // Painted last so it sits on top; a goal keeps its goal colors with the big radius,
            // and any other type turns blue.
            drawPoint(canvas, mLastShot, true);
        }

        // Clear buffers for the next draw; the draw list stays until the period changes
        mLastShot = null;
        mGoalBuffer.clear();
    }

    /**
     * Sets W and H of canvas
     *
     * @param w    Width
     * @param h    Height
     * @param oldw Old width
     * @param oldh Old height
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: width 220 with padding 10 leaves mWidth 200 for scaling in drawPoint.
        mWidth = w - (mCanvasPadding * 2);
        mHeight = h - (mCanvasPadding * 2);
    }

    public void bindPeriodSituation(Map<String, LinkedList<SituationExtended>> periodSituationMap) {
        mPeriodSituationMap = new HashMap<>(periodSituationMap);
        // Merged in the given map's iteration order, which decides where onDraw stops for
        // game_end.
        mAllSituations = getAllSituations(periodSituationMap);
    }

    public void updatePeriod(String period, int id) {
        // Set before the lookup, because getSituationsForPeriod reads the map by this field rather
        // than its argument once the key check passes; that lookup also needs the map from
        // bindPeriodSituation.
        mCurrentPeriod = period;
        mUniqueId = id;
        // Replaces the draw list, which each draw shows until the next update.
        mSituationsToDraw.clear();
        updateSituationsToDrawList(period);
        invalidate();
    }

    private void initPaints() {
        // Blue shot
        mShotBluePaint = new Paint();
        mShotBluePaint.setColor(UiUtils.getColor(getContext(), R.color.bg_ice_rink_shot_blue));
        mShotBlueStrokePaint = new Paint();
        mShotBlueStrokePaint.setColor(UiUtils.getColor(getContext(), R.color.bg_ice_rink_shot_blue_stroke));
        mShotBlueStrokePaint.setStyle(Paint.Style.STROKE);

        // Gray shot
        mShotGrayPaint = new Paint();
        mShotGrayPaint.setColor(UiUtils.getColor(getContext(), R.color.bg_ice_rink_shot_gray));
        mShotGrayStrokePaint = new Paint();
        mShotGrayStrokePaint.setColor(UiUtils.getColor(getContext(), R.color.bg_ice_rink_shot_gray_stroke));
        mShotGrayStrokePaint.setStyle(Paint.Style.STROKE);

        // Goal
        mGoalPaint = new Paint();
        mGoalPaint.setColor(UiUtils.getColor(getContext(), R.color.bg_ice_rink_goal));
        mGoalStrokePaint = new Paint();
        mGoalStrokePaint.setColor(UiUtils.getColor(getContext(), R.color.bg_ice_rink_goal_stroke));
        mGoalStrokePaint.setStyle(Paint.Style.STROKE);

        // Enable anti-aliasing
        mShotBluePaint.setAntiAlias(true);
        mShotBlueStrokePaint.setAntiAlias(true);
        mShotGrayPaint.setAntiAlias(true);
        mShotGrayStrokePaint.setAntiAlias(true);
        mGoalPaint.setAntiAlias(true);
        mGoalStrokePaint.setAntiAlias(true);
    }

    private void drawPoint(Canvas canvas, SituationExtended action, boolean highlighted) {
        // X and Y are decimal strings giving fractions of the padded area; text that is not a
        // number throws NumberFormatException. Example: padding 10, mWidth 200 and x 0.25 give
        // 0.25 * 200 + 10 = 60.
        float x = Float.parseFloat(action.getX());
        float y = Float.parseFloat(action.getY());
        x = x * mWidth + mCanvasPadding;
        y = y * mHeight + mCanvasPadding;

        float radius = mRadiusCircleSmall;
        radius = highlighted ? mRadiusCircleBig : radius;
        Paint strokePaint;
        Paint circlePaint;

        if (action.isShotTypeG()) {
            circlePaint = mGoalPaint;
            strokePaint = mGoalStrokePaint;
        } else {
            circlePaint = (highlighted ? mShotBluePaint : mShotGrayPaint);
            strokePaint = (highlighted ? mShotBlueStrokePaint : mShotGrayStrokePaint);
        }

        // The fill goes first, and the stroke paint at the same radius outlines it.
        canvas.drawCircle(x, y, radius, circlePaint);
        canvas.drawCircle(x, y, radius, strokePaint);
    }

    /**
     * Gets stats for current period
     */
    private LinkedList<SituationExtended> getSituationsForPeriod(String period) {
        // A period absent from the map gives null and an empty draw list, except game_end, which
        // gives every situation.
        if (!mPeriodSituationMap.containsKey(period)) {
            if (period.equals("game_end")) {
                return mAllSituations;
            }
        } else {
            return mPeriodSituationMap.get(mCurrentPeriod);
        }

        return null;
    }

    /**
     * Reads all points
     *
     * @param periodSituationMap Map data
     * @return All points
     */
    private LinkedList<SituationExtended> getAllSituations(Map<String, LinkedList<SituationExtended>> periodSituationMap) {
        LinkedList<SituationExtended> situations = new LinkedList<>();
        for (Map.Entry<String, LinkedList<SituationExtended>> pair : periodSituationMap.entrySet()) {
            situations.addAll(pair.getValue());
        }
        return situations;
    }

    private void updateSituationsToDrawList(String period) {
        LinkedList<SituationExtended> stats = getSituationsForPeriod(period);
        if (stats != null) {
            // Only references are copied in, so clearing the draw list in updatePeriod leaves the
            // map's lists and the merged list intact.
            mSituationsToDraw.addAll(stats);
        }
    }
}
