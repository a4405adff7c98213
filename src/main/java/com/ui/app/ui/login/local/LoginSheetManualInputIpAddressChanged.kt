/*
 * Acts as a (String) -> Unit, passing each text unchanged to vm.onIpAddressChanged.
 */
package com.ui.app.ui.login.local

private class LoginSheetManualInputIpAddressChanged(
    private val vm: LocalAuthScreen.VM,
) : (String) -> Unit {
    override fun invoke(it: String) {
        vm.onIpAddressChanged(it)
    }
}
