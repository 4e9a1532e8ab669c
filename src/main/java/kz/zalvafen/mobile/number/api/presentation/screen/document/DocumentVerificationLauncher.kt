/*
 * Parcelable holder of one OrderType; @Parcelize generates its Parcel write and read.
 */
package kz.zalvafen.mobile.number.api.presentation.screen.document

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mobile.number.api.domain.model.OrderType

@Parcelize
data class DocumentVerificationLauncher(val orderType: OrderType) : Parcelable
