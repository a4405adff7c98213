/*
 * Hosts the person-choosing screen by reading ChooseUserArgsV2 and loading ChoosePersonFragment,
 * built from those args, into the flContent container on creation. The activity itself renders
 * nothing on invalidate and injects nothing, so all screen logic sits in that fragment.
 */
package com.privovio.user.ui.chooseuser.person

import android.os.Bundle
import android.view.LayoutInflater
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentContentLayoutBinding
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.args
import com.privovio.user.R

class ChoosePersonActivity : MvRxActivityWithBinding<UlpFragmentContentLayoutBinding>() {
    /**
     * Provided by the args() delegate and used only to build the root fragment.
     */
    val args: ChooseUserArgsV2 by args()

    override fun invalidate(binding: UlpFragmentContentLayoutBinding) {

    }

    override fun initInjector() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadRootFragment(R.id.flContent, ChoosePersonFragment.create(args))
    }

    override fun createBinding(inflater: LayoutInflater): UlpFragmentContentLayoutBinding =
        UlpFragmentContentLayoutBinding.inflate(inflater)

    /**
     * Status bar icon darkness is decided by ViewUtilsK.isIconDark for this activity rather than
     * being fixed.
     */
    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this)
    }
}
