/*
 * Epoxy row for the Apple Pass assign screen that fills its view binding with a heading, an
 * optional bottom tip and an assign button whose click is passed to the caller's listener.
 */
package com.privovio.user.ui.detail.applePass.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.UserApplePassEnoughItemBinding

/**
 *苹果钱包权限申请 item
 */
@EpoxyModelClass(layout = R.layout.user_apple_pass_enough_item)
abstract class ApplePassEnoughModel :
    ViewBindingEpoxyModelWithHolder<UserApplePassEnoughItemBinding>() {

    //是否支持google钱包，文案不同
    @EpoxyAttribute
    var supportGooglePass: Boolean = false

    //底部的文字是否展示
    @EpoxyAttribute
    var showBottomTip: Boolean = false

    //按钮文字
    @EpoxyAttribute
    var title: String? = null

    //点击分配到钱包
    @EpoxyAttribute
    var assignClickListener: (() -> Unit)? = null

    /**
     * Runs on every bind. The heading format string always gets a second argument: the Google
     * wallet phrase when supportGooglePass is true, otherwise an empty string.
     */
    override fun UserApplePassEnoughItemBinding.bind() { val binding = this
        val context = binding.root.context
        //上面的标题
        binding.tvContent.text = context.getString(
            R.string.uum_access_apple_pass_assign_title,
            if (supportGooglePass) context.getString(R.string.uum_access_apple_pass_or_google_wallet) else ""
        )
        //需要额外提示
        binding.tvBottomTip.visibility = if (showBottomTip) View.VISIBLE else View.GONE
        binding.tvAssign.text = title
        // The listener is read at click time, so a null assignClickListener makes the button do
        // nothing.
        binding.tvAssign.setOnClickListener {
            assignClickListener?.invoke()
        }
    }

}
