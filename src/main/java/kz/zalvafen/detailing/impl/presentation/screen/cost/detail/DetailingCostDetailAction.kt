/*
 * Sealed type for the actions that the cost detail view model accepts.
 */
package kz.zalvafen.detailing.impl.presentation.screen.cost.detail

sealed interface DetailingCostDetailAction
