/*
 * Sealed one-off effects for the contacts screen, closing it or opening the carried link; each is
 * a DebounceEffect.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface ProductContactsEffect : DebounceEffect {
    data object CloseScreen : ProductContactsEffect
    data class OpenLink(val link: String) : ProductContactsEffect
}
