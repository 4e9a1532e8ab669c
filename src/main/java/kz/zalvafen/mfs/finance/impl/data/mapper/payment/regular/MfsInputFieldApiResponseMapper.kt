/*
 * Turns one input-field API response into the matching MfsInputField subtype. map resolves the
 * type, stores it in the shared type property and dispatches to one builder per type. Builders
 * read that property, so they are only valid after map has set it. Texts go through MfsTextMapper,
 * and missing optional texts become empty strings.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.InputFieldApiResponse
import kz.zalvafen.mfs.finance.impl.domain.mapper.MfsTextMapper
import kz.zalvafen.mfs.finance.impl.domain.model.InputValueType
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.InputFieldType
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PickItem

internal class MfsInputFieldApiResponseMapper(
    private val mfsTextMapper: MfsTextMapper
) : Mapper<InputFieldApiResponse, MfsField.MfsInputField>() {

    /**
     * Holds the type of the response being mapped. It is written at the start of each map call and
     * copied into the built field.
     */
    private lateinit var type: InputFieldType

    override fun map(from: InputFieldApiResponse): MfsField.MfsInputField {
        type = InputFieldType.getTypeOrDefault(from.type)
        return when (type) {
            InputFieldType.INPUT_FIELD -> getInputField(from)

            InputFieldType.AMOUNT_FIELD -> getAmountField(from)

            InputFieldType.DROP_DOWN_ITEMS_FIELD -> getDropDownItemsField(from)
            // An UNKNOWN type throws UnknownError instead of producing a field.
            InputFieldType.UNKNOWN -> throw UnknownError()
        }
    }

    /**
     * For mask "{+7} [000]" the prefixed form is "+7 ###", so prefix becomes "+7 ", mask
     * "###" and preFilledDataSize 2.
     */
    private fun getInputField(from: InputFieldApiResponse): MfsField.MfsInputField.MfsAccount {
        // When the prefixed mask has no '#', substringAfter and substringBefore return it whole.
        // So an empty mask gives mask "#" and prefix "", and a null minLength becomes 0.
        return MfsField.MfsInputField.MfsAccount(
            code = from.code,
            type = type,
            required = from.required,
            label = mfsTextMapper.map(from.title),
            helperText = from.subTitle?.let { mfsTextMapper.map(it) }.orEmpty(),
            regex = from.regex,
            minLength = from.minLength ?: 0,
            maxLength = from.maxLength,
            errorText = from.errorText.orEmpty(),
            isInvalid = from.isInvalid,
            inputValueType = InputValueType.getInputValueTypeByName(from.inputValueType),
            mask = "#${ getMaskWithPrefix(from.mask.orEmpty()).substringAfter('#')}",
            prefix = getMaskWithPrefix(from.mask.orEmpty()).substringBefore('#'),
            originalMask = from.mask.orEmpty(),
            preFilledDataSize = getPreFilledDataSize(from.mask.orEmpty()),
            regexError = from.regexError?.let(mfsTextMapper::map).orEmpty(),
            tooShortError = from.tooShortError?.let(mfsTextMapper::map).orEmpty()
        )
    }

    /**
     * maxAmountError and minAmountError must be present in the response, since both are asserted
     * non-null. value holds only the digits of mask.
     */
    private fun getAmountField(from: InputFieldApiResponse): MfsField.MfsInputField.MfsAmount {
        return MfsField.MfsInputField.MfsAmount(
            value = getAmountValue(from.mask),
            isInvalid = from.isInvalid,
            code = from.code,
            type = type,
            helperText = from.subTitle?.let { mfsTextMapper.map(it) }.orEmpty(),
            errorText = from.errorText.orEmpty(),
            label = mfsTextMapper.map(from.title),
            required = from.required,
            minAmount = from.minAmount,
            maxAmount = from.maxAmount,
            maxLength = from.maxLength,
            maxAmountError = mfsTextMapper.map(from.maxAmountError!!),
            minAmountError = mfsTextMapper.map(from.minAmountError!!),
            suggestions = from.suggestions
        )
    }

    private fun getDropDownItemsField(
        from: InputFieldApiResponse
    ): MfsField.MfsInputField.MfsDropDownItems {
        // pickItems must be present. Items keep their order, and a missing code or title becomes
        // an empty string. The mapped title fills both label and title.
        return MfsField.MfsInputField.MfsDropDownItems(
            code = from.code,
            type = type,
            helperText = from.subTitle?.let { mfsTextMapper.map(it) }.orEmpty(),
            isInvalid = from.isInvalid,
            errorText = from.errorText.orEmpty(),
            label = mfsTextMapper.map(from.title),
            title = mfsTextMapper.map(from.title),
            pickItems = from.pickItems!!.map {
                PickItem(
                    code = it.code ?: "",
                    title = it.title?.let { title -> mfsTextMapper.map(title) }.orEmpty(),
                )
            },
        )
    }

    /**
     * Characters inside square brackets that are one of 0, 9, A, a, _ or - become '#'. Braces are
     * dropped, and every other character is copied, even inside brackets. For example, "[0a]x"
     * becomes "##x".
     */
    private fun getMaskWithPrefix(mask: String): String {
        var insideBrackets = false
        val sb = StringBuilder()
        for (sym in mask) {
            when (sym) {
                '[' -> insideBrackets = true
                ']' -> insideBrackets = false
                else -> if (insideBrackets && "09Aa_-".contains(sym)) {
                    sb.append('#')
                } else if ("{}".contains(sym)) {
                    //do nothing
                } else {
                    sb.append(sym)
                }
            }
        }
        return sb.toString()
    }

    /**
     * Counts the characters between '{' and '}'. "{+7} [000]" gives 2, and a mask without braces
     * gives 0.
     */
    private fun getPreFilledDataSize(mask: String): Int {
        var insideBrackets = false
        var size = 0
        for (sym in mask) {
            when (sym) {
                '{' -> insideBrackets = true
                '}' -> insideBrackets = false
                else -> if (insideBrackets) {
                    size++
                }
            }
        }
        return size
    }

    private fun getAmountValue(mask: String?): String? {
        // A null mask stays null and an empty mask becomes null. Otherwise only digits are kept,
        // so "1 000" gives "1000", and a mask with no digits gives "".
        return if (mask != null && mask.isEmpty()) {
            null
        } else {
            mask?.filter { it.isDigit() }
        }
    }
}
