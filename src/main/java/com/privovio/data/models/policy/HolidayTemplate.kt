package com.privovio.data.models.policy

/**
 * Holds a nullable list of holiday template names.
 */
data class HolidayTemplate(val template_names: List<String>?)
