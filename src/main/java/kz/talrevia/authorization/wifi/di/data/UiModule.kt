/*
 * Creates navigators for the Wi-Fi authorization MSISDN and password pages around a
 * caller-supplied NavController.
 */
package kz.talrevia.authorization.wifi.di.data

import androidx.navigation.NavController
import kz.talrevia.authorization.wifi.presentation.navigation.AuthWifiMsisdnPageNavigator
import kz.talrevia.authorization.wifi.presentation.navigation.AuthWifiPasswordPageNavigator
import org.koin.dsl.module

val uiModule = module {
    // The controller is a Koin injection parameter, so callers must pass it, for example with
    // parametersOf.
    factory { (controller: NavController) -> AuthWifiMsisdnPageNavigator(controller) }
    factory { (controller: NavController) -> AuthWifiPasswordPageNavigator(controller) }
}
