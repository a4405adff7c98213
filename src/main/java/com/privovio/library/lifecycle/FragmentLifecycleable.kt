package com.privovio.library.lifecycle

import com.trello.rxlifecycle3.android.FragmentEvent

/**
 * A fragment whose FragmentEvents ActivityLifecycleForRxLifecycle publishes.
 */
interface FragmentLifecycleable : Lifecycleable<FragmentEvent>
