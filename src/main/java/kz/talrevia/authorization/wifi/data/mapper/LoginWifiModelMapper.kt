/*
 * Builds the login request body from the domain login model by copying username, password and
 * grant type unchanged.
 */
package kz.talrevia.authorization.wifi.data.mapper

import kz.talrevia.authorization.wifi.data.models.LoginWifiApiModelRequest
import kz.talrevia.authorization.wifi.domain.models.LoginWifiDataModel
import kz.zalvafen.core.domain.formatter.Mapper

class LoginWifiModelMapper :
    Mapper<LoginWifiDataModel, LoginWifiApiModelRequest>() {
    /**
     * grantType leaves as the grant_type JSON key through the request model's annotation.
     */
    override fun map(from: LoginWifiDataModel): LoginWifiApiModelRequest = LoginWifiApiModelRequest(
        username = from.username,
        password = from.password,
        grantType = from.grantType,
    )
}
