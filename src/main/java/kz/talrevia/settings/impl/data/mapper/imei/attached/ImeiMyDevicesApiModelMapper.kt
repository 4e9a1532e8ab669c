/*
 * Turns the possibly null attached-devices response into a fully non-null ImeiMyDevices, replacing
 * each missing string with an empty string and each missing list with an empty list, and
 * delegating button conversion to the injected ButtonApiModelMapper for both top-level and
 * bottom-sheet buttons.
 */
package kz.talrevia.settings.impl.data.mapper.imei.attached

import kz.talrevia.settings.impl.data.model.imei.attached.ImeiMyDevicesApiModel
import kz.talrevia.settings.impl.domain.model.imei.attached.ImeiMyDevices
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ImeiMyDevicesApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<DataApiModel<ImeiMyDevicesApiModel>?, ImeiMyDevices>() {
    /**
     * A null response or null data still yields a result, with every string empty, every list
     * empty and the bottom sheet built with empty fields.
     */
    override fun map(from: DataApiModel<ImeiMyDevicesApiModel>?): ImeiMyDevices {
        return ImeiMyDevices(
            state = from?.data?.state ?: "",
            iconInfo = from?.data?.iconInfo ?: "",
            icon = from?.data?.icon ?: "",
            title = from?.data?.title ?: "",
            subtitle = from?.data?.subtitle ?: "",
            buttons = from?.data?.buttons
                ?.mapNotNull { it?.let(buttonApiModelMapper::map) } ?: emptyList(),
            bottomSheet = ImeiMyDevices.BottomSheet(
                title = from?.data?.bottomSheet?.title ?: "",
                subtitle = from?.data?.bottomSheet?.subtitle ?: "",
                buttons = from?.data?.bottomSheet?.buttons
                    ?.mapNotNull { it?.let(buttonApiModelMapper::map) } ?: emptyList(),
                options = from?.data?.bottomSheet?.options?.map {
                    // Options use map, not mapNotNull, so a null entry stays as an option with
                    // empty title and action; a list of [null] gives one such option.
                    ImeiMyDevices.Options(
                        title = it?.title ?: "",
                        action = it?.action ?: ""
                    )
                } ?: emptyList()
            ),
            devices = from?.data?.devices?.map {
                // Devices follow the same rule: a null device entry becomes a device whose title,
                // subtitle and imei are all empty, so the list length matches the response.
                ImeiMyDevices.Device(
                    title = it?.title ?: "",
                    subtitle = it?.subtitle ?: "",
                    imei = it?.imei ?: ""
                )
            } ?: emptyList()
        )
    }
}
