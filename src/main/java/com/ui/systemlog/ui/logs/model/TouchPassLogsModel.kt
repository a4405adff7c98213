/*
 * Renders one log entry as an Epoxy row whose title is rich text and whose second line is a time.
 * During bind, the log is first converted by `mapper` into an event and then by `eventMapper` into
 * row data holding a message, styled text parts and a time. Each part is located in the message
 * and gets a span: bold, clickable or none. A tap on a clickable part sends that part's action to
 * `logItemListener`. Both mappers are `lateinit`, so they must be assigned before the first bind,
 * or it throws `UninitializedPropertyAccessException`.
 */
package com.ui.systemlog.ui.logs.model

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.systemlog.R
import com.ui.systemlog.databinding.SystemlogTouchPassLogItemBinding
import com.ui.systemlog.ui.v2.SystemLogEventMapper
import com.ui.systemlog.ui.v2.composable.TextPart
import com.ui.systemlog.ui.v2.mapper.SystemLogV2Mapper
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.models.log.LogHitV2
import com.privovio.data.models.systemlog.SystemLogAction
import com.privovio.data.models.systemlog.SystemLogType

@EpoxyModelClass(layout = R.layout.systemlog_touch_pass_log_item)
abstract class TouchPassLogsModel : ComponentViewBindingModel<SystemlogTouchPassLogItemBinding>() {

    @EpoxyAttribute
    var log: LogHitV2? = null

    @EpoxyAttribute
    var logItemListener: ((event: SystemLogAction) -> Unit)? = null

    /**
     * Converts the log into an event; it must be set before `bind` runs.
     */
    lateinit var mapper: SystemLogV2Mapper

    /**
     * Turns the mapped event into row data (message, text parts, time); it must be set before
     * `bind` runs.
     */
    lateinit var eventMapper: SystemLogEventMapper

    override fun SystemlogTouchPassLogItemBinding.bind() {
        val binding = this
        val context = binding.root.context
        autoComponentBind(binding.root, null)
        binding.root.isEnabled = false
        log?.let {
            // If there is no log, or the mapper returns null, nothing below runs and no text is
            // set on the row.
            mapper.mapper(SystemLogType.TEMPLATE_INSIGHTS, it)
                ?.let { systemLogEvent ->
                    val rowData = eventMapper.mapToRowData(systemLogEvent)
                    val spannableString = SpannableString(rowData.textPartData.message)
                    rowData.textPartData.textParts.forEach { i ->
                        val start = rowData.textPartData.message.indexOf(i.text, i.index)
                        // The end is exclusive. Continuing the example, 18 + 3 gives 21, which
                        // covers exactly the second "Tom".
                        val end = start + i.text.length
                        when (i) {
                            is TextPart.Plain -> Unit
                            is TextPart.Clickable -> {
                                spannableString.setSpan(object : ClickableSpan() {
                                    // Draws the link in the app's blue with no underline, in place
                                    // of the default link look.
                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.color = ContextCompat.getColor(context, R.color.blue6)
                                        ds.isUnderlineText = false
                                    }

                                    override fun onClick(widget: View) {
                                        // The action comes from the tapped part itself, so each
                                        // clickable span reports its own action.
                                        logItemListener?.invoke(i.output)
                                    }
                                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            is TextPart.Bold -> {
                                spannableString.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                    binding.tvTitle.text = spannableString
                    // Without `LinkMovementMethod`, the `TextView` would not send taps to the
                    // `ClickableSpan`s, and `onClick` would never fire.
                    binding.tvTitle.movementMethod = LinkMovementMethod.getInstance()
                    // The time is formatted with the system-log time format for this context, then
                    // passed through the time-zone helper.
                    binding.tvTime.text =
                        TimeZoneHelper.getTimeWithTimeZone(rowData.time, DateFormatHelper.getSystemLogTimeFormat(context))
                }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.systemlog_touch_pass_log_item
    }

}
