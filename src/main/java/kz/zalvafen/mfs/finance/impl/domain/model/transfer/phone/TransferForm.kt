/*
 * Holds phone-transfer form input, with empty or zero defaults, and checks the recipient phone's
 * length.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone

import kz.zalvafen.core.domain.util.ext.empty

private const val PHONE_MAX_LENGTH = 10

data class TransferForm(
    val toPhone: String = String.empty,
    val fromPhone: String = String.empty,
    val transferType: String = String.empty,
    val sum: Int = 0,
    val transferId: Int = 0
) {

    /**
     * Passes only at exactly ten characters; characters themselves are not checked, so the empty
     * default fails.
     */
    fun isToPhoneValid() = toPhone.length == PHONE_MAX_LENGTH
}
