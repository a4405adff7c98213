/*
 * Hosts the add-visitor screen, with a toolbar carrying back and create actions above a container
 * that holds one VisitorAddFragment. The create button hands the work to the fragment's
 * addVisitor. The activity-scoped VisitorAddViewModel is read in invalidate. A touch outside a
 * focused text field clears its focus and hides the soft keyboard before the touch is dispatched
 * as usual, and finishing the activity applies a downward close transition.
 */
package com.privovio.user.ui.visitor.add

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.databinding.UlpActivityContainerWithActionLayoutBinding
import com.privovio.basebusiness.utils.applyDownCloseTransition
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.visitor.add.general.VisitorAddFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class VisitorAddActivity : MvRxActivityWithBinding<UlpActivityContainerWithActionLayoutBinding>() {
    private val viewModel: VisitorAddViewModel by activityViewModel()

    private lateinit var addFragment: VisitorAddFragment

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The save lambda uses addFragment, which is lateinit and assigned only after this call,
        // so it relies on the save button being clicked only after onCreate has returned.
        requireBinding().uiToolbarView.init(title = getString(R.string.uum_add_new_visitor_title),
                onBackClick = {
                    finish()
                }, onSaveBtnClick = {
            addFragment.addVisitor()
        }, mode = UiToolbarMode.Edit, saveBtnText = getString(R.string.uum_create)
        )
        addFragment = VisitorAddFragment()
        // The fragment is loaded as the root of R.id.container in the inflated binding, making it
        // the base of this activity's fragment stack.
        loadRootFragment(R.id.container, addFragment)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }

    override fun createBinding(inflater: LayoutInflater): UlpActivityContainerWithActionLayoutBinding {
        return UlpActivityContainerWithActionLayoutBinding.inflate(inflater)
    }

    override fun invalidate(binding: UlpActivityContainerWithActionLayoutBinding) {
        // withState reads one snapshot of the current view model state on each invalidate call.
        withState(viewModel) {
            refreshAddEnable(it)
        }
    }

    private fun refreshAddEnable(state: VisitorAddViewState) {
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val currentFocus = this.currentFocus
        // Only a focused EditText is checked; when no view has focus or the focused view is of
        // another type, the event goes straight on.
        if (currentFocus != null) {
            if (currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)
                // Touch outside the focused input: drop focus and hide the keyboard
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocus.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the touch that hid the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(ev)
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so the down-close transition goes with this finishing
        // call.
        applyDownCloseTransition()
    }
}
