/*
 * An Epoxy row model that draws one list entry: an icon or avatar, a name, an optional
 * description, three extension containers, a level view, a background, a divider and an arrow.
 * bind() copies the nullable fields onto the view binding, applying most of them only when set,
 * then hands the trailing control to setupExtMode. setupExtMode shows at most one of the checkbox,
 * the state dot or the extra icon. The last bound binding is kept in mBinding so that the lazily
 * built root click helper can flip the checkbox later.
 */
package com.privovio.user.ui.main.model

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

import com.privovio.base.interfaces.IdClickListener
import com.privovio.base.interfaces.ImageAllListener
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.ItemCommoInOuterGroupListBinding

abstract class CommonItemGroupModel :
    ViewBindingEpoxyModelWithHolder<ItemCommoInOuterGroupListBinding>() {
    var hashExt: Int? = null
        private set

    override fun getDefaultLayout(): Int = R.layout.item_commo_in_outer_group_list

    var itemId: String? = null
    
    var iconRes: Int? = null
    
    var iconDrawable: Drawable? = null
        private set
    
    var avatarUrl: String? = null
        private set
    
    var avatarFirst: String? = null
        private set
    
    var avatarLast: String? = null
        private set
    
    var avatarFull: String? = null
        private set
    
    var dfStateSizeInDp: Int? = null
        private set
    
    var iconSizeInDp: Int? = null
    
    var marginStartEndInDp: Int? = null
        private set
    
    val imageAllListener: ImageAllListener?
        get() = null
    
    var nameStr: String? = null
    
    var descStr: String? = null
        private set
    
    var descPreExt: List<String>? = null
        private set
    
    var descSufExt: List<String>? = null
        private set
    
    var nameExt: List<String>? = null
        private set
    
    var level: Int? = null
        private set
    
    var bgRes: Int? = null
    var showDivider: Boolean = true
    var showArrow: Boolean = true

    var levelExpand: Boolean = false
        private set
    var levelCanExpand: Boolean = false
        private set
    var levelEnd: Int = 0
        private set


    /**
     * Holds the most recently bound views; rootCheckHelper reads it, so a toggle always acts on
     * whichever binding was bound last.
     */
    private var mBinding: ItemCommoInOuterGroupListBinding? = null

    var itemClick: IdClickListener? = null


    var extMode: ExtMode? = null

    var checked: Boolean = false
        private set

    var extStateColor: Int? = null
        private set

    var extIconRes: Int? = null
        private set



    override fun ItemCommoInOuterGroupListBinding.bind() {
        mBinding = this


        // The value is in dp and is converted to pixels first; the cast requires clContent to sit
        // inside a FrameLayout, and the params are reassigned so the new margins are applied.
        marginStartEndInDp?.let {
            (clContent.layoutParams as FrameLayout.LayoutParams).apply {
                ViewUtilsK.getToPxInt(it).let { mg ->
                    marginStart = mg
                    marginEnd = mg
                }
            }.also {
                clContent.layoutParams = it
            }
        }

        // The three icon sources run in order on the same ivIcon: resource, then drawable, then
        // the avatar request, so a later source set here replaces an earlier one.
        iconRes?.let {
            ivIcon.setImageResource(it)
        }

        iconDrawable?.let {
            ivIcon.setImageDrawable(it)
        }

        avatarUrl?.also {
            ImageLoaderManager.getInstance().loadAvatar(it)
                .firstName(avatarFirst)
                .lastName(avatarLast)
                .name(avatarFull)
                .into(ivIcon)
        }


        iconSizeInDp?.let {
            ivIcon.layoutParams.also { lp ->
                val size = ViewUtilsK.getToPxInt(it)
                lp.height = size
                lp.width = size
            }.also {
                ivIcon.layoutParams = it
            }
        }

        // Null text becomes empty so a recycled row drops the previous row's text; the description
        // is hidden when it is null or empty.
        tvName.text = nameStr ?: ""
        tvDesc.text = descStr ?: ""
        tvDesc.isVisible = !descStr.isNullOrEmpty()


        // The click passes itemId even when it is null; in CHECK mode setupExtMode runs afterwards
        // and replaces this listener.
        root.setOnClickListener {
            itemClick?.invoke(itemId)
        }

        setupExtMode(this)

        // Each container is cleared only when its list is non-null, but it is shown only when the
        // list also has at least one entry.
        nameExt?.run {
            layoutNameExt.removeAllViews()
            forEachIndexed { _, _ ->

            }
        }
        layoutNameExt.isVisible = nameExt != null && nameExt?.isNotEmpty() == true

        descPreExt?.run {
            layoutDescPre.removeAllViews()
            forEachIndexed { _, _ ->

            }
        }
        layoutDescPre.isVisible = descPreExt != null && descPreExt?.isNotEmpty() == true

        descSufExt?.run {
            layoutDescSuf.removeAllViews()
            forEachIndexed { _, _ ->

            }
        }
        layoutDescSuf.isVisible = descSufExt != null && descSufExt?.isNotEmpty() == true

        // The level view appears only when level is set; a null level hides it.
        level?.also {
            lvLevel.isVisible = true
            lvLevel.setOnClickListener {
            }
        } ?: let {
            lvLevel.isVisible = false
        }


        // With a null bgRes the background is left as it is, so a recycled view keeps its earlier
        // background.
        bgRes?.also {
            clContent.setBackgroundResource(it)
        }

        divider.isVisible = showDivider

        ivArrow.isVisible = showArrow
    }


    private fun setupExtMode(binding: ItemCommoInOuterGroupListBinding) {
        // NONE, CUSTOMER and a missing mode are handled the same way.
        when (extMode) {
            ExtMode.NONE, ExtMode.CUSTOMER, null -> {
                // Root matches none of the extension views, so all three are hidden.
                setExtShowState(binding, binding.root)

            }
            ExtMode.CHECK -> {
                setExtShowState(binding, binding.cbCheck)
                setCheckModeLayoutParams(binding)
                binding.cbCheck.isVisible = true
                // The listener is detached before restoring checked so that rebinding does not
                // fire checkChangeListener, then attached again.
                binding.cbCheck.setOnCheckedChangeListener(null)
                binding.cbCheck.isChecked = checked
                binding.cbCheck.setOnCheckedChangeListener(checkChangeListener)
                // Tapping anywhere on the row toggles the box instead of calling itemClick.
                binding.root.setOnClickListener(rootCheckHelper)
            }
            ExtMode.STATE_COLOR -> {
                setExtShowState(binding, binding.ivStatue)
                // A null extStateColor gives a transparent tint, so the dot is shown but not
                // visibly colored.
                ImageViewCompat.setImageTintList(
                    binding.ivStatue, ColorStateList.valueOf(
                        extStateColor ?: Color.TRANSPARENT
                    )
                )
            }
            ExtMode.ICON -> {
                setExtShowState(binding, binding.ivExtIcon)
                // A null id counts as 0; only a positive id is loaded, otherwise the icon is
                // hidden again right after setExtShowState showed it.
                val res = extIconRes ?: 0
                if (res > 0) {
                    binding.ivExtIcon.setImageResource(res)
                    binding.ivExtIcon.setOnClickListener {

                    }
                }
                binding.ivExtIcon.isVisible = res > 0
            }
        }
    }

    private val checkChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, _ ->

        }
    }
    private val rootCheckHelper by lazy {
        View.OnClickListener {
            // A null state counts as unchecked, so the box becomes checked; with no binding the
            // write does nothing.
            val check = mBinding?.cbCheck?.isChecked
            mBinding?.cbCheck?.isChecked = check != true
        }
    }

    private fun setCheckModeLayoutParams(binding: ItemCommoInOuterGroupListBinding) {
        val layoutParamsLevel = binding.lvLevel.layoutParams as ConstraintLayout.LayoutParams
        val layoutParamsIcon = binding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
        // In CHECK mode the level view and the icon both get a 3 dp start margin; other modes
        // never reset it.
        layoutParamsLevel.marginStart = 3.dp
        layoutParamsIcon.marginStart = 3.dp
        binding.lvLevel.layoutParams = layoutParamsLevel
        binding.ivIcon.layoutParams = layoutParamsIcon
    }

    /**
     * Views are compared by identity; passing any view other than the three hides all of them.
     */
    private fun setExtShowState(binding: ItemCommoInOuterGroupListBinding, showView: View) {
        binding.cbCheck.isVisible = showView == binding.cbCheck
        binding.ivStatue.isVisible = showView == binding.ivStatue
        binding.ivExtIcon.isVisible = showView == binding.ivExtIcon
    }

    /**
     * Selects the trailing control that setupExtMode shows; CUSTOMER is treated like NONE there.
     */
    enum class ExtMode {
        NONE, //无
        CHECK, //多选
        STATE_COLOR,
        ICON, //其他图标
        CUSTOMER, //自定义
    }

    val extCallback: ExtCallback?
        get() = null

    interface ExtCallback {
    }
}
