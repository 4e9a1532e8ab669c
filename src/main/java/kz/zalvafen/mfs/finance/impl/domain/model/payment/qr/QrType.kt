/*
 * Maps QR type strings to enum entries.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.qr

enum class QrType(val qrName: String) {
    URBAN("urban"),
    SUBURBAN("suburban"),
    PARKING("parking"),
    MULTISTEP("multistep");

    companion object {
        /**
         * The match is exact and case-sensitive; an unmatched name gives null.
         */
        fun getTypeOrNull(name: String): QrType? {
            return QrType.entries.find { it.qrName ==  name }
        }
    }
}
