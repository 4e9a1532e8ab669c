/*
 * Domain value holding icon, price text and description, all non-null strings.
 */
package kz.talrevia.roaming.impl.service.detail.domain.models

data class Price(
    val icon: String,
    val price: String,
    val description: String
)
