/*
 * Converts a domain Qr payment into its QrUi display model. Title, subtitle, timing, type, payment
 * and page identifiers are copied as they are, and the field list is rebuilt through getFields.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.payment.qr

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.presentation.ext.toPhoneFormat
import kz.zalvafen.mfs.finance.impl.domain.model.payment.qr.Qr
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi

class QrUiMapper : Mapper<Qr, QrUi>() {

    override fun map(from: Qr): QrUi = QrUi(
        title = from.title,
        subTitle = from.subTitle,
        timeToPayInMillis = from.timeToPayInMillis,
        memberType = from.memberType,
        type = from.type,
        paymentId = from.paymentId,
        fields = getFields(from.fields),
        pageId = from.pageId,
    )

    /**
     * Keeps the order and count of the source fields, so an empty list gives an empty list.
     */
    private fun getFields(
        fields: List<Qr.QrField>
    ): List<QrUi.QrFieldUi> = fields.map { field ->
        QrUi.QrFieldUi(
            code = field.code,
            title = field.title,
            value = if (field.code == "phone") {
                // Matching is exact and case-sensitive, so only the code "phone" is formatted; for
                // example "Phone" keeps its raw value.
                field.value.toPhoneFormat()
            } else {
                field.value
            },
            zones = field.zones,
        )
    }
}
