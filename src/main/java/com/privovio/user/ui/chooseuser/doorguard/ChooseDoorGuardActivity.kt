/*
 * Hosts a user picker for choosing door attendants: the fragment placed in contentLayout shows the
 * list, and the search box passes its query to the shared view model. The toolbar's save button
 * calls onConfirmClicked, and the toolbar shows progress while saveRequest is Loading. When
 * saveRequest succeeds, the checked users are either sent on to the door guard route or returned
 * to the caller as the activity result. Then a toast is shown and the activity finishes. A result
 * coming back from the temp auth page updates a user's email in the view model.
 */
package com.privovio.user.ui.chooseuser.doorguard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.ui.widget.UiToolbarView
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UumSearchContentLayoutBinding
import com.privovio.basebusiness.ui.search.SearchSimpleLayout
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.args.DoorGuardArgs
import com.privovio.data.models.user.User
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.library.mvrx.args
import com.privovio.router.Router
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import javax.inject.Inject

class ChooseDoorGuardActivity :
    MvRxActivityWithBinding<UumSearchContentLayoutBinding>()
{
    companion object {
        /**
         * onActivityResult acts only on results with this code that also come back with RESULT_OK.
         */
        const val REQUEST_CODE_GO_TO_TEMP_AUTH_PAGE = 1001
    }

    @Inject
    lateinit var appToast: AppToast
    private val viewModel: ChooseDoorGuardViewModel by activityViewModel()
    val args by args<DoorGuardArgs>()

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): UumSearchContentLayoutBinding =
        UumSearchContentLayoutBinding.inflate(inflater)

    override fun shouldMakeStatusBarIconDark() = ViewUtilsK.isIconDark(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.uiToolbarView.run {
            // Falls back to the built-in title and "add" label when the args leave them null.
            init(
                title = args.title ?: getString(R.string.uum_door_attendants),
                saveBtnText = args.rightButtonText ?: getString(R.string.uum_add),
                mode = UiToolbarMode.Edit,
                onBackClick = { finish() },
                onCancelBtnClick = { finish() },
                onSaveBtnClick = { viewModel.onConfirmClicked() },
            )
        }

        // With uniqueOnly the same Success value is handled once, so the result is not sent and
        // the activity not finished twice.
        viewModel.asyncSubscribe(
            ChooseDoorGuardViewState::saveRequest,
            uniqueOnly(),
            onSuccess = {
                withState(viewModel) { state ->
                    val idList = ArrayList<User>()
                    // Keeps only users whose checkMap entry is exactly true. For example, with
                    // checkMap {a=true, b=false} and list [a, b, c], this gives [a], because a
                    // missing entry counts as unchecked.
                    val chooseUserList = state.userHolder.listHolder.list.filter { item ->
                        viewModel.checkMap[item.uniqueId] == true
                    }

                    // When opened from the hub page, the checked users go forward to the door
                    // guard route with the door id and their ids, and no activity result is set.
                    if (state.isFromHubPage) {
                        Router.build("/access/door_guard")
                            .with(
                                "mavericks:arg",
                                DoorGuardArgs(
                                    doorId = state.doorId,
                                    ids = chooseUserList.map { it.uniqueId },
                                    users = chooseUserList
                                )
                            ).go(this)
                    } else {
                        // Otherwise the checked users are returned to the caller under
                        // EXTRA_CHOOSE_USERS with RESULT_OK.
                        idList.addAll(chooseUserList)
                        val intent = Intent()
                        intent.putExtra("EXTRA_CHOOSE_USERS", idList)
                        setResult(RESULT_OK, intent)
                    }
                    // Both branches show the toast and close this screen.
                    appToast.showSuccess(getString(R.string.uum_device_changed_success))
                    finish()
                }
            }
        )



        requireBinding().searchLayout.setCallback(object : SearchSimpleLayout.Callback {
            override fun onSearchTextChanged(key: String) {
                // A blank or whitespace-only key turns search mode off, but it is still passed on
                // as the query.
                viewModel.setSearchMode(key.isNotBlank())
                viewModel.onQueryChange(key)
            }
        })

        loadRootFragment(R.id.contentLayout, ChooseDoorGuardFragment())
    }

    override fun invalidate(binding: UumSearchContentLayoutBinding) {
        withState(viewModel) {
            // Progress shows only while the save is Loading, and it hides again on Success or
            // Fail.
            binding.uiToolbarView.updateShowProgress(showing = it.saveRequest is Loading)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed returns are ignored before the request code is checked.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_GO_TO_TEMP_AUTH_PAGE -> {
                // If the EXTRA_DATA parcelable is missing, nothing is updated.
                data?.getParcelableExtra<SelectUser>("EXTRA_DATA")?.apply {
                    viewModel.updateUserEmail(this)
                }
            }
        }
    }
}
