/*
 * Holds one operation's data as a Parcelable data class, whose parceling code @Parcelize generates
 * from the constructor properties.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.finance.impl.domain.model.MfsOperationType
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType
import kz.zalvafen.mfs.finance.impl.presentation.model.transfer.phone.FrequentContactDvo

/**
 * Only id, operationType and fromPhone lack defaults; paymentMethodType defaults to PHONE_BALANCE,
 * and toAccountTitle is the one var, settable after creation.
 */
@Parcelize
data class Operation(
    val id: String,
    val operationType: MfsOperationType,
    val amount: String = String.empty,
    val fromPhone: String,
    val toAccount: String = "",
    var toAccountTitle: String? = null,
    val serviceCode: String = "",
    val contactToSave: FrequentContactDvo? = null,
    val paymentMethodType: PaymentMethodType = PaymentMethodType.PHONE_BALANCE,
) : Parcelable
