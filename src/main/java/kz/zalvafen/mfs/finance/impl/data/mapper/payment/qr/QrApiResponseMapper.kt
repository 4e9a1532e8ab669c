/*
 * Converts a QR payment API response into the domain Qr model. It copies the scalar fields, turns
 * the time limit from seconds into milliseconds, resolves the type enum and maps each field
 * through getFields.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment.qr

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.qr.QrApiResponseWrapper.QrApiResponse
import kz.zalvafen.mfs.finance.impl.data.model.payment.qr.QrApiResponseWrapper.QrApiResponse.QrFieldApiResponse
import kz.zalvafen.mfs.finance.impl.domain.model.payment.qr.Qr
import kz.zalvafen.mfs.finance.impl.domain.model.payment.qr.QrType

internal class QrApiResponseMapper : Mapper<QrApiResponse, Qr>() {

    override fun map(from: QrApiResponse): Qr {
        // A timeToPay of "90" gives 90000 ms, and a non-numeric string gives 0. map throws if
        // QrType.getTypeOrNull cannot resolve type. A null pageId becomes 0.
        return Qr(
            title = from.title,
            paymentId = from.paymentId,
            timeToPayInMillis = (from.timeToPay.toIntOrNull() ?: 0) * MILLIS_IN_SECOND,
            memberType = from.memberType,
            subTitle = from.subTitle,
            type = QrType.getTypeOrNull(from.type)!!,
            fields = getFields(from.fields),
            pageId = from.pageId ?: 0,
        )
    }

    private fun getFields(fields: List<QrFieldApiResponse>): List<Qr.QrField> {
        return fields.map {
            // Null zones become an empty list.
            Qr.QrField(
                title = it.title,
                code = it.code,
                value = it.value,
                zones = it.zones ?: emptyList()
            )
        }
    }

    companion object {
        private const val MILLIS_IN_SECOND = 1000L
    }
}
