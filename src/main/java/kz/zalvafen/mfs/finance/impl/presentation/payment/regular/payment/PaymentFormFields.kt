/*
 * Keeps the ordered list of input fields for a payment form and derives views of it on every read.
 * setAll loads the list, replace and update swap single entries matched by code, and the getters
 * pick fields by type and code. Fields with the codes "account" and "pack" get their own
 * accessors, and fields of the same type with other codes are grouped as additional. fieldValues
 * turns the non-amount fields into a code-to-value map.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField.MfsInputField

class PaymentFormFields {
    private val fields = mutableListOf<MfsInputField>()

    /**
     * Only an account field coded "account" qualifies, and any other account fields appear in
     * additional.
     */
    val account: MfsInputField.MfsAccount?
        get() = fields.filterIsInstance<MfsInputField.MfsAccount>()
            .firstOrNull { it.code == "account" }

    val additional: List<MfsInputField.MfsAccount>
        get() = fields.filterIsInstance<MfsInputField.MfsAccount>()
            .filter { it.code != "account" }

    /**
     * Only the first amount field is returned, but every amount field still counts in allFilled.
     */
    val amount: MfsInputField.MfsAmount?
        get() = fields.filterIsInstance<MfsInputField.MfsAmount>().firstOrNull()

    val pack: MfsInputField.MfsDropDownItems?
        get() = dropDownByCode("pack")

    val additionalDropDowns: List<MfsInputField.MfsDropDownItems>
        get() = fields.filterIsInstance<MfsInputField.MfsDropDownItems>()
            .filter { it.code != "pack" }

    /**
     * An empty list gives true, because all over no items holds.
     */
    val allFilled: Boolean
        get() = fields.all { it.isFilled }

    val allFilledExceptAmount: Boolean
        get() = fields.filter { it !is MfsInputField.MfsAmount }.all { it.isFilled }

    fun dropDownByCode(code: String) = fields.filterIsInstance<MfsInputField.MfsDropDownItems>()
        .firstOrNull { it.code == code }

    /**
     * Replaces all previous fields and keeps the given order.
     */
    fun setAll(newFields: List<MfsInputField>) {
        fields.clear()
        fields.addAll(newFields)
    }

    fun replace(field: MfsInputField) = update(field.code) { field }

    fun update(code: String, transform: (field: MfsInputField) -> MfsInputField) {
        // Only the first field with a matching code changes. If none matches, transform is never
        // called.
        val index = fields.indexOfFirst { it.code == code }
        if (index != -1) fields[index] = transform(fields[index])
    }

    /**
     * Amount is left out. With account value null and pack value "A", the map holds account="" and
     * pack="A". On a duplicate code, the later entry wins.
     */
    fun fieldValues() = (listOfNotNull(account, pack) + additional + additionalDropDowns)
        .associate { it.code to it.value.orEmpty() }

    /**
     * toList takes a snapshot, so later setAll or update calls do not alter the returned list.
     */
    fun asImmutableList() = ImmutableList<MfsField.MfsInputField>(fields.toList())
}
