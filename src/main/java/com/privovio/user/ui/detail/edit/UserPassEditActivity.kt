/*
 * Shows a pass credential in a pending state, with a remove action below it. Nothing is ever sent
 * to the view model, because requestSave is empty. Removal just returns RESULT_OK and finishes.
 * When the base class builds a result through putResultExtra, the whole arg is added under
 * "EXTRA_DATA".
 */
package com.privovio.user.ui.detail.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.airbnb.epoxy.EpoxyController
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.data.args.UserPassEditArg
import com.privovio.data.models.user.User
import com.privovio.user.R
import com.privovio.user.utils.UsersUtils

class UserPassEditActivity : CommonUserEditActivity<UserPassEditArg>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the Normal toolbar mode is applied on top of the base
        // class setup.
        requireBinding().uiToolbarView.updateMode(UiToolbarMode.Normal)

    }
    override fun initController(): EpoxyController {
        return EditController()
    }

    override fun putResultExtra(result: Intent, saveResult: Parcelable?) {
        super.putResultExtra(result, saveResult)
        result.putExtra("EXTRA_DATA", currentArgs.arg)
    }

    override val showTitle: String get() {
        return getString(R.string.uum_access_apple_pass)
    }

    private inner class EditController : CommonEditController() {
        override fun buildModels() {
            addModelsAutoBgDivider {
                add(InfoRoundModel_().apply {
                    id("pass")
                    // The row only displays information: showArrow is false and it has no click
                    // listener. Its status text is the pending string.
                    UsersUtils.setCommonState(this, R.drawable.ic_credential_apple_pass,
                            R.string.uum_access_apple_pass, getString(R.string.uum_pending), false,
                            showArrow = false)
                })
            }
            add(SpaceModel_().apply {
                id("space remove")
                height(getDp(24))
            })
            addModelsAutoBgDivider {
                add(InfoRoundModel_().apply {
                    id("remove")
                    title(getString(R.string.uum_remove))
                    titleColor(R.color.uum_action_delete)
                    // setResult is called without an intent, so this path returns RESULT_OK with
                    // no "EXTRA_DATA". The caller learns of the removal from the result code
                    // alone.
                    clickListener { _ ->
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
            }
        }
    }

    /**
     * Left empty because this screen has no value to save. Removal finishes the activity directly.
     */
    override fun requestSave(user: User) {}
}
