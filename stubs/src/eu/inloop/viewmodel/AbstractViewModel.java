// Stand-in for the Android view-model library (not served here): a model that outlives its
// fragment's view (kept across configuration changes by ViewModelBaseFragment) and talks to the
// view bound to it, if any.
package eu.inloop.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class AbstractViewModel<T extends IView> {
    @Nullable
    private T mView;

    /** Called once, when the model is first made; arguments are the fragment's arguments. */
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
    }

    /** Called each time a (new) view is ready: on first creation and after every recreation. */
    public void bindView(@NonNull T view) {
        mView = view;
    }

    public void clearView() {
        mView = null;
    }

    /** The bound view, or null between the fragment's view being destroyed and a new bind. */
    @Nullable
    public T getView() {
        return mView;
    }

    /** Called once, when the owning fragment is gone for good; the model is dropped after it. */
    public void onModelRemoved() {
    }
}
