/*
 * Shows a labelled appearance picker: a header row with an icon and a caption, then a tab row with
 * one tab per Appearance entry. It keeps no selection state of its own. The selected tab is worked
 * out from the passed value by matching tab ids to enum ordinals. A click maps the tab id back to
 * an entry and hands it to onValueChanged, so the caller must feed the new value back in for the
 * selection to move.
 */
package com.ui.core.ui.component.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.R
import com.ui.core.ui.component.tablayout.UiTab
import com.ui.core.ui.component.tablayout.UiTabLayout
import com.ui.core.ui.component.tablayout.UiTabs
import com.ui.core.ui.component.theme.UiAppearanceSwitcher.Appearance
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon

object UiAppearanceSwitcher {
  /**
   * The app's look: light, dark, or following the system setting.
   */
  enum class Appearance {
    /**
     * Declaration order matters: each entry's ordinal is its tab id below (Light 0, Dark 1, System
     * 2).
     */
    Light,
    Dark,
    System,
  }
}

@Composable
fun UIAppearanceSwitcher(
  modifier: Modifier = Modifier,
  value: Appearance,
  onValueChanged: (Appearance) -> Unit,
) {
  Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
      Icon(
          icon =
              CommonIcon.Res(
                  drawableRes = R.drawable.ic_appearance_20_outlined,
              ),
          contentDescription = null,
          tint = UiTheme.colors.icon.neutral,
      )

      Spacer(Modifier.width(4.dp))

      Text(
          text = stringResource(R.string.ui_core_appearance),
          modifier = Modifier.align(Alignment.CenterVertically),
          color = UiTheme.colors.text._3,
          style = UiTheme.typography.regular.label12,
      )
    }

    Spacer(Modifier.height(6.dp))

    UiAppearanceTabs(
        value,
        onValueChanged,
    )
  }
}

@Composable
private fun UiAppearanceTabs(
  appearance: Appearance,
  onValueChanged: (Appearance) -> Unit,
) {
  // Keyed on appearance, so the tab list is rebuilt only when the value changes. For example, Dark
  // has ordinal 1, so only the tab with id 1 gets selected = true.
  val tabs: UiTabs =
      remember(appearance) {
        val updatedTabs = appearanceTabs.map { it.copy(selected = it.id == appearance.ordinal) }
        UiTabs(updatedTabs)
      }

  UiTabLayout(
      modifier = Modifier.fillMaxWidth().testAutomationId("ui_appearance_switcher"),
      tabs = tabs,
      onClick = { tab -> onValueChanged(Appearance.entries.first { it.ordinal == tab.id }) },
  )
}

/**
 * Template tabs whose list order sets the on-screen order. Selection is applied to copies in
 * UiAppearanceTabs, so this list is never changed.
 */
private val appearanceTabs =
    listOf(
        UiTab(
            id = Appearance.Light.ordinal,
            title = CommonString.Res(R.string.ui_core_appearance_light),
            automationName = "ui_appearance_light",
        ),
        UiTab(
            id = Appearance.Dark.ordinal,
            title = CommonString.Res(R.string.ui_core_appearance_dark),
            automationName = "ui_appearance_dark",
        ),
        UiTab(
            id = Appearance.System.ordinal,
            title = CommonString.Res(R.string.ui_core_appearance_system),
            automationName = "ui_appearance_system",
        ),
    )
