/*
 * Displays one game as two flags with names plus either a live progress panel (scores, period
 * label, progress bar) or a fan-guess panel comparing the two sides' fan counts. Construction
 * inflates the layout and injects all views, after which setData or setDataWithoutAnimation
 * repaint the whole widget. Both route through setProgressData or setCheerData, depending on
 * whether completedPercentage is zero. setData staggers its updates through a Handler owned by
 * this instance, and both entry points cancel that handler's pending steps first, so delayed steps
 * from an older call never overwrite a newer one. Clicks on the root layout are forwarded to an
 * optional listener.
 */
package com.dalvaza.android2016.ui.widget.myteam;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;

public class GameDetail extends RelativeLayout {
    private Context mContext;

    @InjectView(R.id.left_flag) ImageView mLeftFlagView;
    @InjectView(R.id.right_flag) ImageView mRightFlagView;
    @InjectView(R.id.left_country_name) TypefacedTextView mLeftCountryNameView;
    @InjectView(R.id.right_country_name) TypefacedTextView mRightCountryNameView;
    @InjectView(R.id.cheer_view) LinearLayout mCheerView;
    @InjectView(R.id.game_progress_view) LinearLayout mGameProgressView;
    @InjectView(R.id.guess_left) ImageView mGuessLeftView;
    @InjectView(R.id.guess_right) ImageView mGuessRightView;
    @InjectView(R.id.guess_text) TypefacedTextView mGuessTextView;
    @InjectView(R.id.txt_left_score) TypefacedTextView mLeftScoreTextView;
    @InjectView(R.id.txt_right_score) TypefacedTextView mRightScoreTextView;
    @InjectView(R.id.txt_period) TypefacedTextView mPeriodTextView;
    @InjectView(R.id.game_period_progress) ProgressBar mProgressView;

    /**
     * Optional; while null, root-layout clicks are ignored.
     */
    private OnGameDetailClickListener mListener;
    /**
     * Created on the thread that constructs the view, normally the main thread, so posted steps
     * run where view updates are allowed; the no-argument constructor needs a Looper on that
     * thread.
     */
    private final Handler mHandler = new Handler();

    public interface OnGameDetailClickListener {
        void onGameDetailClick();
    }

    public GameDetail(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public GameDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_my_team_game_detail, this);
        ButterKnife.inject(this, view);
    }

    /**
     * Flags and names are blanked at once so content from an earlier game isn't shown during the
     * delay before the new values appear.
     */
    public void setData(final String leftFlagPath,
                        final String rightFlagPath,
                        final int leftTeamScore,
                        final int rightTeamScore,
                        final int completedPercentage,
                        final String period,
                        final int firstTeamFans,
                        final int secondTeamFans) {
        mLeftFlagView.setImageDrawable(null);
        mRightFlagView.setImageDrawable(null);
        mLeftCountryNameView.setText("");
        mRightCountryNameView.setText("");

        // The delayed steps stagger the reveal: flags at 100 ms, names at 200 ms, cheer results at
        // 300 ms. Steps still pending from an earlier call are cancelled first.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            public void run() {
                UiUtils.setFlag(mContext, mLeftFlagView, leftFlagPath);
                YoYo.with(Techniques.FadeIn).duration(400).playOn(mLeftFlagView);
                UiUtils.setFlag(mContext, mRightFlagView, rightFlagPath);
                YoYo.with(Techniques.FadeIn).duration(400).playOn(mRightFlagView);

            }
        }, 100);

        mHandler.postDelayed(new Runnable() {
            public void run() {
                mLeftCountryNameView.setText(leftFlagPath);
                YoYo.with(Techniques.FadeInDown).duration(400).playOn(mLeftCountryNameView);
                mRightCountryNameView.setText(rightFlagPath);
                YoYo.with(Techniques.FadeInDown).duration(400).playOn(mRightCountryNameView);
            }
        }, 200);

        // show either progress or cheer results
        if (completedPercentage != 0) {
            // Any non-zero completedPercentage, including a negative one, selects the progress
            // panel, which is filled at once without delay; only exactly zero selects the cheer
            // panel.
            mGameProgressView.setVisibility(View.VISIBLE);
            mCheerView.setVisibility(View.GONE);
            setProgressData(leftTeamScore, rightTeamScore, completedPercentage, period);
        }
        else {
            mGameProgressView.setVisibility(View.GONE);
            // In this branch the cheer panel keeps whatever visibility and content it already had
            // until the posted step runs 300 ms later and shows it with fresh guess data.
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    mCheerView.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.BounceIn).duration(400).playOn(mCheerView);
                    setCheerData(firstTeamFans, secondTeamFans);
                }
            }, 300);

        }
    }

    /**
     * Same result as setData but applied synchronously, with no handler delays or fade animations;
     * steps still pending from an earlier setData are cancelled first.
     */
    public void setDataWithoutAnimation(final String leftFlagPath,
                        final String rightFlagPath,
                        final int leftTeamScore,
                        final int rightTeamScore,
                        final int completedPercentage,
                        final String period,
                        final int firstTeamFans,
                        final int secondTeamFans) {
        mHandler.removeCallbacksAndMessages(null);
        mLeftFlagView.setImageDrawable(null);
        mRightFlagView.setImageDrawable(null);
        mLeftCountryNameView.setText("");
        mRightCountryNameView.setText("");

        // Flags are applied synchronously here, so the widget already shows its final content when
        // this method returns.
        UiUtils.setFlag(mContext, mLeftFlagView, leftFlagPath);
        UiUtils.setFlag(mContext, mRightFlagView, rightFlagPath);
        mLeftCountryNameView.setText(leftFlagPath);
        mRightCountryNameView.setText(rightFlagPath);

        // show either progress or cheer results
        if (completedPercentage != 0) {
            mGameProgressView.setVisibility(View.VISIBLE);
            mCheerView.setVisibility(View.GONE);
            setProgressData(leftTeamScore, rightTeamScore, completedPercentage, period);
        }
        else {
            mGameProgressView.setVisibility(View.GONE);
            mCheerView.setVisibility(View.VISIBLE);
            setCheerData(firstTeamFans, secondTeamFans);
        }
    }

    /**
     * Bound to root_layout by the injector through a debouncing click listener; does nothing until
     * a listener has been registered.
     */
    @OnClick(R.id.root_layout) public void onViewClickListener() {
        if (mListener != null) {
            mListener.onGameDetailClick();
        }
    }

    private void setProgressData(int leftTeamScore, int rightTeamScore, int completedPercentage, String period) {
        // Scores go through UiUtils' animated setter even from setDataWithoutAnimation, which only
        // skips the handler delays and fades.
        UiUtils.setValueWithAnimation(mLeftScoreTextView, leftTeamScore);
        UiUtils.setValueWithAnimation(mRightScoreTextView, rightTeamScore);
        // Looked up under the same names as the other game screens' progress labels.
        mPeriodTextView.setText(Utils.getStringByName(getContext(), "game.progresscode.code.", period, false));
        UiUtils.setProgressWithAnimation(mProgressView, completedPercentage);
    }

    private void setCheerData(int firstTeamFans, int secondTeamFans) {
        // Worked example: 120 and 150 fans give number = 30 and the game_guesses text formatted
        // with 30, with the right guess view shown and the left one hidden; 80 and 80 give the
        // even text with both guess views shown, since both comparisons hold on a tie.
        int number = Math.abs(secondTeamFans - firstTeamFans);
        mGuessTextView.setText(number == 0 ? getContext().getString(R.string.game_guesses_even) :
                getContext().getString(R.string.game_guesses, number));

        mGuessRightView.setVisibility(secondTeamFans >= firstTeamFans ? View.VISIBLE : View.GONE);
        mGuessLeftView.setVisibility(firstTeamFans >= secondTeamFans ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides both result panels only; flags and names stay, and handler steps still pending from
     * setData are not cancelled.
     */
    public void clearData() {
        mGameProgressView.setVisibility(GONE);
        mCheerView.setVisibility(GONE);
    }

    /**
     * Passing null turns click forwarding off again.
     */
    public void setOnGameDetailClickListener(OnGameDetailClickListener listener) {
        mListener = listener;
    }
}
