/*
 * Converts the subscription response wrapped in DataApiModel into a domain Subscription, using one
 * private helper per nested type. Missing texts mostly become empty strings. The image URL, price,
 * next write-off date, resources, bottom sheets, descriptions and promotions can stay null. The
 * top-level sheet and each item's sheet go through the same mapBottomSheet, which calls mapButtons
 * in turn. The mapper keeps no state between calls.
 */
package kz.zalvafen.ecosystemsub.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.toLocalDate
import kz.zalvafen.ecosystemsub.impl.data.model.SubscriptionApiModel
import kz.zalvafen.ecosystemsub.impl.domain.model.Button
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription

internal class EcosystemSubApiModelMapper : Mapper<DataApiModel<SubscriptionApiModel>, Subscription>() {

    override fun map(
        from: DataApiModel<SubscriptionApiModel>,
    ): Subscription = Subscription(
        id = from.data?.subscriptionId.orEmpty(),
        connectionState = Subscription.ConnectionState.entries.firstOrNull { it.value == from.data?.connectionState.orEmpty() }
            ?: Subscription.ConnectionState.UNKNOWN,
        title = from.data?.title.orEmpty(),
        subtitle = from.data?.subtitle.orEmpty(),
        imgUrl = from.data?.imgUrl,
        price = mapPrice(price = from.data?.price),
        nextWriteOff = runCatching { from.data?.nextWriteOff?.toLocalDate("yyyy-MM-dd") }.getOrNull(),
        resources = mapResources(resources = from.data?.resources),
        sections = mapSections(sections = from.data?.sections),
        buttons = mapButtons(buttons = from.data?.buttons),
        bottomSheet = mapBottomSheet(bottomSheet = from.data?.bottomSheet),
    )

    /**
     * A missing price object stays null. Inside a present one, a missing current or old value
     * becomes an empty string.
     */
    private fun mapPrice(price: SubscriptionApiModel.Price?): Subscription.Price? =
        price?.let {
            Subscription.Price(
                current = it.current.orEmpty(),
                old = it.old.orEmpty(),
            )
        }

    /**
     * A null list yields an empty list. A null entry is not dropped: it yields a Section with
     * empty texts, empty items and questions, and null side blocks.
     */
    private fun mapSections(sections: List<SubscriptionApiModel.Section>?): List<Subscription.Section> =
        sections?.map {
            Subscription.Section(
                type = it?.type.orEmpty(),
                title = it?.title.orEmpty(),
                items = mapSectionItems(items = it?.items).orEmpty(),
                leftSide = it?.leftSide?.let { block -> mapComparisonBlock(block = block) },
                rightSide = it?.rightSide?.let { block -> mapComparisonBlock(block = block) },
                description = it?.description,
                questions = mapSectionQuestions(questions = it?.questions).orEmpty(),
            )
        }.orEmpty()

    private fun mapComparisonBlock(
        block: SubscriptionApiModel.Section.ComparisonBlock,
    ): Subscription.Section.ComparisonBlock = Subscription.Section.ComparisonBlock(
        title = block.title.orEmpty(),
        subtitle = block.subtitle.orEmpty(),
        price = block.price.orEmpty(),
        promotion = block.promotion,
    )

    /**
     * Returns null for a null list, and the caller applies orEmpty. A null entry still yields an
     * Item, with null widgets, sheet and codes.
     */
    private fun mapSectionItems(items: List<SubscriptionApiModel.Section.Item>?): List<Subscription.Section.Item>? =
        items?.map {
            Subscription.Section.Item(
                iconUrl = it?.iconUrl.orEmpty(),
                title = it?.title.orEmpty(),
                subtitle = it?.subtitle.orEmpty(),
                description = it?.description,
                widgets = mapWidgets(widgets = it?.widgets),
                contentCode = it?.contentCode,
                bottomSheet = mapBottomSheet(bottomSheet = it?.bottomSheet),
                code = it?.code,
            )
        }

    /**
     * Returns null for a null list. A null entry becomes a question with empty question and answer
     * texts.
     */
    private fun mapSectionQuestions(questions: List<SubscriptionApiModel.Section.Question>?): List<Subscription.Section.Question>? =
        questions?.map {
            Subscription.Section.Question(
                question = it?.question.orEmpty(),
                answer = it?.answer.orEmpty(),
            )
        }

    private fun mapWidgets(
        widgets: List<SubscriptionApiModel.Section.Item.Widget>?,
    ): List<Subscription.Section.Item.Widget>? =
        widgets?.map { widget ->
            Subscription.Section.Item.Widget(
                iconUrl = widget?.iconUrl.orEmpty(),
                name = widget?.name.orEmpty(),
            )
        }

    /**
     * A null sheet stays null rather than becoming an empty one. Its buttons default to an empty
     * list.
     */
    private fun mapBottomSheet(
        bottomSheet: SubscriptionApiModel.BottomSheet?,
    ): Subscription.BottomSheet? =
        bottomSheet?.let {
            Subscription.BottomSheet(
                title = it.title.orEmpty(),
                imgUrl = it.imgUrl.orEmpty(),
                subtitle = it.subtitle.orEmpty(),
                buttons = mapButtons(buttons = it.buttons),
            )
        }

    /**
     * actionType is always set to String.empty here, whatever the API sends, unlike the other
     * mappers, which copy it. A null entry becomes a Button with empty texts.
     */
    private fun mapButtons(buttons: List<SubscriptionApiModel.Button>?): List<Button> =
        buttons?.map {
            Button(
                type = it?.type.orEmpty(),
                title = it?.title.orEmpty(),
                action = it?.action.orEmpty(),
                actionType = String.empty,
            )
        } ?: emptyList()

    /**
     * A null list stays null. A null entry still yields a Resource with an empty traffic type and
     * info built from nulls.
     */
    private fun mapResources(resources: List<SubscriptionApiModel.Resource>?): List<Subscription.Resource>? =
        resources?.map { resource ->
            Subscription.Resource(
                trafficType = resource?.trafficType.orEmpty(),
                resourceInfo = mapResourceInfo(resource?.resourceInfo),
            )
        }

    /**
     * Each missing number becomes -1, with id as -1L. A null resourceInfo therefore gives id -1L,
     * value -1 and remainPercent -1 rather than null.
     */
    private fun mapResourceInfo(resourceInfo: SubscriptionApiModel.Resource.ResourceInfo?): Subscription.Resource.ResourceInfo =
        Subscription.Resource.ResourceInfo(
            id = resourceInfo?.id ?: -1L,
            value = resourceInfo?.value ?: -1,
            remainPercent = resourceInfo?.remainPercent ?: -1,
        )
}
