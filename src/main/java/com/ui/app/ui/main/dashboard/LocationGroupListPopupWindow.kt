/*
 * Shows a drop-down popup listing location groups, plus create and manage rows. Callers run
 * setData, which builds the adapter and sets the content view, then register an item listener and
 * call show with an anchor. Tapping a group dismisses the popup and forwards its position and
 * group to that listener; the create and manage rows dismiss and open routes instead.
 */
package com.ui.app.ui.main.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardLocationGroupListViewBinding
import com.privovio.basebusiness.App
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.basebusiness.utils.applyUpOpenTransition
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.router.Router
import kotlin.math.cos

class LocationGroupListPopupWindow(private val context: Context, attrs: AttributeSet? = null) :
    PopupWindow(context, attrs) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, group: DashboardLocationGroup?)
    }

    /**
     * Inflated once on first access and reused by every setData call.
     */
    val viewBinding: UlpDashboardLocationGroupListViewBinding by lazy {
        UlpDashboardLocationGroupListViewBinding.inflate(LayoutInflater.from(context))
    }

    private var onItemClickListener: OnItemClickListener? = null

    private val uniFiScopesValidator: UniFiScopesValidator by lazy { App.baseComponent.uniFiScopesValidator }

    /**
     * Being focusable and outside-touchable lets touches outside dismiss the popup; width comes
     * from a dimension while height wraps the list.
     */
    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true

        setWidth(context.resources.getDimensionPixelSize(R.dimen.dashboard_location_group_list_width))
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Must run before show because it assigns contentView; each call builds a fresh adapter, and a
     * null list shows no rows.
     */
    fun setData(locationGroups: List<DashboardLocationGroup>?) {
        val adapter = LocationGroupAdapter(locationGroups)
        viewBinding.rvLocationGroupList.layoutManager = LinearLayoutManager(context)
        viewBinding.rvLocationGroupList.adapter = adapter

        // The fixed rows appear only when the user may edit door groups and the build is a mobile
        // flavor.
        viewBinding.llFixedItems.isVisible =
            uniFiScopesValidator.canEditDoorGroup() && FlavorsUtils.isMobileFlavors()
        // Manage is offered only for two or more groups; a null list counts as zero, so one group
        // or none hides it.
        if ((locationGroups?.size ?: 0) > 1) {
            viewBinding.manageDivider.visibility = View.VISIBLE
            viewBinding.manageLayout.visibility = View.VISIBLE
        } else {
            viewBinding.manageDivider.visibility = View.GONE
            viewBinding.manageLayout.visibility = View.GONE
        }
        viewBinding.createLayout.setOnClickListener {
            dismiss()
            Router.build("/location/details").applyUpOpenTransition().go(context)
        }
        viewBinding.manageLayout.setOnClickListener {
            dismiss()
            Router.build("/location/list").go(context)
        }
        contentView = viewBinding.root
        // The adapter's click dismisses the popup and then reads onItemClickListener at click
        // time, so a listener registered after setData still receives it.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, group: DashboardLocationGroup?) {
                dismiss()
                onItemClickListener?.onItemClick(position, group)
            }
        })
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    fun show(anchor: View) {
        // This is how far a rounded corner's 45-degree point sits inside the card edge, radius ×
        // (1 − cos 45°); with a 24 px radius that is 24 × 0.293 ≈ 7.03, truncated to 7.
        val offsetWithNoShadow = (context.resources.getDimensionPixelSize(R.dimen.card_view_radius_8dp) * (1 - cos(Math.toRadians(45.0)))).toInt()
        var xOffset = 0
        xOffset += -offsetWithNoShadow
        // The negative x offset shifts the popup start-ward by that inset; top-start gravity
        // aligns it with the anchor's start edge, dropped below by the top-margin dimension.
        PopupWindowCompat.showAsDropDown(
            this, anchor, xOffset,
            context.resources.getDimensionPixelSize(R.dimen.dashboard_location_group_list_margin_top),
            Gravity.TOP or Gravity.START
        )
    }

    /**
     * 适配器
     */
    class LocationGroupAdapter(private val locationGroups: List<DashboardLocationGroup>?) :
        RecyclerView.Adapter<LocationGroupAdapter.GroupViewHolder>() {

        private var onItemClickListener: OnItemClickListener? = null

        fun setOnItemClickListener(listener: OnItemClickListener) {
            this.onItemClickListener = listener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
            return GroupViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.ulp_dashboard_location_group_list_item, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return locationGroups?.size ?: 0
        }

        /**
         * The first row hides its divider; the check icon shows and gets its drawable only for a
         * selected group, and a missing count displays as 0.
         */
        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
            val itemData = if (position <= (locationGroups?.size ?: 0)) locationGroups?.get(position)
            else null

            holder.divider?.isVisible = position != 0
            holder.tvLocationName?.text = itemData?.groupName
            holder.tvLocationDeviceCount?.text = holder.itemView.context
                .getString(R.string.uum_door_count, itemData?.locationCount ?: 0)
            holder.ivIcon?.isVisible = itemData?.isSelected ?: false
            if (itemData?.isSelected == true) {
                holder.ivIcon?.setImageResource(R.drawable.ic_check_blue_v2)
            }
            // The click reports the position captured at bind time together with that row's group.
            holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(position, itemData) }
        }

        /**
         * Views are looked up as nullable, so a layout lacking one of these ids just skips that
         * field.
         */
        class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val divider: View? = view.findViewById(R.id.divider)
            val tvLocationName: TextView? = view.findViewById(R.id.tvLocationName)
            val tvLocationDeviceCount: TextView? = view.findViewById(R.id.tvLocationDeviceCount)
            val ivIcon: ImageView? = view.findViewById(R.id.ivIcon)
        }
    }
}
