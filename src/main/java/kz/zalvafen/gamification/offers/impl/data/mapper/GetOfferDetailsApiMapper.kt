/*
 * Builds the domain OfferDetails from the wrapped offer-details response, with one private helper
 * per nested section. Scalar fields fall back to empty strings, false, or -1 for ids, while header
 * name, promo code, expiry date, loyalty, status and bottom sheet stay null when omitted, and
 * blocks and buttons become empty lists. Bottom sheet buttons pass first through the shared
 * ButtonApiModelMapper and then into confirmation buttons, so that mapper's output type decides
 * each confirmation type.
 */
package kz.zalvafen.gamification.offers.impl.data.mapper

import java.util.Locale
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.gamification.offers.api.domain.model.details.ConfirmationBottomSheet
import kz.zalvafen.gamification.offers.api.domain.model.details.ConfirmationBottomSheetButton
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetails
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetailsBlock
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetailsButton
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetailsExpiryDate
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetailsLoyalty
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetailsPrice
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetailsStatus
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferType
import kz.zalvafen.gamification.offers.impl.data.model.ConfirmationBottomSheetApiModel
import kz.zalvafen.gamification.offers.impl.data.model.ExpiryDateInfoApiModel
import kz.zalvafen.gamification.offers.impl.data.model.GetOfferDetailsApiModel
import kz.zalvafen.gamification.offers.impl.data.model.OfferDetailsBlockApiModel
import kz.zalvafen.gamification.offers.impl.data.model.OfferDetailsButtonApiModel
import kz.zalvafen.gamification.offers.impl.data.model.OfferDetailsLoyaltyApiModel
import kz.zalvafen.gamification.offers.impl.data.model.PriceApiModel
import kz.zalvafen.gamification.offers.impl.data.model.StatusApiModel

internal class GetOfferDetailsApiMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<DataApiModel<GetOfferDetailsApiModel>, OfferDetails>() {

    /**
     * The wrapper itself is non-null here, but its payload may be missing; a null payload still
     * returns an OfferDetails filled entirely with defaults.
     */
    override fun map(from: DataApiModel<GetOfferDetailsApiModel>): OfferDetails {
        val data = from.data
        return OfferDetails(
            banner = data?.banner ?: "",
            blocks = mapBlocksList(data?.blocks),
            connected = data?.connected ?: false,
            deeplink = data?.deeplink ?: "",
            description = data?.description ?: "",
            expiryDateInfo = mapExpiryDate(data?.expiryDateInfo),
            headerName = data?.headerName,
            offerId = data?.offerId ?: -1,
            partnerIcon = data?.partnerIcon ?: "",
            partnerLink = data?.partnerLink ?: "",
            price = mapPrice(data?.price),
            promoCode = data?.promocode,
            status = mapStatus(data?.status),
            title = data?.title ?: "",
            type = runCatching {
                // Uppercasing with Locale.ROOT keeps matching independent of the device locale, so
                // "abc" finds an entry named ABC if one exists; a null type is passed as an empty
                // name, which like any unmatched name makes valueOf throw and yields UNKNOWN.
                OfferType.valueOf(
                    (data?.type ?: "").uppercase(
                        locale = Locale.ROOT,
                    )
                )
            }.getOrNull() ?: OfferType.UNKNOWN,
            chargePeriod = data?.chargePeriod ?: "",
            offerToken = data?.offerToken ?: "",
            timestamp = data?.timestamp ?: "",
            loyalty = mapLoyalty(data?.loyalty),
            buttons = mapButtons(data?.buttons),
            confirmationBottomSheet = mapBottomSheet(data?.bottomSheet)
        )
    }

    /**
     * Keeps server order and size, each missing text becomes an empty string, and a null list
     * gives an empty list.
     */
    private fun mapBlocksList(list: List<OfferDetailsBlockApiModel>?): List<OfferDetailsBlock> {
        return list?.map {
            OfferDetailsBlock(
                description = it.description ?: "",
                icon = it.icon ?: "",
                title = it.title ?: ""
            )
        }.orEmpty()
    }

    /**
     * Returns null when the section is absent, so an omitted expiry date differs from one with
     * blank texts.
     */
    private fun mapExpiryDate(data: ExpiryDateInfoApiModel?): OfferDetailsExpiryDate? {
        return data?.run {
            OfferDetailsExpiryDate(
                icon = data.icon ?: "",
                label = data.label ?: "",
                value = data.value ?: ""
            )
        }
    }

    private fun mapPrice(data: PriceApiModel?): OfferDetailsPrice {
        return OfferDetailsPrice(
            newPrice = data?.newPrice ?: "",
            oldPrice = data?.oldPrice ?: ""
        )
    }

    /**
     * Unlike the other list helpers this keeps null for a missing list, so an absent status and an
     * empty status list stay distinguishable.
     */
    private fun mapStatus(data: List<StatusApiModel>?): List<OfferDetailsStatus>? {
        return data?.map { item ->
            OfferDetailsStatus(
                icon = item.icon.orEmpty(),
                title = item.title.orEmpty(),
                type = item.type.orEmpty()
            )
        }
    }

    /**
     * Null when absent; balances default to 0f, servId to -1 and spendStatus to false, so a
     * section with only balanceAll 5f gives balanceSpent 0f.
     */
    private fun mapLoyalty(data: OfferDetailsLoyaltyApiModel?): OfferDetailsLoyalty? {
        return data?.run {
            OfferDetailsLoyalty(
                balanceAll = data.balanceAll ?: 0f,
                balanceAllText = data.balanceAllText ?: "",
                balanceSpent = data.balanceSpent ?: 0f,
                balanceSpentText = data.balanceSpentText ?: "",
                description = data.description ?: "",
                iconUrl = data.iconUrl ?: "",
                servId = data.servId ?: -1,
                spendStatus = data.spendStatus ?: false
            )
        }
    }

    /**
     * Null entries still produce buttons with default fields and priority 0; the stable ascending
     * sort keeps server order for equal priorities, so priorities [2, null, 1] come out as [0, 1,
     * 2].
     */
    private fun mapButtons(data: List<OfferDetailsButtonApiModel?>?): List<OfferDetailsButton> {
        return data?.map { btn ->
            OfferDetailsButton(
                title = btn?.title ?: "",
                type = btn?.type ?: "",
                url = btn?.url ?: "",
                priority = btn?.priority ?: 0,
                code = btn?.code ?: ""
            )
        }.orEmpty().sortedBy { it.priority }
    }

    private fun mapBottomSheet(data: ConfirmationBottomSheetApiModel?): ConfirmationBottomSheet? {
        return data?.run {
            ConfirmationBottomSheet(
                title = data.title.orEmpty(),
                subtitle = data.subtitle.orEmpty(),
                icon = data.icon.orEmpty(),
                buttons = data.buttons?.mapNotNull { buttonApiModelMapper.map(it) }?.map {
                    mapConfirmationButton(
                        button = it
                    )
                }.orEmpty()
            )
        }
    }

    /**
     * The type is matched by enum name, so any core button type without a same-named confirmation
     * type becomes UNKNOWN.
     */
    private fun mapConfirmationButton(button: Button): ConfirmationBottomSheetButton {
        return ConfirmationBottomSheetButton(
            title = button.title,
            type =
                ConfirmationBottomSheetButton.Type.entries
                    .firstOrNull { type ->
                        type.name == button.type.name
                    }
                    ?: ConfirmationBottomSheetButton.Type.UNKNOWN
        )
    }
}
