/*
 * Wraps the result page response into CarResultPage, keeping its page code and passing the nested
 * screen to ScreenApiModelMapper.
 */
package kz.zalvafen.mfs.credit.car.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.credit.car.impl.data.model.CarResultPageApiModel
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarResultPage
import kz.zalvafen.result.api.data.mapper.ScreenApiModelMapper

internal class CarResultPageApiModelMapper(
    private val screenApiModelMapper: ScreenApiModelMapper,
) : Mapper<CarResultPageApiModel, CarResultPage>() {

    override fun map(from: CarResultPageApiModel?): CarResultPage {
        return CarResultPage(
            pageCode = from?.pageCode.orEmpty(),
            screen = screenApiModelMapper.map(from?.screen),
        )
    }
}
