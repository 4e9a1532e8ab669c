/*
 * Converts the domain bind-router model into the request body sent to the API, copying msisdn and
 * wifiKey unchanged.
 */
package kz.talrevia.authorization.wifi.data.mapper

import kz.talrevia.authorization.wifi.data.models.BindWifiRouterApiModelRequest
import kz.talrevia.authorization.wifi.domain.models.BindWifiRouterDataModel
import kz.zalvafen.core.domain.formatter.Mapper

class BindWifiRouterModelMapper : Mapper<BindWifiRouterDataModel, BindWifiRouterApiModelRequest>() {
    /**
     * No validation or trimming happens, so empty strings pass through as they are.
     */
    override fun map(from: BindWifiRouterDataModel): BindWifiRouterApiModelRequest =
        BindWifiRouterApiModelRequest(
            msisdn = from.msisdn,
            wifiKey = from.wifiKey,
        )
}
