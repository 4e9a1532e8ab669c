/*
 * Holds the SIM type and phone number sent when creating a porting cart.
 */
package kz.zalvafen.mnp.impl.domain.model

data class MnpCartRequestModel(
    val simType: String,
    val msisdn: String
)
