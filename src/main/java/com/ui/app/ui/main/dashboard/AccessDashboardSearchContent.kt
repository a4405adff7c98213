/*
 * Shows the dashboard's location search field in Compose and forwards what happens in it to the
 * fragment. Typed text is kept locally and also sent to the view model as the location search key.
 * Focus changes set the controller's focus flag and then ask for a model rebuild.
 */
package com.ui.app.ui.main.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.privovio.basebusiness.compose.AccessSearchColumn

/**
 * 门禁总览搜索框组件
 */

internal class AccessDashboardSearchContent(
    private val fragment: AccessDashboardFragment
) {
    @Composable
    operator fun invoke() {
        var search by remember { mutableStateOf("") }
        val modifier = Modifier
            .height(52.dp)
            .fillMaxWidth()
            .padding(top = 6.dp, bottom = 6.dp)

        // Keyed on the fragment, so recompositions reuse the same lambda unless the fragment
        // instance changes.
        val onKeywordChange = remember(fragment) {
            { keyword: String ->
                search = keyword
                fragment.viewModel.setLocationSearchKey(keyword)
            }
        }

        val onFocusChange = remember(fragment) { { focus: Boolean ->
            fragment.controller.isLocationSearchFocus = focus
            // The rebuild lets the controller's models pick up the new focus flag.
            fragment.controller.requestModelBuild()
        } }

        AccessSearchColumn(
            modifier,
            autoShowKeyboard = false,
            onSearchTextChanged = onKeywordChange,
            onFocusChanged = onFocusChange,
            searchText = search
        )
    }
}
