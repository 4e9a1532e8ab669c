/*
 * Immutable value pairing a button title with action and type strings.
 */
package kz.zalvafen.roaming.api.domain.model.common

data class RoamingButton(val title: String, val action: String, val type: String)
