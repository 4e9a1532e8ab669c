/*
 * Plain holder of three text fields and one integer value.
 */
package kz.zalvafen.eshop.presentation.model

data class SmartphoneExchangeTemplateDvo(
    val header: String,
    val title: String,
    val value: Int,
    val extra: String
)
