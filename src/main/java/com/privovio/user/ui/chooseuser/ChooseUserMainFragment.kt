/*
 * A full-screen bottom sheet for picking users and groups, switching between a selection-list
 * child fragment and a search-results child fragment. Touching the search box animates the title
 * row away and slides in a cancel button. When the 300 ms transition ends, the search flag flips
 * and invalidate swaps the child fragments to match. Typed text is debounced and passed to the
 * view model's query. A search hit updates the view model and, after 150 ms, returns to the list,
 * whose final choice goes to callback before the sheet dismisses.
 */
package com.privovio.user.ui.chooseuser

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.privovio.basebusiness.extensions.showSoftInput
import com.privovio.basebusiness.utils.Utils
import com.privovio.baseservice.chooseuser.ChooseUserCallback
import com.privovio.data.args.ChooseUserArgs
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import com.privovio.user.R
import com.privovio.user.databinding.CuFragmentChooseUserMainBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.chooseuser.search.SearchUserFragment
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class ChooseUserMainFragment : MvRxBottomSheetFragmentWithBinding<CuFragmentChooseUserMainBinding>() {

    companion object {
        fun create(args: ChooseUserArgs) =
            ChooseUserMainFragment().apply {
                // Stored under the Mavericks argument key so the args delegate on arg can read the
                // same ChooseUserArgs back.
                arguments = bundleOf("mavericks:arg" to args)
            }
    }

    override fun isFullScreen() = true

    override fun initInjector() {
        UserInjector.inject(this)
    }

    private val viewModel: ChooseUserMainViewModel by fragmentViewModel()

    /**
     * Both child fragments are assigned in onViewCreated; reading either one earlier throws
     * IllegalStateException.
     */
    private var selectUserFragment: ChooseUserFragment by Delegates.notNull()
    private var searchSelectUserFragment: SearchUserFragment by Delegates.notNull()

    private val arg by args<ChooseUserArgs>()

    /**
     * True while the search child is meant to be shown. It only changes when a changeSearchState
     * transition ends, and invalidate reads it to pick the child fragment.
     */
    private var isSearchLayout = false

    /**
     * Runs the delayed returns from search on the main thread; onDestroy clears anything still
     * pending.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var searchDisposable: Disposable? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        CuFragmentChooseUserMainBinding.inflate(inflater, container, false)

    override fun onViewCreated(binding: CuFragmentChooseUserMainBinding, savedInstanceState: Bundle?) {
        selectUserFragment = ChooseUserFragment.create(arg).apply {
            chooseCallBack = object : ChooseUserFragment.CallBack {
                override fun onUserChoose(
                    users: List<User>,
                    groups: List<UserGroup>?
                ) {
                    // When no callback is set, the sheet still dismisses without reporting the
                    // choice.
                    this@ChooseUserMainFragment.callback?.onUserChoose(users, groups)
                    this@ChooseUserMainFragment.dismiss()
                }
            }
        }

        searchSelectUserFragment = SearchUserFragment().apply {
            searchCallback = object : SearchUserFragment.SearchUserCallback {

                override fun onDepartmentClicked(department: UserGroup) {
                    viewModel.onGroupStatusChanged(department, true)
                    // The 150 ms delay runs before leaving search. isSearchLayout is true here, so
                    // changeSearchState restores the title, and showContent=true forces the flag
                    // to false, bringing back the selection list.
                    handler.postDelayed({
                        changeSearchState(true)
                    }, 150)
                }

                override fun onUserClicked(worker: User) {
                    viewModel.onUserStatusChanged(worker, true)
                    handler.postDelayed({
                        changeSearchState(true)
                    }, 150)
                }
            }
        }

        binding.run {
            if (arg.title.isNotEmpty()) {
                layoutView.tvTitle.text = arg.title
            } else {
                layoutView.tvTitle.text = getString(R.string.cu_choose_users)
            }
            layoutView.tvLeft.text = getString(R.string.uum_cancel)
            layoutView.tvRight.text = getString(R.string.uum_save)
            layoutView.tvSearchCancel.text = getString(R.string.uum_cancel)
            // A single tap emits several touch events (down, up, and so on). throttleFirst acts
            // only on the first one in each 2 s window, so one tap toggles the layout once.
            RxView.touches(layoutView.etSearch)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Already in search mode, a touch just reopens the keyboard instead of
                    // toggling back.
                    if (isSearchLayout) {
                        layoutView.etSearch.showSoftInput()
                    } else {
                        changeSearchState()
                    }
                }

            layoutView.tvLeft.setOnClickListener {
                dismiss()
            }

            layoutView.tvRight.setOnClickListener {
                viewModel.onConfirmClicked()
            }

            layoutView.tvSearchCancel.setOnClickListener {
                changeSearchState()
            }

            // Disposes any earlier subscription so a recreated view does not leave two text
            // listeners feeding query.
            searchDisposable?.dispose()
            searchDisposable = RxTextView.textChanges(layoutView.etSearch)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Fires 500 ms after the last keystroke. Cleared text is sent too, as an empty
                    // query.
                    viewModel.query(it.toString())
                }

            // Back is consumed only on key release while searching, where it leaves search mode;
            // otherwise false lets the dialog handle back normally.
            dialog?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && isSearchLayout) {
                    changeSearchState()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }


    }

    /**
     * Toggles between the two header layouts by changing margins and then animating the change.
     * For example, from the list state the title gets a -50dp top margin and the cancel button a 0
     * end margin. At transition end the flag becomes true, unless showContent is true, which
     * always ends on the list.
     */
    private fun changeSearchState(showContent: Boolean = false) {
        binding.run {
            val titleParams =
                layoutView.titleLayout.layoutParams as ViewGroup.MarginLayoutParams
            val cancelParams =
                layoutView.tvSearchCancel.layoutParams as LinearLayout.LayoutParams

            if (isSearchLayout) {
                titleParams.topMargin = 0
                // A -70dp end margin pushes the cancel button past the row's end, so it is off
                // screen.
                cancelParams.marginEnd = -Utils.dp2px(context, 70f)
            } else {
                titleParams.topMargin = -Utils.dp2px(context, 50f)
                cancelParams.marginEnd = 0
            }
            // Reassigning layoutParams only requests a layout pass. beginDelayedTransition below
            // runs before that pass, so it records the old positions and animates to the new ones.
            layoutView.titleLayout.layoutParams = titleParams
            layoutView.tvSearchCancel.layoutParams = cancelParams

            val transaction = AutoTransition().apply {
                duration = 300
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {

                    }

                    override fun onTransitionEnd(transition: Transition) {
                        // With showContent false this simply inverts the flag (false→true,
                        // true→false); with showContent true the result is always false.
                        isSearchLayout = !showContent && !isSearchLayout
                        // Calls invalidate so the child fragment matching the new flag is shown.
                        invalidate()
                    }

                    override fun onTransitionCancel(transition: Transition) {

                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }

                })
            }

            TransitionManager.beginDelayedTransition(
                layoutView.content,
                transaction
            )

        }
    }

    /**
     * Does nothing if the search child is already visible. Otherwise it hides the list and shows
     * the search child, adding it into contentLayout the first time it is needed.
     */
    private fun showSearchLayout() {
        if (searchSelectUserFragment.isVisible) return
        binding.layoutView.etSearch.showSoftInput()

        val transaction = childFragmentManager.beginTransaction()
        if (selectUserFragment.isVisible) transaction.hide(selectUserFragment)
        if (searchSelectUserFragment.isAdded) {
            transaction.show(searchSelectUserFragment)
        } else {
            transaction.add(R.id.contentLayout, searchSelectUserFragment)
        }
        transaction.commit()
    }

    /**
     * The mirror of showSearchLayout: it drops focus and hides the keyboard, then shows or adds
     * the selection list and hides the search child.
     */
    private fun showSelectLayout() {
        if (selectUserFragment.isVisible) return
        binding.layoutView.etSearch.clearFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.layoutView.etSearch.windowToken, 0)

        val transaction = childFragmentManager.beginTransaction()
        if (searchSelectUserFragment.isVisible) transaction.hide(searchSelectUserFragment)
        if (selectUserFragment.isAdded) {
            transaction.show(selectUserFragment)
        } else {
            transaction.add(R.id.contentLayout, selectUserFragment)
        }
        transaction.commit()
    }

    @JvmField
    var callback: ChooseUserCallback? = null

    fun getCallback(): ChooseUserCallback? {
        return callback
    }

    fun setCallback(callback: ChooseUserCallback?) {
        this.callback = callback
    }


    /**
     * Picks which child fragment to show from isSearchLayout alone; the show methods return early
     * when nothing needs to change.
     */
    override fun invalidate(binding: CuFragmentChooseUserMainBinding) {
        if (isSearchLayout) {
            showSearchLayout()
        } else {
            showSelectLayout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending 150 ms callbacks so changeSearchState cannot run on a destroyed fragment,
        // then stops the search text subscription.
        handler.removeCallbacksAndMessages(null)
        searchDisposable?.dispose()
    }

}
