/*
 * Models a QR payment whose details sit in coded fields; the companion constants are the codes
 * used to look fields up.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.qr

data class Qr(
    val memberType: String,
    val paymentId: Int,
    val timeToPayInMillis: Long,
    val title: String,
    val subTitle: String,
    val type: QrType,
    val fields: List<QrField>,
    val pageId: Int
) {
    data class QrField(
        val code: String,
        val title: String,
        val value: String,
        val zones: List<String>
    )


    fun getMerchantName(): String {
        /**
         * The first field with code "merchant" wins; with no match the result is an empty string,
         * not null.
         */
        return fields.find { it.code == MERCHANT }?.value ?: ""
    }


    companion object {
        const val MERCHANT = "merchant"
        const val AMOUNT_CODE = "amount"
        const val PHONE_CODE = "phone"
    }
}
