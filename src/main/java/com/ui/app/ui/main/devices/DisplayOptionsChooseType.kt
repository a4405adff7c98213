package com.ui.app.ui.main.devices

import androidx.annotation.Keep

@Keep
enum class DisplayOptionsChooseType {
    NONE,// 都不选择
    PART,// 部分选择
    ALL,// 全部选择
}
