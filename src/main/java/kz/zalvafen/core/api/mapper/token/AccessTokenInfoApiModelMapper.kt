/*
 * Maps access token info from the API into the domain model, with missing subscriber fields
 * becoming empty strings.
 */
package kz.zalvafen.core.api.mapper.token

import kz.zalvafen.core.api.model.token.AccessTokenInfoApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.token.AccessTokenInfo

internal class AccessTokenInfoApiModelMapper : Mapper<AccessTokenInfoApiModel, AccessTokenInfo>() {
    /**
     * The input here is non-null; a missing realmAccess or roles list yields no roles, and null
     * role entries are dropped.
     */
    override fun map(from: AccessTokenInfoApiModel): AccessTokenInfo =
        from.run {
            AccessTokenInfo(
                mainMsisdn = mainMsisdn.orEmpty(),
                mainSubscriberId = mainSubscriberId.orEmpty(),
                roles = realmAccess?.roles.orEmpty().filterNotNull()
            )
        }
}
