/*
 * Holds one attached account in domain form, with every field non-null.
 */
package kz.talrevia.account.management.api.attached.accounts.domain.model

data class AttachedAccount(
    val bindId: Long,
    val msisdn: String,
    val name: String,
    val caption: String,
    val subscriberId: Long,
)
