package com.privovio.basebusiness.events

/**
 * Identity standard status changed
 */
class IdentityStandardStatusChangeEvent
