/*
 * Supplies the single sample offer that both OfferCardWidget previews pass to the card, so the
 * Tele2 and Talrevia previews show identical content and differ only by operator. The data is a
 * Kotlin object holding one read-only property, which is built the first time the object is
 * accessed and then shared by every preview. Nothing here changes it or depends on call order.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.widget

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.obm.offer.api.presentation.model.common.ConfirmationBottomSheetDvo
import kz.zalvafen.obm.offer.api.presentation.model.common.OfferButtonDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.HighlightDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.ResourceDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.TagDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.TermsDvo

/**
 * The card's buttonsDvo and the confirmation sheet's buttons are two separate lists, and each
 * holds one PRIMARY and one SECONDARY OfferButtonDvo, so the sample covers both button types in
 * both places. The card's primary action string names the confirmation bottom sheet, while the
 * sheet's own buttons carry connect and cancel actions. Any handling of these strings happens
 * elsewhere, because the previews pass empty click lambdas.
 */
internal object PreviewOfferProvider {

    /**
     * Tag, resource and button lists are all filled so every such section has content, while
     * iconsDvo is empty and connectOfferUrl is null, so previews also cover those empty and
     * absent cases. Prices are already formatted text with the currency sign, and no number is
     * derived from them here.
     */
    internal val offerDvo = OfferDvo(
        id = 2070,
        token = String.empty,
        timestamp = String.empty,
        bannerUrl = "https://operator.example/images/cvm-offers/banner/birthdayBanner3x.png",
        connectOfferUrl = null,
        highlightDvo = HighlightDvo(
            title = "Успейте подключить",
            iconUrl = "https://operator.example/uploads/2025/6/4/e95b7e60a810ba92651291a44eadfa7b_original.536.png",
            color = "#FF4500"
        ),
        promoText = "Mega выгодный",
        description = "Тариф персонально для вас. Подключение ограничено",
        oldPrice = "2 890 ₸",
        newPrice = "1 890 ₸",
        chargePeriod = "/месяц",
        tagsDvo = listOf(
            TagDvo("Скидка 20%", "green"),
            TagDvo("Безлимит 5G", "purple")
        ),
        bottomTags = listOf(
            TagDvo("Чето еще", "yellow"),
            TagDvo("И еще чуток", "gray")
        ),
        icon = "https://operator.example/images/cvm-offers/banner/telegram%201.svg",
        iconsDvo = emptyList(),
        resourcesDvo = listOf(
            ResourceDvo("Безлимит", "в сети 5G"),
            ResourceDvo("35 ГБ", "в сети 4G"),
            ResourceDvo("250 мин", "на мобильные и городские по РК")
        ),
        buttonsDvo = listOf(
            OfferButtonDvo("Подключить", "showOfferConfirmationBottomSheet", OfferButtonDvo.Type.PRIMARY),
            OfferButtonDvo("Пропустить", "skipOffer", OfferButtonDvo.Type.SECONDARY)
        ),
        termsDvo = TermsDvo(
            title = "Условия пользования",
            link = "https://operator.example"
        ),
        title = "🔥 −20% на три первые оплаты",
        confirmationBottomSheetDvo = ConfirmationBottomSheetDvo(
            title = "Давай че-нибудь напишем",
            subtitle = "Просто потестить",
            iconUrl = "https://dev.partner.example/uploads/2023/8/17/5852a5a7b8903424d7b381b7d252f2e5_original.1121.png",
            buttons = listOf(
                OfferButtonDvo("Подключить", "connectOffer", OfferButtonDvo.Type.PRIMARY),
                OfferButtonDvo("Отмена", "cancelOffer", OfferButtonDvo.Type.SECONDARY)
            )
        ),
    )
}
