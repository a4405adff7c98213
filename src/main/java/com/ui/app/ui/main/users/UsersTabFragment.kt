/*
 * Shows the user-management screen inside a tab. The ServerHolder is injected in onViewCreated,
 * which runs before onResume, and on the first resume the user service's main fragment is loaded
 * into flContent.
 */
package com.ui.app.ui.main.users

import android.os.Bundle
import android.view.View
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.privovio.basebusiness.ServerHolder
import com.privovio.library.BaseFragment
import javax.inject.Inject

class UsersTabFragment : BaseFragment() {

    override fun initContentView(): Int {
        return R.layout.ulp_fragment_content_layout
    }

    @Inject
    lateinit var serverHolder: ServerHolder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UlpInjector.inject(this)
    }

    private var isFirstLoad = true

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the lookup. If the user service or its fragment is null,
        // nothing is loaded and later resumes do not try again.
        if (isFirstLoad) {
            isFirstLoad = false
            serverHolder.userService?.getUserMainFragment()?.let {
                loadRootFragment(R.id.flContent, it)
            }
        }
    }
}
