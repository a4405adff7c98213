package com.privovio.baseservice.chooseresource

/**
 * Receiver of the first location resource picker (v1 and hotel screens); those screens keep no
 * callback.
 */
interface ChooseLocationResourceCallback
