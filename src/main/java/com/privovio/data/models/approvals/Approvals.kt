/*
 * Names each kind of form component with a string constant, so every use of a kind refers to one
 * shared, exact spelling.
 */
package com.privovio.data.models.approvals

const val COMPONENT_SELECT_FIELD = "SelectField"

const val COMPONENT_MULTI_SELECT_FIELD = "MultiSelectField"

const val COMPONENT_TEXT_FIELD = "TextField"

const val COMPONENT_MULTI_TEXT_FIELD = "MutliTextField"

const val COMPONENT_NUMBER_FIELD = "NumberField"

const val COMPONENT_RATING_FIELD = "StarRatingField"

const val COMPONENT_DATE_FIELD = "DateField"

const val COMPONENT_DATE_RANGE_FIELD = "DateRangeField"

const val COMPONENT_USER_FIELD = "UserField"
