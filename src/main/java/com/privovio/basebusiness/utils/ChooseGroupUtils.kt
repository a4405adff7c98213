/*
 * Builds a row of single-line text tabs inside a LinearLayout from a list of titles, with the
 * first tab shown as selected. Clicking a tab restyles every tab through updateSelectedTab and
 * then reports the clicked index. Focus changes from the search layout are passed to an optional
 * callback. In right-to-left layouts, the parent HorizontalScrollView is scrolled to its far end
 * once the tab row has a measured width.
 */
package com.privovio.basebusiness.utils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.search.SearchSimpleLayout

/**
 * Holds no state, so every value comes from the arguments of each call.
 */
object ChooseGroupUtils {
    /**
     * The first tab starts selected, but onTabSelected is not called for it here; the callback
     * runs only after a click. An empty titles list leaves the container empty, and no tab is ever
     * reported.
     */
    fun setTabLayout(
        context: Context,
        tabContainer: LinearLayout,
        searchLayout: SearchSimpleLayout,
        titles: List<String>,
        onTabSelected: (Int) -> Unit,
        onFocusChangeListener: ((Boolean) -> Unit)? = null
    ) {
        // 清除现有的 tab
        tabContainer.removeAllViews()
        // Clearing the old views first means a repeated call replaces the tabs instead of adding
        // them after the old ones.
        tabContainer.gravity = Gravity.START
        // 添加新的 tab
        titles.forEachIndexed { index, title ->
            val textView = TextView(context).apply {
                text = title
                textSize = 14f
                setPadding(16.dp, 0.dp, 16.dp, 0.dp)
                includeFontPadding = false
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    32.dp
                ).apply {
                    setMargins(4.dp, 0, 4.dp, 0)
                }
                maxWidth = 300.dp
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER // Center the text within the TextView
                // The starting selected state and colour here must stay the same as those set in
                // updateSelectedTab, or the first tab will look different before and after a
                // click.
                isSelected = index == 0
                setLines(1)
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (index == 0) R.color.blue6 else R.color.text_808893
                    )
                )
                setBackgroundResource(R.drawable.uum_group_tab_selector)
                // The click captures this tab's position in the list, so the index passed on
                // matches its place in titles.
                setOnClickListener {
                    updateSelectedTab(
                        tabContainer,
                        index,
                        context,
                        onTabSelected
                    )
                }
            }

            tabContainer.addView(textView)
        }

        // 设置搜索框的焦点监听器
        searchLayout.setFocusCallback(object : SearchSimpleLayout.FocusCallback {
            override fun onFocusChangeListener(focus: Boolean) {
                // When no listener was passed, focus changes are dropped.
                onFocusChangeListener?.invoke(focus)
            }
        })

        // In RTL, scroll the enclosing HorizontalScrollView so the tabs line up with the start side
        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // The measured widths are only correct once layout has finished with nothing pending,
            // so the scroll is read now; otherwise it waits for the next layout change.
            if (tabContainer.isLaidOut && !tabContainer.isLayoutRequested) {
                (tabContainer.parent as? HorizontalScrollView)?.let { scrollView ->
                    scrollView.post {
                        val params = tabContainer.layoutParams as ViewGroup.MarginLayoutParams
                        val scrollAmount =
                            tabContainer.width + params.leftMargin + params.rightMargin - scrollView.width + scrollView.paddingLeft + scrollView.paddingRight
                        // A row that fits inside the view gives zero or less, and then no scroll
                        // happens.
                        if (scrollAmount > 0) {
                            scrollView.scrollTo(scrollAmount, 0)
                        }
                    }
                }
            } else {
                tabContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself, so the scroll runs only after the first
                        // layout change.
                        view?.removeOnLayoutChangeListener(this)
                        (tabContainer.parent as? HorizontalScrollView)?.let { scrollView ->
                            scrollView.post {
                                val params =
                                    tabContainer.layoutParams as ViewGroup.MarginLayoutParams
                                val scrollAmount =
                                    tabContainer.width + params.leftMargin + params.rightMargin - scrollView.width + scrollView.paddingLeft + scrollView.paddingRight
                                if (scrollAmount > 0) {
                                    scrollView.scrollTo(scrollAmount, 0)
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    // 更新选中的 tab 样式
    private fun updateSelectedTab(
        tabContainer: LinearLayout,
        selectedIndex: Int,
        context: Context,
        onTabSelected: (Int) -> Unit
    ) {
        // 遍历并更新所有 tab 的选中状态和文本颜色
        for (i in 0 until tabContainer.childCount) {
            // Every child of the container must be a TextView, because this cast throws otherwise.
            val child = tabContainer.getChildAt(i) as TextView
            child.isSelected = (i == selectedIndex)
            child.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (i == selectedIndex) R.color.blue6 else R.color.text_808893
                )
            )
            // Clicking the tab that is already selected still calls onTabSelected.
            if (i == selectedIndex) {
                // 触发 tab 选择事件
                onTabSelected(selectedIndex)
            }
        }

    }
}
