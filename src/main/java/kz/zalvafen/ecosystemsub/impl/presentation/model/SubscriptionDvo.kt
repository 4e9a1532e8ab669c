/*
 * Holds the display data for one subscription as immutable data classes. Price, resources,
 * sections with their items and questions, and bottom sheets all nest under one root value.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.model

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription

/**
 * Every property has a default, so SubscriptionDvo() gives blank strings, an UNKNOWN connection
 * state, null optionals and empty sections and buttons. Resources alone defaults to null rather
 * than to an empty list.
 */
internal data class SubscriptionDvo(
    val id: String = String.empty,
    val connectionState: Subscription.ConnectionState = Subscription.ConnectionState.UNKNOWN,
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val imgUrl: String? = null,
    val price: Price? = null,
    val nextWriteOff: String? = null,
    val resources: ImmutableList<Resource>? = null,
    val sections: ImmutableList<Section> = immutableListOf(),
    val buttons: ImmutableList<ButtonDvo> = immutableListOf(),
    val bottomSheet: BottomSheet? = null
) {
    /**
     * Both amounts are plain strings, so nothing here parses or compares them.
     */
    data class Price(
        val current: String,
        val old: String
    )

    data class Resource(
        val trafficType: String,
        val resourceInfo: ResourceInfo
    ) {
        /**
         * Nothing here bounds value or remainPercent; any range must be enforced where instances
         * are built.
         */
        data class ResourceInfo(
            val id: Long,
            val value: Int,
            val remainPercent: Int
        )
    }

    data class Section(
        val type: String,
        val title: String,
        val items: ImmutableList<Item>,
        val description: String?,
        val questions: ImmutableList<Question>
    ) {
        /**
         * Item reuses the root's BottomSheet type, so an item-level sheet has the same shape.
         */
        data class Item(
            val iconUrl: String,
            val title: String,
            val subtitle: String,
            val description: String?,
            val widgets: ImmutableList<Widget>?,
            val contentCode: String?,
            val code: String?,
            val bottomSheet: BottomSheet?
        ) {
            data class Widget(
                val iconUrl: String,
                val name: String
            )
        }

        data class ComparisonBlock(
            val title: String,
            val subtitle: String,
            val price: String,
            val promotion: String?
        )

        data class Question(
            val question: String,
            val answer: String
        )
    }

    /**
     * Unlike the root's imgUrl, this one is non-null, so every sheet needs an image string.
     */
    data class BottomSheet(
        val title: String,
        val imgUrl: String,
        val subtitle: String,
        val buttons: ImmutableList<ButtonDvo>
    )
}
