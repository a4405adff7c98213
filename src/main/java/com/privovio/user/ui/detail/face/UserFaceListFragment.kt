/*
 * Shows a user's faces in a three-column grid fed by the activity-scoped user detail view model.
 * invalidate maps the face list request to the controller's empty, content, loading or error view.
 * Tapping a face opens a removal dialog whose confirm action asks the view model to delete that
 * face.
 */
package com.privovio.user.ui.detail.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.databinding.UumDfRefreshListBinding
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.DialogUtils.showDialogWithTitleV2
import com.privovio.data.models.user.UserFaceInfo
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.UserDetailViewModel
import javax.inject.Inject

class UserFaceListFragment : MvRxFragmentWithBinding<UumDfRefreshListBinding>() {

	@Inject
	lateinit var controller: UserFaceController

	val viewModel: UserDetailViewModel by activityViewModel()

	override fun createBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	) = UumDfRefreshListBinding.inflate(inflater, container, false)


	override fun initInjector() {
		UserInjector.inject(this)
	}

	override fun onViewCreated(binding: UumDfRefreshListBinding, savedInstanceState: Bundle?) {
		// Matches the grid's three columns; each cell spans one, giving three faces per row.
		controller.totalSpanSize = 3
		binding.rvList.layoutManager = GridLayoutManager(requireContext(), 3).apply {
			spanSizeLookup = controller.spanSizeLookup
		}
		binding.rvList.adapter = controller.adapter
		controller.mCallBack = object : UserFaceController.Callback {
			override fun openImgCallBack(faceInfo: UserFaceInfo) {
				// Returns without a dialog once the fragment is detached from its context.
				val context = context ?: return
				// Confirming deletes by faceId; a null id is sent as an empty string.
				showDialogWithTitleV2(
					context,
					context.getString(R.string.user_face_dialog_remove_title),
					context.getString(R.string.user_face_dialog_remove_content),
					R.color.uum_action_delete,
					confirm = context.getString(R.string.user_face_dialog_remove_remove),
					confirmAction = { viewModel.deleteFace(faceInfo.faceId.orEmpty()) }
				)
			}
		}
	}


	override fun invalidate(binding: UumDfRefreshListBinding) {
		withState(viewModel) {
			when (val request = it.faceListRequest) {
				is Success -> {
					when {
						// An empty result shows the empty view without clearing the previously set
						// faces.
						it.faceList.isEmpty() -> controller.showEmpty()
						else -> {
							controller.faces = it.faceList
							controller.showContent(true)
						}
					}
				}
				is Loading -> {
					// Only loads flagged by showLoading switch to the loading view; otherwise the
					// current view stays.
					if (it.showLoading) controller.showLoading()
				}
				is Fail -> {
					controller.showError(ErrorUtils.getErrorMessage(request.error))
				}
			    else -> {}
			}
		}
	}
}
