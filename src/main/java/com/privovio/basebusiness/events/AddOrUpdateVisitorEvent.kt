package com.privovio.basebusiness.events

/**
 * Add or update visitor event
 */
class AddOrUpdateVisitorEvent
