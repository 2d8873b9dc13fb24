/*
 * Builds the operation info message with the operator group's customer service phone number
 * substituted in and made tappable to start a call. The text is emitted for each value of the
 * public properties stream, so its timing and errors follow that Observable.
 */
package com.zennovex.zennovex.view_models.operation

import android.text.Spannable
import android.text.SpannableString
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.utils.ClickableSpanHelper
import com.zennovex.zennovex.utils.PhoneCallHelper
import javax.inject.Inject
import rx.Observable

class OperationInfoWithPhoneCallSupport @Inject constructor(
        private val ogService: OperatorGroupService
): OperationInfoFeature {

    override fun getOperationInfoText(activity: BaseActivity): Observable<CharSequence> =
            ogService.publicProperties()
                    // get phone number from the Operator Group's properties
                    .map { it.customerServicePhoneNumber ?: "" }
                    // substitute the phone number into the info message
                    .map { phoneNumber ->
                        val msg = activity.getString(R.string.activity_operation_stay_in_car, phoneNumber)

                        // make the phone number clickable
                        SpannableString(msg).apply {
                            val start = msg.indexOf(phoneNumber)
                            val end = start + phoneNumber.length
                            // The span is added only when the formatted message contains the
                            // number, and the first occurrence is used.
                            if (start >= 0) {
                                val span = ClickableSpanHelper(activity, null, colorId = R.color.colorOperationText, onClick = {
                                    PhoneCallHelper.call(activity, phoneNumber)
                                })

                                // INCLUSIVE_EXCLUSIVE lets text inserted at the start join the
                                // span, but text added at the end stays outside it.
                                setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }


}
