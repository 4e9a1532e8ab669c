/*
 * Describes the auto-refill FAQ screen content for one operator: a header drawable and an ordered
 * list of question entries, each with a title, subtitle and icon. The only stored value is
 * operatorType. topImageRes and faqs are getters that recompute from it on every read, so copying
 * the state with another operator switches both at once. Both use when expressions without an else
 * branch, so a new OperatorType value will not compile until each gets its own case.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.mfs.finance.impl.R

/**
 * The default makes a no-argument RefillFaqUiState() show Tele2 content.
 */
data class RefillFaqUiState(
    val operatorType: OperatorType = OperatorType.Tele2
) {

    /**
     * This has no backing field, so it takes no part in equals, hashCode or copy; only
     * operatorType does.
     */
    val topImageRes: Int
        get() = when (operatorType) {
            OperatorType.Tele2 -> R.drawable.ic_mfs_refill_faq_tele2
            OperatorType.Talrevia -> R.drawable.ic_mfs_refill_faq_talrevia
        }

    /**
     * A new list is built on each read rather than cached.
     */
    val faqs: ImmutableList<Faq>
        get() = when (operatorType) {
            OperatorType.Tele2 -> faqsForTele2()
            OperatorType.Talrevia -> faqsForTalrevia()
        }

    /**
     * The five entries are in display order. The resource suffixes run 1, 2, 3, 4, 6, so a suffix
     * is not the item's position: the fifth item uses the _6 resources.
     */
    private fun faqsForTele2(): ImmutableList<Faq> = immutableListOf(
        Faq(
            title = ResourceText.Res(R.string.mfs_refill_faq_title_1),
            subTitle = ResourceText.Res(R.string.mfs_refill_faq_sub_title_1),
            image = ResourceImage.Res(R.drawable.ic_mfs_auto_renew)
        ),
        Faq(
            title = ResourceText.Res(R.string.mfs_refill_faq_title_2),
            subTitle = ResourceText.Res(R.string.mfs_refill_faq_sub_title_2),
            image = ResourceImage.Res(R.drawable.ic_mfs_lock_outlined)
        ),
        Faq(
            title = ResourceText.Res(R.string.mfs_refill_faq_title_3),
            subTitle = ResourceText.Res(R.string.mfs_refill_faq_sub_title_3),
            image = ResourceImage.Res(R.drawable.ic_mfs_notification_outlined)
        ),
        Faq(
            title = ResourceText.Res(R.string.mfs_refill_faq_title_4),
            subTitle = ResourceText.Res(R.string.mfs_refill_faq_sub_title_4),
            image = ResourceImage.Res(R.drawable.ic_mfs_verified_outlined)
        ),
        Faq(
            title = ResourceText.Res(R.string.mfs_refill_faq_title_6),
            subTitle = ResourceText.Res(R.string.mfs_refill_faq_sub_title_6),
            image = ResourceImage.Res(R.drawable.ic_mfs_pause_circle_outlined)
        )
    )

    /**
     * This is the Tele2 list without the title_4 entry: Talrevia shows four items against five, and
     * the shared items keep the same order.
     */
    private fun faqsForTalrevia(): ImmutableList<Faq> = immutableListOf(
        Faq(
            title = ResourceText.Res(R.string.mfs_refill_faq_title_1),
            subTitle = ResourceText.Res(R.string.mfs_refill_faq_sub_title_1),
            image = ResourceImage.Res(R.drawable.ic_mfs_auto_renew)
        ),
        Faq(
            title = ResourceText.Res(R.string.mfs_refill_faq_title_2),
            subTitle = ResourceText.Res(R.string.mfs_refill_faq_sub_title_2),
            image = ResourceImage.Res(R.drawable.ic_mfs_lock_outlined)
        ),
        Faq(
            title = ResourceText.Res(R.string.mfs_refill_faq_title_3),
            subTitle = ResourceText.Res(R.string.mfs_refill_faq_sub_title_3),
            image = ResourceImage.Res(R.drawable.ic_mfs_notification_outlined)
        ),
        Faq(
            title = ResourceText.Res(R.string.mfs_refill_faq_title_6),
            subTitle = ResourceText.Res(R.string.mfs_refill_faq_sub_title_6),
            image = ResourceImage.Res(R.drawable.ic_mfs_pause_circle_outlined)
        )
    )

    /**
     * One FAQ row. Its fields hold resource references rather than resolved text or drawables, and
     * as a data class it compares by value.
     */
    data class Faq(
        val title: ResourceText,
        val subTitle: ResourceText,
        val image: ResourceImage
    )
}
