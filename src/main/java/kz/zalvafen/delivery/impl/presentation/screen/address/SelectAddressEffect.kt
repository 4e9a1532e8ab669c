/*
 * Defines one-off commands the address screen emits, which map onto SelectAddressNavigator's
 * close, map and result calls.
 */
package kz.zalvafen.delivery.impl.presentation.screen.address

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.delivery.impl.presentation.navigation.SelectAddressNavigationResult

sealed interface SelectAddressEffect : DebounceEffect {

    data object Close : SelectAddressEffect

    data object OpenSelectMapScreen : SelectAddressEffect

    /**
     * Plain class, not data, so two instances holding equal results are not equal.
     */
    class CloseWithResult(val result: SelectAddressNavigationResult) : SelectAddressEffect
}
