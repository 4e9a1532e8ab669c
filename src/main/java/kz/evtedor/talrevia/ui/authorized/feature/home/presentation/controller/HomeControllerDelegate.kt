/*
 * Binds the home screen's action, UI state and effect types to the generic ControllerDelegate,
 * with HomeControllerDelegateHost as the host type each home delegate works against.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller

import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeAction
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeEffect
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeUiState
import kz.zalvafen.core.ui.compose.mvi.delegate.ControllerDelegate

interface HomeControllerDelegate : ControllerDelegate<HomeControllerDelegateHost, HomeAction, HomeUiState, HomeEffect>
