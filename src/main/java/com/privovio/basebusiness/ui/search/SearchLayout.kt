package com.privovio.basebusiness.ui.search

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.privovio.basebusiness.databinding.UumSearchLayoutBinding

/**
 * Register an action which will be called when this [Animator] has completed a full animation cycle.
 * On cancelled, [action] will not be called.
 *
 * @param action The action which will be called.
 * @return The [Animator.AnimatorListener] added to this [Animator].
 */
inline fun Animator.doOnEndNotCanceled(crossinline action: (animator: Animator) -> Unit): Animator.AnimatorListener {
    val listener = object : BlankAnimatorListener() {
        // Android calls onAnimationCancel before onAnimationEnd, so a cancelled run skips action.
        // The flag is reset on each start, so a later completed run calls action again.
        private var wasCanceled = false
        override fun onAnimationStart(animation: Animator) {
            wasCanceled = false
        }

        override fun onAnimationCancel(animation: Animator) {
            wasCanceled = true
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!wasCanceled) {
                action(animation)
            }
        }
    }
    addListener(listener)
    return listener
}

/**
 * The search bar a tab opens from its toolbar's search button: shown in search mode with the
 * keyboard up, it reports each change of the typed text; Cancel leaves search mode, clears the
 * text and reports the close.
 */
class SearchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Callback {
        fun onSearchTextChanged(text: String)

        fun onCloseClicked() {
        }
    }

    private val binding = UumSearchLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    // callers both assign callback and call setCallback(...), so the setter has another JVM name
    @set:JvmName("assignCallback")
    var callback: Callback? = null

    private var searchState = false

    init {
        binding.ivClear.visibility = View.GONE
        binding.ivClear.setOnClickListener { binding.etSearch.setText("") }
        binding.tvSearchCancel.setOnClickListener { cancelSearchMode() }
        binding.etSearch.doAfterTextChanged { s ->
            val key = s?.toString() ?: ""
            binding.ivClear.visibility = if (key.isEmpty()) View.GONE else View.VISIBLE
            callback?.onSearchTextChanged(key)
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun isSearchState(): Boolean = searchState

    fun setSearchHint(hint: CharSequence?) {
        binding.etSearch.hint = hint
    }

    fun setSearchKey(key: String?) {
        binding.etSearch.setText(key)
        if (key != null) {
            binding.etSearch.setSelection(key.length)
        }
    }

    /**
     * The toolbar's search button switches search mode: entering it shows the bar, focuses the
     * field and opens the keyboard; leaving it is [cancelSearchMode], which reports the close to
     * the callback only when [notify] is set.
     */
    @JvmOverloads
    fun onToolbarSearchButtonClicked(notify: Boolean = true) {
        if (searchState) {
            leaveSearchMode(notify)
            return
        }
        searchState = true
        visibility = View.VISIBLE
        binding.etSearch.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    fun cancelSearchMode() {
        leaveSearchMode(true)
    }

    private fun leaveSearchMode(notify: Boolean) {
        val wasSearching = searchState
        searchState = false
        binding.etSearch.setText("")
        binding.etSearch.clearFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
        visibility = View.GONE
        if (notify && wasSearching) {
            callback?.onCloseClicked()
        }
    }
}
