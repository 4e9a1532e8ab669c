/*
 * Maps a connection response to an AlgaConnection and never returns null. When data is missing,
 * banner, title and subtitle fall back to their orEmpty values, while isServiceConnected,
 * serviceId and warningText stay null.
 */
package kz.talrevia.alga.impl.data.mapper.connection

import kz.talrevia.alga.impl.data.model.connection.AlgaConnectionApiModel
import kz.talrevia.alga.impl.domain.model.connection.AlgaConnection
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class AlgaConnectionApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<AlgaConnectionApiModel>, AlgaConnection>() {

    override fun map(from: DataApiModel<AlgaConnectionApiModel>): AlgaConnection {
        // Only the first button is mapped. A missing data object or an empty button list passes
        // null to buttonApiModelMapper.
        return AlgaConnection(
            isServiceConnected = from.data?.isServiceConnected,
            serviceId = from.data?.serviceId,
            banner = from.data?.banner.orEmpty(),
            title = from.data?.title.orEmpty(),
            subtitle = from.data?.subtitle.orEmpty(),
            warningText = from.data?.warningText,
            button = buttonApiModelMapper.map(from = from.data?.buttons?.firstOrNull()),
        )
    }
}
