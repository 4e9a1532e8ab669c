/*
 * Holds the fixed grant-type strings used when building authentication requests, and supplies one
 * constant Basic authorization header through the provider interface.
 */
package kz.evtedor.talrevia.common

import kz.zalvafen.auth.api.data.providers.BasicAuthHeaderProvider

class CommonInfoInteractor : BasicAuthHeaderProvider {

     val emailPasswordAuthRequestGrantType: String
        get() = "email_password"

      val passwordAuthRequestGrantType: String
        get() = "msisdn_password"

     val eshopPasswordAuthRequestGrantType: String
        get() = "eshop_password"

     val refreshTokenAuthRequestGrantType: String
        get() = "refresh_token"

     val basicAuthHeader: String
        get() = "Basic QU5EUk9JRDo="

    /**
     * Each call returns the same fixed header value.
     */
    override fun invoke(): String = basicAuthHeader

}
