/*
 * Adds EditText helpers for setting text only when it changed, tracking text watchers so they can
 * be removed as a group, and showing or hiding the soft keyboard. Watchers added through
 * addTextWatcher or onChange are kept in a list stored in the view's tag under its own id;
 * clearWatchers removes only those.
 */
package com.privovio.basebusiness.extensions

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

fun EditText.setTextAndCursor(text: CharSequence?) {
    // When the text is equal, nothing is set, so watchers do not fire and the cursor stays where
    // the user left it.
    if (setText(this, text)) setSelection(length())
}

private fun setText(textView: TextView,text: CharSequence?): Boolean {
    val different = isTextDifferent(text, textView.text)
    if (different) textView.setText(text)
    return different
}

private fun isTextDifferent(str1: CharSequence?,str2: CharSequence?): Boolean {
    // Checks cheapest first: same reference, then null, then length, then contents.
    if (str1 === str2) return false
    if (str1 == null || str2 == null) return true
    val lenA = str1.length
    val lenB = str2.length
    if (lenA != lenB) return true
    // Spanned text is compared with equals so that an object-level comparison is used rather than
    // characters alone.
    if (str1 is Spanned)
        return str1 != str2
    for (i in 0 until lenA) {
        if (str1[i] != str2[i]) {
            return true
        }
    }
    return false
}

fun EditText.onChange(listener: ((String) -> Unit)?) {
    addTextWatcher(object : TextWatcher {
        override fun afterTextChanged(s: Editable) = listener?.invoke(s.toString()) ?: Unit
        override fun beforeTextChanged(s: CharSequence?,start: Int,count: Int,after: Int) = Unit
        override fun onTextChanged(s: CharSequence?,start: Int,before: Int,count: Int) = Unit
    })
}


fun EditText.addTextWatcher(watcher: TextWatcher?) {
    if (watcher != null) {
        addTextChangedListener(watcher)
        // Recording the watcher is what lets clearWatchers find it later; watchers added straight
        // through addTextChangedListener are not tracked.
        getWatchers(this).add(watcher)
    }
}

fun EditText.clearWatchers() {
    // onEach returns the same list, so clear empties the stored list after every tracked watcher
    // is detached.
    getWatchers(this).onEach { removeTextChangedListener(it) }.clear()
}

@Suppress("UNCHECKED_CAST")
private fun getWatchers(editText: EditText): MutableList<TextWatcher> {
    // View.setTag with an int key accepts only application resource ids, so the EditText needs an
    // id set before this runs.
    var watchers = editText.getTag(editText.id) as MutableList<TextWatcher>?
    if (watchers == null) {
        watchers = mutableListOf()
        editText.setTag(editText.id, watchers)
    }
    return watchers
}

// EditText 扩展函数：清除所有文本变化监听器
fun EditText.clearTextChangedListeners() {
    clearWatchers()
}

// 显示软键盘
fun EditText.showSoftInput() {
    // Focus is requested first so the input method has a focused view to attach to.
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
}

// 隐藏软键盘
fun EditText.hideSoftInput() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
