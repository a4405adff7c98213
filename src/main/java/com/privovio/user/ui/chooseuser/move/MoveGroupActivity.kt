/*
 * Shows MoveGroupFragment in the content frame under an edit-mode toolbar, and uses a view model
 * scoped to this activity to pick a new parent group for a user group. The toolbar's save button
 * asks the view model to confirm. Save stays disabled until the chosen group is non-blank and
 * differs from the group's current parent. When the confirm request succeeds, the returned data
 * goes back to the caller as the activity result and the activity closes.
 */
package com.privovio.user.ui.chooseuser.move

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import com.privovio.user.R
import com.privovio.user.databinding.CuActivityMoveGroupBinding
import com.privovio.user.inject.UserInjector

class MoveGroupActivity : MvRxActivityWithBinding<CuActivityMoveGroupBinding>() {

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater) = CuActivityMoveGroupBinding.inflate(inflater)

    override fun invalidate(binding: CuActivityMoveGroupBinding) = Unit

    override fun shouldMakeStatusBarIconDark() = ViewUtilsK.isIconDark(this)

    /**
     * Scoped to this activity, so one instance lives across fragment changes within it.
     */
    private val viewModel: MoveGroupViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadRootFragment(R.id.flContent, MoveGroupFragment())
        requireBinding().uiToolbarView.init(
            title = getString(R.string.uum_move_group),
            mode = UiToolbarMode.Edit,
            onBackClick = {
                finish()
            },
            onSaveBtnClick = {
                viewModel.onConfirmClicked()
            }
        )

        viewModel.selectSubscribe(
            prop1 = MoveGroupViewState::selectGroupId,
            uniqueOnly()
        ) { selectGroupId ->
            withState(viewModel) {
                // A group cannot be moved under the parent it already has. For example, upId "a"
                // with selection "a" disables save, while selection "b" enables it.
                val enabled = it.userGroup.upId != selectGroupId && selectGroupId.isNotBlank()
                requireBinding().uiToolbarView.updateSaveBtnEnabled(enabled)
            }
        }

        viewModel.asyncSubscribe(
            MoveGroupViewState::confirmRequest,
            uniqueOnly(),
            onSuccess = { data ->
                setResult(Activity.RESULT_OK, Intent().apply {
                    // The caller reads the confirm result from this key together with RESULT_OK.
                    // Back navigation finishes without setting a result.
                    putExtra("EXTRA_DATA", data)
                })
                finish()
            }
        )
    }
}
