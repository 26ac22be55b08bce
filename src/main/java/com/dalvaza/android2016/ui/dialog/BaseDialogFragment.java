/*
 * Base for the app's dialog fragments, with helpers shared by subclasses. They can run work on the
 * main thread only while the fragment is still attached and has a view, cast the host activity or
 * parent fragment to a listener type with a readable error, read typed argument values with
 * defaults, swap child fragments into a container, and raise the soft keyboard. The only shared
 * state is one static Handler on the main looper, used by every instance.
 */
package com.dalvaza.android2016.ui.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.dalvaza.android2016.utils.StringUtils;

public class BaseDialogFragment extends DialogFragment {

    @NonNull
    private static final Handler MAIN_THREAD_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs the task at once only when already on the main thread and the fragment is alive.
     * Otherwise the task is posted, and the alive check is repeated when it runs, so a fragment
     * torn down in the meantime drops the work. A main-thread call on a fragment that is not alive
     * is also posted rather than dropped.
     */
    protected void runOnUiThreadIfFragmentAlive(@NonNull final Runnable runnable) {
        if (!(Looper.myLooper() == Looper.getMainLooper() && isFragmentAlive())) {
            //Post to the main thread and run only if the fragment is still alive by then
            MAIN_THREAD_HANDLER.post(() -> {
                if (isFragmentAlive()) {
                    runnable.run();
                }
            });
        } else {
            //We are already on main thread so it is safe to run this now
            runnable.run();
        }
    }

    private boolean isFragmentAlive() {
        // All five conditions must hold; a fragment with no view counts as not alive.
        return getActivity() != null && isAdded() && !isDetached() && getView() != null && !isRemoving();
    }

    /**
     * On a type mismatch it rethrows a message naming the activity and the expected type, so a
     * missing implements clause fails readably.
     */
    protected <E> E getActivityListener(final Class<E> listener) {
        try {
            return listener.cast(getActivity());
        } catch (final ClassCastException exception) {
            throw new ClassCastException(String.format("%s must implement %s", getActivity().toString(), listener.toString()));
        }
    }

    /**
     * Callers here reach this only when a parent fragment exists.
     */
    protected <E> E getParentFragmentListener(final Class<E> listener) {
        try {
            return listener.cast(getParentFragment());
        } catch (final ClassCastException exception) {
            throw new ClassCastException(String.format("%s must implement %s", getParentFragment().toString(), listener.toString()));
        }
    }

    /**
     * Returns the default both when there are no arguments and when the key is absent.
     */
    protected int getArgsExtraInt(String tag, int defaultIfNull) {
        Bundle args = getArguments();
        if (args != null) {
            return args.getInt(tag, defaultIfNull);
        } else {
            return defaultIfNull;
        }
    }

    protected double getArgsExtraDouble(String tag, double defaultIfNull) {
        Bundle args = getArguments();
        if (args != null) {
            return args.getDouble(tag, defaultIfNull);
        } else {
            return defaultIfNull;
        }
    }

    /**
     * A nonzero int under tagId wins and is passed, with the context, to StringUtils.getString.
     * Only when that int is 0 or absent is the plain string under tag used, falling back to the
     * default. Example: tagId missing and tag holding "Pick" gives "Pick".
     */
    protected String getArgsExtraString(String tag, String tagId, String defaultIfNull) {
        Bundle args = getArguments();
        if (args != null) {
            if (args.getInt(tagId, 0) == 0) {
                return args.getString(tag, defaultIfNull);
            } else {
                return StringUtils.getString(getContext(), args.getInt(tagId, 0));
            }
        } else {
            return defaultIfNull;
        }
    }

    /**
     * replace removes whatever fragment is in the container; commit schedules the transaction
     * instead of running it immediately.
     */
    protected void inflateChildFragment(int containerId, Fragment fragment, String tag) {
        getChildFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }

    protected void inflateChildFragmentWithFade(int containerId, Fragment fragment, String tag) {
        getChildFragmentManager().beginTransaction().setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(containerId, fragment, tag).commit();
    }

    /**
     * getDialog is only set once the dialog exists, so call this after onCreateDialog.
     */
    protected void setSoftInputVisible() {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
