// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation is not served): an
// AppCompatActivity that loads a root fragment, starts fragments over one another, finds a fragment
// by its class, and gives the back press to the top fragment before popping its back stack or finishing.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        SupportHelper.loadRoot(getSupportFragmentManager(), containerId, toFragment, addToBackStack,
                allowAnim ? onCreateFragmentAnimator() : null);
    }

    public void start(ISupportFragment toFragment) {
        ISupportFragment top = getTopFragment();
        if (top instanceof SupportFragment) {
            ((SupportFragment) top).start(toFragment);
        }
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTop(getSupportFragmentManager());
    }

    /** The fragment of that class in this activity's fragment manager, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }

    /** The top fragment first; then {@link #onBackPressedSupport()}. */
    @Override
    public void onBackPressed() {
        ISupportFragment top = getTopFragment();
        if (top != null && dispatchBackPressed((Fragment) top)) {
            return;
        }
        onBackPressedSupport();
    }

    /** The back stack; the last fragment closes the activity (a fragment that takes the back press calls this). */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    private static boolean dispatchBackPressed(Fragment fragment) {
        ISupportFragment child = SupportHelper.getTop(fragment.getChildFragmentManager());
        if (child != null && dispatchBackPressed((Fragment) child)) {
            return true;
        }
        return ((ISupportFragment) fragment).onBackPressedSupport();
    }
}
