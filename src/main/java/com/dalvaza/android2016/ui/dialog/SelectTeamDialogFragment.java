/*
 * Shows a team picker, a grid of countries in a non-cancelable dialog, and reports either the
 * picked country or a plain close to a listener. The Builder fills an argument bundle. onCreate
 * reads the title, the country list and the current selection from it and finds the listener.
 * onCreateDialog inflates the layout, binds views, fills the grid adapter and styles the window by
 * device type. A grid tap sends ACTION_SET with the tapped country, the close button sends
 * ACTION_DISMISS with null, and both then dismiss.
 */
package com.dalvaza.android2016.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.Country;
import com.dalvaza.android2016.ui.adapter.myteam.TeamAdapter;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;

public class SelectTeamDialogFragment extends BaseDialogFragment implements AdapterView.OnItemClickListener {

    /**
     * Title and selected team each have a text key and a resource-id key, and getArgsExtraString
     * prefers a nonzero id over the text.
     */
    private static final String EXTRA_TITLE_TEXT = "title_text";
    private static final String EXTRA_TITLE_RES_ID = "title_res_id";
    private static final String EXTRA_COUNTRIES_LIST = "countries_list";
    private static final String EXTRA_SELECTED_TEAM_TEXT = "selected_team_text";
    private static final String EXTRA_SELECTED_TEAM_RES_ID = "selected_team_res_id";
    /**
     * Both view fields are filled by the view injector when onCreateDialog calls
     * ButterKnife.inject.
     */
    @InjectView(R.id.dialog_title)
    TextView mTitleView;
    @InjectView(R.id.country_list)
    GridView mTeamGridView;
    private TeamAdapter mAdapter;
    private String mTitle;
    private ArrayList<Country> mTeams;
    private Dialog mDialog;
    private String mSelectedTeam;
    private SelectTeamDialogListener mListener;

    public static SelectTeamDialogFragment newInstance(Bundle args) {
        SelectTeamDialogFragment selectTeamDialogFragment = new SelectTeamDialogFragment();
        selectTeamDialogFragment.setArguments(args);
        return selectTeamDialogFragment;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        //If there's no fragment with the provided tag, then show new instance of this fragment
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // The empty-string default means no title change, since onCreateDialog only sets the
            // text when the title differs from "".
            mTitle = getArgsExtraString(EXTRA_TITLE_TEXT, EXTRA_TITLE_RES_ID, "");
            mTeams = args.getParcelableArrayList(EXTRA_COUNTRIES_LIST);
            mSelectedTeam = getArgsExtraString(EXTRA_SELECTED_TEAM_TEXT, EXTRA_SELECTED_TEAM_RES_ID, "");
        }

        // Unlike the alert dialog, a listener is required here: the host activity or parent
        // fragment must implement the interface, or a ClassCastException is thrown.
        if (getParentFragment() == null) {
            mListener = getActivityListener(SelectTeamDialogListener.class);
        } else {
            mListener = getParentFragmentListener(SelectTeamDialogListener.class);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated without a parent because the dialog supplies the window.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_country_picker, null);
        ButterKnife.inject(this, view);

        // This must come after inject, since it uses mTeamGridView.
        initializeCountryList();

        if (!mTitle.equals(""))
            mTitleView.setText(mTitle);
        // An empty list leaves the adapter as it was constructed.
        if (mTeams.size() != 0)
            mAdapter.swapItems(mTeams);

        RelativeLayout mLayout = new RelativeLayout(getActivity());
        mLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        mDialog = builder.create();
        setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(mLayout);
        // On phones the window fills the screen over the header background colour. On tablets the
        // background is transparent and the size is left as is. Both use the same animation, and
        // each branch checks that the window exists.
        if (!UiUtils.isTablet(getContext()) && mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawableResource(R.color.fragment_header_light_bg);
            mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        } else if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        return mDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used as an index into mTeams, the list the grid's adapter was filled from.
        if (mListener != null)
            mListener.onSelectTeamDialogAction(TeamDialogAction.ACTION_SET, mTeams.get(position));
        dismiss();
    }

    @OnClick(R.id.button_close)
    public void onCloseButtonClick() {
        if (mListener != null) {
            mListener.onSelectTeamDialogAction(TeamDialogAction.ACTION_DISMISS, null);
        }
        dismiss();
    }

    private void initializeCountryList() {
        // The adapter receives the current selection, so it can tell which team is already chosen.
        mAdapter = new TeamAdapter(getContext(), mSelectedTeam);
        mTeamGridView.setAdapter(mAdapter);
        mTeamGridView.setOnItemClickListener(this);
    }

    public enum TeamDialogAction {
        ACTION_SET, ACTION_DISMISS
    }

    public interface SelectTeamDialogListener {
        void onSelectTeamDialogAction(TeamDialogAction action, Country country);
    }

    /**
     * Each setter writes one key, and calling it again overwrites the value. If both setTitle and
     * a nonzero setTitleResId are used, the resource id wins. For example, setTitle("Teams") with
     * setTitleResId(0) still shows "Teams". build hands the bundle to newInstance.
     */
    public static class Builder {
        private Bundle args;

        public Builder() {
            args = new Bundle();
        }

        public Builder setTitle(String title) {
            args.putString(EXTRA_TITLE_TEXT, title);
            return this;
        }

        public Builder setTitleResId(int titleResId) {
            args.putInt(EXTRA_TITLE_RES_ID, titleResId);
            return this;
        }

        public Builder setCountries(ArrayList<Country> countriesList) {
            args.putParcelableArrayList(EXTRA_COUNTRIES_LIST, countriesList);
            return this;
        }

        public Builder setSelectedTeam(String selectedTeam) {
            args.putString(EXTRA_SELECTED_TEAM_TEXT, selectedTeam);
            return this;
        }

        public SelectTeamDialogFragment build() {
            return SelectTeamDialogFragment.newInstance(args);
        }
    }
}
