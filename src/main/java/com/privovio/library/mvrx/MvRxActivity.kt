package com.privovio.library.mvrx

import android.os.Bundle
import com.airbnb.mvrx.MvRxView
import com.privovio.library.BaseActivity

/**
 * An activity that renders Mavericks state in invalidate(). initInjector() runs before
 * super.onCreate, so injected fields are set for everything that follows.
 */
abstract class MvRxActivity : BaseActivity(), MvRxView {

    override fun onCreate(savedInstanceState: Bundle?) {
        initInjector()
        super.onCreate(savedInstanceState)
    }

    abstract fun initInjector()
}
