package com.ui.systemlog.ui.capture.v2

/**
 * 플레이어 화면 부수효과.
 */
sealed class UiEffect {
    /** 화면 닫기 */
    data object Close : UiEffect()

    /** 화면 방향 전환 */
    data object ToggleOrientation : UiEffect()
}
