/*
 * Converts the bottom-sheet part of a TrustGigabytesResponse into its parcelable display object:
 * buttons go one by one through ButtonDvoMapper, each detail keeps only its title, and the title
 * is copied.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.presentation.mapper.button.ButtonDvoMapper
import kz.zalvafen.trustgigabytes.impl.domain.model.TrustGigabytesResponse
import kz.zalvafen.trustgigabytes.impl.presentation.model.TrustGigabytesConfirmBottomSheetDvo

internal class TrustGigabytesConfirmBottomSheetDvoMapper(
    private val buttonDvoMapper: ButtonDvoMapper,
) : Mapper<TrustGigabytesResponse.BottomSheet, TrustGigabytesConfirmBottomSheetDvo>() {

    /**
     * List order and size are kept, so empty lists stay empty.
     */
    override fun map(from: TrustGigabytesResponse.BottomSheet): TrustGigabytesConfirmBottomSheetDvo {
        return TrustGigabytesConfirmBottomSheetDvo(
            buttons = from.buttons.map(buttonDvoMapper::map),
            details = from.details.map { TrustGigabytesConfirmBottomSheetDvo.DetailDvo(it.title) },
            title = from.title,
        )
    }
}
