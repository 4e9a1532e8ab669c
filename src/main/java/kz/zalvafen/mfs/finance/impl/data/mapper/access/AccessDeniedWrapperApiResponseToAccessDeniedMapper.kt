/*
 * Converts a wrapped access-denied API response into the domain AccessDenied, flattening the
 * nested data fields and handing the nested button to the injected button mapper.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.access

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.access.AccessDeniedWrapperApiResponse
import kz.zalvafen.mfs.finance.impl.domain.model.access.AccessDenied

/**
 * Data api mapper of [AccessDeniedWrapperApiResponse] to [AccessDenied].
 * @param buttonApiModelMapper button domain mapper
 */
class AccessDeniedWrapperApiResponseToAccessDeniedMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<AccessDeniedWrapperApiResponse, AccessDenied>() {

    /**
     * Text comes from the top-level message, while title comes from the nested data; a null data
     * leaves the title empty and passes null to the button mapper.
     */
    override fun map(from: AccessDeniedWrapperApiResponse): AccessDenied = AccessDenied(
        code = from.code.orEmpty(),
        title = from.data?.title.orEmpty(),
        text = from.message.orEmpty(),
        button = buttonApiModelMapper.map(from.data?.button)
    )
}
