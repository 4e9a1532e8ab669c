/*
 * Lists the login methods, each holding its lowercase string form in type.
 */
package kz.zalvafen.auth.api.presentation.model

enum class AuthType(val type: String) {
    PIN("pin"),

    MULTIACCOUNT("multiaccount"),

    OTP("otp"),

    PASSWORD("password")

}
