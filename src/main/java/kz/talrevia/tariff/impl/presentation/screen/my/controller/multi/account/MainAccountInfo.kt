/*
 * Holds the main account's phone number and subscriber identifier as strings.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller.multi.account

class MainAccountInfo(
    val msisdn: String,
    val subscriberId: String,
)
