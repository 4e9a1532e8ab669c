package kz.zalvafen.mfs.finance.impl.data.mapper.csi

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.api.domain.model.csi.CsiFormResult
import kz.zalvafen.mfs.finance.impl.data.model.csi.CsiFormApiModel

/**
 * The id that will be returned in the [CsiFormResult] when the response has none.
 */
private const val DEFAULT_ID = -1

/**
 * The maxScore that will be returned in the [CsiFormResult] when the response has none.
 */
private const val DEFAULT_MAX_SCORE = 5

/**
 * Data api mapper of [CsiFormApiModel] to [CsiFormResult].
 */
class CsiFormApiModelMapper : Mapper<CsiFormApiModel?, CsiFormResult>() {

    /**
     * A null model still yields a form, with empty texts, id -1 and maxScore 5; a present model
     * falls back field by field.
     */
    override fun map(from: CsiFormApiModel?): CsiFormResult =
        CsiFormResult(
            id = from?.id ?: DEFAULT_ID,
            name = from?.name.orEmpty(),
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            placeholder = from?.placeholder.orEmpty(),
            buttonText = from?.buttonText.orEmpty(),
            maxScore = from?.maxScore ?: DEFAULT_MAX_SCORE
        )

}
