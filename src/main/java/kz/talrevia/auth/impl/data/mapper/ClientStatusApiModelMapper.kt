/*
 * Converts the API client status into the domain ClientStatus, copying each field across and
 * treating a missing mbb flag as false; the string fields stay nullable.
 */
package kz.talrevia.auth.impl.data.mapper

import kz.talrevia.auth.impl.data.model.ClientStatusApiModel
import kz.zalvafen.auth.api.domain.model.ClientStatus
import kz.zalvafen.core.domain.formatter.Mapper

class ClientStatusApiModelMapper : Mapper<ClientStatusApiModel, ClientStatus>() {

    override fun map(from: ClientStatusApiModel): ClientStatus {
        return ClientStatus(
            loginTransition = from.loginTransition,
            message = from.message,
            isMbb = from.mbb ?: false,
            mbbModel = from.mbbModel,
        )
    }
}
