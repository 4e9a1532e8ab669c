/*
 * Converts constructor page blocks into selectable-resource display groups, one group per block,
 * with resources kept in their original order. The overridden map builds the initial state, where
 * only the first resource of each block is selected. The second map rebuilds an existing display
 * list and sets selection from a list of chosen ids. Both copy id, title, price and icon
 * unchanged.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor.mapper

import kz.talrevia.tariff.impl.domain.model.ConstructorPage
import kz.talrevia.tariff.impl.presentation.screen.constructor.model.ConstructorDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

class ConstructorSelectableResourcesDvoMapper :
    Mapper<List<ConstructorPage.Block>, ImmutableList<ConstructorDvo.SelectableResources>>() {

    /**
     * An empty block list gives an empty result, and a block with no resources gives a group with
     * an empty resource list and nothing selected.
     */
    override fun map(from: List<ConstructorPage.Block>): ImmutableList<ConstructorDvo.SelectableResources> =
        immutableListOf(
            from.map {
                ConstructorDvo.SelectableResources(
                    title = it.title,
                    resources = immutableListOf(
                        it.resources.mapIndexed { index, resource ->
                            ConstructorDvo.SelectableResources.Resource(
                                id = resource.id,
                                title = resource.title,
                                price = resource.price,
                                valueIcon = resource.valueIcon,
                                // The first resource of each block is preselected
                                isSelected = index == FIRST_ITEM_INDEX
                            )
                        }
                    )
                )
            }
        )

    /**
     * Selection is taken only from chosenIds and ignores the current isSelected values. A block
     * with none of its ids listed ends with nothing selected, and a block with two listed ids has
     * both marked.
     */
    fun map(
        from: ImmutableList<ConstructorDvo.SelectableResources>,
        chosenIds: List<String>
    ): ImmutableList<ConstructorDvo.SelectableResources> =
        immutableListOf(
            from.map {
                ConstructorDvo.SelectableResources(
                    title = it.title,
                    resources = immutableListOf(
                        it.resources.map { resource ->
                            ConstructorDvo.SelectableResources.Resource(
                                id = resource.id,
                                title = resource.title,
                                price = resource.price,
                                valueIcon = resource.valueIcon,
                                isSelected = resource.id in chosenIds
                            )
                        }
                    )
                )
            }
        )

}
