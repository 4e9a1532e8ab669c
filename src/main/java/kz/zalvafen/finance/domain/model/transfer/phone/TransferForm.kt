/*
 * Mutable transfer form: every field is a var, nullable fields start null, and sum starts at zero.
 */
package kz.zalvafen.finance.domain.model.transfer.phone

data class TransferForm(
    var toPhone: String? = null,
    var fromPhone: String? = null,
    var transferType: String? = null,
    var sum: Int = 0,
    var transferId: Int? = null,
)
