/*
 * String constants for notification messages: display-type names, keys into a message's data map
 * (title, body, image URL, click action, encryption key, device and account ids, custom action and
 * payload) and task status names. Each is a fixed string, so changing a value changes which key or
 * value it stands for.
 */
package com.privovio.data.models.notification.message

const val MESSAGE_DISPLAY_TYPE_TEXT = "text"

const val MESSAGE_DISPLAY_TYPE_TEXT_WITH_BUTTONS = "text_with_buttons"

const val MESSAGE_DISPLAY_TYPE_APPROVE_DETAIL_FORM = "approve_detail_form"

const val MESSAGE_DISPLAY_TYPE_APPROVE_DETAIL_FORM_WITH_BUTTONS = "approve_detail_form_wtih_buttons"

const val MESSAGE_DATA_TITLE = "title"

const val MESSAGE_DATA_BODY = "body"

const val MESSAGE_DATA_IMAGE_URL = "imageUrl"

const val MESSAGE_DATA_ACTION = "clickAction"

const val MESSAGE_DATA_ENCRYPTION_KEY = "encryptionKey"

const val MESSAGE_DATA_DEVICE_ID = "deviceId"

/**
 * Holds the same string as MESSAGE_DATA_ACTION, so both names refer to one key.
 */
const val KEY_CLICK_ACTION = "clickAction"

const val MESSAGE_CUSTOM = "custom"

/**
 * Task status values are upper-case, unlike the lower-case display types above.
 */
const val MESSAGE_TASK_STATUS_CREATED = "CREATED"

const val MESSAGE_TASK_STATUS_APPROVED = "APPROVED"

const val MESSAGE_TASK_STATUS_REFUSED = "REFUSED"

const val MESSAGE_TASK_STATUS_CANCELED = "CANCELED"

const val MESSAGE_TASK_STATUS_FINISHED = "FINISHED"

const val MESSAGE_TASK_STATUS_DELETED = "DELETED"

const val MESSAGE_DATA_CUSTOM_ACTION = "custom_action"

const val MESSAGE_CUSTOM_PAYLOAD = "payload"

const val MESSAGE_ACCOUNT_ID = "accountId"
