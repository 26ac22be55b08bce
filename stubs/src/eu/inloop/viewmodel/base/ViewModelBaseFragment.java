// Stand-in for the Android view-model library (not served here): a support fragment that owns a
// view model of getViewModelClass(). The model is kept in a static map under an id saved in the
// fragment's state, so a fragment recreated by a configuration change gets the same model back.
package eu.inloop.viewmodel.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import eu.inloop.viewmodel.AbstractViewModel;
import eu.inloop.viewmodel.IView;

public abstract class ViewModelBaseFragment<T extends IView, R extends AbstractViewModel<T>> extends Fragment {
    private static final String STATE_MODEL_ID = "eu.inloop.viewmodel.model_id";
    private static final Map<String, AbstractViewModel<?>> MODELS = new HashMap<>();

    private String mModelId;
    private R mViewModel;

    public abstract Class<R> getViewModelClass();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModelId = savedInstanceState != null ? savedInstanceState.getString(STATE_MODEL_ID) : null;
        mViewModel = mModelId != null ? (R) MODELS.get(mModelId) : null;
        if (mViewModel == null) {
            if (mModelId == null) {
                mModelId = UUID.randomUUID().toString();
            }
            try {
                mViewModel = getViewModelClass().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + getViewModelClass(), e);
            }
            MODELS.put(mModelId, mViewModel);
            mViewModel.onCreate(getArguments(), savedInstanceState);
        }
    }

    /** Binds the given view (normally this fragment) to the model; call once the views exist. */
    protected void setModelView(@NonNull T view) {
        mViewModel.bindView(view);
    }

    public R getViewModel() {
        return mViewModel;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_MODEL_ID, mModelId);
    }

    @Override
    public void onDestroyView() {
        mViewModel.clearView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentActivity activity = getActivity();
        // Kept only while the activity is being recreated for a configuration change.
        if (activity == null || !activity.isChangingConfigurations()) {
            MODELS.remove(mModelId);
            mViewModel.onModelRemoved();
        }
    }
}
