/*
 * Models a QR payment response. The wrapper's data holds payment metadata and a list of display
 * fields.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.qr

data class QrApiResponseWrapper(
    val data: QrApiResponse
) {

    data class QrApiResponse(
        val memberType: String,
        val paymentId: Int,
        val timeToPay: String,
        val title: String,
        val subTitle: String,
        val type: String,
        val fields: List<QrFieldApiResponse>,
        val pageId: Int?
    ) {

        /**
         * Each field has a code, title and value. Zones, like pageId above, may be null, so
         * readers must handle that.
         */
        data class QrFieldApiResponse(
            val code: String,
            val title: String,
            val value: String,
            val zones: List<String>?
        )
    }
}
