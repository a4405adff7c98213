/*
 * Declares a marker interface with no members of its own.
 */
package com.ui.core.util

interface SwipeListener
