/*
 * Epoxy list item that shows one face photo, built from the url, faceId and clickListener
 * attributes and inflated from user_face_list_item_model.
 */
package com.privovio.user.ui.detail.face

import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.UserFaceListItemModelBinding

abstract class UserFaceModel : ViewBindingEpoxyModelWithHolder<UserFaceListItemModelBinding>() {

    @EpoxyAttribute
    lateinit var clickListener: () -> Unit

    @EpoxyAttribute
    var url: String? = null

    @EpoxyAttribute
    var faceId: String? = null

    override fun getDefaultLayout(): Int {
        return R.layout.user_face_list_item_model
    }

    override fun UserFaceListItemModelBinding.bind() {
        // The image is loaded and the tap handler wired only when url is non-null. clickListener
        // is lateinit, so it must be set before bind.
        url?.let { "/proxy/access$it" }?.let {
            ImageLoaderManager.instance.uniFiLoad(it).into(faceImg)
            faceImg.setOnClickListener {
                clickListener.invoke()
            }
        }
    }

}
