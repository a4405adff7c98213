/*
 * Contract for switching a tabbed container to a given page index.
 */
package com.privovio.user.ui.main.fragments

interface TabIndexCallback {
    fun setCurrentItem(index: Int)
}
