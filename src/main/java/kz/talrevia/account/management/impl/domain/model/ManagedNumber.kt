/*
 * Holds a managed number; unlike LinkedNumbersAccount, its bind id is an Int.
 */
package kz.talrevia.account.management.impl.domain.model

data class ManagedNumber(
    val bindId: Int,
    val name: String,
    val msisdn: String
)
