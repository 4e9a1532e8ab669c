/*
 * Registers the five Wi-Fi authorization response and model mappers in a Koin module, so that
 * other definitions such as the repository module can resolve them by type.
 */
package kz.talrevia.authorization.wifi.di.data

import kz.talrevia.authorization.wifi.data.mapper.BindWifiRouterModelMapper
import kz.talrevia.authorization.wifi.data.mapper.BoundWifiRouterResponseMapper
import kz.talrevia.authorization.wifi.data.mapper.LoggedInWifiResponseMapper
import kz.talrevia.authorization.wifi.data.mapper.LoginWifiModelMapper
import kz.talrevia.authorization.wifi.data.mapper.WifiMsisdnVerificationResponseMapper
import org.koin.dsl.module

val mapperModule = module {
    // Each mapper is a factory, so every get creates a new mapper instead of sharing one instance.
    factory { WifiMsisdnVerificationResponseMapper() }
    factory { LoginWifiModelMapper() }
    factory { LoggedInWifiResponseMapper() }
    factory { BindWifiRouterModelMapper() }
    factory { BoundWifiRouterResponseMapper() }
}
