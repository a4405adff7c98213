/*
 * Builds a wiring diagram from up to three rows of grouped port items plus rows of line items
 * drawn as polarity, car-position or NO/COM/NC entries. The two public refresh methods differ only
 * in how groups are assigned to rows and how line items are split. Each clears the three row
 * containers and then passes every group to addItemView. addItemView wraps the group's
 * DeviceWiringItemView children in a clickable, optionally highlighted container. Line items go
 * through addItemLineView, which inflates one of three layouts depending on the item's flags.
 */
package com.ui.access.ui.device.details.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceWiringLayoutBinding
import com.privovio.basebusiness.databinding.AccessRelayCarPositionItemLayoutBinding
import com.privovio.basebusiness.databinding.AccessRelayNoNcItemBinding
import com.privovio.basebusiness.databinding.AccessRelayNoNcItemLayoutBinding
import com.privovio.basebusiness.databinding.AccessRelayPolarityItemBinding
import com.privovio.basebusiness.extensions.dp

class DeviceWiringLayout(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {
    private val binding = AccessDeviceWiringLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Groups are assigned to rows by index / columnItems. For example, with columnItems 3, groups
     * 0–2 go to row 1, 3–5 to row 2 and 6–8 to row 3, and group 9 or later is not shown.
     * columnItems must be non-zero, or the division throws.
     */
    fun refreshWiringView(
        wireItems: List<List<WiringItem>>,
        columnItems: Int,
        wireLineItems: List<WiringLineItem> = emptyList(),
        row1MarginStartEndDp: Int = 6.dp,
        row2MarginStartEndDp: Int = 6.dp,
        row3MarginStartEndDp: Int = 6.dp,
        enableRow1Weight: Boolean = false,
        enableRow2Weight: Boolean = false,
    ) {
        // The row containers are cleared before being refilled, so repeated calls replace the rows
        // rather than appending to them. Rows are set VISIBLE only when they receive a group; this
        // method does not set them back to GONE.
        binding.wiringItemContainer1.removeAllViews()
        binding.wiringItemContainer2.removeAllViews()
        binding.wiringItemContainer3.removeAllViews()

        wireItems.forEachIndexed { index, it ->
            val belongTo = index / columnItems
            when(belongTo) {
                0 -> {
                    binding.wiringItemContainer1.visibility = VISIBLE
                    addItemView(
                        binding.wiringItemContainer1,
                        it,
                        row1MarginStartEndDp,
                        enableRow1Weight
                    )
                }
                1 -> {
                    binding.wiringItemContainer2.visibility = VISIBLE
                    addItemView(
                        binding.wiringItemContainer2,
                        it,
                        row2MarginStartEndDp,
                        enableRow2Weight
                    )
                }
                // The third row is always built without weights, so enableRow2Weight has no
                // counterpart here.
                2 -> {
                    binding.wiringItemContainer3.visibility = VISIBLE
                    addItemView(
                        binding.wiringItemContainer3,
                        it,
                        row3MarginStartEndDp
                    )
                }
            }
        }

        // All line items go into the single wiringLineItemContainer, which is hidden when the list
        // is empty.
        binding.wiringLineItemContainer.visibility = if (wireLineItems.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        binding.wiringLineItemContainer.removeAllViews()
        // Denser rows get tighter spacing: with five or more line items each one gets 4dp start
        // and end margins, otherwise 8dp.
        val vSpace = if (wireLineItems.size >= 5) {
            4.dp
        } else {
            8.dp
        }
        wireLineItems.forEach {
            addItemLineView(binding.wiringLineItemContainer, it, vSpace)
        }
    }

    /**
     * Group 0 goes to row 1, group 1 to row 2, and every later group goes to row 3. Line items are
     * split across two containers of at most five and the remainder.
     */
    fun refreshUelWiringView(
        wireItems: List<List<WiringItem>>,
        wireLineItems: List<WiringLineItem> = emptyList(),
        row1MarginStartEndDp: Int = 6.dp,
        row2MarginStartEndDp: Int = 6.dp,
        row3MarginStartEndDp: Int = 6.dp,
        enableRow1Weight: Boolean = false,
        enableRow2Weight: Boolean = false,
    ) {
        binding.wiringItemContainer1.removeAllViews()
        binding.wiringItemContainer2.removeAllViews()
        binding.wiringItemContainer3.removeAllViews()

        wireItems.forEachIndexed { index, it ->
            val belongTo = if (index >= 2) {
                2
            } else {
                index
            }
            when(belongTo) {
                0 -> {
                    binding.wiringItemContainer1.visibility = VISIBLE
                    addItemView(
                        binding.wiringItemContainer1,
                        it,
                        row1MarginStartEndDp,
                        enableRow1Weight
                    )
                }
                1 -> {
                    binding.wiringItemContainer2.visibility = VISIBLE
                    addItemView(
                        binding.wiringItemContainer2,
                        it,
                        row2MarginStartEndDp,
                        enableRow2Weight
                    )
                }
                2 -> {
                    binding.wiringItemContainer3.visibility = VISIBLE
                    addItemView(
                        binding.wiringItemContainer3,
                        it,
                        row3MarginStartEndDp
                    )
                }
            }
        }

        // For example, seven line items put items 0–4 in the first container and 5–6 in the
        // second. Three items all go to the first container, and the second receives an empty list
        // and is hidden.
        val wireLineItemSubList = if (wireLineItems.size >= 5) {
            wireLineItems.subList(0, 5)
        } else {
            wireLineItems
        }
        val wireLineItemSubList2 = if (wireLineItems.size >= 5) {
            wireLineItems.subList(5, wireLineItems.size)
        } else {
            emptyList()
        }

        // The first line row uses 4dp margins, while the overflow row uses addLineView's default
        // of 8dp.
        addLineView(binding.wiringLineItemContainer, wireLineItemSubList, 4.dp)
        addLineView(binding.wiringLineItemContainer2, wireLineItemSubList2)
    }
    /**
     * Shows the container only when it has items, then clears it and adds one view per line item
     * in list order.
     */
    private fun addLineView(
        wiringLineItemContainer: LinearLayout,
        wireLineItemSubList: List<WiringLineItem>,
        marginStartEndDp: Int = 8.dp
    ) {
        wiringLineItemContainer.visibility = if (wireLineItemSubList.isNotEmpty()) {
            VISIBLE
        } else {
            GONE
        }
        wiringLineItemContainer.removeAllViews()
        wireLineItemSubList.forEach {
            addItemLineView(wiringLineItemContainer, it, marginStartEndDp)
        }
    }

    /**
     * Builds one horizontally centred container for a group and adds it to the given row. With
     * weights enabled, the container's weight equals the group size and each child weighs 1. Spare
     * row width is then shared in proportion to item count: a group of 2 gets twice the share of a
     * group of 1. Margins are applied only when weights are off.
     */
    private fun addItemView(
        layout: LinearLayout,
        wiringItems: List<WiringItem>,
        marginStartEndDp: Int = 6.dp,
        enableWeight: Boolean = false
    ) {
        val layoutParams = LinearLayout.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT,
            if (enableWeight) {
                wiringItems.size.toFloat()
            } else {
                0f
            }
        ).apply {
            if (!enableWeight) {
                marginStart = marginStartEndDp
                marginEnd = marginStartEndDp
            }
        }

        val containerLayout = LinearLayout(context)
        containerLayout.orientation = HORIZONTAL
        containerLayout.layoutParams = layoutParams // 设置 LinearLayout 的布局参数
        containerLayout.gravity = Gravity.CENTER
        containerLayout.setPadding(4.dp, 4.dp, 4.dp, 4.dp)

        for (item in wiringItems) {
            val childLayoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT,
                if (enableWeight) {
                    1f
                } else {
                    0f
                }
            ).apply {
                if (!enableWeight) {
                    marginStart = marginStartEndDp
                    marginEnd = marginStartEndDp
                }
            }

            val onItemView = DeviceWiringItemView(context)
            onItemView.layoutParams = childLayoutParams
            onItemView.gravity = Gravity.CENTER
            onItemView.setData(item)
            containerLayout.addView(onItemView)
        }
        // Highlighting and click handling use only the first item of the group. An empty group
        // produces an empty, transparent container whose click does nothing.
        if (wiringItems.firstOrNull()?.isSelected == true) {
            containerLayout.setBackgroundResource(R.drawable.access_ent_port_relay_checked_bg)
        } else {
            containerLayout.setBackgroundResource(com.privovio.basebusiness.R.drawable.transparent)
        }
        containerLayout.setOnClickListener {
            wiringItems.firstOrNull()?.let {
                it.callback?.invoke()
            }
        }
        layout.addView(containerLayout)
    }

    /**
     * Inflates one line entry and adds it to the given container. Polarity takes priority over car
     * position, and anything else is drawn as NO/COM/NC triples. In every case tvType shows the
     * item title.
     */
    private fun addItemLineView(layout: LinearLayout, wiringItem: WiringLineItem, marginStartEndDp: Int) {
        val binding = if (wiringItem.isPolarity) {
            val polarityBinding = AccessRelayPolarityItemBinding.inflate(
                LayoutInflater.from(context),
                layout,
                false
            )
            // Line visibility is only applied when exactly two states are given, positive then
            // negative. Otherwise both lines keep their inflated visibility.
            if (wiringItem.portsOn.size == 2) {
                polarityBinding.ivLinePos.visibility = if (wiringItem.portsOn[0]) {
                    VISIBLE
                } else {
                    INVISIBLE
                }
                polarityBinding.ivLineNeg.visibility = if (wiringItem.portsOn[1]) {
                    VISIBLE
                } else {
                    INVISIBLE
                }
            }
            polarityBinding.tvType.text = wiringItem.title
            polarityBinding
        } else if (wiringItem.isCarPosition) {
            val polarityBinding = AccessRelayCarPositionItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                layout,
                false
            )
            //车位
            polarityBinding.carPosition0.ivLine.visibility = if (wiringItem.portsOn[0]) {
                // Car-position entries read portsOn[0] through portsOn[4], so portsOn must hold at
                // least five states. Each position also gets its own icon, icon_relay_car_0
                // through _4.
                VISIBLE
            } else {
                INVISIBLE
            }
            polarityBinding.carPosition0.ivType.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.icon_relay_car_0)
            )

            polarityBinding.carPosition1.ivLine.visibility = if (wiringItem.portsOn[1]) {
                VISIBLE
            } else {
                INVISIBLE
            }
            polarityBinding.carPosition1.ivType.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.icon_relay_car_1)
            )

            polarityBinding.carPosition2.ivLine.visibility = if (wiringItem.portsOn[2]) {
                VISIBLE
            } else {
                INVISIBLE
            }
            polarityBinding.carPosition2.ivType.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.icon_relay_car_2)
            )

            polarityBinding.carPosition3.ivLine.visibility = if (wiringItem.portsOn[3]) {
                VISIBLE
            } else {
                INVISIBLE
            }
            polarityBinding.carPosition3.ivType.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.icon_relay_car_3)
            )

            polarityBinding.carPosition4.ivLine.visibility = if (wiringItem.portsOn[4]) {
                VISIBLE
            } else {
                INVISIBLE
            }
            polarityBinding.carPosition4.ivType.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.icon_relay_car_4)
            )

            polarityBinding.tvType.text = wiringItem.title
            polarityBinding
        } else {
            val portBinding = AccessRelayNoNcItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                layout,
                false
            )
            // Each group of three states becomes one NO/COM/NC item, so six states give two items.
            // The size must be a multiple of three, because a shorter last chunk makes list[1] or
            // list[2] throw.
            portBinding.noNcLayout.removeAllViews()
            wiringItem.portsOn.chunked(3).forEachIndexed { index, list ->
                val portBinding1 = AccessRelayNoNcItemBinding.inflate(
                    LayoutInflater.from(context),
                    portBinding.noNcLayout,
                    true
                ).apply {
                    (root.layoutParams as LinearLayout.LayoutParams).marginStart = if (index == 0) {
                        // Only the first triple sits flush; each later one is offset by 8dp.
                        // Inflating with attachToParent true gives the root the parent's
                        // LinearLayout params, which this cast relies on.
                        0
                    } else {
                        8.dp
                    }
                    ivLineNo.visibility = if (list[0]) {
                        VISIBLE
                    } else {
                        INVISIBLE
                    }
                    ivLineCom.visibility = if (list[1]) {
                        VISIBLE
                    } else {
                        INVISIBLE
                    }
                    ivLineNc.visibility = if (list[2]) {
                        VISIBLE
                    } else {
                        INVISIBLE
                    }
                }
            }
            portBinding.tvType.text = wiringItem.title
            portBinding
        }
        // These params replace any set at inflation, giving every line entry wrap-content size, no
        // weight, and the caller's start and end margins.
        val layoutParams = LinearLayout.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT,
            0f
        ).apply {
            marginStart = marginStartEndDp
            marginEnd = marginStartEndDp
        }
        binding.root.layoutParams = layoutParams
        // This sets the gravity of the whole DeviceWiringLayout, not of the row being filled, and
        // it is reapplied on every line entry.
        this@DeviceWiringLayout.gravity = Gravity.CENTER
        layout.addView(binding.root)
    }
}
