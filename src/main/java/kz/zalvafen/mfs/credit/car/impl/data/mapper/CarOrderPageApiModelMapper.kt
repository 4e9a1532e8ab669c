/*
 * Builds a CarOrderPage from the order page response without ever returning null. Any missing text
 * becomes an empty string, and any missing list becomes empty, with null elements skipped. The
 * primary button title is taken from the buttons after ButtonApiModelMapper converts them.
 */
package kz.zalvafen.mfs.credit.car.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.mfs.credit.car.impl.data.model.CarOrderPageApiModel
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarOrderPage

internal class CarOrderPageApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<CarOrderPageApiModel, CarOrderPage>() {

    override fun map(from: CarOrderPageApiModel?): CarOrderPage {
        return CarOrderPage(
            name = from?.screen?.name.orEmpty(),
            carModel = CarOrderPage.CarModel(
                id = from?.screen?.carModel?.id.orEmpty(),
                title = from?.screen?.carModel?.title.orEmpty(),
                subtitle = from?.screen?.carModel?.subtitle.orEmpty(),
            ),
            fullName = from?.screen?.fullName.orEmpty(),
            phone = from?.screen?.phone.orEmpty(),
            cities = from?.screen?.cities?.mapNotNull { city ->
                city?.let {
                    CarOrderPage.City(
                        id = it.id.orEmpty(),
                        name = it.name.orEmpty(),
                        dealers = it.dealers?.mapNotNull { dealer ->
                            dealer?.let { d ->
                                CarOrderPage.City.Dealer(
                                    id = d.id.orEmpty(),
                                    name = d.name.orEmpty(),
                                )
                            }
                        } ?: emptyList(),
                    )
                }
            } ?: emptyList(),
            primaryButtonText = from?.screen?.buttons?.mapNotNull { button ->
                button?.let { buttonApiModelMapper.map(it) }
            }?.firstOrNull {
                it.type == Button.Type.PRIMARY
            }?.title.orEmpty(),
            agreement = CarOrderPage.Agreement(
                title = from?.screen?.agreement?.title.orEmpty(),
                highlight = from?.screen?.agreement?.highlight.orEmpty(),
                url = from?.screen?.agreement?.url.orEmpty(),
            ),
        )
    }
}
