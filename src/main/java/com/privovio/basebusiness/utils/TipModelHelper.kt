/*
 * Decides which informational tip, if any, a screen shows, and adds it to an Epoxy controller. A
 * TipModelHelper holds a context, the scopes validator and the caller's org-site-admin status.
 * getTipConfig picks a builder by the sealed TipType, and each builder checks validator flags in a
 * fixed priority order to return a TipConfig or null. addUumTip asks for that config and, only
 * when one comes back, adds the tip model plus an optional 16dp spacer above or below it.
 */
package com.privovio.basebusiness.utils

import android.graphics.drawable.Drawable
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.space
import com.privovio.basebusiness.ui.model.uumTip
import android.content.Context
import com.privovio.basebusiness.R

fun EpoxyController.addUumTip(
    tipHelper: TipModelHelper,
    tipType: TipModelHelper.TipType = TipModelHelper.TipType.ByOrg(),
    spaceLayout: TipModelHelper.SpaceLayout,
    tipRes: Drawable? = null,
    onTipClicked: (() -> Unit)? = null
) {
    // Delegates to the full overload with no title and no negative or positive buttons, so only
    // the tip click callback can be wired.
    addUumTip(
        title = null,
        tipRes = tipRes,
        tipHelper = tipHelper,
        tipType = tipType,
        spaceLayout = spaceLayout,
        onTipClicked = onTipClicked
    )
}

fun EpoxyController.addUumTip(
    title: String? = null,
    tipRes: Drawable? = null,
    tipHelper: TipModelHelper,
    tipType: TipModelHelper.TipType = TipModelHelper.TipType.ByOrg(),
    spaceLayout: TipModelHelper.SpaceLayout,
    negativeRes: Int? = null,
    positiveRes: Int? = null,
    onTipClicked: (() -> Unit)? = null,
    onNegativeClicked: (() -> Unit)? = null,
    onPositiveClicked: (() -> Unit)? = null
) {
    // A null config means no tip applies, and then nothing is added, not even the spacer.
    val configInfo = tipHelper.getTipConfig(tipType)
    if (configInfo != null) {
        // Only one of the two spacer blocks can run per call, because spaceLayout holds a single
        // value.
        if (spaceLayout == TipModelHelper.SpaceLayout.TOP) {
            space {
                id("UumTip space")
                height(16.getDp())
            }
        }
        uumTip {
            id("UumTip")
            title(title)
            tipRes(tipRes)
            tip(configInfo.tipText)
            negativeRes?.let { dismissRes(it) }
            positiveRes?.let { actionRes(it) }
            // The click action text is applied only when the config doesn't flag a non-site-admin.
            // For example, the UCS admin-only tip sets that flag, so it stays unclickable.
            if (!configInfo.isNotSiteAdmin) {
                configInfo.clickAction?.let { tipClick(it) }
            }
            // The listeners are always attached; with null callbacks they do nothing when fired.
            tipClickedListener { onTipClicked?.invoke() }
            dismissListener { onNegativeClicked?.invoke() }
            actionListener { onPositiveClicked?.invoke() }
        }
        if (spaceLayout == TipModelHelper.SpaceLayout.BOTTOM) {
            space {
                id("UumTip space")
                height(16.getDp())
            }
        }
    }
}

/**
 * This utils used to compute the tip need to show on detail
 */
class TipModelHelper(
    private val context: Context,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val isNotOrgSiteAdmin: Boolean
) {

    /**
     * Resolves the tip for the given [tipType], or null when no tip applies.
     */
    fun getTipConfig(tipType: TipType): TipConfig? {
        // Every TipType subtype has a branch, so this when is exhaustive. Custom and remote-unlock
        // builders read the isNotOrgSiteAdmin property directly instead of taking it as an
        // argument.
        return when (tipType) {
            is TipType.User -> getUserTipConfig(tipType, isNotOrgSiteAdmin)
            is TipType.ByOrg -> getByOrgTipConfig(tipType.isSettingsOrManager, isNotOrgSiteAdmin)
            is TipType.Default -> getDefaultTipConfig(isNotOrgSiteAdmin, tipType)
            is TipType.DefaultAndOrg -> getDefaultAndOrgConfig(
                isSettingsOrManager = tipType.isSettingsOrManager,
                isNotOrgSiteAdmin = isNotOrgSiteAdmin,
                canEdit = tipType.canEdit,
                ignoreTipWhenUscSupportManageOrgUser = tipType.ignoreTipWhenUscSupportManageOrgUser
            )

            is TipType.Custom -> getCustomConfig(
                show = tipType.show,
                tipRes = tipType.tipRes,
                actionClick = tipType.actionClick,
                checkPermission = tipType.checkPermission
            )

            is TipType.ByRemoteUnlockViaIdentity -> getRemoteUnlockTipConfig()
        }
    }

    private fun getCustomConfig(
        show: Boolean,
        tipRes: Int?,
        actionClick: String?,
        checkPermission: Boolean
    ): TipConfig? {
        // A missing resource, or show set to false, means no tip.
        if (tipRes == null || show.not()) return null

        // With an action text, the resource is formatted with it as the argument, and that text
        // becomes the clickable part. Without one, the resource is used unformatted and nothing is
        // clickable.
        return if (actionClick != null) {
            val isUcs = uniFiScopesValidator.adoptedByUcs
            val isUaKeepAlive = uniFiScopesValidator.isUaKeepAliveVersion
            val showClick = context.getString(tipRes, actionClick)

            // Checks apply only when requested and only on the UCS or keep-alive versions;
            // elsewhere the action stays clickable. Example: checkPermission true, UCS adopted and
            // isNotOrgSiteAdmin true give the full text, a null click action and a third value of
            // true. On keep-alive, a read-only Access app drops the action instead.
            val (finalShowText, finalClick, finalDisableClick) = if (checkPermission) {
                if (isUcs || isUaKeepAlive) {
                    val canShowClick = if (isUcs) {
                        isNotOrgSiteAdmin.not()
                    } else {
                        uniFiScopesValidator.isAccessAppReadOnly.not()
                    }
                    // The third value is isNotOrgSiteAdmin on the UCS path only; the keep-alive
                    // path leaves it false.
                    Triple(
                        showClick,
                        if (canShowClick) actionClick else null,
                        isUcs && isNotOrgSiteAdmin
                    )
                } else {
                    Triple(showClick, actionClick, false)
                }
            } else {
                Triple(showClick, actionClick, false)
            }

            return TipConfig(
                tipText = finalShowText,
                clickAction = finalClick,
                isNotSiteAdmin = finalDisableClick
            )
        } else {
            TipConfig(
                tipText = context.getString(tipRes)
            )
        }
    }

    private fun getRemoteUnlockTipConfig(): TipConfig? {
        val isUcs = uniFiScopesValidator.adoptedByUcs
        val isUidApp = uniFiScopesValidator.isUaKeepAliveVersion

        if (!isUcs && !isUidApp) {
            return null // No tip for other apps
        }

        // On UCS the action text always uses the non-settings wording, whatever
        // isSettingsOrManager the TipType carries. On keep-alive it is the UID app string.
        val actionText = if (isUcs) {
            getClickActionText(false)
        } else {
            context.getString(R.string.uum_remote_unlock_uid_app)
        }

        val tipText = if (isUcs) {
            context.getString(R.string.uum_remote_unlock_org_tip, actionText)
        } else {
            context.getString(R.string.uum_remote_unlock_uid_tip, actionText)
        }

        // The action text stays in the tip text either way. Only its clickability depends on admin
        // status on UCS, or on read-only status on keep-alive.
        val canShowAction = if (isUcs) {
            isNotOrgSiteAdmin.not()
        } else {
            uniFiScopesValidator.isAccessAppReadOnly.not()
        }

        // isNotSiteAdmin is always false here, so addUumTip applies any non-null click action.
        return TipConfig(
            tipText = tipText,
            clickAction = if (canShowAction) actionText else null,
            isNotSiteAdmin = false
        )
    }

    private fun getDefaultTipConfig(
        isNotSiteAdmin: Boolean,
        config: TipType.Default
    ): TipConfig? {
        // org management is supported, adopted by ucs and user is not site admin
        val shouldShowAdoptedTip = uniFiScopesValidator.isSupportOrgManage &&
            uniFiScopesValidator.adoptedByUcs && isNotSiteAdmin

        val isAppReadonly = uniFiScopesValidator.isAccessAppReadOnly
        val isAppKeepAlive = uniFiScopesValidator.isUaKeepAliveVersion

        // The first matching branch wins, and none of these configs has a click action. The later
        // two branches apply only when the adopted tip doesn't and the matching resource was
        // supplied. Example: not adopted, read-only, a null readonlyTipRes, keep-alive, canEdit
        // false and kuaTipRes set skip the third branch and return the keep-alive tip.
        return when {
            // ucs admin only
            shouldShowAdoptedTip && isAppReadonly -> {
                TipConfig(context.getString(R.string.uum_setting_adopt_by_ucs_tip_admin))
            }
            // keep alive version, ucs admin only
            shouldShowAdoptedTip && isAppKeepAlive -> {
                TipConfig(context.getString(R.string.uum_setting_adopt_by_ucs_tip_admin))
            }
            // read only
            shouldShowAdoptedTip.not() && isAppReadonly && config.readonlyTipRes != null -> {
                TipConfig(context.getString(config.readonlyTipRes))
            }
            // keep alive version and not editable
            shouldShowAdoptedTip.not() && isAppKeepAlive && config.canEdit.not() && config.kuaTipRes != null -> {
                TipConfig(context.getString(config.kuaTipRes))
            }

            else -> null
        }
    }

    private fun getDefaultAndOrgConfig(
        isSettingsOrManager: Boolean,
        isNotOrgSiteAdmin: Boolean,
        canEdit: Boolean,
        ignoreTipWhenUscSupportManageOrgUser: Boolean
    ): TipConfig? {
        // Computed before the early exit below, so the string lookup happens even when no tip is
        // returned.
        val clickActionText = getClickActionText(isSettingsOrManager)

        // With the ignore flag set, a UCS-adopted console that also supports managing org users
        // gets no tip, before any numbered check runs.
        if (ignoreTipWhenUscSupportManageOrgUser &&
            uniFiScopesValidator.adoptedByUcs &&
            uniFiScopesValidator.adoptedByUcsAndSupportManageOrgUser
        ) return null

        // 1. UCS
        if (uniFiScopesValidator.isSupportOrgManage && uniFiScopesValidator.adoptedByUcs) {
            // Non-site-admins get the plain admin text with clicks suppressed. Site admins get
            // text that embeds the click phrase, which is also the click action.
            return if (isNotOrgSiteAdmin) {
                TipConfig(
                    tipText = context.getString(R.string.uum_setting_adopt_by_ucs_tip_admin),
                    isNotSiteAdmin = true
                )
            } else {
                TipConfig(
                    tipText = context.getString(R.string.uum_setting_adopt_by_ucs_tip, clickActionText),
                    clickAction = clickActionText
                )
            }
        }

        // 2. UID keep alive version
        if (uniFiScopesValidator.isUaKeepAliveVersion) {
            // The keep-alive tip takes priority over the read-only check below and ignores
            // canEdit.
            return TipConfig(
                tipText = context.getString(R.string.uum_ua_keep_alive_group_tip)
            )
        }

        // 3. UID Access app only
        if (uniFiScopesValidator.isAccessAppReadOnly && canEdit.not()) {
            return TipConfig(
                tipText = context.getString(R.string.uum_ua_read_only_group_tip)
            )
        }

        return null
    }

    private fun getUserTipConfig(
        config: TipType.User,
        isNotOrgSiteAdmin: Boolean
    ): TipConfig? {
        val clickActionText = getClickActionText(config.isSettingsOrManager)
        // The org-user branch needs both the user's org flag and UCS adoption. Otherwise the
        // keep-alive version is checked next, whoever the user is.
        return when {
            // 1. version is ucs and for org user
            config.user.isOrgUser() && uniFiScopesValidator.adoptedByUcs -> {
                if (isNotOrgSiteAdmin) {
                    TipConfig(
                        tipText = context.getString(R.string.uum_setting_adopt_by_ucs_tip_admin),
                        isNotSiteAdmin = true
                    )
                } else {
                    TipConfig(
                        tipText = context.getString(
                            R.string.uum_setting_adopt_by_ucs_tip,
                            clickActionText
                        ),
                        clickAction = clickActionText
                    )
                }
            }

            // 2. keep alive version tips
            uniFiScopesValidator.isUaKeepAliveVersion -> {
                // Once the keep-alive branch is taken, an account of neither kind gets null; the
                // read-only check below is never reached.
                when {
                    config.user.isUidAccount() ->
                        TipConfig(context.getString(R.string.uum_ua_keep_alive_uid_user_tip))

                    config.user.isUosAccount() ->
                        TipConfig(context.getString(R.string.uum_ua_keep_alive_uos_user_tip))

                    else -> null
                }
            }

            // 3. version Access app only tip
            uniFiScopesValidator.isAccessAppReadOnly && uniFiScopesValidator.canEditUser().not() -> {
                // Reached only when neither earlier branch matched and canEditUser on the
                // validator returns false.
                TipConfig(context.getString(R.string.uum_ua_read_only_user_tip))
            }

            else -> null
        }
    }

    /**
     * Selects the phrase that is embedded in the UCS tip and reused as its click action; settings
     * or manager screens get their own wording.
     */
    private fun getClickActionText(isSettingsOrManager: Boolean) =
        if (isSettingsOrManager) {
            context.getString(R.string.uum_setting_adopt_by_ucs_tip_settings_click)
        } else {
            context.getString(R.string.uum_setting_adopt_by_ucs_tip_click)
        }

    /**
     * Covers only the UCS case that the other builders also check first; every other version
     * yields no tip.
     */
    private fun getByOrgTipConfig(isSettingsOrManager: Boolean, isNotOrgSiteAdmin: Boolean): TipConfig? {
        val clickActionText = getClickActionText(isSettingsOrManager)
        return when {
            // 1. version is ucs and for org user
            uniFiScopesValidator.isSupportOrgManage && uniFiScopesValidator.adoptedByUcs -> {
                if (isNotOrgSiteAdmin) {
                    TipConfig(
                        tipText = context.getString(R.string.uum_setting_adopt_by_ucs_tip_admin),
                        isNotSiteAdmin = true
                    )
                } else {
                    TipConfig(
                        tipText = context.getString(
                            R.string.uum_setting_adopt_by_ucs_tip,
                            clickActionText
                        ),
                        clickAction = clickActionText
                    )
                }
            }

            else -> null
        }
    }

    /**
     * Each subtype carries only the inputs its builder reads. ByOrg is the default type in
     * addUumTip.
     */
    sealed class TipType {
        data class ByRemoteUnlockViaIdentity(val isSettingsOrManager: Boolean = false) : TipType()
        data class User(val user: com.privovio.data.models.user.User, val isSettingsOrManager: Boolean = false) : TipType()
        data class ByOrg(val isSettingsOrManager: Boolean = false) : TipType()
        data class Default(
            val canEdit: Boolean,
            val readonlyTipRes: Int? = null ,
            val kuaTipRes: Int? = null,
            val isSettingsOrManager: Boolean = false
        ) : TipType()

        data class Custom(
            val show: Boolean,
            val tipRes: Int? = null,
            val actionClick: String? = null,
            val checkPermission: Boolean = false
        ) : TipType()

        /**
         * All fields default to false, so DefaultAndOrg() never suppresses the UCS org-user tip
         * and treats the screen as not editable.
         */
        data class DefaultAndOrg(
            val canEdit: Boolean = false,
            val isSettingsOrManager: Boolean = false,
            val ignoreTipWhenUscSupportManageOrgUser: Boolean = false
        ) : TipType()
    }

    /**
     * clickAction is the clickable part of tipText, or null for plain text. isNotSiteAdmin true
     * makes addUumTip skip clickAction.
     */
    data class TipConfig(val tipText: String, val clickAction: String? = null, val isNotSiteAdmin: Boolean = false)

    enum class SpaceLayout {
        TOP, BOTTOM
    }
}
