/*
 * Turns a sign-status response into one of three SignStatus outcomes chosen by the status string.
 * PASS and FAIL build screens from the payload, and anything else yields Pending. Buttons pass
 * through the injected button mapper, and the PASS bottom sheet's tip goes through the tip mapper.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.nbm.tariff.contract.impl.data.model.SignStatusApiModel
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.SignStatus

internal class SignStatusApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
    private val tipApiModelMapper: TipApiModelMapper
) : Mapper<DataApiModel<SignStatusApiModel>, SignStatus>() {

    override fun map(from: DataApiModel<SignStatusApiModel>): SignStatus {
        // The match is exact and case-sensitive, so a null payload, a null status or a value such
        // as "pass" all fall to the else branch and return Pending.
        when (from.data?.status) {
            "PASS" -> {
                val bottomSheetTitle = from.data?.title.orEmpty()
                val bottomSheetSubtitle  = from.data?.subtitle.orEmpty()
                val bottomSheetIcon  = from.data?.iconUrl.orEmpty()

                val bottomSheetBottomSheetTitle = from.data?.bottomSheet?.title.orEmpty()
                val bottomSheetBottomSheetSubtitle = from.data?.bottomSheet?.subtitle.orEmpty()
                // Null entries are dropped before mapping, so a list of [button, null] gives one
                // button, and a missing list gives an empty one.
                val bottomSheetButtons = from.data?.bottomSheet?.buttons.orEmpty()
                    .mapNotNull { it?.let(buttonApiModelMapper::map) }

                // The tip is handed over even when null, and the tip mapper then returns null, so
                // the bottom sheet may have no tip.
                val bottomSheetTipTip = tipApiModelMapper.map(from.data?.bottomSheet?.tip)

                return SignStatus.Pass(
                    title = bottomSheetTitle,
                    subtitle = bottomSheetSubtitle,
                    iconUrl = bottomSheetIcon,
                    buttons = from.data?.buttons.orEmpty()
                        .mapNotNull { it?.let(buttonApiModelMapper::map) },
                    bottomSheet = SignStatus.Pass.BottomSheet(
                        title = bottomSheetBottomSheetTitle,
                        subtitle = bottomSheetBottomSheetSubtitle,
                        buttons = bottomSheetButtons,
                        tip = bottomSheetTipTip
                    )
                )
            }
            "FAIL" -> {
                return SignStatus.Fail(
                    title = from.data?.title.orEmpty(),
                    subtitle = from.data?.subtitle.orEmpty(),
                    iconUrl = from.data?.iconUrl.orEmpty(),
                    buttons = from.data?.buttons.orEmpty()
                        .mapNotNull { it?.let(buttonApiModelMapper::map) }
                )
            }
            else -> {
                return SignStatus.Pending
            }
        }
    }
}
