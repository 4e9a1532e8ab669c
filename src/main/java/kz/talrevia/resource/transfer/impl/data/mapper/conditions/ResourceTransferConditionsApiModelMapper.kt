/*
 * Converts the conditions API response into the domain conditions model and drops incomplete
 * entries. Options missing an icon, title or subtitle are skipped. FAQ items missing a question or
 * answer are skipped too. A missing data object yields empty options, null text and a null FAQ.
 */
package kz.talrevia.resource.transfer.impl.data.mapper.conditions

import kz.talrevia.resource.transfer.impl.data.model.conditions.ResourceTransferConditionsApiModel
import kz.talrevia.resource.transfer.impl.domain.model.conditions.ResourceTransferConditions
import kz.talrevia.resource.transfer.impl.domain.model.conditions.ResourceTransferConditions.Faq
import kz.talrevia.resource.transfer.impl.domain.model.conditions.ResourceTransferConditions.Option
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ResourceTransferConditionsApiModelMapper :
    Mapper<DataApiModel<ResourceTransferConditionsApiModel>, ResourceTransferConditions>() {

    override fun map(
        from: DataApiModel<ResourceTransferConditionsApiModel>
    ): ResourceTransferConditions =
        from.data.let { data ->
            ResourceTransferConditions(
                options = data?.options.orEmpty().mapNotNull { option ->
                    Option(
                        icon = option?.icon ?: return@mapNotNull null,
                        title = option.title ?: return@mapNotNull null,
                        subtitle = option.subtitle ?: return@mapNotNull null
                    )
                },
                text = data?.text,
                faq = data?.faq?.let {
                    // If no FAQ item survives, the whole Faq becomes null rather than holding an
                    // empty list. For example, two items that both lack answers give faq = null
                    // even when a title is present.
                    Faq(
                        title = it.title,
                        items = it.items.orEmpty().mapNotNull { item ->
                            Faq.FaqItem(
                                question = item?.question ?: return@mapNotNull null,
                                answer = item.answer ?: return@mapNotNull null
                            )
                        }.takeIf { items -> items.isNotEmpty() } ?: return@let null
                    )
                }
            )
        }
}
