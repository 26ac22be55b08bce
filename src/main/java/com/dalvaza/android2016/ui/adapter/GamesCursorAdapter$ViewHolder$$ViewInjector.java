/*
 * Looks up the grid cell's child views by id and stores them in the fields of a GamesCursorAdapter
 * ViewHolder, then clears those fields again on reset. ButterKnife.inject in the holder's
 * constructor reaches inject through this class's name. Every lookup except separator and
 * list_item_bg is required, and each lookup and cast carries a description naming the field, so a
 * failure points at the field concerned.
 */
package com.dalvaza.android2016.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

/**
 * The bound accepts subclasses of ViewHolder, whose package-private fields are assigned directly
 * from this same package.
 */
public class GamesCursorAdapter$ViewHolder$$ViewInjector<T extends GamesCursorAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Reused for every lookup; each value is read only by the cast or assignment right after
        // it.
        View view;
        // findRequiredView throws when the id is absent from source, and castView throws when the
        // found view isn't the field's type; the quoted text names the field in either message.
        view = finder.findRequiredView(source, R.id.bell, "field 'bell'");
        target.bell = (ImageView) finder.castView(view, R.id.bell, "field 'bell'");
        view = finder.findRequiredView(source, R.id.highlights, "field 'highlights'");
        target.highlights = (ImageView) finder.castView(view, R.id.highlights, "field 'highlights'");
        // Ids and field names differ here: progress_text fills progress, video_count_text fills
        // videoCount, and guess_text below fills guesses.
        view = finder.findRequiredView(source, R.id.progress_text, "field 'progress'");
        target.progress = (TextView) finder.castView(view, R.id.progress_text, "field 'progress'");
        view = finder.findRequiredView(source, R.id.video_count_text, "field 'videoCount'");
        target.videoCount = (TextView) finder.castView(view, R.id.video_count_text, "field 'videoCount'");
        view = finder.findRequiredView(source, R.id.game_time, "field 'gameTime'");
        target.gameTime = (TextView) finder.castView(view, R.id.game_time, "field 'gameTime'");
        view = finder.findRequiredView(source, R.id.game_number, "field 'gameNumber'");
        target.gameNumber = (TextView) finder.castView(view, R.id.game_number, "field 'gameNumber'");
        view = finder.findRequiredView(source, R.id.guess_text, "field 'guesses'");
        target.guesses = (TextView) finder.castView(view, R.id.guess_text, "field 'guesses'");
        // guessesLeft and guessesRight are plain View fields, so the found view is stored without
        // a cast.
        view = finder.findRequiredView(source, R.id.guess_left, "field 'guessesLeft'");
        target.guessesLeft = view;
        view = finder.findRequiredView(source, R.id.guess_right, "field 'guessesRight'");
        target.guessesRight = view;
        // separator and bg are optional: a null description is passed and the field stays null
        // when the layout lacks the id, so code using them must allow null.
        view = finder.findOptionalView(source, R.id.separator, null);
        target.separator = view;
        view = finder.findRequiredView(source, R.id.score_right, "field 'scoreRight'");
        target.scoreRight = (TextView) finder.castView(view, R.id.score_right, "field 'scoreRight'");
        view = finder.findRequiredView(source, R.id.delimiter, "field 'delimiter'");
        target.delimiter = (TextView) finder.castView(view, R.id.delimiter, "field 'delimiter'");
        view = finder.findRequiredView(source, R.id.score_left, "field 'scoreLeft'");
        target.scoreLeft = (TextView) finder.castView(view, R.id.score_left, "field 'scoreLeft'");
        view = finder.findRequiredView(source, R.id.team_right, "field 'teamRight'");
        target.teamRight = (TextView) finder.castView(view, R.id.team_right, "field 'teamRight'");
        view = finder.findRequiredView(source, R.id.team_left, "field 'teamLeft'");
        target.teamLeft = (TextView) finder.castView(view, R.id.team_left, "field 'teamLeft'");
        view = finder.findRequiredView(source, R.id.flag_right, "field 'flagRight'");
        target.flagRight = (ImageView) finder.castView(view, R.id.flag_right, "field 'flagRight'");
        view = finder.findRequiredView(source, R.id.flag_left, "field 'flagLeft'");
        target.flagLeft = (ImageView) finder.castView(view, R.id.flag_left, "field 'flagLeft'");
        view = finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = (TextView) finder.castView(view, R.id.header, "field 'header'");
        view = finder.findRequiredView(source, R.id.your_guess, "field 'yourGuess'");
        target.yourGuess = (TextView) finder.castView(view, R.id.your_guess, "field 'yourGuess'");
        view = finder.findOptionalView(source, R.id.list_item_bg, null);
        target.bg = view;
    }

    /**
     * Clears all twenty fields that inject set, so the holder stops referencing the views; every
     * field stays null until inject runs again.
     */
    @Override public void reset(T target) {
        target.bell = null;
        target.highlights = null;
        target.progress = null;
        target.videoCount = null;
        target.gameTime = null;
        target.gameNumber = null;
        target.guesses = null;
        target.guessesLeft = null;
        target.guessesRight = null;
        target.separator = null;
        target.scoreRight = null;
        target.delimiter = null;
        target.scoreLeft = null;
        target.teamRight = null;
        target.teamLeft = null;
        target.flagRight = null;
        target.flagLeft = null;
        target.header = null;
        target.yourGuess = null;
        target.bg = null;
    }
}
