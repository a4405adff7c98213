// Stand-in for Fragmentation's no-animation animator.
package me.yokeyword.fragmentation.anim;

public class DefaultNoAnimator extends FragmentAnimator {
    public DefaultNoAnimator() {
        super(0, 0, 0, 0);
    }
}
