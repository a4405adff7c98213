package com.privovio.library

interface IFragment {
    /**
     * The layout inflated as the fragment's content view; 0 when the fragment makes its own view.
     */
    fun initContentView(): Int
}
