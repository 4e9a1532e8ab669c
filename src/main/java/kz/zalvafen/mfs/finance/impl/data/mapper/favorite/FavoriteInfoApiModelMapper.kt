/*
 * Converts a nullable favorite-info response into a non-null domain FavoriteInfo.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.favorite

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.favorite.FavoriteInfoApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.FavoriteInfo

/**
 * Data api mapper of [FavoriteInfoApiModel] to [FavoriteInfo].
 */
class FavoriteInfoApiModelMapper : Mapper<FavoriteInfoApiModel?, FavoriteInfo>() {
    /**
     * A null response or missing fields give an id of -1 and exist set to false.
     */
    override fun map(from: FavoriteInfoApiModel?): FavoriteInfo =
        FavoriteInfo(
            id = from?.id ?: -1L,
            exist = from?.exist ?: false
        )
}
