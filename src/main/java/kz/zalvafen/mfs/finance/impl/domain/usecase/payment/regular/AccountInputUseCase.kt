/*
 * Builds an updated account field from typed text, keeping only the room left after the pre-filled
 * part and, for numerical fields, only the digits.
 */
package kz.zalvafen.mfs.finance.impl.domain.usecase.payment.regular

import kz.zalvafen.mfs.finance.impl.domain.model.InputValueType
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField

class AccountInputUseCase {

    operator fun invoke(account: String, field: MfsField.MfsInputField.MfsAccount): MfsField.MfsInputField.MfsAccount {
        // For example, with maxLength 12 and preFilledDataSize 4, at most 8 typed characters are
        // kept. value is built from the raw account plus the pre-filled data, cut to 12.
        val value = account.take(field.maxLength - field.preFilledDataSize)
        return field.copy(
            valueWithoutPreFilledData = if (field.inputValueType == InputValueType.NUMERICAL) {
                value.filter(Character::isDigit)
            } else {
                value
            },
            value = field.getValueWithPreFilledData(account).take(field.maxLength)
        )
    }
}
