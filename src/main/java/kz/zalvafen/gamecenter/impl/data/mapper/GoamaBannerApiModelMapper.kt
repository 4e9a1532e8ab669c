/*
 * Maps a nullable GoamaBannerApiModel onto GoamaBanner field by field, replacing each missing
 * string with an empty one.
 */
package kz.zalvafen.gamecenter.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamecenter.api.domain.model.GoamaBanner
import kz.zalvafen.gamecenter.impl.data.model.GoamaBannerApiModel

internal class GoamaBannerApiModelMapper : Mapper<GoamaBannerApiModel, GoamaBanner>() {
    /**
     * A null from still returns a GoamaBanner with all seven fields empty, so this method never
     * returns null.
     */
    override fun map(from: GoamaBannerApiModel?): GoamaBanner {
        return GoamaBanner(
            title = from?.title.orEmpty(),
            titleIconUrl = from?.titleIconUrl.orEmpty(),
            bannerUrl = from?.bannerUrl.orEmpty(),
            bannerTitle = from?.bannerTitle.orEmpty(),
            bannerText = from?.bannerText.orEmpty(),
            bottomText = from?.bottomText.orEmpty(),
            bottomIconUrl = from?.bottomIconUrl.orEmpty(),
        )
    }
}
