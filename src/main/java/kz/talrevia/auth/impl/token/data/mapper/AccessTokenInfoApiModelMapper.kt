/*
 * Converts the parsed token payload into AccessTokenInfo, turning absent fields into empty
 * strings, so the result never holds null for either field.
 */
package kz.talrevia.auth.impl.token.data.mapper

import kz.talrevia.auth.api.domain.AccessTokenInfo
import kz.talrevia.auth.impl.token.data.model.AccessTokenInfoApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class AccessTokenInfoApiModelMapper :
    Mapper<AccessTokenInfoApiModel, AccessTokenInfo>() {

    override fun map(from: AccessTokenInfoApiModel): AccessTokenInfo {
        return AccessTokenInfo(
            mainMsisdn = from.mainMsisdn.orEmpty(),
            mainSubscriberId = from.mainSubscriberId.orEmpty()
        )
    }
}
