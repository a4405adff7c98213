package com.privovio.baseservice.chooseresource

import com.privovio.data.models.building.ResourceCallBackV2Arg

/**
 * Gets the resources picked in the location resource dialog, once, when the user confirms.
 */
fun interface ChooseResourceCallback {
    fun onResourcesChoose(result: ResourceCallBackV2Arg)
}
