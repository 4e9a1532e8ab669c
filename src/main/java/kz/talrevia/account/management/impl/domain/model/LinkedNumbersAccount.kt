/*
 * Holds a linked number: a String bind id, a display name and an msisdn.
 */
package kz.talrevia.account.management.impl.domain.model

data class LinkedNumbersAccount(
    val bindId: String,
    val name: String,
    val msisdn: String
)
