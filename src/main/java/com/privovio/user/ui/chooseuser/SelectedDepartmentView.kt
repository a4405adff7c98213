/*
 * Custom FrameLayout that inflates its own layout and shows a count badge for selected
 * departments.
 */
package com.privovio.user.ui.chooseuser

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.privovio.user.R

class SelectedDepartmentView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tvCount: TextView

    init {
        View.inflate(context, R.layout.cu_selected_department_layout, this)
        tvCount = findViewById(R.id.tvCount)
    }

    /**
     * The badge appears only for counts above one. For example, 3 shows "3", while 0 or 1 hides it
     * without keeping its space.
     */
    fun setDepartmentCount(count: Int) {
        if (count > 1) {
            tvCount.visibility = VISIBLE
            tvCount.text = count.toString()
        } else {
            tvCount.visibility = GONE
        }
    }
}
