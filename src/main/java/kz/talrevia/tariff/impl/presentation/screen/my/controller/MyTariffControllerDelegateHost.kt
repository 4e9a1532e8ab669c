/*
 * Defines the host that delegates run against: this screen's action, ui state and effect contract,
 * plus a launcher.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller

import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffUiState
import kz.zalvafen.core.ui.compose.mvi.delegate.ControllerDelegateHost

interface MyTariffControllerDelegateHost : ControllerDelegateHost<
        MyTariffAction,
        MyTariffUiState,
        MyTariffEffect,
        > {

    /**
     * Delegates reach this through the host receiver, next to state and effects.
     */
    val launcher: MyTariffLauncher
}
