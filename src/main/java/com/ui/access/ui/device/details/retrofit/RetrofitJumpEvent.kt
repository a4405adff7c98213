/*
 * Navigation targets: only the web jump carries data (URL and title), and the two page targets are
 * singletons with no data.
 */
package com.ui.access.ui.device.details.retrofit

sealed class RetrofitJumpEvent {

    // 跳转Web页面
    data class WebJump(val url: String, val title: String) : RetrofitJumpEvent()

    // 跳转至配置选择页面
    object ConfigChoosePage : RetrofitJumpEvent()

    // 跳转至Location Config配置页面
    object LocationConfigPage : RetrofitJumpEvent()
}
