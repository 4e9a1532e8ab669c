/*
 * Domain value holding button and url strings for a service's conditions.
 */
package kz.talrevia.roaming.impl.service.detail.domain.models

data class ShowConditions(
    val button: String,
    val url: String
)
