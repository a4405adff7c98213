/*
 * Gson type token for List<ControllerInfo>, passed to the cache transformer in getControllers.
 */
package com.privovio.basebusiness.unifi

import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo

class GetControllersTypeToken : TypeToken<List<ControllerInfo>>() {

}
