/*
 * Converts the API's nullable list of constructor page blocks into domain blocks, skipping null
 * entries and giving an empty list for a null input. Each block's resources go through the
 * injected resource mapper, so that mapper's defaults apply inside every block.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.ConstructorPageApiModel
import kz.talrevia.tariff.impl.domain.model.ConstructorPage
import kz.zalvafen.core.domain.formatter.Mapper

class ConstructorBlockApiModelMapper(

    private val constructorResourceApiModelMapper: ConstructorResourceApiModelMapper,

    ) : Mapper<List<ConstructorPageApiModel.Block?>?, List<ConstructorPage.Block>>() {

    override fun map(from: List<ConstructorPageApiModel.Block?>?): List<ConstructorPage.Block> {
        return from?.mapNotNull { block ->
            block?.let { value ->
                ConstructorPage.Block(
                    type = value.type?.uppercase()?.let {
                        // valueOf throws for any string with no matching constant. Catching that
                        // gives null, which the elvis below turns into UNKNOWN, so one
                        // unrecognised type cannot abort the whole list.
                        try {
                            ConstructorPage.Block.Type.valueOf(it)
                        } catch (e: Throwable) {
                            null
                        }
                    } ?: ConstructorPage.Block.Type.UNKNOWN,
                    title = value.title.orEmpty(),
                    resources = constructorResourceApiModelMapper.map(value.resources)
                )
            }
        }.orEmpty()
    }

}
