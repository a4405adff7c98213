/*
 * Builds the rows of the main settings screen and sends each row's tap to a Callback set by the
 * host. buildContentModels adds groups in a fixed order: the general, policies, card inventory and
 * optional touch pass block, then an optional alarm-manager block, the two console rows, the more
 * row and a version footer. Which rows appear, and what the more row and the footer show, are read
 * from the UniFiScopesValidator and hasCachedTouchPass each time the models are built.
 */
package com.ui.app.ui.setting

import android.content.Context
import com.ui.access.app.R
import com.ui.app.ui.setting.model.SettingsMoreModel_
import com.ui.app.ui.setting.model.SettingsTitleModel_
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.InfoRoundModelBuilder
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.utils.UniFiScopesValidator

class SettingsMainController(val context: Context, val uniFiScopesValidator: UniFiScopesValidator) :
    AccessMultiStatusController() {
    interface Callback {
        fun onGeneralClicked()
        fun onPoliciesClicked()
        fun onCardInventoryClicked()
        fun onReleaseNotesClicked()
        fun onConsoleClicked()
        fun onConsoleAdminsClicked()
        fun onSettingsMoreClicked()
        fun onTouchPassManagerClicked()
        fun onAlarmManagerClicked()
    }

    /**
     * Set by the host. Every row handler calls it with ?., so while it is null, taps do nothing.
     */
    var callback: Callback? = null

    var controllerInfo: ControllerInfo? = null
    /**
     * Lets the touch pass row appear even when the validator does not report the user-assets
     * service as available.
     */
    var hasCachedTouchPass = false

    override fun buildContentModels() {
        addModelsAutoBgDivider {
            add(InfoRoundModel_().apply {
                // Ids must stay unique among all the models this controller adds, because Epoxy
                // matches rows between builds by id.
                id("security")
                title(context.getString(R.string.uum_tab_general))
                settingsItemCommon(this)
                deviceRes(R.drawable.icon_blue_system)
                clickListener { _ ->
                    callback?.onGeneralClicked()
                }
            })
            add(InfoRoundModel_().apply {
                id("policy")
                title(context.getString(R.string.uum_policies_schedules))
                settingsItemCommon(this)
                deviceRes(R.drawable.icon_tab_policy_schedule)
                clickListener { _ ->
                    callback?.onPoliciesClicked()
                }
            })
            add(InfoRoundModel_().apply {
                id("card inventory")
                title(context.getString(R.string.uum_card_inventory))
                settingsItemCommon(this)
                deviceRes(R.drawable.icon_card_inventory)
                clickListener { _ ->
                    callback?.onCardInventoryClicked()
                }
            })
            // Example: the service is unavailable but hasCachedTouchPass is true, so
            // touchPassAvailable is true. The row is then added only if
            // isSupportApplePassSetting() is also true. When that check is false, the row is left
            // out no matter what the other two values are.
            val touchPassAvailable = uniFiScopesValidator.isUserAssetsServiceAvailable || hasCachedTouchPass
            if (uniFiScopesValidator.isSupportApplePassSetting() && touchPassAvailable) {
                add(InfoRoundModel_().apply {
                    id("touch pass")
                    title(context.getString(R.string.uum_access_apple_pass))
                    settingsItemCommon(this)
                    deviceRes(R.drawable.icon_touch_pass)
                    clickListener { _ ->
                        callback?.onTouchPassManagerClicked()
                    }
                })
            }
        }

        // The alarm manager row forms its own block after a 16dp space. When the validator does
        // not support it, both the space and the row are skipped.
        if (uniFiScopesValidator.isSupportAlarmManager) {
            add(SpaceModel_().apply {
                id("alarm space")
                height(16.dp)
            })

            addModelsAutoBgDivider {

                add(InfoRoundModel_().apply {
                    id("alarm manage")
                    title(context.getString(R.string.uum_alarm_manager))
                    settingsItemCommon(this)
                    deviceRes(R.drawable.icon_light_alarm)
                    clickListener { _ ->
                        callback?.onAlarmManagerClicked()
                    }
                })
            }
        }

        add(SpaceModel_().apply {
            id("settings console space1")
            height(16.dp)
        })
        add(InfoRoundModel_().apply {
            id("settings console")
            title(context.getString(R.string.uum_control_plane))
            settingsItemCommon(this)
            // These two rows are added outside addModelsAutoBgDivider, so their backgrounds are
            // set directly. This row takes the top outer background and the admins row takes the
            // bottom one.
            layoutBg(ViewUtilsK.getOuterBGRes(top = true))
            deviceRes(R.drawable.icon_blue_console)
            clickListener { _ ->
                callback?.onConsoleClicked()
            }
        })
        add(InfoRoundModel_().apply {
            id("settings console admins")
            title(context.getString(R.string.uum_admins))
            settingsItemCommon(this)
            // As the last of the pair, this row hides its divider.
            hideDivider(true)
            layoutBg(ViewUtilsK.getOuterBGRes(bottom = true))
            deviceRes(R.drawable.icon_console_admins)
            clickListener { _ ->
                callback?.onConsoleAdminsClicked()
            }
        })

        add(SpaceModel_().apply {
            id("settings more space2")
            height(16.dp)
        })

        add(SettingsMoreModel_().apply {
            id("settings more item")
            // Shows the organisation domain when it is non-empty. A null org, a null domain or an
            // empty domain falls back to the string resource.
            val txtMore = uniFiScopesValidator.orgManage?.domain?.takeIf {
                it.isNotEmpty()
            } ?: context.getString(R.string.ulp_settings_access_more_span).orEmpty()
            host(txtMore)
            clickListener {
                callback?.onSettingsMoreClicked()
            }
        })

        val releaseNotes = context.getString(R.string.ulp_settings_os_access_note)
        val ticket = context.getString(R.string.ulp_settings_os_access_ticket)
        val titleModel = SettingsTitleModel_().apply {
            id("app version")
            // Strip the "v" prefix and any build suffix after "+"
            var accessVersion: String = uniFiScopesValidator.accessVersion.replace("v", "")
            // Example: "v2.1.0+12" becomes "2.1.0+12" after the replace and then "2.1.0". With no
            // "+", the string is kept as it is. The replace removes every lowercase "v", not only
            // a leading one.
            if (accessVersion.indexOf("+") != -1) {
                accessVersion = accessVersion.substring(0, accessVersion.indexOf("+"))
            }
            unifiOsTip(
                context.getString(
                    R.string.ulp_settings_unifi_os_version,
                    uniFiScopesValidator.uniFiOsVersion
                )
            )
            accessTip(context.getString(R.string.ulp_settings_os_access_version, accessVersion))
            note(releaseNotes)
            ticket(ticket)
            // The note link and the ticket link both lead to the same onReleaseNotesClicked
            // callback.
            noteOnClicked {
                callback?.onReleaseNotesClicked()
            }
            ticketOnClicked {
                callback?.onReleaseNotesClicked()
            }
        }
        add(titleModel)
    }


    /**
     * Gives the list rows the same look: a height of 24, a start margin of 4 for the title and a
     * trailing arrow. It changes the passed builder in place.
     */
    private fun settingsItemCommon(model: InfoRoundModelBuilder) {
        model.apply {
            height(24f)
            titleMarginStartIvType(4f)
            showArrow(true)
        }
    }
}
