/*
 * Turns the API's bound-router response into the domain model, keeping only the title and message.
 */
package kz.talrevia.authorization.wifi.data.mapper

import kz.talrevia.authorization.wifi.data.models.BoundWifiRouterApiModel
import kz.talrevia.authorization.wifi.domain.models.BoundWifiRouterDataModel
import kz.zalvafen.core.domain.formatter.Mapper

class BoundWifiRouterResponseMapper :
    Mapper<BoundWifiRouterApiModel, BoundWifiRouterDataModel>() {

    /**
     * Fields are copied one to one, with no defaults or formatting applied.
     */
    override fun map(from: BoundWifiRouterApiModel): BoundWifiRouterDataModel =
        BoundWifiRouterDataModel(
            title = from.title,
            message = from.message
        )
}
