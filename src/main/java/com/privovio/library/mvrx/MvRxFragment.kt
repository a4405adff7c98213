/*
 * Base MvRx fragment whose onAttach runs the subclass's initInjector before the superclass attach,
 * so injection happens first.
 */
package com.privovio.library.mvrx

import android.content.Context

import com.airbnb.mvrx.MvRxView
import com.privovio.library.BaseFragment

/**
 * 创建一个类，继承自 BaseFragment并实现 MvRxView 接口。*/
abstract class MvRxFragment : BaseFragment(), MvRxView {

    override fun onAttach(context: Context) {
        initInjector()
        super.onAttach(context)
    }

    abstract fun initInjector()
}
