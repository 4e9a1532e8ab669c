/*
 * Binds the generic ControllerDelegate contract to this screen's host, action, ui state and effect
 * types. Implementations such as the alert delegate handle actions with that host as receiver.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller

import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffUiState
import kz.zalvafen.core.ui.compose.mvi.delegate.ControllerDelegate

interface MyTariffControllerDelegate : ControllerDelegate<
        MyTariffControllerDelegateHost,
        MyTariffAction,
        MyTariffUiState,
        MyTariffEffect,
        >
