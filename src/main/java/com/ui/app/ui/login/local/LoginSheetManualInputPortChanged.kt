/*
 * Acts as a (String) -> Unit, passing each text unchanged to vm.onPortChanged.
 */
package com.ui.app.ui.login.local

private class LoginSheetManualInputPortChanged(
    private val vm: LocalAuthScreen.VM,
) : (String) -> Unit {
    override fun invoke(it: String) {
        vm.onPortChanged(it)
    }
}
