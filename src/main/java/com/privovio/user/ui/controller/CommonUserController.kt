/*
 * Builds Epoxy list rows for a user's credentials and access settings: pin code, NFC card, Apple
 * pass, license plate, face photo, group, policy, check-in kiosk toggle and fingerprint. Each row
 * getter fills a fresh model through UsersUtils.setCommonState, deriving the shown value from its
 * input and gating edit state on UniFiScopesValidator flags. The license plate, face, check-in and
 * fingerprint getters return null when the validator reports the feature as off.
 * addInfoRoundModelGroup then puts a title, an optional service warning and the built rows into a
 * ModelCollector, dropping null rows. Shared state is only the context, the validator and a font
 * loaded once at construction.
 */
package com.privovio.user.ui.controller

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.ModelCollector
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.BooleanExt
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.applyArgAnnotations
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.CredentialV2Model_
import com.privovio.basebusiness.ui.model.InfoRoundModel
import com.privovio.basebusiness.ui.model.InfoRoundModelBuilder
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TitleDefaultBgV2Model_
import com.privovio.basebusiness.ui.model.UumTipModel_
import com.privovio.basebusiness.utils.ApplePassUtils
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.Utils
import com.privovio.data.models.credential.ICommonUserCredential
import com.privovio.data.models.nfc.ICommonUserNfcCard
import com.privovio.data.models.user.ApplePassStatus
import com.privovio.user.utils.UsersUtils

/**
 * Credential Component
 *
 */

class CommonUserController(
    private val context: Context,
    private val uniFiScopesValidator: UniFiScopesValidator
) {
    /**
     * Loaded once when the controller is created and may be null; it is applied to the value text
     * of the pin, Apple pass and fingerprint rows.
     */
    private val pinFont: Typeface? = ResourcesCompat.getFont(context, R.font.lato_regular)

    fun getAccessPinCodeModel(
        pinCode: String?,
        pinCodeLength: Int?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ): InfoRoundModel_ {
        // Only emptiness and length reach Utils.getPinCode; the pin digits themselves are never
        // passed to the model.
        val isPinCodeEmpty = pinCode.isNullOrEmpty()
        // A length of -1 falls back to the validator's configured pin length
        val pinLengthExt: BooleanExt<Int> = if (pinCodeLength == -1) {
            WithData(uniFiScopesValidator.pinCodeLength)
        } else {
            Otherwise
        }
        // Resolves the shown length: -1 takes the validator's length through WithData, null takes
        // it through the elvis fallback, and any other value such as 6 is used as is.
        val length = when (pinLengthExt) {
            is Otherwise -> pinCodeLength ?: uniFiScopesValidator.pinCodeLength
            is WithData -> pinLengthExt.data
        }
        return InfoRoundModel_().apply {
            id("pin")
            // The first flag needs both canEdit and the user assets service, while the last flag
            // is set whenever that service is unavailable, so an editor without the service still
            // gets a row that is not editable.
            UsersUtils.setCommonState(
                this,
                R.drawable.ic_credential_pin_code,
                R.string.uum_pin_code,
                Utils.getPinCode(isPinCodeEmpty, length),
                canEdit && uniFiScopesValidator.isUserAssetsServiceAvailable,
                canEdit,
                !uniFiScopesValidator.isUserAssetsServiceAvailable
            )
            infoTypeface(pinFont)
            clickListener(clickListener)
        }
    }

    fun getAccessNfcCardModel(
        cards: List<ICommonUserNfcCard>,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ): InfoRoundModel_ {
        // An empty list shows a blank value, more than one card shows the count (three cards show
        // "3"), and a single card shows the name NfcHelper builds from its alias, display id and
        // token.
        val name = if (cards.isEmpty()) {
            ""
        } else {
            val card = cards.firstOrNull()
            when {
                cards.size > 1 -> cards.size.toString()
                else -> NfcHelper.getShowName(card?.nfcAlias, card?.nfcDisplayId, card?.nfcToken)
            }
        }
        return InfoRoundModel_().apply {
            id("nfc card")
            UsersUtils.setCommonState(
                this,
                R.drawable.ic_credential_nfc,
                R.string.uum_access_card,
                name,
                canEdit && uniFiScopesValidator.isUserAssetsServiceAvailable,
                canEdit,
                !uniFiScopesValidator.isUserAssetsServiceAvailable
            )
            clickListener(clickListener)
        }
    }

    fun getAccessApplePassModel(
        status: ApplePassStatus?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ): InfoRoundModel_ {
        // The value is the status name from ApplePassUtils; a null status is passed through
        // unchanged for that helper to handle.
        return InfoRoundModel_().apply {
            id("apple pass")
            UsersUtils.setCommonState(
                this,
                R.drawable.ic_credential_apple_pass,
                R.string.uum_access_apple_pass,
                ApplePassUtils.getStatusNameRes(context, status),
                canEdit && uniFiScopesValidator.isUserAssetsServiceAvailable,
                canEdit,
                !uniFiScopesValidator.isUserAssetsServiceAvailable
            )
            infoTypeface(pinFont)
            clickListener(clickListener)
        }
    }

    fun getAccessLPRModel(
        credentials: List<ICommonUserCredential>?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ): InfoRoundModel_? {
        // A null return hides the row, and addInfoRoundModelGroup skips null rows.
        if (!uniFiScopesValidator.supportLicensePlate) return null
        val size = credentials?.size ?: 0
        // A null or empty list gives a blank value, one credential shows its own text, and two or
        // more show the count, so two plates show "2".
        val name = when {
            size > 1 -> {
                size.toString()
            }
            else -> {
                credentials?.takeUnless { it.isEmpty() }?.firstOrNull()?.credential ?: ""
            }
        }
        return InfoRoundModel_().apply {
            id("lpr")
            UsersUtils.setCommonState(
                this,
                com.privovio.user.R.drawable.ic_credential_license_plate,
                com.privovio.user.R.string.uum_license_plate,
                name,
                canEdit && uniFiScopesValidator.isUserAssetsServiceAvailable,
                canEdit,
                !uniFiScopesValidator.isUserAssetsServiceAvailable
            )
            clickListener(clickListener)
        }
    }

    fun getAccessFaceUnlockModel(
        faceUnlockImageFilePathOrId: String?, canEdit: Boolean, clickListener: View.OnClickListener
    ): InfoRoundModel_? {
        // When face unlock is disabled no row is built; otherwise any non-empty path or id shows
        // the uploaded label, without the file being checked.
        if (!uniFiScopesValidator.faceEnable) return null
        return InfoRoundModel_().apply {
            id("face")
            UsersUtils.setCommonState(
                this,
                R.drawable.ic_credential_faceid,
                R.string.uum_face_photo,
                if (faceUnlockImageFilePathOrId.isNullOrEmpty()) "" else context.getString(R.string.uum_uploaded),
                canEdit && uniFiScopesValidator.isUserAssetsServiceAvailable,
                canEdit,
                !uniFiScopesValidator.isUserAssetsServiceAvailable
            )
            clickListener(clickListener)
        }
    }

    fun getAccessGroupModel(
        group: String?,
        canEdit: Boolean,
        clickListener: View.OnClickListener
    ): InfoRoundModel_? {
        return InfoRoundModel_().apply {
            id("group info")
            // Only six arguments are passed here, so unlike the credential rows this one is not
            // gated on the user assets service; editability rests on canEdit alone.
            UsersUtils.setCommonState(
                this,
                R.drawable.icon_user_group_smail_grey,
                R.string.user_detail_attr_title_group,
                group,
                canEdit,
                canEdit
            )
            clickListener(clickListener)
        }
    }

    fun getAccessPolicyModel(
        policy: String?, canEdit: Boolean, clickListener: View.OnClickListener
    ): InfoRoundModel_? {
        return InfoRoundModel_().apply {
            id("policy info")
            // A missing policy marks the row with a 20-size orange warning action icon, set before
            // the common state is applied.
            if (policy.isNullOrEmpty()) {
                actionIconRes(R.drawable.icon_orange_warn_v2)
                actionResSize(20f)
            }
            UsersUtils.setCommonState(
                this,
                R.drawable.icon_policy_normal,
                R.string.policy_access_title,
                policy,
                canEdit,
                canEdit
            )
            clickListener(clickListener)
        }
    }

    /**
     * Adds models in a fixed order: optional title, then the service warning and spacer, then the
     * credential rows inside a background-and-divider block.
     */
    fun addInfoRoundModelGroup(
        modelCollector: ModelCollector,
        titleRes: Int?,
        isUserAssetServiceAvailable: Boolean,
        vararg modelInitializers: (InfoRoundModelBuilder.() -> InfoRoundModel?)
    ) {
        // A null title adds no header; the id embeds the resource id so groups with different
        // titles get distinct ids.
        titleRes?.let {
            TitleDefaultBgV2Model_().id("title_$titleRes").title(context.getString(it)).let {
                modelCollector.add(it)
            }
        }
        // When the user assets service is unavailable, a warning tip asking to restart the console
        // is added, followed by an 8 dp spacer before the rows.
        if (!isUserAssetServiceAvailable) {
            UumTipModel_().apply {
                id("tip")
                tipRes(ContextCompat.getDrawable(context, com.privovio.user.R.drawable.icon_orange_warn_v2))
                tipResSize(20f)
                tip(context.getString(com.privovio.user.R.string.uum_restart_console_to_access_credential_tip))
            }.let { modelCollector.add(it) }
            SpaceModel_().apply {
                id("tip space")
                height(8.getDp())
            }.let { modelCollector.add(it) }
        }
        modelCollector.addModelsAutoBgDivider {
            // Each initializer runs on its own new InfoRoundModel_ as the builder receiver; an
            // initializer returning null adds no row.
            modelInitializers.forEach { it.invoke(InfoRoundModel_())?.let(::add) }
        }
    }

    fun getVisitorRequestCheckInModel(
        checked: Boolean,
        canEdit: Boolean,
        checkedChangeListener: ((Boolean) -> Unit)
    ): CredentialV2Model_? {
        // The toggle is hidden entirely unless the validator says to show it; canUse then picks
        // the explanation text and gates enabling.
        if (!uniFiScopesValidator.showRequireCheckInKiosk) return null
        val canUse = uniFiScopesValidator.canRequireCheckInKiosk
        val tipTextRes = if (canUse) {
            R.string.uum_require_check_in_kiosk_tip
        } else {
            R.string.uum_require_check_in_kiosk_set_up_tip
        }
        return CredentialV2Model_().apply {
            id("request check in info")
            typeText(context.getString(R.string.uum_require_check_in_kiosk))
            typeIcon2Res(R.drawable.icon_light_blue_warn)
            // Tapping the tip opens a start-aligned dialog whose text has its annotated arguments
            // colored with blue6.
            tipListener {
                DialogUtils.showDialogWithTitle(
                    it.context,
                    context.getString(R.string.uum_require_check_in_kiosk),
                    confirm = context.getString(R.string.uum_close),
                    gravity = Gravity.START,
                    spanTip = SpannableStringBuilder(context.getText(tipTextRes)).apply {
                        applyArgAnnotations(
                            ContextCompat.getColor(
                                context, R.color.blue6
                            )
                        )
                    })
            }
            // Both flags need canEdit and canUse, so an editor whose kiosk is not set up sees a
            // disabled toggle and a tip explaining the set-up.
            enable(canEdit && canUse)
            editable(canEdit && canUse)
            checked(checked)
            // The model's callback is wrapped so the caller's lambda receives only the new checked
            // state.
            checkedChangeListener { b -> checkedChangeListener(b) }
        }
    }

    fun getAccessFingerprintModel(
        assetId: String?, canEdit: Boolean, clickListener: View.OnClickListener
    ): InfoRoundModel_? {
        // When fingerprints are unsupported no row is built; otherwise a non-empty asset id shows
        // the added label and an empty one shows a blank value.
        if (!uniFiScopesValidator.supportFingerprint) return null
        return InfoRoundModel_().apply {
            id("fingerprint")
            UsersUtils.setCommonState(
                this,
                R.drawable.ic_credential_fingerprint,
                R.string.uum_access_fingerprint,
                if (!assetId.isNullOrEmpty()) context.getString(com.privovio.user.R.string.uum_added) else "",
                canEdit && uniFiScopesValidator.isUserAssetsServiceAvailable,
                canEdit,
                !uniFiScopesValidator.isUserAssetsServiceAvailable
            )
            infoTypeface(pinFont)
            clickListener(clickListener)
        }
    }
}
