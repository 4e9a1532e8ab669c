/*
 * Builds a page of favorites from a nullable list response. Each item is converted by the private
 * extension, and the total count is read from pagination.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.favorite

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType
import kz.zalvafen.mfs.finance.impl.data.model.favorite.FavoriteListApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.FavoriteContent

/**
 * Data api mapper of [FavoriteListApiModel] to [FavoriteContent].
 */
class FavoriteListApiModelMapper : Mapper<FavoriteListApiModel?, FavoriteContent>() {

    /**
     * The total comes from pagination, not from the item count, so it can differ from
     * favorites.size. Missing pagination gives 0.
     */
    override fun map(from: FavoriteListApiModel?): FavoriteContent = FavoriteContent(
        favorites = from?.items?.map { favoriteApiModel ->
            favoriteApiModel.toFavorite()
        }.orEmpty(),
        total = from?.pagination?.total ?: 0
    )

    /**
     * The receiver is nullable, so a null list entry still becomes a Favorite with id -1 and empty
     * strings. The type string is resolved by getOperationTypeOrDefault.
     */
    private fun FavoriteListApiModel.FavoriteApiModel?.toFavorite(): Favorite =
        Favorite(
            id = this?.id ?: -1L,
            title = this?.title.orEmpty(),
            subTitle = this?.subTitle.orEmpty(),
            imageLink = this?.imgLink.orEmpty(),
            code = this?.code.orEmpty(),
            type = FinanceOperationType.getOperationTypeOrDefault(this?.type.orEmpty())
        )
}
