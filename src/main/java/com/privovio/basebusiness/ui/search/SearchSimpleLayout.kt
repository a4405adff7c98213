package com.privovio.basebusiness.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.privovio.basebusiness.databinding.UumSearchSimpleItemBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A search field that is always shown: it reports each change of the typed text, and while the
 * field has focus it can hide a bound toolbar. With a bound list, pulling to refresh is off while
 * a search text is entered, and scrolling the list closes the keyboard.
 */
open class SearchSimpleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Callback {
        fun onSearchTextChanged(key: String)
    }

    interface FocusCallback {
        fun onFocusChangeListener(focus: Boolean)
    }

    protected val binding = UumSearchSimpleItemBinding.inflate(LayoutInflater.from(context), this, true)

    // callers both assign callback and call setCallback(...), so the setter has another JVM name
    @set:JvmName("assignCallback")
    var callback: Callback? = null

    private var focusCallback: FocusCallback? = null

    // the toolbar (a UiToolbarView) is only shown and hidden, so any View will do
    private var toolbar: View? = null
    private var refreshLayout: SmartRefreshLayout? = null

    init {
        binding.ivClear.visibility = View.GONE
        binding.ivClear.setOnClickListener { binding.etSearch.setText("") }
        binding.etSearch.doAfterTextChanged { s ->
            val key = s?.toString() ?: ""
            binding.ivClear.visibility = if (key.isEmpty()) View.GONE else View.VISIBLE
            refreshLayout?.setEnableRefresh(key.trim().isEmpty())
            callback?.onSearchTextChanged(key)
        }
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            toolbar?.visibility = if (hasFocus) View.GONE else View.VISIBLE
            focusCallback?.onFocusChangeListener(hasFocus)
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setFocusCallback(focusCallback: FocusCallback?) {
        this.focusCallback = focusCallback
    }

    fun bindToolbar(toolbar: View?) {
        this.toolbar = toolbar
    }

    fun bindRefreshLayout(refreshLayout: SmartRefreshLayout?, list: RecyclerView?) {
        this.refreshLayout = refreshLayout
        list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }
            }
        })
    }

    fun setSearchHint(hint: CharSequence?) {
        binding.etSearch.hint = hint
    }

    fun setSearchKey(key: String?) {
        binding.etSearch.setText(key)
        if (key != null) {
            binding.etSearch.setSelection(key.length)
        }
    }

    fun getSearchKey(): String = binding.etSearch.text?.toString() ?: ""

    /**
     * Clears the text, drops the focus and closes the keyboard.
     */
    fun cancelSearchMode() {
        binding.etSearch.setText("")
        binding.etSearch.clearFocus()
        hideKeyboard()
    }

    protected fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }
}
