/*
 * Builds the full display model of a subscription from its domain model. Plain fields are copied,
 * while price, resources, sections, buttons and the bottom sheet each go through an injected
 * mapper. ItemsDvoMapper and QuestionDvoMapper are reached only through the private mapSections
 * step. The map method reads only the given subscription, so each call stands on its own.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.list.toImmutableList
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal class EcosystemSubDvoMapper(
    private val priceDvoMapper: PriceDvoMapper,
    private val itemsDvoMapper: ItemsDvoMapper,
    private val buttonDvoMapper: ButtonDvoMapper,
    private val questionDvoMapper: QuestionDvoMapper,
    private val resourceDvoMapper: ResourceDvoMapper,
    private val subscriptionBottomSheetDvoMapper: SubscriptionBottomSheetDvoMapper
) : Mapper<Subscription, SubscriptionDvo>() {
    override fun map(from: Subscription): SubscriptionDvo {
        return SubscriptionDvo(
            id = from.id,
            connectionState = from.connectionState,
            title = from.title,
            subtitle = from.subtitle,
            imgUrl = from.imgUrl,
            price = priceDvoMapper.map(from.price),
            nextWriteOff = from.getFormattedDate(),
            resources = resourceDvoMapper.map(from.resources?.let { immutableListOf(it) }),
            sections = from.sections.toImmutableList().mapSections(),
            buttons = buttonDvoMapper.map(immutableListOf(from.buttons)),
            bottomSheet = subscriptionBottomSheetDvoMapper.map(from.bottomSheet)
        )
    }

    /**
     * Maps every section whatever its type, unlike SectionDvoMapper, which drops unknown or
     * incomplete ones; sections, items and questions keep their order.
     */
    private fun ImmutableList<Subscription.Section>.mapSections(): ImmutableList<SubscriptionDvo.Section> {
        return immutableListOf(
            map { section ->
                SubscriptionDvo.Section(
                    type = section.type,
                    title = section.title,
                    items = itemsDvoMapper.map(immutableListOf(section.items)),
                    description = section.description,
                    questions = questionDvoMapper.map(immutableListOf(section.questions))
                )
            }
        )
    }
}
