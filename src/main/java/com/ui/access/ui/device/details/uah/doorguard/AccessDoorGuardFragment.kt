/*
 * Shows a door's guard list in a RecyclerView that an AccessDoorGuardController fills from an
 * activity-scoped AccessDoorGuardViewModel. Controller callbacks turn delete taps into view-model
 * edits and add taps into a route to a user chooser that carries the current users. The chooser's
 * result returns through onActivityResult into updateUsers, and each invalidate pushes the new
 * state back into the controller.
 */
package com.ui.access.ui.device.details.uah.doorguard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.withState
import com.airbnb.mvrx.activityViewModel
import com.ui.access.inject.AccessInjector
import com.privovio.base.utils.ViewUtilsK.withOuterPadding
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumListLayoutBinding
import com.privovio.data.args.DoorGuardArgs
import com.privovio.data.models.user.User
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

class AccessDoorGuardFragment: MvRxFragmentWithBinding<UumListLayoutBinding>() {
    @Inject
    lateinit var controller: AccessDoorGuardController
    /**
     * Scoped to the host activity, so every screen in that activity reads and edits the same guard
     * state.
     */
    private val viewModel: AccessDoorGuardViewModel by activityViewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): UumListLayoutBinding {
        return UumListLayoutBinding.inflate(inflater, container,false)
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun onViewCreated(binding: UumListLayoutBinding, savedInstanceState: Bundle?) {
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        binding.rvList.adapter = controller.adapter
        // Sets the list's top outer padding to the zero spacing dimension.
        binding.rvList.withOuterPadding(top = R.dimen.zero_space)
        controller.callBack = object : AccessDoorGuardController.CallBack {
            override fun onDoorGuardDeleteClicked(id: String) {
                viewModel.doorGuardDelete(id)
            }

            override fun onAddDoorGuardClicked() {
                withState(viewModel) { state ->
                    val users: List<User> = state.userHolder.checkContent(controller, null) ?: emptyList()
                    val usersUniqueId = ArrayList(users.map { user -> user.uniqueId })
                    val args = DoorGuardArgs(state.doorId, users = users, ids = usersUniqueId)
                    // Request code 0x01 must match the check in onActivityResult, or the chosen
                    // users are never applied.
                    Router.build("/select/choose/door_guard")
                        .with("mavericks:arg", args)
                        .requestCode(0x01)
                        .go(this@AccessDoorGuardFragment)
                }
            }
        }
    }

    override fun invalidate(binding: UumListLayoutBinding) {
        withState(viewModel) {
            controller.users = it.userHolder.listHolder.list
            controller.state = it
            controller.showContent(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x01 && resultCode == Activity.RESULT_OK) {
            // A cancelled result or a missing EXTRA_CHOOSE_USERS list leaves the guard list
            // unchanged, and a returned list goes to updateUsers.
            data?.getParcelableArrayListExtra<User>("EXTRA_CHOOSE_USERS")?.let {
                viewModel.updateUsers(it)
            }
        }
    }
}
