/*
 * Sealed set of section models for a subscription screen, so a when over SectionDvo can be
 * exhaustive and adding a case forces each such branch to handle it. Lists are ImmutableList, and
 * item, question and comparison types are reused from SubscriptionDvo.Section.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.model

import kz.zalvafen.core.ui.compose.list.ImmutableList

internal sealed interface SectionDvo {

    data class ServicesSection(
        val title: String,
        val items: ImmutableList<SubscriptionDvo.Section.Item>
    ) : SectionDvo

    data class DetailsSection(
        val description: String
    ) : SectionDvo

    data class InformationSection(
        val description: String
    ) : SectionDvo

    data class FaqSection(
        val title: String,
        val questions: ImmutableList<SubscriptionDvo.Section.Question>
    ) : SectionDvo

    data class InfoBlock(
        val description: String
    ) : SectionDvo

    /**
     * Items are held as a list of lists, so each inner list forms its own group.
     */
    data class FeaturesSection(
        val items: ImmutableList<ImmutableList<SubscriptionDvo.Section.Item>>
    ) : SectionDvo

    data class ComparisonSection(
        val leftSide: SubscriptionDvo.Section.ComparisonBlock,
        val rightSide: SubscriptionDvo.Section.ComparisonBlock
    ) : SectionDvo
}
