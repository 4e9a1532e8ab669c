/*
 * Copies every field of the parsed Wi-Fi login response into the domain login model, one to one,
 * so token, session and subscriber data keep their API values.
 */
package kz.talrevia.authorization.wifi.data.mapper

import kz.talrevia.authorization.wifi.data.models.LoggedInWifiApiModel
import kz.talrevia.authorization.wifi.domain.models.LoggedInWifiDataModel
import kz.zalvafen.core.domain.formatter.Mapper

class LoggedInWifiResponseMapper : Mapper<LoggedInWifiApiModel, LoggedInWifiDataModel>() {
    /**
     * expiresIn stays a String as in the API model, and no conversion to a number happens here.
     */
    override fun map(from: LoggedInWifiApiModel): LoggedInWifiDataModel =
        LoggedInWifiDataModel(
            accessToken = from.accessToken,
            tokenType = from.tokenType,
            refreshToken = from.refreshToken,
            expiresIn = from.expiresIn,
            scope = from.scope,
            session = from.session,
            operator = from.operator,
            status = from.status,
            jti = from.jti,
            subscriberId = from.subscriberId,
        )
}
