/*
 * Holds the settings AppRateManager reads to decide whether and how to ask for a rating. Only
 * packageName, isInternalUser and appName have no defaults, so callers must always supply them.
 */
package com.privovio.basebusiness.apprate

data class AppRateConfig(
    val enable: Boolean = false,
    // 过多久显示一次
    val appRateIntervalDays: Int = 30,
    // 用户选择给 Like后, 一段时间内不再需要显示
    val appRateLikeIntervalDays: Int = 90,
    // 是否显示google内置的App评价界面
    val showGoogleAppRate: Boolean = false,
    // app包名
    val packageName: String,
    // 是否内部用户
    val isInternalUser: Boolean,
    // app名称
    val appName: String,
    // 外部用户操作多少次后显示评论对话框
    val operationCount: Int = 3,
    // 内部用户操作多少次后显示评论对话框
    val internalOperationCount: Int = 1,
    val debug: Boolean = false,
    // 是否play版本
    val isPlayVersion: Boolean = false
)
