// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation is not served): an
// androidx Fragment that starts fragments over itself, pops, loads child roots, tells when it
// becomes visible or invisible to the user (the first time through onLazyInitView), and shows or hides
// the soft keyboard.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean mSupportVisible;
    private boolean mLazyInitDone;

    public FragmentAnimator onCreateFragmentAnimator() {
        if (getActivity() instanceof SupportActivity) {
            return ((SupportActivity) getActivity()).onCreateFragmentAnimator();
        }
        return null;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        SupportHelper.loadRoot(getChildFragmentManager(), containerId, toFragment, addToBackStack,
                allowAnim ? onCreateFragmentAnimator() : null);
    }

    public void start(ISupportFragment toFragment) {
        SupportHelper.start(getParentFragmentManager(), this, toFragment, onCreateFragmentAnimator());
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTop(getParentFragmentManager());
    }

    public ISupportFragment getTopChildFragment() {
        return SupportHelper.getTop(getChildFragmentManager());
    }

    public void onSupportVisible() {
    }

    /** Called once, when the fragment first becomes visible to the user. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(null);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden);
        }
    }

    public void hideSoftInput() {
        View view = getActivity() != null ? getActivity().getCurrentFocus() : getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
