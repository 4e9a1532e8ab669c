/*
 * Parcelable arguments for the code validation screen; when omitted, destinationId defaults to 0
 * and shouldSendResult to false.
 */
package kz.zalvafen.mfs.finance.impl.presentation.sms

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.finance.impl.presentation.model.Operation

@Parcelize
data class CodeValidationLauncher(
    val operationTitle: String,
    val operation: Operation,
    val destinationId: Int = 0,
    val shouldSendResult: Boolean = false
) : Parcelable
