/*
 * Fixes the generic ControllerDelegateHost to HomeAction, HomeUiState and HomeEffect, so home
 * delegates and their host share one action, state and effect contract.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller

import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeAction
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeEffect
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeUiState
import kz.zalvafen.core.ui.compose.mvi.delegate.ControllerDelegateHost

interface HomeControllerDelegateHost: ControllerDelegateHost<HomeAction, HomeUiState, HomeEffect>
