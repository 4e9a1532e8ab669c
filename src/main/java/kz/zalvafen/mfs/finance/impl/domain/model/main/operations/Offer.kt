/*
 * Describes an offer with a code, an operation type, a path and an image whose format carries an
 * integer vertical span.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.main.operations

import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType

data class Offer(
    val code: String,
    val type: FinanceOperationType,
    val path: String,
    val image: Image,
) {

    data class Image(
        val link: String,
        val format: Format,
    ) {

        enum class Format(val verticalSpan: Int) {
            SMALL(1),
            VERTICAL(2),
            HORIZONTAL(1),
            UNKNOWN(0);

            companion object {
                fun getFormatOrDefault(format: String): Format {
                    // The input is uppercased before matching, so "vertical" yields VERTICAL; any
                    // string that matches no entry gives UNKNOWN, whose span is 0.
                    return entries.firstOrNull { it.name == format.uppercase() } ?: UNKNOWN
                }
            }
        }
    }
}
