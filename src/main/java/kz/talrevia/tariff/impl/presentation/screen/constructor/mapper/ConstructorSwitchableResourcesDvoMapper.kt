/*
 * Converts constructor page blocks into switchable-resource display groups, one per block. Each
 * resource's id, title, price, subtitle, promotion and unlimited-service icons are copied. The
 * overridden map builds the initial state with every switch off. The second map rebuilds an
 * existing display list and switches on exactly the resources whose ids appear in the given list,
 * so several resources in one group can be on at once.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor.mapper

import kz.talrevia.tariff.impl.domain.model.ConstructorPage
import kz.talrevia.tariff.impl.presentation.screen.constructor.model.ConstructorDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

class ConstructorSwitchableResourcesDvoMapper :
    Mapper<List<ConstructorPage.Block>, ImmutableList<ConstructorDvo.SwitchableResources>>() {

    override fun map(from: List<ConstructorPage.Block>): ImmutableList<ConstructorDvo.SwitchableResources> =
        immutableListOf(
            from.map {
                ConstructorDvo.SwitchableResources(
                    title = it.title,
                    resources = immutableListOf(
                        it.resources.map { resource ->
                            ConstructorDvo.SwitchableResources.Resource(
                                id = resource.id,
                                title = resource.title,
                                price = resource.price,
                                subtitle = resource.subtitle,
                                promotion = resource.promotion,
                                unlimitedServiceIcons = immutableListOf(resource.unlimitedServiceIcons),
                                isSwitched = false
                            )
                        }
                    )
                )
            }
        )

    /**
     * Switch state comes only from ids, so a resource that was switched on but is missing from ids
     * is turned off. With an empty ids list, every switch ends up off.
     */
    fun map(
        from: ImmutableList<ConstructorDvo.SwitchableResources>,
        ids: List<String>
    ): ImmutableList<ConstructorDvo.SwitchableResources> =
        immutableListOf(
            from.map {
                ConstructorDvo.SwitchableResources(
                    title = it.title,
                    resources = immutableListOf(
                        it.resources.map { resource ->
                            ConstructorDvo.SwitchableResources.Resource(
                                id = resource.id,
                                title = resource.title,
                                price = resource.price,
                                subtitle = resource.subtitle,
                                promotion = resource.promotion,
                                unlimitedServiceIcons = immutableListOf(resource.unlimitedServiceIcons),
                                isSwitched = resource.id in ids
                            )
                        }
                    )
                )
            }
        )
}
