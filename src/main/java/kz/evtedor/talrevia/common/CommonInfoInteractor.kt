package kz.evtedor.talrevia.common

/**
 * Every property returns the same fixed literal on each read; nothing here is configurable.
 */
class CommonInfoInteractor {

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

}
