/*
 * Shared receiver object for the content lambda of UiColumnWithDividers.
 */
package com.ui.core.ui.component.layout

object ScopeInstance : UiColumnWithDividersScopeImpl()
