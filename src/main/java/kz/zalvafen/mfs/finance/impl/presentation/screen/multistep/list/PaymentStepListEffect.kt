/*
 * Commands to open the next payment step, either an amount step or another list step, each
 * carrying the launcher for that step.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.list

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.PaymentStepLauncher

sealed interface PaymentStepListEffect : DebounceEffect {
    data class OpenAmountStep(val launcher: PaymentStepLauncher) : PaymentStepListEffect

    data class OpenListStep(val launcher: PaymentStepLauncher) : PaymentStepListEffect
}
