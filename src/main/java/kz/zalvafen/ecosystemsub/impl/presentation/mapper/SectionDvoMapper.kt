/*
 * Turns the domain sections of a subscription into typed display sections, chosen by each
 * section's type string and by the operator given at construction. Text-only types become
 * information, details or info blocks. Features, services and faq types reuse the shared item and
 * question mappers, and a comparison block maps both sides through ComparisonSectionDvoMapper.
 * Sections that cannot be built are dropped, so the result may be shorter than the input but keeps
 * its order.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.list.toImmutableList
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.ecosystemsub.impl.presentation.model.SectionDvo
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal class SectionDvoMapper(
    private val itemsDvoMapper: ItemsDvoMapper,
    private val questionDvoMapper: QuestionDvoMapper,
    private val comparisonSectionDvoMapper: ComparisonSectionDvoMapper,
    private val operatorType: OperatorType
) : Mapper<List<Subscription.Section>, List<SectionDvo>>() {

    override fun map(from: List<Subscription.Section>): List<SectionDvo> {
        // mapNotNull drops each section for which the when gives null: an unknown type, a text
        // type without a description, or a comparison missing a side. For example, types faq,
        // promo and info_block with a null description give a single FaqSection.
        return from.mapNotNull { section ->
            when (section.type) {
                INFORMATION_BLOCK_TYPE -> {
                    section.description?.let(SectionDvo::InformationSection)
                }

                DETAILS_SECTION_TYPE -> {
                    section.description?.let(SectionDvo::DetailsSection)
                }

                INFO_BLOCK_TYPE -> {
                    section.description?.let(SectionDvo::InfoBlock)
                }

                FEATURES_BLOCK_TYPE -> {
                    // Feature items are mapped first and then split into rows by
                    // sublistFeatureRowItems.
                    val rows = itemsDvoMapper.map(immutableListOf(section.items)).sublistFeatureRowItems()
                    SectionDvo.FeaturesSection(rows)
                }

                SERVICES_SECTION_TYPE -> {
                    val list = itemsDvoMapper.map(immutableListOf(section.items))
                    // Services and faq sections keep the section title next to their mapped list.
                    SectionDvo.ServicesSection(section.title, immutableListOf(list))
                }

                FAQ_SECTION_TYPE -> {
                    val questions = questionDvoMapper.map(immutableListOf(section.questions))
                    SectionDvo.FaqSection(section.title, immutableListOf(questions))
                }

                COMPARISON_BLOCK_TYPE -> {
                    // Both sides must be present; with only one side the whole section is dropped.
                    if (section.leftSide != null && section.rightSide != null) {
                        val leftSide = comparisonSectionDvoMapper.map(section.leftSide)
                        val rightSide = comparisonSectionDvoMapper.map(section.rightSide)
                        SectionDvo.ComparisonSection(leftSide = leftSide, rightSide = rightSide)
                    } else {
                        null
                    }
                }

                else -> {
                    null
                }
            }
        }
    }

    // The first row holds an operator-specific number of items, the rest are split into pairs.
    private fun ImmutableList<SubscriptionDvo.Section.Item>.sublistFeatureRowItems():
            ImmutableList<ImmutableList<SubscriptionDvo.Section.Item>> {
        // With 7 items, Talrevia's first row holds 2, giving rows of 2, 2, 2, 1. Tele2's first row
        // holds 3, giving rows of 3, 2, 2.
        val firstRowCount = when (operatorType) {
            OperatorType.Talrevia -> TALREVIA_FEATURES_FIRST_ROW_ITEMS
            OperatorType.Tele2 -> TELE2_FEATURES_FIRST_ROW_ITEMS
        }
        val items = this
        val result = buildList<ImmutableList<SubscriptionDvo.Section.Item>> {
            // The first row is always added, so an empty item list yields one empty row. Fewer
            // items than firstRowCount yield a single short row; for example, one Tele2 item gives
            // one row of 1.
            add(items.take(firstRowCount).toImmutableList())
            items.drop(firstRowCount)
                .chunked(2)
                .map { rowItems ->
                    rowItems.toImmutableList()
                }.let { rows -> addAll(rows) }
        }
        return result.toImmutableList()
    }
}

/**
 * Type strings are compared exactly, so a type in another case or spelling falls into the else
 * branch and its section is dropped.
 */
private const val INFORMATION_BLOCK_TYPE = "information_block"
private const val DETAILS_SECTION_TYPE = "subscription_details"
private const val INFO_BLOCK_TYPE = "info_block"
private const val FEATURES_BLOCK_TYPE = "features"
private const val TALREVIA_FEATURES_FIRST_ROW_ITEMS = 2
private const val TELE2_FEATURES_FIRST_ROW_ITEMS = 3
private const val SERVICES_SECTION_TYPE = "subscription_services"
private const val FAQ_SECTION_TYPE = "faq"
private const val COMPARISON_BLOCK_TYPE = "comparison_block"
