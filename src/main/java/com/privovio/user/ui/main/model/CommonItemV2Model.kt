/*
 * Binds one list row of an Epoxy list: an icon or avatar, a name, a description, extra views built
 * by a callback, a level view and one trailing widget picked by extMode. bind() copies the
 * attribute fields onto the view binding and then calls setupExtMode, which in CHECK mode replaces
 * the root click listener set just before it, so that order matters. The last binding is kept in
 * mBinding so the lazily built root listener can flip the checkbox, whose change listener reports
 * to extCallback. Callers learn of clicks and check changes only through itemClick and
 * extCallback; the model never changes its own fields.
 */
package com.privovio.user.ui.main.model

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.base.interfaces.IdClickListener
import com.privovio.base.interfaces.ImageAllListener
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.ItemCommoInOuterListV2Binding

@EpoxyModelClass
abstract class CommonItemV2Model : ViewBindingEpoxyModelWithHolder<ItemCommoInOuterListV2Binding>() {

    override fun getDefaultLayout() = R.layout.item_commo_in_outer_list_v2

    //基本内容
    @EpoxyAttribute
    var itemId: String? = null

    @EpoxyAttribute
    var hashExt: Int? = null

    @EpoxyAttribute
    var nameStr: String? = null

    @EpoxyAttribute
    var nameEllipsize: TextUtils.TruncateAt? = null

    @EpoxyAttribute
    var nameExt: List<String>? = null

    @EpoxyAttribute
    var descStr: String? = null

    @EpoxyAttribute
    var descPreExt: List<String>? = null

    @EpoxyAttribute
    var descSufExt: List<String>? = null

    /**
     * A null value hides lvLevel; any non-null value shows it and is passed to onLevelUpdate with
     * levelCanExpand, levelExpand and levelEnd.
     */
    @EpoxyAttribute
    var level: Int? = null

    @EpoxyAttribute
    var levelCanExpand: Boolean = false

    @EpoxyAttribute
    var levelExpand: Boolean = false

    @EpoxyAttribute
    var showDivider: Boolean = true

    @EpoxyAttribute var showArrow: Boolean = true

    @EpoxyAttribute
    var bgRes: Int? = null

    /**
     * iconRes, iconDrawable and avatarUrl are applied in that order to the same ivIcon, so when
     * several are set the later one decides what is shown.
     */
    @EpoxyAttribute
    var iconRes: Int? = null

    @EpoxyAttribute
    var iconDrawable: Drawable? = null

    @EpoxyAttribute
    var avatarUrl: String? = null

    @EpoxyAttribute
    var avatarFirst: String? = null

    @EpoxyAttribute
    var avatarLast: String? = null

    //展示名
    @EpoxyAttribute
    var avatarFull: String? = null

    @EpoxyAttribute
    var iconSizeInDp: Int? = null

    /**
     * Converted to pixels and applied as both start and end margin of clContent, whose layout
     * params must be FrameLayout.LayoutParams or the cast throws.
     */
    @EpoxyAttribute
    var marginStartEndInDp: Int? = null

    @EpoxyAttribute
    var dfStateSizeInDp: Int? = null

    fun getImageAllListener(): ImageAllListener? = null

    @EpoxyAttribute
    var levelEnd: Int = 0

    /**
     * Picks which trailing widget setupExtMode shows; null falls into its else branch, which hides
     * all four.
     */
    @EpoxyAttribute
    var extMode: CommonItemModel.ExtMode? = null

    @EpoxyAttribute
    var extStateColor: Int? = null

    /**
     * A null or non-positive value hides ivExtIcon and attaches no click listener.
     */
    @EpoxyAttribute
    var extIconRes: Int? = null

    //选择内容
    @EpoxyAttribute
    var checked: Boolean = false

    @EpoxyAttribute
    var itemClick: IdClickListener? = null

    @EpoxyAttribute
    var extCallback: CommonItemModel.ExtCallback? = null

    /**
     * Holds the binding from the latest bind so that rootCheckHelper, which has no parameter for
     * it, can reach cbCheck.
     */
    private var mBinding: ItemCommoInOuterListV2Binding? = null

    override fun ItemCommoInOuterListV2Binding.bind() {
        val binding = this
        mBinding = binding
        marginStartEndInDp?.let {
            (binding.clContent.layoutParams as FrameLayout.LayoutParams).apply {
                val px = with(ViewUtilsK) { it.toPxInt }
                marginStart = px
                marginEnd = px
                binding.clContent.layoutParams = this
            }
        }
        // 设置Icon
        iconRes?.let {
            binding.ivIcon.setImageResource(it)
        }
        iconDrawable?.let {
            binding.ivIcon.setImageDrawable(it)
        }
        avatarUrl?.also {
            ImageLoaderManager.getInstance().loadAvatar(it)
                .firstName(avatarFirst)
                .lastName(avatarLast)
                .name(avatarFull)
                .into(binding.ivIcon)
        }
        iconSizeInDp?.let {
            binding.ivIcon.layoutParams.apply {
                val size = with(ViewUtilsK) { it.toPxInt }
                height = size
                width = size
                binding.ivIcon.layoutParams = this
            }
        }
        // 设置名字
        nameEllipsize?.let {
            binding.tvName.ellipsize = it
        }
        binding.tvName.text = nameStr.orEmpty()
        // 设置描述
        binding.tvDesc.text = descStr.orEmpty()
        // Hidden for both null and empty text, so an empty description takes no space.
        binding.tvDesc.isVisible = descStr.isNullOrEmpty().not()

        binding.root.setOnClickListener {
            // The callback gets the requested new state, for example checked=false reports true;
            // ivCheckV2 changes only after the caller rebuilds the model with the new value.
            if (extMode == CommonItemModel.ExtMode.CHECK_V2) {
                extCallback?.onCheckChange(itemId, !checked)
            } else {
                itemClick?.invoke(itemId)
            }
        }
        // Must run after the root listener above, because CHECK mode replaces that listener with
        // rootCheckHelper.
        setupExtMode(binding)
        // The container is cleared and refilled on each bind so recycled rows do not keep old
        // views; the callback gets the container, the whole list, the item and its index and
        // decides what to add.
        nameExt?.also { nameExtList ->
            binding.layoutNameExt.removeAllViews()
            nameExtList.forEachIndexed { index, nameExtItem ->
                extCallback?.onTitleExtCreate(binding.layoutNameExt, nameExtList, nameExtItem, index)
            }
        }
        // A null list skips the clearing above, but the container is hidden here either way.
        binding.layoutNameExt.isVisible = !nameExt.isNullOrEmpty()

        descPreExt?.also { descPreExtList ->
            binding.layoutDescPre.removeAllViews()
            descPreExtList.forEachIndexed { index, descPreItem ->
                extCallback?.onDescPreExtCreate(
                    binding.layoutDescPre,
                    descPreExtList,
                    descPreItem,
                    index
                )
            }
        }
        binding.layoutDescPre.isVisible = !descPreExt.isNullOrEmpty()

        descSufExt?.also { descSufExtList ->
            binding.layoutDescSuf.removeAllViews()
            descSufExtList.forEachIndexed { index, descSufItem ->
                extCallback?.onDescSufExtCreate(
                    binding.layoutDescSuf,
                    descSufExtList,
                    descSufItem,
                    index
                )
            }
        }
        binding.layoutDescSuf.isVisible = !descSufExt.isNullOrEmpty()

        val isLevelShow = level != null
        binding.lvLevel.isVisible = isLevelShow
        if (isLevelShow) {
            extCallback?.onLevelUpdate(
                binding.lvLevel,
                itemId.orEmpty(),
                level,
                levelCanExpand,
                levelExpand,
                levelEnd
            )
            // Reports the levelExpand value bound now; the shown expansion changes only when the
            // model is bound again with a new value.
            binding.lvLevel.setOnClickListener {
                extCallback?.onLevelClick(binding.lvLevel, itemId.orEmpty(), levelExpand)
            }
        }
        bgRes?.let {
            binding.clContent.setBackgroundResource(it)
        }

        binding.divider.isVisible = showDivider

        binding.ivArrow.isVisible = showArrow
    }

    private fun setupExtMode(binding: ItemCommoInOuterListV2Binding) {
        when (extMode) {
            CommonItemModel.ExtMode.CHECK -> {
                setExtShowState(binding, binding.cbCheck)
                setCheckModeLayoutParams(binding)

                // The change listener is removed before isChecked is set, so syncing the box to
                // the model does not fire onCheckChange; it is attached again right after.
                binding.cbCheck.isVisible = true
                binding.cbCheck.setOnCheckedChangeListener(null)
                binding.cbCheck.isChecked = checked
                binding.cbCheck.setOnCheckedChangeListener(checkChangeListener)
                // A click anywhere on the row flips the checkbox, which in turn fires
                // checkChangeListener and so onCheckChange.
                binding.root.setOnClickListener(rootCheckHelper)
            }
            CommonItemModel.ExtMode.STATE_COLOR -> {
                setExtShowState(binding, binding.ivStatue)
                ImageViewCompat.setImageTintList(
                    binding.ivStatue,
                    ColorStateList.valueOf(extStateColor ?: 0)
                )
            }
            CommonItemModel.ExtMode.ICON -> {
                setExtShowState(binding, binding.ivExtIcon)
                val localIcon = extIconRes ?: 0
                if (localIcon > 0) {
                    binding.ivExtIcon.setImageResource(localIcon)
                    binding.ivExtIcon.setOnClickListener {
                        extCallback?.onExtIconClick(itemId.orEmpty())
                    }
                }
                binding.ivExtIcon.isVisible = localIcon > 0
            }
            CommonItemModel.ExtMode.CHECK_V2 -> {
                setExtShowState(binding, binding.ivCheckV2)
                // isInvisible keeps the view's space, so the row layout does not shift as the
                // check mark toggles.
                binding.ivCheckV2.isInvisible = !checked
            }
            else -> {
                // The root matches none of the four widgets, so setExtShowState hides them all.
                setExtShowState(binding, binding.root)
                binding.cbCheck.setOnCheckedChangeListener(null)
            }
        }
    }

    private fun setCheckModeLayoutParams(binding: ItemCommoInOuterListV2Binding) {
        val tallParams = binding.lvLevel.layoutParams as ConstraintLayout.LayoutParams
        val ivParams = binding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
        // Values are in dp and converted through getDp before use as pixel margins.
        tallParams.marginStart = 12.getDp()
        ivParams.marginStart = 6.getDp()
        binding.lvLevel.layoutParams = tallParams
        binding.ivIcon.layoutParams = ivParams
    }

    /**
     * Shows only the widget equal to showView and hides the other three; a view that is none of
     * them hides all four.
     */
    private fun setExtShowState(binding: ItemCommoInOuterListV2Binding, showView: View) {
        binding.cbCheck.isVisible = showView == binding.cbCheck
        binding.ivStatue.isVisible = showView == binding.ivStatue
        binding.ivExtIcon.isVisible = showView == binding.ivExtIcon
        binding.ivCheckV2.isVisible = showView == binding.ivCheckV2
    }

    /**
     * Built once per model instance on first use; it reads itemId when the check changes, not when
     * it is created.
     */
    private val checkChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            extCallback?.onCheckChange(itemId, isChecked)
        }
    }

    private val rootCheckHelper by lazy {
        View.OnClickListener {
            // Reads the box's current state from the view rather than the model field, so repeated
            // clicks keep toggling; with no binding yet, nothing happens.
            val checked = mBinding?.cbCheck?.isChecked == true
            mBinding?.cbCheck?.isChecked = !checked
        }
    }
}
