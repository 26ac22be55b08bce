package com.dalvaza.android2016.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.myteam.GameListTabData;
import com.dalvaza.android2016.data.bean.legacy.GamePeriodStats;
import com.dalvaza.android2016.ui.widget.myteam.GameListTabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules of the custom views that decide what a screen shows: the career chart's scaling (J14),
 * the pager indicators' page (J02, J10), the my-team game tabs' selection (J20), the cheering
 * slider (J06), the period scores (J12) and the news cards' square frame (J17).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private final Context mContext = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void careerChartSpreadsYearsAndScalesValues() {
        LineChartView chart = new LineChartView(mContext);
        chart.setBottomTextList(new ArrayList<>(Arrays.asList("2014", "2015", "2016")));
        ArrayList<ArrayList<Integer>> data = new ArrayList<>();
        data.add(new ArrayList<>(Arrays.asList(0, 5, 10)));
        chart.setDataList(data);
        chart.layout(0, 0, 600, 300);

        // Columns are evenly spaced and centred in the width.
        assertEquals(chart.getPointX(1) - chart.getPointX(0), chart.getPointX(2) - chart.getPointX(1), 0.01f);
        assertEquals(600 - chart.getPointX(2), chart.getPointX(0), 0.01f);
        assertTrue(chart.getPointX(0) > 0);
        // 0 sits on the chart's bottom, the highest value on its top, 5 halfway.
        assertEquals(chart.getChartBottom(), chart.getPointY(0), 0.01f);
        assertEquals(chart.getChartTop(), chart.getPointY(10), 0.01f);
        assertEquals((chart.getChartTop() + chart.getChartBottom()) / 2, chart.getPointY(5), 0.01f);
        assertTrue(chart.getChartTop() < chart.getChartBottom() && chart.getChartBottom() < 300);
    }

    @Test
    public void indicatorsFollowThePagerAndPassPageChangesOn() {
        ViewPager pager = new ViewPager(mContext);
        pager.setAdapter(new ThreePages());
        UnderlinePageIndicator underline = new UnderlinePageIndicator(mContext);
        underline.setViewPager(pager);
        final int[] selected = {-1};
        underline.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected[0] = position;
            }
        });

        pager.setCurrentItem(2);
        assertEquals(2, underline.mCurrentPage);
        assertEquals(2, selected[0]);
        underline.layout(0, 0, 300, 6);
        assertEquals(100f, underline.getUnderlineWidth(), 0.01f);
        assertEquals(200f, underline.getUnderlineLeft(), 0.01f);
        // Halfway from page 1 to page 2.
        underline.onPageScrolled(1, 0.5f, 150);
        assertEquals(150f, underline.getUnderlineLeft(), 0.01f);

        CirclePageIndicator circles = new CirclePageIndicator(mContext);
        circles.setViewPager(pager);
        assertEquals(2, circles.mCurrentPage);
        circles.onPageSelected(1);
        circles.layout(0, 0, 100, 20);
        // With three pages the current (middle) circle stands in the centre.
        assertEquals(50f, circles.getCircleX(circles.mCurrentPage), 0.01f);
    }

    @Test
    public void gameTabsKeepTheChosenTabElseTheFlaggedGame() {
        ArrayList<GameListTabData> games = new ArrayList<>();
        games.add(new GameListTabData(100, 11, "CZE", 0L, "SVK", "SVK", "CZE", 2, 1, 0, 0, false));
        games.add(new GameListTabData(0, 12, "FIN", 0L, "SVK", "FIN", "SVK", 0, 0, 0, 0, true));
        GameListTabs tabs = new GameListTabs(mContext);
        final int[] clicked = {-1};
        tabs.setNavigationViewListener(position -> clicked[0] = position);

        tabs.setTabsData(games, -1);
        assertEquals(1, tabs.getSelectedTab());
        assertEquals(12, tabs.getSelectedGameNumber());

        tabs.setTabsData(games, 0);
        assertEquals(11, tabs.getSelectedGameNumber());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
        assertEquals(1, tabs.getSelectedTab());
    }

    /** The game info's cheering slider (J06): each move ends, on the side last given. */
    @Test
    public void guessSliderEndsEachMoveOnTheLastGuess() {
        GuessSliderView slider = new GuessSliderView(mContext);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(slider);
        shadowOf(Looper.getMainLooper()).idle();
        slider.setGuesses(12, 34);

        // A guess given while the slider still moves to the one before.
        slider.setUserGuess(1);
        slider.setUserGuess(2);
        settle();
        assertEquals("34", sliderLabel(slider));
        // The guess withdrawn: back in the centre, the prompt again.
        slider.setUserGuess(0);
        settle();
        assertEquals(mContext.getString(R.string.gamedetail_gameinfo_slider_title_SLIDE_TO_CHEER), sliderLabel(slider));
    }

    /** The ice rink's period scores (J12): a row bound again to fewer periods keeps no cell of the earlier ones. */
    @Test
    public void periodScoresKeepOnlyTheBoundPeriods() {
        ScorePeriodContainerView row = new ScorePeriodContainerView(mContext);
        LinkedHashMap<String, GamePeriodStats> overtime = new LinkedHashMap<>();
        for (String period : new String[] {"1", "2", "3", "4"}) {
            overtime.put(period, new GamePeriodStats(0, 0, 0, 0, 1, 0));
        }
        row.bindPeriodStats(overtime);
        row.updatePeriod("4");
        LinkedHashMap<String, GamePeriodStats> regular = new LinkedHashMap<>(overtime);
        regular.remove("4");
        row.bindPeriodStats(regular);
        row.updatePeriod("3");
        assertEquals(3, row.getChildCount());
    }

    /** The news cards' square frame (J17): switching squaring measures it again. */
    @Test
    public void squareFrameMeasuresAgainWhenSquaringIsSwitched() {
        SquareFrameLayout square = new SquareFrameLayout(mContext);
        square.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        square.layout(0, 0, 300, 300);
        square.setSquareEnabled(false);
        assertTrue(square.isLayoutRequested());
    }

    /** Runs the main looper's tasks until none is due, failing if the slider never stops. */
    private static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 2000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue("the slider keeps moving", looper.isIdle());
    }

    /** The text drawn last, the slider's own label. */
    private static String sliderLabel(GuessSliderView slider) {
        List<String> texts = new ArrayList<>();
        slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts.get(texts.size() - 1);
    }

    private static class ThreePages extends PagerAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
