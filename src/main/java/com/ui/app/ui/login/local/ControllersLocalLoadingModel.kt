/*
 * Epoxy model that shows the shimmer layout for local controllers loading.
 */
package com.ui.app.ui.login.local

import com.airbnb.epoxy.SimpleEpoxyModel
import com.ui.access.app.R

class ControllersLocalLoadingModel : SimpleEpoxyModel(R.layout.ulp_controllers_local_shimmer)
