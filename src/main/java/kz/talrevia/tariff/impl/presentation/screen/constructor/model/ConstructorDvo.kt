/*
 * Immutable display data for two groups of tariff options, selectable and switchable, where each
 * group has a title and a list of items with an id, title, price and a state flag.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor.model

import java.math.BigDecimal
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

/**
 * Both lists default to empty, so an instance can be built with no arguments.
 */
data class ConstructorDvo(
    val selectableResources: ImmutableList<SelectableResources> = immutableListOf(),
    val switchableResources: ImmutableList<SwitchableResources> = immutableListOf(),
) {

    data class SelectableResources(
        val title: String,
        val resources: ImmutableList<Resource>,
    ) {

        /**
         * Each item keeps its own isSelected flag, and nothing here limits how many items in a
         * group are selected.
         */
        data class Resource(
            val id: String,
            val title: String,
            val price: BigDecimal,
            val valueIcon: String?,
            val isSelected: Boolean,
        )

    }

    data class SwitchableResources(
        val title: String,
        val resources: ImmutableList<Resource>,
    ) {

        /**
         * Besides isSwitched, an item can have promotion and subtitle text, which may be null, and
         * a list of icon strings.
         */
        data class Resource(
            val id: String,
            val title: String,
            val promotion: String?,
            val subtitle: String?,
            val price: BigDecimal,
            val unlimitedServiceIcons: ImmutableList<String>,
            val isSwitched: Boolean,
        )

    }

}
