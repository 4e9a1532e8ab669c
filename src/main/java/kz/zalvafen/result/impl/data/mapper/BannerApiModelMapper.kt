/*
 * Converts a nullable network banner model into the domain Banner. Null text fields become empty
 * strings, and only the first non-null button is handed to ButtonApiModelMapper.
 */
package kz.zalvafen.result.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.result.api.domain.model.Banner
import kz.zalvafen.result.impl.data.model.BannerApiModel

class BannerApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<BannerApiModel, Banner>() {

    override fun map(from: BannerApiModel?): Banner? {
        return if (from != null) {
            // Example: buttons [null, b1, b2] passes b1 to the button mapper; a null or all-null
            // list passes null.
            Banner(
                title = from.title.orEmpty(),
                code = from.code.orEmpty(),
                background = from.background.orEmpty(),
                image = from.image.orEmpty(),
                description = from.description.orEmpty(),
                button = buttonApiModelMapper.map(from.buttons?.filterNotNull()?.firstOrNull())
            )
        } else null
    }
}
