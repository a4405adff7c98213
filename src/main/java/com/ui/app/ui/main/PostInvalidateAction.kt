/*
 * Ignores the state it receives and asks the activity, as an MvRxView, to post an invalidate.
 */
package com.ui.app.ui.main

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.privovio.library.BaseActivity

internal class PostInvalidateAction(private val activity: BaseActivity) : suspend (MvRxState) -> Unit {

  override suspend fun invoke(p1: MvRxState) {
    (activity as MvRxView).postInvalidate()
  }
}
