/*
 * An Epoxy list-row model that copies its fields onto the binding of one row layout each time bind
 * runs. bind sets margins, icon, name and description, and the row click, then calls setupExtMode
 * to choose the trailing widget (checkbox, state dot or extra icon). It then has ExtCallback fill
 * the three extension layouts and the level view, and finally sets background, divider and arrow.
 * Checkbox changes, level clicks and extra-icon clicks all go to extCallback along with itemId.
 * mBinding keeps the last bound binding so a row tap can toggle the checkbox.
 */
package com.privovio.user.ui.main.model

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.privovio.base.interfaces.IdClickListener
import com.privovio.base.interfaces.ImageAllListener
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.imageloader.ImageLoaderManager
import com.privovio.basebusiness.ui.widget.LevelView
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.user.R
import com.privovio.user.databinding.ItemCommoInOuterListBinding

abstract class CommonItemModel : ViewBindingEpoxyModelWithHolder<ItemCommoInOuterListBinding>() {

    override fun getDefaultLayout(): Int {
        return R.layout.item_commo_in_outer_list
    }

    var itemId: String? = null

    var hashExt: Int? = null
        private set

    var nameStr: String? = null

    var nameExt: List<String>? = null
        private set

    var descStr: String? = null

    var descPreExt: List<String>? = null
        private set

    var descSufExt: List<String>? = null
        private set

    var level: Int? = null
        private set

    /**是否可以展开*/
    var levelCanExpand: Boolean = false
        private set

    /**是否展开*/
    var levelExpand: Boolean = false
        private set

    /**是否是末尾（最后一级）*/
    var levelEnd: Int = 0
        private set

    var bgRes: Int? = null

    var iconRes: Int? = null
        private set

    var iconDrawable: Drawable? = null
        private set

    var avatarUrl: String? = null

    var avatarFirst: String? = null

    var avatarLast: String? = null

    var avatarFull: String? = null

    var iconSizeInDp: Int? = null
        private set

    var marginStartEndInDp: Int? = null

    var dfStateSizeInDp: Int? = null
        private set

    var extMode: ExtMode? = null

    var extStateColor: Int? = null

    var extStateIcon: Int? = null

    var extIconRes: Int? = null

    var checked: Boolean = false
        private set

    var showDivider: Boolean = true

    var showArrow: Boolean = true

    var itemClick: IdClickListener? = null

    var extCallback: ExtCallback? = null

    /**
     * A single lazily created listener per model, reused across binds, that reports every change,
     * including toggles caused by rootCheckHelper, to extCallback with itemId.
     */
    private val checkChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            extCallback?.onCheckChange(itemId, isChecked)
        }
    }

    /**
     * Inverts the checkbox through mBinding, which in turn fires checkChangeListener. If mBinding
     * is null, the read falls back to false and the write is skipped.
     */
    private val rootCheckHelper by lazy {
        View.OnClickListener {
            val check = mBinding?.cbCheck?.isChecked ?: false
            mBinding?.cbCheck?.isChecked = !check
        }
    }

    /**
     * Assigned at the start of each bind and kept afterwards, so rootCheckHelper acts on the most
     * recently bound views.
     */
    private var mBinding: ItemCommoInOuterListBinding?=null

    override fun ItemCommoInOuterListBinding.bind() {
        val binding = this
        mBinding = binding
        // The cast assumes clContent sits in a FrameLayout and throws otherwise. The same
        // converted pixel value goes to both start and end margins.
        marginStartEndInDp?.let { dp ->
            val cl = binding.clContent
            val params = cl.layoutParams as FrameLayout.LayoutParams
            val px = with(ViewUtilsK) { dp.toPxInt }
            params.marginStart = px
            params.marginEnd = px
            cl.layoutParams = params
        }

        //Icon
        iconRes?.let { res ->
            binding.ivIcon.setImageResource(res)
        }
        iconDrawable?.let {
            binding.ivIcon.setImageDrawable(it)
        }
        avatarUrl?.let { url ->
            ImageLoaderManager.getInstance().loadAvatarForListItem(url,
                binding.root.resources.getDimensionPixelOffset(R.dimen.uum_spacing_avatar_size))
                .firstName(avatarFirst)
                .lastName(avatarLast)
                .name(avatarFull)
                .into(binding.ivIcon)
        }
        iconSizeInDp?.let {
            val params = binding.ivIcon.layoutParams
            val px = with(ViewUtilsK) { it.toPxInt }
           params.height = px
            params.width = px
            binding.ivIcon.layoutParams = params
        }

        // let runs even when the name is null, and null shows as empty text. tvName itself is
        // never hidden here.
        nameStr.let { name ->
            binding.tvName.text = name ?: ""
        }
        descStr.let { desc ->
            binding.tvDesc.text = desc ?: ""
            // null?.isEmpty() gives null, and null != false is true, so both null and "" hide the
            // description.
            binding.tvDesc.visibility = if (desc?.isEmpty() != false) View.GONE else View.VISIBLE
        }

        // CHECK mode later replaces this listener with rootCheckHelper, so in that mode a row tap
        // toggles the box and itemClick is not called.
        binding.root.setOnClickListener {
            itemClick?.invoke(itemId)
        }

        setupExtMode(binding)

        // A non-null list clears the layout and asks the callback to add one entry per item. A
        // null list leaves old children in place, but the visibility line below hides the layout
        // for both null and empty lists.
        nameExt?.let { nameExtList ->
            binding.layoutNameExt.removeAllViews()
            nameExtList.forEachIndexed { index, name ->
                extCallback?.onTitleExtCreate(binding.layoutNameExt, nameExtList, name, index)
            }
        }
        binding.layoutNameExt.visibility = if (nameExt?.isEmpty() != false) View.GONE else View.VISIBLE

        descPreExt?.let { preList ->
            binding.layoutDescPre.removeAllViews()
            preList.forEachIndexed { index, pre ->
                extCallback?.onDescPreExtCreate(binding.layoutDescPre, preList, pre, index)
            }
        }
        binding.layoutDescPre.visibility = if (descPreExt?.isEmpty() != false) View.GONE else View.VISIBLE

        descSufExt?.let { sufList ->
            binding.layoutDescSuf.removeAllViews()
            sufList.forEachIndexed { index, suf ->
                extCallback?.onDescSufExtCreate(binding.layoutDescSuf, sufList, suf, index)
            }
        }
        binding.layoutDescSuf.visibility = if (descSufExt?.isEmpty() != false) View.GONE else View.VISIBLE

        // Any non-null level shows the level view, including 0. A null itemId is passed to the
        // callback as "".
        val showLevel = level != null
        binding.lvLevel.visibility = if (showLevel) View.VISIBLE else View.GONE
        if (showLevel) {
            extCallback?.onLevelUpdate(binding.lvLevel, itemId ?: "", level, levelCanExpand, levelExpand, levelEnd)
            binding.lvLevel.setOnClickListener {
                extCallback?.onLevelClick(binding.lvLevel, itemId ?: "", levelExpand)
            }
        }
        // A null bgRes leaves whatever background clContent already has.
        bgRes?.let {
            binding.clContent.setBackgroundResource(it)
        }
        binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        binding.ivArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
    }

    /**
     * NONE, CHECK_V2, CUSTOMER and a null mode all fall into else, which leaves the three trailing
     * widgets as they were.
     */
    private fun setupExtMode(binding: ItemCommoInOuterListBinding) {
        when (extMode) {
            ExtMode.CHECK -> {
                setExtShowState(binding, binding.cbCheck)
                setCheckModeLayoutParams(binding)
                binding.cbCheck.visibility = View.VISIBLE
                // The listener is detached while the stored state is restored, so rebinding does
                // not report a change through onCheckChange. It is reattached afterwards.
                binding.cbCheck.setOnCheckedChangeListener(null)
                binding.cbCheck.isChecked = checked
                binding.cbCheck.setOnCheckedChangeListener(checkChangeListener)
                binding.root.setOnClickListener(rootCheckHelper)
            }

            ExtMode.STATE_COLOR -> {
                setExtShowState(binding, binding.ivStatue)
                // Without extStateIcon, the grey point drawable is tinted with extStateColor, or
                // transparent if that is null. A custom icon has its tint cleared so its own
                // colours show.
                val stateIcon = extStateIcon ?: R.drawable.shape_grey_point
                binding.ivStatue.setImageDrawable(ContextCompat.getDrawable(binding.root.context, stateIcon))
                if (extStateIcon == null) {
                    ImageViewCompat.setImageTintList(binding.ivStatue,
                        ColorStateList.valueOf(extStateColor ?: Color.TRANSPARENT))
                } else {
                    ImageViewCompat.setImageTintList(binding.ivStatue,
                        null)
                }
            }

            ExtMode.ICON -> {
                setExtShowState(binding, binding.ivExtIcon)
                // A null or 0 resource hides the icon and attaches no click listener. The
                // visibility line below overrides the VISIBLE set by setExtShowState.
                val icon = extIconRes ?: 0
                if (icon > 0) {
                    binding.ivExtIcon.setImageResource(icon)
                    binding.ivExtIcon.setOnClickListener {
                        extCallback?.onExtIconClick(itemId ?: "")
                    }
                }
                binding.ivExtIcon.visibility = if (icon > 0) View.VISIBLE else View.GONE
            }

            else -> {
            }
        }
    }

    /**
     * Only CHECK mode calls this, moving the level view to 12dp and the icon to 6dp start margin.
     * Both casts assume ConstraintLayout parents.
     */
    private fun setCheckModeLayoutParams(binding: ItemCommoInOuterListBinding) {
        val lvParams = binding.lvLevel.layoutParams as ConstraintLayout.LayoutParams
        val ivParams = binding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
        lvParams.marginStart = 12.dp
        ivParams.marginStart = 6.dp
        binding.lvLevel.layoutParams = lvParams
        binding.ivIcon.layoutParams = ivParams
    }

    /**
     * Compares views by reference, so exactly one of the three trailing widgets is made visible
     * and the other two are hidden.
     */
    private fun setExtShowState(binding: ItemCommoInOuterListBinding, showView: View) {
        binding.cbCheck.visibility = if (showView == binding.cbCheck) View.VISIBLE else View.GONE
        binding.ivStatue.visibility = if (showView == binding.ivStatue) View.VISIBLE else View.GONE
        binding.ivExtIcon.visibility = if (showView == binding.ivExtIcon) View.VISIBLE else View.GONE
    }

    fun getImageAllListener(): ImageAllListener? = null

    /**
     * Every method has a default body, so implementers override only the events they handle.
     */
    interface ExtCallback {
        fun onCheckChange(itemId: String?, check: Boolean) {}

        fun onTitleExtCreate(linearLayout: LinearLayout, list: List<String>, item: String, index: Int) {}

        fun onDescPreExtCreate(linearLayout: LinearLayout, list: List<String>, item: String, index: Int) {}

        fun onDescSufExtCreate(linearLayout: LinearLayout, list: List<String>, item: String, index: Int) {}

        /**
         * The default copies the values onto the LevelView, with a null level becoming 0.
         * requestLayout makes the view measure and draw again with the new values.
         */
        fun onLevelUpdate(levelView: LevelView, itemId: String, level: Int?, canExpand: Boolean, expand: Boolean, levelEnd: Int) {
            levelView.level = level ?: 0
            levelView.canExpand = canExpand
            levelView.hasExpand = expand
            levelView.levelEnd = levelEnd
            levelView.requestLayout()
        }

        fun onLevelClick(levelView: LevelView, itemId: String, expand: Boolean) {}

        fun onExtIconClick(itemId: String) {}
    }

    /**
     * Only CHECK, STATE_COLOR and ICON have handling in setupExtMode.
     */
    enum class ExtMode {
        NONE, CHECK, CHECK_V2, STATE_COLOR, ICON, CUSTOMER
    }
}
