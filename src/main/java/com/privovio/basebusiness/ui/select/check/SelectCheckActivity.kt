/*
 * Hosts a single-choice list screen described by `SelectCheckArg`: the toolbar is titled from it
 * and `SelectCheckFragment` is loaded into `R.id.container` with the same arg. In apply mode the
 * fragment reports each tap through `updateToolbar` and `updateApplyResult`. The save button
 * returns the stored Intent with `RESULT_OK` and finishes. Back and cancel finish without setting
 * a result.
 */
package com.privovio.basebusiness.ui.select.check

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.AccessActivitySelectCheckBinding
import com.privovio.data.models.basebusiness.SelectCheckArg
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.args

class SelectCheckActivity : MvRxActivityWithBinding<AccessActivitySelectCheckBinding>() {
    private val arg by args<SelectCheckArg>()
    override fun initInjector() {
    }

    override fun createBinding(inflater: LayoutInflater): AccessActivitySelectCheckBinding {
        return AccessActivitySelectCheckBinding.inflate(inflater)
    }

    override fun invalidate(binding: AccessActivitySelectCheckBinding) {
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }

    /**
     * Null until the fragment reports a tap in apply mode; saving while it is null finishes with
     * no result set.
     */
    private var applyResult: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = requireBinding()
        binding.uiToolbarView.init(
            arg.title,
            mode = UiToolbarMode.Normal,
            onBackClick = {
                finish()
            },
            onCancelBtnClick = {
                finish()
            },
            onSaveBtnClick = {
                applyResult?.run {
                    setResult(Activity.RESULT_OK, this)
                }
                finish()
            }
        )
        // The fragment's Mavericks `args` delegate reads its argument from the "mavericks:arg"
        // key, so the same `SelectCheckArg` reaches it.
        loadRootFragment(
            R.id.container,
            SelectCheckFragment().apply { arguments = bundleOf("mavericks:arg" to arg) }
        )
    }

    /**
     * Does nothing unless `needApply` is set; `haveDiff` comes from the fragment comparing the
     * tapped text with the preselected one.
     */
    fun updateToolbar(haveDiff: Boolean) {
        if (!arg.needApply) {
            return
        }
        if (haveDiff) {
            requireBinding().uiToolbarView.updateMode(UiToolbarMode.Edit)
        } else {
            requireBinding().uiToolbarView.updateMode(UiToolbarMode.Normal)
        }
    }

    fun updateApplyResult(result: Intent) {
        applyResult = result
    }
}
