/*
 * Maps a domain Qr to QrUi: header values such as payment id, timing, titles and type are copied
 * as-is, while getFields converts each field and formats phone numbers.
 */
package kz.zalvafen.finance.presentation.mapper.payment.qr

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.finance.domain.model.payment.qr.Qr
import kz.zalvafen.finance.presentation.extensions.toPhoneFormat
import kz.zalvafen.finance.presentation.model.payment.qr.QrUi

class QrUiMapper : Mapper<Qr, QrUi>() {

    override fun map(from: Qr): QrUi {
        return with(from) {
            QrUi(
                memberType = memberType,
                paymentId = paymentId,
                timeToPayInMillis = timeToPayInMillis,
                title = title,
                subTitle = subTitle,
                type = type,
                fields = getFields(from.fields)
            )
        }
    }

    /**
     * Keeps field order and count; only a field whose code equals "phone" exactly, case-sensitive,
     * has its value passed through toPhoneFormat.
     */
    private fun getFields(fields: List<Qr.QrField>): List<QrUi.QrFieldUi> {
        return fields.map {
            QrUi.QrFieldUi(
                code = it.code,
                title = it.title,
                value = if (it.code == "phone") it.value.toPhoneFormat() else it.value,
                zones = it.zones
            )
        }
    }
}
