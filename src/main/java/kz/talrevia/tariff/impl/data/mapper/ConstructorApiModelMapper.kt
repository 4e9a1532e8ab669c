/*
 * Assembles a ConstructorPage from the wrapped API response: blocks and the tariff action come
 * from the injected mappers, tariff info is copied with empty-string defaults, and promotion
 * passes through unchanged.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.ConstructorPageApiModel
import kz.talrevia.tariff.impl.domain.model.ConstructorPage
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ConstructorApiModelMapper(
    private val constructorBlockApiModelMapper: ConstructorBlockApiModelMapper,
    private val tariffActionApiModelMapper: TariffActionApiModelMapper
) : Mapper<DataApiModel<ConstructorPageApiModel?>?, ConstructorPage?>() {

    /**
     * The result is never null, even for a null wrapper; then both mappers receive null, and
     * tariffInfo and promotion stay null.
     */
    override fun map(from: DataApiModel<ConstructorPageApiModel?>?): ConstructorPage =
        ConstructorPage(
            blocks = constructorBlockApiModelMapper.map(from?.data?.constructor),
            tariffInfo = from?.data?.tariffInfo?.run {
                ConstructorPage.TariffInfo(
                    id = id.orEmpty(),
                    title = title.orEmpty(),
                    period = period.orEmpty()
                )
            },
            tariffAction = tariffActionApiModelMapper.map(from?.data?.button),
            promotion = from?.data?.promotion
        )
}
