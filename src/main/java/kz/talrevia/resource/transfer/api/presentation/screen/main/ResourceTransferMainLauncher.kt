/*
 * Parcelable argument for the transfer main screen; unset fields default to empty strings and a
 * null value.
 */
package kz.talrevia.resource.transfer.api.presentation.screen.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.util.ext.empty

@Parcelize
data class ResourceTransferMainLauncher(
    val recipientMsisdn: String = String.empty,
    val value: Float? = null,
    val resourceTypeBillingName: String = String.empty
) : Parcelable
