/*
 * Converts a nullable number-details API reply into a non-null NumberDetails, handing nested parts
 * to injected mappers and filling gaps with empty strings or lists. The footer, the three
 * confirmations and the device selector are passed to their mappers even when null, so those
 * mappers decide what an absent section becomes.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.number.details

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.number.details.NumberDetailsApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.InputDescription
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.NumberDetails

internal class NumberDetailsApiModelMapper(
    private val numberDetailsInputApiModelMapper: NumberDetailsInputApiModelMapper,
    private val numberDetailsFooterApiModelMapper: NumberDetailsFooterApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper,
    private val addNumberConfirmationApiModelMapper: AddNumberConfirmationApiModelMapper,
    private val deviceSelectorApiModelMapper: DeviceSelectorApiModelMapper,
) : Mapper<NumberDetailsApiModel, NumberDetails>() {
    /**
     * A null reply still yields an object: caption is empty, and inputs, buttons and
     * inputDescriptions are empty lists.
     */
    override fun map(from: NumberDetailsApiModel?): NumberDetails = NumberDetails(
        caption = from?.caption.orEmpty(),
        inputs = from?.inputs?.mapNotNull { model -> numberDetailsInputApiModelMapper.map(model) }.orEmpty(),
        numberDetailsFooter = numberDetailsFooterApiModelMapper.map(from?.footer),
        buttons = from?.buttons?.mapNotNull { model -> buttonApiModelMapper.map(model) }.orEmpty(),
        smartPhoneAddNumberConfirmation = addNumberConfirmationApiModelMapper.map(from?.smartPhoneConfirmation),
        routerAddNumberConfirmation = addNumberConfirmationApiModelMapper.map(from?.routerConfirmation),
        smartDeviceAddNumberConfirmation = addNumberConfirmationApiModelMapper.map(from?.smartDeviceConfirmation),
        deviceSelector = deviceSelectorApiModelMapper.map(from?.deviceSelector),
        inputDescriptions = from?.inputDescriptions?.map {
            // Null entries are kept, not dropped, because this uses map rather than mapNotNull: a
            // null element becomes an InputDescription with empty code and title.
            InputDescription(
                code = it?.code.orEmpty(),
                title = it?.title.orEmpty(),
            )
        }.orEmpty()
    )
}
