/*
 * Hosts a Compose toolbar inside a FrameLayout so view-based screens can use it. All toolbar
 * content lives in one ToolBarUiState held by a MutableStateFlow. init builds a fresh ComposeView
 * wired to the caller's callbacks and writes the full state, and the update methods later change
 * single fields through copy. The composition collects that flow, so each state change re-renders
 * the toolbar: it picks the navigation slot from the mode and draws either the plain toolbar or
 * the dropdown-title toolbar. Callbacks are bound only in init, so new handlers need another init
 * call.
 */
package com.privovio.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.privovio.basebusiness.R
import com.privovio.basebusiness.compose.AccessToolbarTitleDropdown
import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.toolbar.Draw
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.toolbar.UiToolbarBase
import com.ui.core.ui.component.toolbar.UiToolbarDefaults
import com.ui.core.ui.component.toolbar.UiToolbarProgressIndicator
import com.ui.core.ui.component.toolbar.UiToolbarSideContainer
import com.ui.core.ui.component.toolbar.UiToolbarTextButton
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * The two-argument constructor is the one layout inflation calls, so the view can be declared in
 * XML.
 */
class UiToolbarView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Returns the backing mutable flow itself, not a read-only view, so outside code can write the
     * state as well as observe it.
     */
    val uiState: MutableStateFlow<ToolBarUiState> get() = _uiState

    /**
     * Must run before anything shows, because until then the view has no child. Calling it again
     * replaces the ComposeView and callbacks and overwrites every field it passes, while
     * showProgress keeps its current value because copy leaves it out. Example: cancelBtnText =
     * null with isCancelBtnVisible = true stores an empty text and a hidden cancel.
     */
    fun init(
        title: String?,
        cancelBtnText: String? = context.getString(R.string.uum_cancel),
        saveBtnText: String? = context.getString(R.string.uum_save),
        isSaveBtnEnabled: Boolean = true,
        isSaveBtnVisible: Boolean = true,
        isCancelBtnVisible: Boolean = true,
        isCancelBtnEnabled: Boolean = true,
        mode: UiToolbarMode = UiToolbarMode.Normal,
        showDropdownTitleView: Boolean = false,
        dropdownTitle: String? = null,
        dropdownIcon: CommonIcon? = null,
        dropdownShown: Boolean = false,
        onBackClick: () -> Unit = {},
        // Edit mode's Cancel closes as the screen's back when the screen hands in no cancel of its own
        onCancelBtnClick: () -> Unit = onBackClick,
        onSaveBtnClick: () -> Unit = {},
        onDropdownClick: () -> Unit = {},
        customActions: @Composable (RowScope.() -> Unit) = {}
    ) {
        setupView(onBackClick, onCancelBtnClick, onSaveBtnClick, onDropdownClick, customActions)
        _uiState.update { currentState ->
            // A button is only shown when it also has a text
            currentState.copy(
                title = title.orEmpty(),
                mode = mode,
                cancelBtnText = cancelBtnText.orEmpty(),
                saveBtnText = saveBtnText.orEmpty(),
                isCancelBtnVisible = isCancelBtnVisible && !cancelBtnText.isNullOrEmpty(),
                isCancelBtnEnabled = isCancelBtnEnabled,
                isSaveBtnEnabled = isSaveBtnEnabled,
                isSaveBtnVisible = isSaveBtnVisible && !saveBtnText.isNullOrEmpty(),
                showDropdownTitleView = showDropdownTitleView,
                dropdownTitle = dropdownTitle,
                dropdownIcon = dropdownIcon,
                dropdownShown = dropdownShown
            )
        }
    }

    private fun setupView(
        onBackBtnClick: () -> Unit,
        onCancelBtnClick: () -> Unit,
        onSaveBtnClick: () -> Unit,
        onDropdownClick: () -> Unit,
        customActions: @Composable (RowScope.() -> Unit)
    ) {
        // Clears the previous ComposeView so repeated init calls leave exactly one child.
        removeAllViews()
        val composeView = ComposeView(context).apply {
            // The composition is disposed when the lifecycle owner of the view tree is destroyed,
            // not when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Reading the collected value here makes every emission of the flow recompose the
                // whole toolbar content.
                val uiState = uiState.collectAsState().value
                Timber.d("update view")
                // Edit mode is checked before the dropdown flag, so an edit-mode dropdown toolbar
                // still shows the Cancel text instead of the arrow.
                val navigation = when {
                    uiState.isEditMode() -> {
                        if (uiState.isCancelBtnVisible) {
                            UiToolbar.Navigation.Custom.Text(
                                CommonString.Str(uiState.cancelBtnText.orEmpty()),
                                enabled = uiState.isCancelBtnEnabled,
                            )
                        } else {
                            // With the cancel hidden, a 24dp spacer holds space in the navigation
                            // slot instead of leaving it empty.
                            UiToolbar.Navigation.Custom.Content {
                                Spacer(modifier = Modifier.requiredSize(24.dp))
                            }
                        }
                    }

                    uiState.showDropdownTitleView -> {
                        // Dropdown toolbars get an explicit back arrow tinted with the neutral
                        // icon color instead of the default Back.
                        UiToolbar.Navigation.Custom.Icon(
                            UiIcons.ArrowLeftPrimary_24_Filled_AutoMirrored
                                .tinted(CommonIcon.Tint("toolbar_back") {
                                    UiTheme.colors.icon.neutral_0d7
                                })
                        )
                    }

                    else -> {
                        UiToolbar.Navigation.Back
                    }
                }
                // Back handles normal, back-save and custom modes, and cancel runs only when edit
                // mode shows its cancel text. An edit-mode toolbar without cancel ignores the
                // click, as does any mode that matches no branch.
                val onNavigationClicked = {
                    when {
                        uiState.isNormalMode() || uiState.isBackSaveMode() -> {
                            onBackBtnClick()
                        }
                        uiState.isEditMode() && uiState.isCancelBtnVisible -> {
                            onCancelBtnClick()
                        }
                        uiState.isCustomMode() -> {
                            onBackBtnClick()
                        }
                    }
                }

                // Both variants share the same navigation, click routing and save or custom
                // actions; only the title area differs.
                UiTheme {
                    when {
                        uiState.showDropdownTitleView -> {
                            DropdownToolbar(
                                uiState,
                                navigation,
                                onNavigationClicked,
                                onSaveBtnClick,
                                onDropdownClick,
                                customActions
                            )
                        }
                        else -> {
                            ToolBar(
                                uiState,
                                navigation,
                                onNavigationClicked,
                                onSaveBtnClick,
                                customActions
                            )
                        }
                    }
                }
            }
        }
        addView(composeView)
    }

    fun updateTitle(title: String?) {
        _uiState.update { it.copy(title = title.orEmpty()) }
    }

    fun updateMode(mode: UiToolbarMode) {
        _uiState.update { it.copy(mode = mode) }
    }

    /**
     * Stores the text as given; visibility is not recomputed, so an empty text does not hide the
     * button here.
     */
    fun updateSaveBtnText(text: String) {
        _uiState.update { it.copy(saveBtnText = text) }
    }

    fun updateSaveBtnEnabled(isEnabled: Boolean) {
        _uiState.update { it.copy(isSaveBtnEnabled = isEnabled) }
    }

    /**
     * Unlike init, this does not tie visibility to a non-empty saveBtnText, so true stays true
     * even when the text is empty.
     */
    fun updateSaveBtnVisible(isVisible: Boolean) {
        _uiState.update { it.copy(isSaveBtnVisible = isVisible) }
    }

    fun updateCancelBtnEnabled(isEnabled: Boolean) {
        _uiState.update { it.copy(isCancelBtnEnabled = isEnabled) }
    }

    /**
     * While progress shows, the indicator appears and the save button is disabled, whatever
     * isSaveBtnEnabled holds.
     */
    fun updateShowProgress(showing: Boolean) {
        _uiState.update { it.copy(showProgress = showing) }
    }

    /**
     * Switches which composable renders on the next recomposition, using the dropdown callback
     * bound by the last init.
     */
    fun updateShowDropdownTitleView(showDropdown: Boolean) {
        _uiState.update { it.copy(showDropdownTitleView = showDropdown) }
    }

    fun updateDropdownVisible(shown: Boolean) {
        _uiState.update { it.copy(dropdownShown = shown) }
    }

    /**
     * Actions are skipped entirely in normal mode or when the save button is hidden, so CUSTOM
     * mode's custom actions also depend on isSaveBtnVisible. In CUSTOM mode the caller's actions
     * replace the progress indicator and the save button.
     */
    @Composable
    internal fun ToolBar(
        uiState: ToolBarUiState,
        navigation: UiToolbar.Navigation,
        onNavigationClicked: () -> Unit,
        onSaveBtnClick: () -> Unit,
        customActions: @Composable (RowScope.() -> Unit),
    ) {
        UiToolbar(
            title = uiState.title,
            navigation = navigation,
            onNavigationClick = onNavigationClicked,
            actions = {
                if (uiState.isNormalMode() || !uiState.isSaveBtnVisible) return@UiToolbar
                UiToolbarSideContainer {
                    if (uiState.mode == UiToolbarMode.CUSTOM) {
                        customActions()
                    } else {
                        UiToolbarProgressIndicator(visible = uiState.showProgress)
                        UiToolbarTextButton(
                            text = uiState.saveBtnText.orEmpty(),
                            enabled = uiState.isSaveBtnEnabled && !uiState.showProgress,
                            onClick = { onSaveBtnClick() }
                        )
                    }
                }
            }
        )
    }

    /**
     * Uses the same action rules as ToolBar, but the title is a clickable dropdown. The dropdown
     * label falls back to the plain title when dropdownTitle is null.
     */
    @Composable
    internal fun DropdownToolbar(
        uiState: ToolBarUiState,
        navigation: UiToolbar.Navigation,
        onNavigationClicked: () -> Unit,
        onSaveBtnClick: () -> Unit,
        onDropdownClick: () -> Unit,
        customActions: @Composable (RowScope.() -> Unit) = {}
    ) {
        UiToolbarViewDropdown(
            dropdownShown = uiState.dropdownShown,
            dropdownTitle = uiState.dropdownTitle ?: uiState.title,
            dropdownTitleIcon = uiState.dropdownIcon,
            navigation = { navigation },
            onNavigationClicked = onNavigationClicked,
            onDropdownClick = { onDropdownClick() },
            content = {
                if (uiState.isNormalMode() || !uiState.isSaveBtnVisible) return@UiToolbarViewDropdown
                UiToolbarSideContainer {
                    if (uiState.mode == UiToolbarMode.CUSTOM) {
                        customActions()
                    } else {
                        UiToolbarProgressIndicator(visible = uiState.showProgress)
                        UiToolbarTextButton(
                            text = uiState.saveBtnText.orEmpty(),
                            enabled = uiState.isSaveBtnEnabled && !uiState.showProgress,
                            onClick = { onSaveBtnClick() }
                        )
                    }
                }
            },
        )
    }

    /**
     * Declared after the methods but initialized during construction, before init can be called.
     * It starts in Normal mode with empty title and button texts.
     */
    val _uiState = MutableStateFlow(
        ToolBarUiState(
            title = "",
            mode = UiToolbarMode.Normal,
            cancelBtnText = "",
            saveBtnText = ""
        )
    )
}

/**
 * Builds a toolbar on UiToolbarBase whose title is a dropdown chip. The chip shows dropdownShown
 * through its expand state and border color, and the navigation lambda receives the same flag so
 * callers can vary the icon while the dropdown is open.
 */
@Composable
fun UiToolbarViewDropdown(
    modifier: Modifier = Modifier,
    dropdownTitle: String,
    dropdownTitleIcon: CommonDrawable? = null,
    navigation: (@Composable (isDropdownShown: Boolean) -> UiToolbar.Navigation?)? = null,
    onNavigationClicked: () -> Unit = {},
    content: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = Color.Transparent,
    height: Dp = UiToolbarDefaults.appBarHeight,
    contentPadding: PaddingValues = PaddingValues(
        start = UiTheme.window.margin.h.default,
        top = 0.dp,
        end = UiTheme.window.margin.h.default,
        bottom = 0.dp
    ),
    elevation: Dp = 0.dp,
    dropdownShown: Boolean = false,
    onDropdownClick: () -> Unit = {}
) {
    // Elevation drops to 0dp while the dropdown is open; otherwise the passed value applies, which
    // defaults to 0dp.
    UiToolbarBase(
        modifier = modifier,
        title = {
            AccessToolbarTitleDropdown(
                modifier = Modifier.wrapContentWidth(),
                text = dropdownTitle,
                drawable = dropdownTitleIcon,
                isExpand = dropdownShown,
                stroke = BorderStroke(
                    width = 1.dp,
                    color = colorResource(
                        id = if (dropdownShown) R.color.blue6
                        else R.color.text_stroke_212327
                    )
                ),
                onClick = remember(dropdownShown, onDropdownClick) {
                    {
                        // The remember keys include dropdownShown, so the lambda is rebuilt
                        // whenever the flag changes and the logged value matches the current
                        // state.
                        Timber.d("showDropdown: $dropdownShown")
                        onDropdownClick()
                    }
                }
            )
        },
        navigation = navigation?.let {
            {
                // A navigation lambda that returns null draws nothing in the slot; a null
                // navigation parameter passes no slot content at all.
                val nav = navigation(dropdownShown)
                nav?.Draw(onNavigationClicked)
            }
        },
        actions = content,
        background = backgroundColor,
        height = height,
        contentPadding = contentPadding,
        elevation = if (dropdownShown) 0.dp else elevation
    )
}
