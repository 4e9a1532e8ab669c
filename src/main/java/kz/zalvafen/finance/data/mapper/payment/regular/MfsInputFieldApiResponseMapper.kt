/*
 * Converts one input-field description from the payment API into one of three MfsInputField
 * variants, chosen by its type: an account text field, an amount field or a drop-down list.
 * Titles, subtitles and several error texts are passed through translation.getText before being
 * stored. map caches the resolved type in a field and then calls the matching builder, which
 * copies that cached type into the variant it builds, so the builders depend on map running first.
 */
package kz.zalvafen.finance.data.mapper.payment.regular

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.finance.data.model.payment.regular.InputFieldApiResponse
import kz.zalvafen.finance.domain.model.InputValueType
import kz.zalvafen.finance.domain.model.language.Translation
import kz.zalvafen.finance.domain.model.payment.regular.InputFieldType
import kz.zalvafen.finance.domain.model.payment.regular.MfsField
import kz.zalvafen.finance.domain.model.payment.regular.PickItem

class MfsInputFieldApiResponseMapper(private val translation: Translation) :
    Mapper<InputFieldApiResponse, MfsField.MfsInputField>() {

    /**
     * map sets this on every call before any builder runs, and reading it before the first map
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var type: InputFieldType

    override fun map(from: InputFieldApiResponse) = when (InputFieldType.getTypeOrDefault(from.type).also { type = it }) {
        InputFieldType.INPUT_FIELD -> getInputField(from)
        InputFieldType.AMOUNT_FIELD -> getAmountField(from)
        InputFieldType.DROP_DOWN_ITEMS_FIELD -> getDropDownItemsField(from)
        // An unrecognised type is never mapped: it raises UnknownError, so callers must expect a
        // failure for such fields.
        InputFieldType.UNKNOWN -> throw UnknownError()
    }

    /**
     * minLength defaults to 0 when absent, while maxLength, regex and mask are kept as given,
     * including null.
     */
    private fun getInputField(from: InputFieldApiResponse) = MfsField.MfsInputField.MfsAccount(
        identifier = from.code,
        type = type,
        title = translation.getText(from.title),
        subTitle = from.subTitle?.let(translation::getText).orEmpty(),
        required = from.required,
        regex = from.regex,
        minLength = from.minLength ?: 0,
        maxLength = from.maxLength,
        errorText = from.errorText.orEmpty(),
        isInvalid = from.isInvalid,
        inputValueType = InputValueType.getInputValueTypeByName(from.inputValueType),
        mask = from.mask,
        regexError = from.regexError?.let(translation::getText) ?: "",
        tooShortError = from.tooShortError?.let(translation::getText) ?: ""
    )

    /**
     * Both amount error texts must be present, because a null minAmountError or maxAmountError
     * throws NullPointerException through !!.
     */
    private fun getAmountField(from: InputFieldApiResponse) = MfsField.MfsInputField.MfsAmount(
        identifier = from.code,
        type = type,
        title = translation.getText(from.title),
        subTitle = from.subTitle?.let(translation::getText).orEmpty(),
        required = from.required,
        minAmount = from.minAmount,
        maxAmount = from.maxAmount,
        maxLength = from.maxLength,
        maxAmountError = translation.getText(from.maxAmountError!!),
        minAmountError = translation.getText(from.minAmountError!!),
        suggestions = from.suggestions,
        errorText = from.errorText.orEmpty(),
        isInvalid = from.isInvalid
    )

    /**
     * pickItems must be non-null, and each item keeps its code while its title becomes the
     * PickItem value.
     */
    private fun getDropDownItemsField(from: InputFieldApiResponse) = MfsField.MfsInputField.MfsDropDownItems(
        identifier = from.code,
        type = type,
        title = translation.getText(from.title),
        subTitle = from.subTitle?.let(translation::getText).orEmpty(),
        isInvalid = from.isInvalid,
        errorText = from.errorText.orEmpty(),
        pickItems = from.pickItems!!.map { PickItem(code = it.code, value = it.title) },
        otherText = String.empty
    )
}
