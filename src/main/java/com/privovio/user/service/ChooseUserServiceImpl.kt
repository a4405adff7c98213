/*
 * Opens the choose-user dialog: it builds ChooseUserMainFragment from the given args, attaches the
 * optional callback and shows it through the caller's FragmentManager under the fixed tag "choose
 * user".
 */
package com.privovio.user.service

import androidx.fragment.app.FragmentManager
import com.privovio.baseservice.chooseuser.ChooseUserCallback
import com.privovio.baseservice.chooseuser.ChooseUserService
import com.privovio.data.args.ChooseUserArgs
import com.privovio.user.ui.chooseuser.ChooseUserMainFragment

class ChooseUserServiceImpl : ChooseUserService {

    override fun showChooseUserDialog(
        manager: FragmentManager,
        args: ChooseUserArgs,
        callback: ChooseUserCallback?
    ) {
        val dialog = ChooseUserMainFragment.create(args)
        // A null callback is passed through as is; it is set before show so it is in place when
        // the dialog starts.
        dialog.callback = callback
        dialog.show(manager, "choose user")
    }
}
