/*
 * Binds one row of a user or group chooser in an Epoxy list: an icon or avatar, a name, a
 * description, optional extension views, an optional LevelView, and one trailing control picked by
 * ExtMode. The bind stores the binding in mBinding and posts every view update to the root, so
 * views change after the current layout pass. ExtCallback lets the host build the extension views,
 * drive the LevelView, and react to check and icon clicks. Fields marked DoNotHash are left out of
 * Epoxy's model equality, so a change to only those fields does not count as a model change.
 */
package com.privovio.user.ui.chooseuser

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ImageViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.base.interfaces.IdClickListener
import com.privovio.base.interfaces.ImageAllListener
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.ui.widget.LevelView
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.CuSelectedGroupItemBinding

abstract class ChooseGroupItemModel: ViewBindingEpoxyModelWithHolder<CuSelectedGroupItemBinding>() {

    /**
     * Picks which trailing view setupExtMode shows; NONE, CUSTOMER and null fall into its empty
     * branch, so cbCheck, ivStatue and ivExtIcon keep whatever visibility they already had.
     */
    enum class ExtMode {
        NONE,
        CHECK,
        STATE_COLOR,
        ICON,
        CUSTOMER
    }

    @EpoxyAttribute
    var itemId: String? = null

    @EpoxyAttribute
    var extMode: ExtMode? = null

    /**
     * Used only in CHECK mode, where it is written to cbCheck while the listener is detached, so
     * applying it never reports a change.
     */
    @EpoxyAttribute
    var checked: Boolean = false

    @EpoxyAttribute
    var nameStr: String? = null

    @EpoxyAttribute
    var iconRes: Int? = null

    @EpoxyAttribute
    val iconDrawable: Drawable? = null

    @EpoxyAttribute
    val avatarFirst: String? = null

    @EpoxyAttribute
    val avatarLast: String? = null

    @EpoxyAttribute
    val avatarFull: String? = null

    @EpoxyAttribute
    val avatarUrl: String? = null

    @EpoxyAttribute
    val iconSizeInDp: Int? = null

    @EpoxyAttribute
    val descStr: String? = null

    @EpoxyAttribute
    var showArrow: Boolean = true

    @EpoxyAttribute
    val extStateColor: Int? = null

    @EpoxyAttribute
    val extIconRes: Int? = null

    /**
     * A null level hides lvLevel and skips both level callbacks; any non-null value shows it.
     */
    @EpoxyAttribute
    var level: Int? = null

    @EpoxyAttribute
    var levelCanExpand: Boolean = false

    @EpoxyAttribute
    var levelExpand: Boolean = false

    @EpoxyAttribute
    var levelEnd: Int = 0

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var extCallback: ExtCallback? = null

    /**
     * Turned into pixels and set as both the start and end margin of clContent; null leaves the
     * margins from an earlier bind in place.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    val marginStartEndInDp: Int? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    val hashExt: Int? = null

    /**
     * Each entry goes to onTitleExtCreate after layoutNameExt is cleared; an empty list clears and
     * hides the container, while null only hides it.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    val nameExt: List<String>? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    val descPreExt: List<String>? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    val descSufExt: List<String>? = null

    @EpoxyAttribute
    var bgRes :Int? = null

    @EpoxyAttribute
    val dfStateSizeInDp: Int? = null

    val imageAllListener: ImageAllListener?
        get() = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    val itemClick: IdClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var showDivider: Boolean = true

    /**
     * Holds the binding from the latest bind, so the shared rootCheckHelper toggles the checkbox
     * of the row now shown.
     */
    private var mBinding: CuSelectedGroupItemBinding? = null

    interface ExtCallback {

        /**
         * Default used for a non-null level: writes all four values to the view, then requests
         * layout so the LevelView is measured again.
         */
        fun onLevelUpdate(levelView: LevelView, itemId: String, level: Int?, canExpand: Boolean, expand: Boolean, levelEnd: Int) {
            levelView.level = level ?: 0
            levelView.canExpand = canExpand
            levelView.hasExpand = expand
            levelView.levelEnd = levelEnd
            levelView.requestLayout()
        }

        /**
         * expand is the bound levelExpand, not a toggled value, so the handler must work out the
         * new state and rebuild the model.
         */
        fun onLevelClick(
            levelView: LevelView,
            itemId: String,
            expand: Boolean
        )

        fun onTitleExtCreate(
            linearLayout: LinearLayout,
            list: List<String>,
            item: String,
            index: Int
        ) {

        }



        fun onDescPreExtCreate(
            linearLayout: LinearLayout,
            list: List<String>,
            item: String,
            index: Int
        ) {

        }

        fun onDescSufExtCreate(
            linearLayout: LinearLayout,
            list: List<String>,
            item: String,
            index: Int
        ) {

        }

        /**
         * itemId can be null here, because checkChangeListener passes the field as it is.
         */
        fun onCheckChange(itemId: String?, check: Boolean)

        fun onExtIconClick(itemId: String) {

        }
    }

    override fun getDefaultLayout() = R.layout.cu_selected_group_item

    /**
     * Created once per model and reads itemId and extCallback at call time, so it reports against
     * the current field values.
     */
    private val checkChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            extCallback?.onCheckChange(itemId, isChecked)
        }
    }

    /**
     * In CHECK mode a tap on the row flips cbCheck, which fires checkChangeListener; for example,
     * a row bound with checked false becomes true and onCheckChange(itemId, true) is called.
     */
    private val rootCheckHelper by lazy {
        View.OnClickListener {
            val isChecked =
                mBinding?.cbCheck?.isChecked ?: false
            mBinding?.cbCheck?.isChecked = !isChecked
        }
    }

    override fun CuSelectedGroupItemBinding.bind() {
        val binding = this
        mBinding = binding
        val parent = binding.root
        parent.post {

            // start end margin
            marginStartEndInDp?.let {
                val params = binding.clContent.layoutParams as FrameLayout.LayoutParams
                val margin = with(ViewUtilsK) { it.toPxInt }
                params.marginStart = margin
                params.marginEnd = margin
                binding.clContent.layoutParams = params
            }

            // The three icon sources are applied in order, so a later non-null source overwrites
            // the image set by an earlier one.
            iconRes?.let { binding.ivIcon.setImageResource(it) }
            iconDrawable?.let { binding.ivIcon.setImageDrawable(it) }
            avatarUrl?.let {
                ImageLoaderManager.getInstance()
                    .loadAvatar(it)
                    .firstName(avatarFirst)
                    .lastName(avatarLast)
                    .name(avatarFull)
                    .into(binding.ivIcon)
            }

            iconSizeInDp?.let { size ->
                binding.ivIcon.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = with(ViewUtilsK) { size.toPxInt }
                    height = with(ViewUtilsK) { size.toPxInt }
                }
            }

            // A null name or description becomes empty text, and empty description text hides
            // tvDesc.
            binding.tvName.text = nameStr ?: ""
            binding.tvDesc.text = descStr ?: ""
            binding.tvDesc.visibility = if (binding.tvDesc.text.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE

            // Set before setupExtMode because CHECK mode replaces this listener with
            // rootCheckHelper, so itemClick never fires for a checkbox row.
            binding.root.setOnClickListener {
                itemClick?.invoke(itemId)
            }

            setupExtMode(binding)
            nameExt?.let {
                binding.layoutNameExt.removeAllViews()
                it.forEachIndexed { index, s ->
                    extCallback?.onTitleExtCreate(
                        binding.layoutNameExt,
                        it, s, index
                    )
                }
            }
            // Visibility is decided apart from the loop, so the container shows even if the
            // callback adds no views.
            binding.layoutNameExt.visibility = if (null == nameExt || nameExt?.isEmpty() == true)
                View.GONE
            else
                View.VISIBLE

            descPreExt?.let {
                binding.layoutDescPre.removeAllViews()
                it.forEachIndexed { index, s ->
                    extCallback?.onDescPreExtCreate(
                        binding.layoutDescPre,
                        it, s, index
                    )
                }
            }
            binding.layoutDescPre.visibility =
                if (null == descPreExt || descPreExt?.isEmpty() == true)
                    View.GONE
                else
                    View.VISIBLE

            descSufExt?.let {
                binding.layoutDescSuf.removeAllViews()
                it.forEachIndexed { index, s ->
                    extCallback?.onDescSufExtCreate(
                        binding.layoutDescSuf,
                        it, s, index
                    )
                }
            }
            binding.layoutDescSuf.visibility =
                if (null == descSufExt || descSufExt?.isEmpty() == true)
                    View.GONE
                else
                    View.VISIBLE

            val levelVisible = level != null
            binding.lvLevel.isVisible = levelVisible
            // The click listener is set only for a non-null level; a recycled view keeps any older
            // listener, but that view is hidden.
            if (levelVisible) {
                extCallback?.onLevelUpdate(
                    binding.lvLevel,
                    itemId?:"",
                    level,
                    levelCanExpand,
                    levelExpand,
                    levelEnd
                )
                binding.lvLevel.setOnClickListener {
                    extCallback?.onLevelClick(
                        binding.lvLevel,
                        itemId?:"",
                        levelExpand
                    )
                }
            }

            // A null bgRes leaves the background from an earlier bind.
            bgRes?.let { binding.clContent.setBackgroundResource(it) }
            binding.divider.isVisible = showDivider
            binding.ivArrow.isVisible = showArrow
        }
    }

    private fun setupExtMode(binding: CuSelectedGroupItemBinding) {
        when (extMode) {
            ExtMode.CHECK -> {
                setExtShowState(binding, binding.cbCheck)
                setCheckModeLayoutParams(binding)
                with(binding.cbCheck) {
                    isVisible = true
                    // The listener is detached before isChecked is set, so rebinding a row is not
                    // reported as a user change.
                    setOnCheckedChangeListener(null)
                    isChecked = checked
                    setOnCheckedChangeListener(checkChangeListener)
                }
                binding.root.setOnClickListener(rootCheckHelper)
            }
            ExtMode.STATE_COLOR -> {
                setExtShowState(binding, binding.ivStatue)
                // A null extStateColor gives tint 0, which is fully transparent.
                ImageViewCompat.setImageTintList(
                    binding.ivStatue,
                    ColorStateList.valueOf(extStateColor ?: 0)
                )
            }
            ExtMode.ICON -> {
                setExtShowState(binding, binding.ivExtIcon)
                // A null or non-positive extIconRes hides ivExtIcon and attaches no click
                // listener; for example, 0 gives iconRes 0, so the icon stays hidden.
                val iconRes = extIconRes ?: 0
                if (iconRes > 0) {
                    binding.ivExtIcon.setImageResource(iconRes)
                    binding.ivExtIcon.setOnClickListener {
                        extCallback?.onExtIconClick(itemId?:"")
                    }
                }
                binding.ivExtIcon.isVisible = iconRes > 0
            }
            else -> {}
        }
    }

    /**
     * Sets the start margins to 12dp for the level view and 6dp for the icon; no other mode sets
     * them back.
     */
    private fun setCheckModeLayoutParams(binding: CuSelectedGroupItemBinding) {
        val levelViewParams = binding.lvLevel.layoutParams as ConstraintLayout.LayoutParams
        val ivIconParams = binding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
        levelViewParams.marginStart = getDp(12)
        ivIconParams.marginStart = getDp(6)
        binding.lvLevel.layoutParams = levelViewParams
        binding.ivIcon.layoutParams = ivIconParams
    }

    /**
     * Shows exactly the one view passed in and hides the other two.
     */
    private fun setExtShowState(binding: CuSelectedGroupItemBinding, showView: View) {
        binding.cbCheck.isVisible = showView == binding.cbCheck
        binding.ivStatue.isVisible = showView == binding.ivStatue
        binding.ivExtIcon.isVisible = showView == binding.ivExtIcon
    }



}
