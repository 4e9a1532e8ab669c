/*
 * Holds the main account's msisdn, subscriber id and role names.
 */
package kz.zalvafen.core.domain.model.token

data class AccessTokenInfo(
    val mainMsisdn: String,
    val mainSubscriberId: String,
    val roles: List<String>
)
