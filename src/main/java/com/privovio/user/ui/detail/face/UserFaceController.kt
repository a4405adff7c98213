/*
 * Turns the face list into one grid cell per face and reports a tapped face through an optional
 * callback.
 */
package com.privovio.user.ui.detail.face

import android.content.Context
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.data.models.user.UserFaceInfo
import com.privovio.library.epoxy.EpoxyModelProperty

class UserFaceController(private val context: Context) : AccessMultiStatusController() {

	var faces: List<UserFaceInfo> by EpoxyModelProperty { emptyList() }

	var mCallBack: Callback? = null

	override fun buildContentModels() {
		faces.forEach {
			// Each cell is keyed by faceId and spans one column, so a 3-span grid shows three
			// faces per row.
			UserFaceModel_()
				.id(it.faceId)
				.url(it.facePath)
				.faceId(it.faceId)
				.spanSizeOverride { _, _, _ -> 1 }
				.clickListener {
					// With no callback set, taps are ignored.
					mCallBack?.openImgCallBack(it)
				}.addTo(this)
		}
	}

	interface Callback {
		fun openImgCallBack(faceInfo: UserFaceInfo)
	}
}
