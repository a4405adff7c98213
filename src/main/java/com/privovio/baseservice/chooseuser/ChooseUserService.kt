package com.privovio.baseservice.chooseuser

import androidx.fragment.app.FragmentManager
import com.privovio.data.args.ChooseUserArgs

/**
 * Shows the choose-user dialog; the user module serves it.
 */
interface ChooseUserService {
    fun showChooseUserDialog(
        manager: FragmentManager,
        args: ChooseUserArgs,
        callback: ChooseUserCallback?
    )
}
