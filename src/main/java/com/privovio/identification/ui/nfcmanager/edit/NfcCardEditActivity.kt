/*
 * Edits the alias of the NFC card passed in the activity arguments. One edit row shows the alias,
 * and each keystroke writes the trimmed text into both the actor and the card in currentArgs.
 * Apply turns on the empty and 100-character rules, rebuilds the row so they show, and then checks
 * the stored alias against them. Saving sends the card's alias to the view model, and the edited
 * card goes back to the caller under EXTRA_DATA.
 */
package com.privovio.identification.ui.nfcmanager.edit

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.utils.NfcHelper
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.basebusiness.validation.rules.Rule
import com.privovio.data.args.NfcCardArgs
import com.privovio.data.models.nfc.NfcAlias
import com.privovio.data.models.nfc.NfcCard
import com.privovio.identification.R

class NfcCardEditActivity : CommonNfcCardEditActivity<NfcCardArgs>() {
    companion object {}

    private lateinit var emptyRule: EmptyRule
    private lateinit var maxLengthRule: MaxLengthRule
    /**
     * Stays false until Apply is first pressed, so no rule feedback appears while the user types
     * before that.
     */
    private var showNameEditRules = false
    /**
     * Until the user types, the row shows NfcHelper's alias derived from the stored alias and
     * token; after that it shows the raw alias; a save request resets the flag.
     */
    private var textChanged = false
    /**
     * True only during the first model build, so the soft keyboard opens once and not on later
     * rebuilds.
     */
    private var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initArgs() {
        super.initArgs()
        emptyRule = EmptyRule()
        maxLengthRule = MaxLengthRule(100)
    }

    override fun requestSave(nfcCard: NfcCard) {
        textChanged = false
        // A null alias is sent as an empty string.
        viewModel.updateCardAlias(nfcCard, NfcAlias(alias = nfcCard.alias ?: ""))
    }

    override fun initController() = object : CommonEditController() {
        override fun buildModels() {
            addModelsAutoBgDivider {
                val cardAlias = if (textChanged) {
                    currentArgs.arg.nfcCard?.alias
                } else {
                    NfcHelper.getAlias(
                        currentArgs.arg.nfcCard?.alias,
                        currentArgs.arg.nfcCard?.token
                    )
                }
                add(ItemEditV2Model_().apply {
                    id("card_name")
                    key(getString(R.string.uum_alias))
                    value(cardAlias)
                    hint("${getString(R.string.uum_edit_enter)} ${getString(R.string.uum_alias)}")
                    showSoftInput(isFirst)
                    userErrorV2(true)
                    rules(if (showNameEditRules) listOf<Rule>(emptyRule, maxLengthRule) else null)
                    onTextChanged { changeText ->
                        textChanged = true
                        val alias = changeText?.trim()?.toString() ?: ""
                        currentArgs.actor?.alias = alias
                        currentArgs.arg.nfcCard?.alias = alias
                        handleOnTextChanges()
                    }
                })
            }
            isFirst = false
        }
    }

    override val showTitle: String
        get() = getString(R.string.uum_alias)

    override suspend fun checkCanSaveOnClickApply(): Boolean {
        showNameEditRules = true
        controller.requestModelBuild()
        return emptyRule.validate(currentArgs.arg.nfcCard?.alias ?: "")
                && maxLengthRule.validate(currentArgs.arg.nfcCard?.alias ?: "")
    }

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        result.putExtra("EXTRA_DATA", currentArgs.arg.nfcCard)
    }
}
