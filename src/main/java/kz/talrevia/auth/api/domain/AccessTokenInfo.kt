/*
 * Result of decoding an access token: the main MSISDN and subscriber id.
 */
package kz.talrevia.auth.api.domain

class AccessTokenInfo(
    val mainMsisdn: String,
    val mainSubscriberId: String
)
