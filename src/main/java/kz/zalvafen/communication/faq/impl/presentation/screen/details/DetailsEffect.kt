/*
 * One-off effects for the details screen; closing it is the only one.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.details

internal sealed interface DetailsEffect {
    data object CloseScreen : DetailsEffect
}
