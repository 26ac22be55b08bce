/*
 * Inflates the fragment_startup layout and binds it with ButterKnife; it has no other state or
 * behaviour.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

/**
 * Displays the startup layout.
 */
public class StartupFragment extends Fragment {

    public static StartupFragment newInstance() {
        StartupFragment f = new StartupFragment();

        Bundle args = new Bundle();

        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_startup, container, false);
        ButterKnife.inject(this, v);
        return v;
    }

}
