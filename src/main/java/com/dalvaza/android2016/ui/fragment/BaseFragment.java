/*
 * Provides shared behaviour for fragments that are bound to a view model through
 * ViewModelBaseFragment and act as the BaseView that the model reports to. Errors from the model
 * or from observables become an error dialog in the child fragment manager. UI work goes through
 * runOnUiThreadIfFragmentAlive, so it runs on the main looper only while the fragment still has an
 * activity and a view. Other helpers cast the host activity or parent fragment to a callback type,
 * replace child fragments, check and request runtime permissions, and detach drawables from a view
 * tree.
 */
package com.dalvaza.android2016.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.eglu.shared.util.ExceptionUtils;
import com.dalvaza.android2016.ui.viewmodel.BaseView;
import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;
import com.dalvaza.android2016.utils.DialogUtils;
import com.dalvaza.android2016.utils.ErrorUtils;

import eu.inloop.viewmodel.base.ViewModelBaseFragment;

public abstract class BaseFragment<T extends BaseView, R extends BaseViewModel<T>> extends ViewModelBaseFragment<T ,R> implements BaseView {
    /**
     * Request codes passed to requestPermissions, so a subclass can tell which request the
     * permission result callback is answering.
     */
    protected static final int PERMISSION_REQUEST_CAMERA = 1;
    protected static final int PERMISSION_REQUEST_EXTERNAL_STORAGE = 2;

    protected void inflateChildFragment(int containerViewId, Fragment fragmentToInflate, String tag) {
        // replace drops whatever child fragment currently sits in the container, and commit only
        // schedules the transaction, so the new fragment is not attached yet when this returns.
        getChildFragmentManager().beginTransaction().replace(containerViewId, fragmentToInflate, tag).commit();
    }

    @Override
    public void setError(Throwable t) {
        // Unlike onObservableError, this shows the dialog at once on the calling thread, without
        // checking that the fragment is alive.
        DialogUtils.showErrorDialog(getActivity(), getChildFragmentManager(), ErrorUtils.getErrorMessage(t));
    }

    protected <E> E getActivityListener(Class<E> cls) {
        try {
            // Class.cast returns null for a null reference, so a detached fragment gets null back
            // instead of an exception; a host of the wrong type is rethrown with a message naming
            // the host and the expected type.
            return cls.cast(getActivity());
        } catch (ClassCastException e) {
            throw new ClassCastException(String.format("%s must implement %s", getActivity().toString(), cls.toString()));
        }
    }

    protected <E> E getParentFragmentListener(Class<E> cls) {
        try {
            // A top-level fragment has no parent, so this returns null; only a non-null parent of
            // the wrong type leads to the rethrow.
            return cls.cast(getParentFragment());
        } catch (ClassCastException e) {
            throw new ClassCastException(String.format("%s must implement %s", getParentFragment().toString(), cls.toString()));
        }
    }

    /**
     * @return true if the fragment is in a suitable state to show error message. (or run any ui related code)
     */
    private boolean isFragmentAlive() {
        // All five conditions must hold; for example, while the fragment is being removed getView
        // can still be non-null, but isRemoving is true, so UI work is skipped.
        return getActivity() != null
                && isAdded()
                && !isDetached()
                && getView() != null
                && !isRemoving();
    }

    /**
     * Easy to use method for running ui related code
     *
     * @param runnable to run
     */
    protected void runOnUiThreadIfFragmentAlive(@NonNull final Runnable runnable) {
        // The direct path is taken only on the main thread with a live fragment. Every other call
        // is posted and checked again when it runs, because the fragment may have died in the
        // meantime. A main-thread call made while the fragment is not alive is posted too, so it
        // still runs if the fragment is alive by the time the message is handled.
        if (Looper.myLooper() == Looper.getMainLooper() && isFragmentAlive()) {
            runnable.run();
        } else {
            MAIN_THREAD_HANDLER.post(() -> {
                if (isFragmentAlive()) {
                    runnable.run();
                }
            });
        }
    }

    protected void onObservableError(final Throwable throwable) {
        runOnUiThreadIfFragmentAlive(() -> {
            final String message = throwable.getMessage();
            // A null or empty message falls back to the full stack trace text, so the dialog never
            // shows a blank message.
            final String tmpMessage = TextUtils.isEmpty(message) ? ExceptionUtils.getStackTraceString(throwable) : message;
            throwable.printStackTrace();
            DialogUtils.showErrorDialog(getContext(), getChildFragmentManager(), tmpMessage);
        });
    }

    protected void unbindDrawables(View view) {
        // Clearing the callback stops the drawable from keeping a reference back to this view.
        if (view.getBackground() != null) {
            view.getBackground()
                .setCallback(null);
        }
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
        // Children are unbound first and then removed.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    protected boolean isPermissionAvailable(final String permission, String[] permissionArray, final int requestCode) {
        String tmpPermission = permission;
        String[] tmpPermissionArray = permissionArray;
        // Only the single permission decides the result, but the whole array is requested. A false
        // result means a request was started, and its answer arrives later under requestCode.
        if (ContextCompat.checkSelfPermission(getActivity(), tmpPermission) != PackageManager.PERMISSION_GRANTED) {
            //Request Permission
            requestPermissions(tmpPermissionArray, requestCode);
            return false;
        }
        return true;
    }

    protected boolean isCameraAvailable() {
        return isPermissionAvailable(Manifest.permission.CAMERA,
                new String[]{Manifest.permission.CAMERA},
                PERMISSION_REQUEST_CAMERA);
    }

    protected boolean isExternalAccessAvailable() {
        // Only write access is checked, yet both read and write are requested together.
        return isPermissionAvailable(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_EXTERNAL_STORAGE);
    }

    public boolean isFrontCameraAvailable() { // assumes a second camera is the front one
        return Camera.getNumberOfCameras() > 1;
    }

    /**
     * A single handler bound to the main looper and shared by all instances; a posted runnable
     * holds its fragment until it runs.
     */
    @NonNull
    private static final Handler MAIN_THREAD_HANDLER = new Handler(Looper.getMainLooper());
}
