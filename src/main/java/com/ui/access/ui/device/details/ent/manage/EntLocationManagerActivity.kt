/*
 * Hosts the location list screen and returns its outcome to the previous screen. The activity and
 * its fragment share one activity-scoped EntLocationManagerViewModel. The fragment's save button
 * starts the enable/disable request. The activity watches that request and, once it succeeds,
 * sends back the result list as RESULT_OK and closes.
 */
package com.ui.access.ui.device.details.ent.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.inject.AccessInjector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.ActivityDfContainerBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import javax.inject.Inject

class EntLocationManagerActivity : MvRxActivityWithBinding<ActivityDfContainerBinding>() {
    @Inject
    lateinit var appToast: AppToast

    private val viewModel: EntLocationManagerViewModel by activityViewModel()

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): ActivityDfContainerBinding =
        ActivityDfContainerBinding.inflate(inflater)

    override fun shouldMakeStatusBarIconDark() = ViewUtilsK.isIconDark(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The trailing lambda runs only when the request succeeds. uniqueOnly() delivers a given
        // success value once, so re-subscribing after a lifecycle restart does not set the result
        // or finish again.
        viewModel.asyncSubscribe(EntLocationManagerState::enableDisableDoorRequest,
            uniqueOnly()) {
            // 提交成功后把结果返回给上一页
            val changeLocationPayload = arrayListOf<Parcelable>()
            // A null success value still yields RESULT_OK, carrying an empty list.
            if (it != null) {
                changeLocationPayload.addAll(it)
            }
            val intent = Intent().apply {
                putParcelableArrayListExtra("EXTRA_DATA", changeLocationPayload)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // The fragment gets this same view model through activityViewModel(), so its save action
        // drives the request subscribed to above.
        loadRootFragment(R.id.container, EntLocationManagerFragment())
    }

    /**
     * This is left empty because all rendering happens in the fragment.
     */
    override fun invalidate(binding: ActivityDfContainerBinding) = withState(viewModel) {
    }


}
