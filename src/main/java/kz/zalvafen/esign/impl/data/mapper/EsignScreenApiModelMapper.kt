package kz.zalvafen.esign.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.esign.impl.data.model.EsignScreenApiModel
import kz.zalvafen.esign.impl.domain.model.EsignScreen

/**
 * @constructor Create Esign screen Api model mapper
 * @param [screenApiModelMapper] Screen api model mapper
 */
class EsignScreenApiModelMapper(
    private val screenApiModelMapper: ScreenApiModelMapper
) : Mapper<EsignScreenApiModel, EsignScreen>() {
    /**
     * @param [from] Esign screen api model
     * Mapping params of [EsignScreenApiModel]
     */
    override fun map(from: EsignScreenApiModel?): EsignScreen? {
        return from?.let {
            // Returns null only for a null model. A missing, empty or unrecognised status falls
            // back to PENDING, because valueOf throws and runCatching turns that into null.
            EsignScreen(
                status = runCatching { EsignScreen.StatusType.valueOf(it.status?.uppercase().orEmpty()) }.getOrNull() ?: EsignScreen.StatusType.PENDING,
                screen = screenApiModelMapper.map(it.screen)
            )
        }
    }
}
