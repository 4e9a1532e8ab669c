/*
 * Maps the API's MSISDN verification response to the domain model, carrying over loginTransition
 * and mbbModel unchanged.
 */
package kz.talrevia.authorization.wifi.data.mapper

import kz.talrevia.authorization.wifi.data.models.WifiMsisdnVerificationApiModel
import kz.talrevia.authorization.wifi.domain.models.WifiMsisdnVerificationDataModel
import kz.zalvafen.core.domain.formatter.Mapper

class WifiMsisdnVerificationResponseMapper :
    Mapper<WifiMsisdnVerificationApiModel, WifiMsisdnVerificationDataModel>() {

    /**
     * Both values remain plain strings, and neither is interpreted here.
     */
    override fun map(from: WifiMsisdnVerificationApiModel): WifiMsisdnVerificationDataModel =
        WifiMsisdnVerificationDataModel(
            loginTransition = from.loginTransition,
            mbbModel = from.mbbModel
        )
}
