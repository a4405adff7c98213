/*
 * Builds a horizontal row of equal-width tabs and keeps one tab selected. The labels come from
 * text labels, from image resources, or from a text array given as a layout attribute. Each tab's
 * view carries its Tab record as a tag, so a click can find the tab's index in the current list.
 * Without a ViewPager, a click calls selectTab directly. After setupViewPager, a click moves the
 * pager instead, and the pager's page-selected callback calls selectTab.
 */
package com.privovio.basebusiness.ui.tab

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.getTextArrayOrThrow
import androidx.viewpager.widget.ViewPager
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.dp
import java.lang.ref.WeakReference

class Tabs(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Called by selectTab with each new index. Tabs drawn from layout attributes select index 0
     * before any listener can be set.
     */
    private var onTabSelectedListener: ((index: Int) -> Unit)? = null
    private var tabs = listOf<Tab>()
    private var currentSelectIndex = 0
    private var viewPager: ViewPager? = null
    /**
     * Created once and reused across pagers. It holds Tabs only weakly, so a registered pager does
     * not keep this view alive.
     */
    private var pageChangeListener: TabsOnPageChangeListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        setBackgroundResource(R.drawable.tabs_background)
        orientation = HORIZONTAL
        setPadding(5.dp, 5.dp, 5.dp, 5.dp)
        if (attrs != null) {
            parseAttrs(attrs)
        }
    }

    private fun parseAttrs(attrs: AttributeSet) {
        // getTextArrayOrThrow throws when the tabs attribute is absent. runCatching swallows that,
        // leaving the layout without tabs.
        runCatching {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.Tabs)
            try {
                val texts = typedArray.getTextArrayOrThrow(R.styleable.Tabs_tabs)
                drawTabs(texts)
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun setTabs(tabTexts: Array<CharSequence>) {
        drawTabs(tabTexts)
    }

    fun setTabs(tabImages: Array<Int>) {
        drawTabs(arrayOf(), tabImages)
    }

    private fun drawTabs(texts: Array<CharSequence>) {
        val temp = mutableListOf<Tab>()
        texts.forEach { text ->

            val tabView = getTabTextView(text, 14f)
            // Zero width with weight 1 splits the row evenly: three tabs in 300px of inner width
            // get 100px each.
            val lp = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            tabView.setBackgroundResource(R.drawable.tabs_item_background)
            tabView.setOnClickListener {
                (it.getTag(R.id.tabs_tab) as? Tab)?.also {
                    // Tab is a data class, so indexOf matches by its views. Each tab holds its own
                    // distinct views, so this finds the clicked tab.
                    val index = tabs.indexOf(it)
                    // With a pager attached, the selection goes through the pager, whose
                    // onPageSelected calls selectTab. Otherwise the tab is selected directly.
                    viewPager?.also { viewPager ->
                        viewPager.currentItem = index
                    } ?: selectTab(index)
                }

            }
            addView(tabView, lp)
            val tab = Tab(tabView)
            temp += tab
            tabView.setTag(R.id.tabs_tab, tab)
        }
        tabs = temp
        // Highlights the first tab and calls the listener with 0 after every redraw.
        selectTab(0)
    }

    private fun drawTabs(texts: Array<CharSequence>, images: Array<Int>) {
        if (texts.isEmpty() && images.isEmpty()) {
            return
        }
        val temp = mutableListOf<Tab>()
        // The tab count follows the text array when it has entries, otherwise the image array.
        // setTabs(images) passes no texts, so three images give three image-only tabs.
        val size = texts.takeIf { texts.isNotEmpty() }?.size ?: images.size
        repeat(size) {

            val tempText = texts.getOrNull(it)
            val tempTextView = tempText?.let { text ->
                getTabTextView(text, 12f)
            }

            val imageView = getTabImageView(images[it])

            val tabViewLp =
                LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            tabViewLp.gravity = Gravity.CENTER

            val imageViewLp = LayoutParams(24.dp, 24.dp)
            imageViewLp.gravity = Gravity.CENTER
            val tabView = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                addView(imageView, imageViewLp)
                tempTextView?.also {
                    addView(it)
                }
            }
            addView(tabView, tabViewLp)

            tabView.setBackgroundResource(R.drawable.tabs_item_background)
            tabView.setOnClickListener {

                (it.getTag(R.id.tabs_tab) as? Tab)?.also {
                    val index = tabs.indexOf(it)
                    viewPager?.also { viewPager ->
                        viewPager.currentItem = index
                    } ?: selectTab(index)
                }

            }
            // The column is stored as linearLayout so selectTab can mark the whole tab, not only
            // its icon, as selected.
            val tab = Tab(
                textView = tempTextView,
                imageView = imageView,
                linearLayout = tabView
            )
            temp += tab
            tabView.setTag(R.id.tabs_tab, tab)
        }
        tabs = temp
        selectTab(0)
    }

    private fun getTabTextView(text: CharSequence, textSize: Float): TextView {
        return TextView(context).apply {
            setText(text)
            gravity = Gravity.CENTER
            maxLines = 1

            ellipsize = TextUtils.TruncateAt.END
            // A color state list lets the text color follow the selected state set by selectTab.
            setTextColor(
                ContextCompat.getColorStateList(context, R.color.uum_tab_text_color)
            )
            setTextSize(textSize)
        }
    }

    private fun getTabImageView(drawableRes: Int): ImageView {
        return ImageView(context).apply {
            // ImageView has no gravity, so this sets the gravity of the Tabs layout itself
            gravity = Gravity.CENTER
            setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
        }

    }

    fun getOnTabSelectedListener(): ((index: Int) -> Unit)? {
        return onTabSelectedListener

    }

    fun setOnTabSelectedListener(value: ((index: Int) -> Unit)?) {
        onTabSelectedListener = value
    }

    fun getCurrentSelectIndex() = currentSelectIndex

    /**
     * Stores the index only; highlights and the listener are not touched.
     */
    fun setCurrentSelectIndex(value: Int) {
        currentSelectIndex = value
    }

    /**
     * Clears the selected state on every tab, then sets it on the tab at index. An index outside
     * the list leaves no tab selected but still notifies the listener. The listener runs before
     * currentSelectIndex is updated, so reading it inside the callback returns the previous index.
     */
    @Suppress("SameParameterValue")
    fun selectTab(index: Int) {
        tabs.forEach {
            it.textView?.isSelected = false
            it.imageView?.isSelected = false
            it.linearLayout?.isSelected = false
        }
        val tab = tabs.getOrNull(index)
        tab?.textView?.isSelected = true
        tab?.imageView?.isSelected = true
        tab?.linearLayout?.isSelected = true
        onTabSelectedListener?.invoke(index)
        currentSelectIndex = index
    }

    fun setupViewPager(pager: ViewPager) {
        // Detach from the previous pager first so it no longer drives this row.
        pageChangeListener?.also {
            this.viewPager?.removeOnPageChangeListener(it)
        }
        this.viewPager = pager
        if (pageChangeListener == null) {
            pageChangeListener = TabsOnPageChangeListener(this)
        }
        pager.addOnPageChangeListener(pageChangeListener!!)
    }

    fun clear() {
        // The listener instance is kept, so a later setupViewPager registers the same one again.
        pageChangeListener?.also {
            this.viewPager?.removeOnPageChangeListener(it)
        }
        this.viewPager = null
        removeAllViews()
    }

    data class Tab(
        val textView: TextView? = null,
        val imageView: ImageView? = null,
        val linearLayout: LinearLayout? = null
    )

    /**
     * Fixed minimum height of 32dp, independent of the background drawable.
     */
    override fun getSuggestedMinimumHeight(): Int {
        return MIN_HEIGHT
    }

    class TabsOnPageChangeListener(tabs: Tabs) : ViewPager.OnPageChangeListener {
        private val references = WeakReference(tabs)
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // get() returns null once Tabs has been collected, and in that case page changes are
            // ignored.
            references.get()?.selectTab(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    companion object {
        private val MIN_HEIGHT = 32.dp
    }
}
