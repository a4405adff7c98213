/*
 * Turns a SystemLogEvent into the row data the screen draws. Each "{key}" placeholder in the
 * message is replaced by its key's text, and each key found yields a bold, link or plain TextPart
 * holding that text and where it starts in the final message. Timestamp keys are replaced but get
 * no part. A capture icon is attached only for capture actions that have a video.
 */
package com.ui.systemlog.ui.v2

import com.ui.systemlog.R
import com.ui.systemlog.ui.v2.composable.AdditionIconPart
import com.ui.systemlog.ui.v2.composable.SystemLogRowData
import com.ui.systemlog.ui.v2.composable.TextPart
import com.ui.systemlog.ui.v2.composable.TextPartData
import com.privovio.data.models.systemlog.SystemLogAction
import com.privovio.data.models.systemlog.SystemLogEvent
import com.privovio.data.models.systemlog.SystemLogStyle

class SystemLogEventMapper {

    fun mapToRowData(event: SystemLogEvent): SystemLogRowData {
        var messageText = event.message
        val textParts = mutableListOf<TextPart>()
        // Keys are handled in list order, so textParts follow that order rather than their
        // offsets.
        event.keys.forEach { key ->
            val searchStr = "{${key.key}}"
            if (messageText.contains(searchStr)) {
                // Substitute every other key first so the offset of this key is measured in the resolved text
                var preprocessedMessageText = event.message
                event.keys.forEach { key2 ->
                    val value = key2.text
                    val searchStr2 = "{${key2.key}}"
                    if (key2.key != key.key && preprocessedMessageText.contains(searchStr2)) {
                        preprocessedMessageText = preprocessedMessageText.replace(searchStr2, value)
                    }
                }
                // All other placeholders are already resolved, so this offset matches the final
                // message. For "{a} saw {b}" with a="Cam" and b="Door", the text for b is "Cam saw
                // {b}" and startIndex is 8, where "Door" starts in "Cam saw Door".
                val startIndex = preprocessedMessageText.indexOf(searchStr)
                val value = key.text
                // replace substitutes every occurrence, but startIndex marks only the first.
                messageText = messageText.replace(searchStr, value)
                when (key.style) {
                    SystemLogStyle.BOLD -> {
                        textParts.add(
                            TextPart.Bold(
                                text = value,
                                index = startIndex
                            )
                        )
                    }
                    SystemLogStyle.LINK -> {
                        textParts.add(
                            TextPart.Clickable(
                                text = value,
                                index = startIndex,
                                output = key.action
                            )
                        )
                    }
                    SystemLogStyle.PLAIN -> {
                        textParts.add(
                            TextPart.Plain(
                                text = value,
                                index = startIndex
                            )
                        )
                    }
                    // Timestamp values stay in the message text but get no styled part.
                    SystemLogStyle.TIMESTAMP -> {
                        // noop
                    }
                }
            }
        }
        val clickableIconPart = event.additionAction.let { action ->
            when {
                action is SystemLogAction.ToCapture -> {
                    // The icon appears only when the first capture arg has a capture with a
                    // non-empty videoUrl. takeIf turns false into null, which means no icon.
                    action.capturesArgs.captureArgs.getOrNull(0)?.let { captureArg ->
                        captureArg.captures?.any { !it.videoUrl.isNullOrEmpty() } == true
                    }?.takeIf { it }?.let {
                        AdditionIconPart.Clickable(
                            icon = R.drawable.ic_systemlog_action_capture,
                            output = action
                        )
                    }
                }
                else -> {
                    // noop
                    null
                }
            }
        }

        return SystemLogRowData(
            textPartData = TextPartData(
                message = messageText,
                textParts = textParts
            ),
            time = event.timeUs,
            additionIconPart = clickableIconPart
        )
    }
}
