/*
 * Converts one network banner model into a domain Banner, replacing each missing text field with
 * an empty string and passing each button to the shared button mapper.
 */
package kz.zalvafen.success.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.success.api.domain.model.Banner
import kz.zalvafen.success.impl.data.model.BannerApiModel

internal class BannerApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<BannerApiModel, Banner>() {
    /**
     * A null input gives null, not an empty Banner.
     */
    override fun map(from: BannerApiModel?): Banner? = from?.let {
        Banner(
            title = it.title.orEmpty(),
            background = it.background.orEmpty(),
            code = it.code.orEmpty(),
            image =  it.image.orEmpty(),
            description = it.description.orEmpty(),
            buttons = it.buttons
                ?.map { buttonApiModel ->
                    buttonApiModelMapper.map(buttonApiModel)
                }
                ?.filterNotNull()
                .orEmpty()
        )
    }
}
