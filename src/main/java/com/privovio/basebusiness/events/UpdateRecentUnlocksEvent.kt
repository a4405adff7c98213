/*
 * Event wrapping a single non-null LogHit for its receivers to read.
 */
package com.privovio.basebusiness.events

import com.privovio.data.models.log.LogHit

class UpdateRecentUnlocksEvent(val logHit: LogHit)
