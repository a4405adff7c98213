/*
 * Epoxy model for a swipe-to-delete list row that shows an avatar or drawable and a title, with an
 * optional arrow, warning icon and extra image. Binding sets the swipe direction from the layout
 * direction, fills the views and wires the click callbacks. It then decides from the two delete
 * flags whether swiping is enabled and how opaque the row is, and hands the root and the model id
 * to the optional item manager last.
 */
package com.privovio.basebusiness.ui.model

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.daimajia.swipe.SwipeLayout
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumDeleteItemInfoRoundBinding
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.library.epoxy.EpoxySwipeItemManagerImpl

@EpoxyModelClass
abstract class DeleteItemInfoRoundModel : ComponentViewBindingModel<UumDeleteItemInfoRoundBinding>() {

    @EpoxyAttribute
    var avatarUrl: String? = null

    @EpoxyAttribute
    var avatarFirst: String? = null

    @EpoxyAttribute
    var avatarLast: String? = null

    @EpoxyAttribute
    var avatarFull: String? = null

    @EpoxyAttribute
    var avatarImageTypeLoad: ((ImageView) -> Unit)? = null

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var showArrow: Boolean = false

    @EpoxyAttribute
    var showWarn: Boolean = false

    @EpoxyAttribute
    @DrawableRes
    var res: Int? = null

    @EpoxyAttribute
    var clickCallback: (() -> Unit)? = null

    /**
     * DoNotHash keeps this callback out of Epoxy's equals and hashCode, so a new lambda alone does
     * not mark the model as changed; warnCallback and itemManager work the same way.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var deleteCallback: (() -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var warnCallback: (() -> Unit)? = null

    @EpoxyAttribute
    var deleteAble: Boolean? = false

    @EpoxyAttribute
    var deleteAbleButAlphaEnable: Boolean = false

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemManager: EpoxySwipeItemManagerImpl? = null

    override fun UumDeleteItemInfoRoundBinding.bind() {
        val v = this
        autoComponentBind(v.root, v.divider)
        // Everything below runs later from the root's message queue rather than inside bind, so
        // layoutDirection and the model's fields are read when the runnable executes.
        v.root.post {
            // In RTL only the left swipe is enabled and the drag edge moves to the left, mirroring
            // the LTR branch.
            if(v.root.layoutDirection == View.LAYOUT_DIRECTION_RTL){
                v.root.setRightSwipeEnabled(false)
                v.root.setLeftSwipeEnabled(true)
                v.root.dragEdge = SwipeLayout.DragEdge.Left
            }else{
                v.root.setRightSwipeEnabled(true)
                v.root.setLeftSwipeEnabled(false)
                v.root.dragEdge = SwipeLayout.DragEdge.Right
            }
            v.tvName.text = title
            // avatarUrl takes precedence over res. If both are null, ivResource is cleared.
            if (avatarUrl != null) {
                ImageLoaderManager.getInstance().loadAvatarForListItem(
                    avatarUrl,
                    v.root.resources.getDimensionPixelOffset(R.dimen.uum_spacing_avatar_size)
                ).firstName(avatarFirst)
                    .lastName(avatarLast)
                    .name(avatarFull)
                    .into(v.ivResource)
            } else {
                res?.let {
                    v.ivResource.setImageResource(it)
                } ?: v.ivResource.setImageDrawable(null)
            }
            // The extra avatar view is shown only when a loader lambda is given, and that lambda
            // fills it.
            if (avatarImageTypeLoad == null) {
                v.ivAvatar.visibility = View.GONE
            } else {
                v.ivAvatar.visibility = View.VISIBLE
                avatarImageTypeLoad?.invoke(v.ivAvatar)
            }
            v.ivArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
            // The listeners read the callback fields at click time, so a null callback makes that
            // click do nothing.
            v.root.setOnClickListener {
                clickCallback?.invoke()
            }
            v.llDelete.setOnClickListener {
                deleteCallback?.invoke()
            }
            v.ivWarn.setOnClickListener {
                warnCallback?.invoke()
            }
            v.ivWarn.visibility = if (showWarn) View.VISIBLE else View.GONE
            // Closing here resets a reused row that was left swiped open.
            v.swipeLayout.close()
            val isDeleteAble = deleteAble ?: false
            val isDeleteAbleButAlphaEnable = deleteAbleButAlphaEnable
            v.swipeLayout.setSwipeEnabled(isDeleteAble)
            // Swiping follows deleteAble alone, with null counted as false, while opacity is full
            // if either flag is set: deleteAble=false with deleteAbleButAlphaEnable=true gives a
            // row that cannot swipe but is drawn at 1.0, and both false gives 0.5.
            v.ivResource.alpha = if (isDeleteAble || isDeleteAbleButAlphaEnable) 1.0f else 0.5f
            v.tvName.alpha = if (isDeleteAble || isDeleteAbleButAlphaEnable) 1.0f else 0.5f
            v.ivArrow.alpha = if (isDeleteAble || isDeleteAbleButAlphaEnable) 1.0f else 0.5f
            itemManager?.bind(v.root, id())
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.uum_delete_item_info_round
    }
}
