/*
 * Gives the hub gate overview its own controller type, inheriting all behaviour from the entity
 * overview controller and passing context and validator straight through.
 */
package com.ui.access.ui.device.details.gate.overview

import android.content.Context
import com.ui.access.ui.device.details.ent.EntDetailsOverviewController
import com.privovio.basebusiness.utils.UniFiScopesValidator

class HubGateDetailsOverviewController(
    context: Context, uniFiScopesValidator: UniFiScopesValidator
) : EntDetailsOverviewController(context, uniFiScopesValidator)
