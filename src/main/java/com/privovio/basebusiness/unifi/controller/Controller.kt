/*
 * Shared controller lookup backed by the default supported-controller list.
 */
package com.privovio.basebusiness.unifi.controller

object Controller : ControllerBase(DefaultSupportedControllerFactory())
