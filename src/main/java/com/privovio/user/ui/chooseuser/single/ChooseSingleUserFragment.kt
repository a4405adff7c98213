/*
 * Supplies the base screen with a controller built from the injected validator, and sends refresh
 * and load-more to the view model with false.
 */
package com.privovio.user.ui.chooseuser.single

import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.user.inject.UserInjector
import javax.inject.Inject

class ChooseSingleUserFragment : BaseChooseSingleUserFragment(
) {
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    override fun initInjector() {
        UserInjector.inject(this)
    }

    /**
     * Reads the lateinit validator, which throws UninitializedPropertyAccessException if
     * initInjector has not run yet.
     */
    override fun initController() : ChooseSingleUserController{
        return ChooseSingleUserController(uniFiScopesValidator)
    }

    override fun refresh() {
        viewModel.refresh(false)
    }

    override fun loadMore() {
        viewModel.loadMore(false)
    }



}
