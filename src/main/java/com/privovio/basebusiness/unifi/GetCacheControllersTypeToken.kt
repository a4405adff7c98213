/*
 * Gson type token for List<ControllerInfo>, used when reading the cached list.
 */
package com.privovio.basebusiness.unifi

import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo

class GetCacheControllersTypeToken : TypeToken<List<ControllerInfo>>() {

}
