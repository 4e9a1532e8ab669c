/*
 * Holds fixed service code strings as compile-time constants, which are inlined wherever they are
 * used.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.main.operations

object ServiceConstants {
    const val QR_PAY_CODE = "qr-pay"
    const val SIM_TO_SIM_CODE = "sim2sim"
    const val SIM_TO_CARD_CODE = "sim2card"
}
