package com.dalvaza.android2016.ui.view;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.dalvaza.android2016.R;

/**
 * Plays the zoom pulse animation twice in a row on its add image.
 */
public class AnimationZoomPulseView extends RelativeLayout {

    @InjectView(R.id.img_action_view_add)
    ImageView mAddView;

    private AnimatorSet mFullAnimatorSet;

    public AnimationZoomPulseView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Runs in the constructor so mFullAnimatorSet is never null when animateBackground is
        // called.
        setAnimationResource();
    }

    /**
     * Animates the background of the adding more tab
     */
    public void animateBackground() {
        View backgroundView = getAnimationBackgroundView();
        // The target is set on each call because the view is looked up by id at animation time.
        mFullAnimatorSet.setTarget(backgroundView);
        mFullAnimatorSet.start();
    }

    public void setAnimationResource() {
        // Two separate inflations are needed; one animator instance cannot be played twice inside
        // the same sequence.
        AnimatorSet mZoomPulseAnimator1 = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_zoom_pulse);
        AnimatorSet mZoomPulseAnimator2 = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.anim_zoom_pulse);
        mFullAnimatorSet = new AnimatorSet();
        mFullAnimatorSet.playSequentially(mZoomPulseAnimator1, mZoomPulseAnimator2);
    }

    /**
     * In this case returns the addView since the background of the add tab view behaves as the animation background.
     *
     * @return ImageView to set the animation on.
     */
    private View getAnimationBackgroundView() {
        return findViewById(R.id.img_action_view_add);
    }
}
