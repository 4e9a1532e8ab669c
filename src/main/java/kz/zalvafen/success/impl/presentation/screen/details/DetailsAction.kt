/*
 * Declares a sealed marker type for details screen actions.
 */
package kz.zalvafen.success.impl.presentation.screen.details

internal sealed interface DetailsAction
