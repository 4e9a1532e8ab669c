/*
 * Field-less Parcelable class whose instances carry no data beyond their type.
 */
package kz.zalvafen.refillbalance.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Suppress("EmptyClassBlock")
@Parcelize
class PaymentResult : Parcelable
