/*
 * Models one-off effects of the result screen; the only effect asks to navigate to a destination.
 */
package kz.zalvafen.finance.presentation.result

import kz.zalvafen.finance.presentation.navigation.result.ResultNavigation

sealed interface ResultEffect {

    data class NavigateTo(val destination: ResultNavigation) : ResultEffect
}
