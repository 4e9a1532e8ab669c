/*
 * Holds the edit-person screen's stored state and derives the shown person, badge and button
 * texts, and control visibility from it. The mode drives most derived values: CONFIRM makes the
 * screen read-only and shows currentPerson, while FILL and EDIT show editingPerson. The operator
 * type picks the badge colour. Every getter recomputes on each access, so a copy with a new mode
 * updates them together.
 */
package kz.zalvafen.mfs.edit.person.impl.presentation.screen.edit

import androidx.annotation.StringRes
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.edit.person.api.presentation.model.AgreementDvo
import kz.zalvafen.mfs.edit.person.api.presentation.model.PersonDvo
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonMode
import kz.zalvafen.mfs.edit.person.impl.R

internal data class EditPersonUiState(
    val operatorType: OperatorType,
    val state: LCEState = LCEState.Content,
    val mode: EditPersonMode = EditPersonMode.FILL,
    val originalPerson: PersonDvo = PersonDvo.empty(),
    val currentPerson: PersonDvo = PersonDvo.empty(),
    val editingPerson: PersonDvo = PersonDvo.empty(),
    val agreement: AgreementDvo? = null,
    val isLoading: Boolean = false,
    @StringRes val iinErrorTextResId: Int? = null
) {

    val canEdit: Boolean
        get() = mode != EditPersonMode.CONFIRM

    /**
     * Editable modes show the draft in editingPerson; CONFIRM shows currentPerson unchanged.
     */
    val person: PersonDvo
        get() = if (canEdit) editingPerson else currentPerson

    @get:StringRes
    val badgeTextResId: Int
        get() = when (mode) {
            EditPersonMode.FILL -> R.string.mfs_enter_data
            EditPersonMode.EDIT -> R.string.mfs_edit_and_save_data
            EditPersonMode.CONFIRM -> R.string.mfs_verify_or_change_data
        }

    @get:StringRes
    val primaryButtonTextResId: Int
        get() = when (mode) {
            EditPersonMode.FILL -> R.string.mfs_save
            EditPersonMode.EDIT -> R.string.mfs_save_changes
            EditPersonMode.CONFIRM -> R.string.mfs_confirm
        }

    @get:StringRes
    val secondaryButtonTextResId: Int
        get() = when (mode) {
            EditPersonMode.FILL -> R.string.mfs_cancel
            EditPersonMode.EDIT -> R.string.mfs_cancel
            EditPersonMode.CONFIRM -> R.string.mfs_edit_data
        }

    /**
     * FILL hides the secondary button, so its FILL text is never displayed.
     */
    val isSecondaryButtonVisible: Boolean
        get() = mode != EditPersonMode.FILL

    /**
     * This when has no else branch, so a new OperatorType value needs a branch here before the
     * code compiles.
     */
    val badgeType: BadgeType
        get() = when (operatorType) {
            OperatorType.Tele2 -> BadgeType.Blue
            OperatorType.Talrevia -> BadgeType.Magenta
        }

    /**
     * If agreement is null in CONFIRM, isChecked evaluates to null, and null != false makes the
     * primary button enabled.
     */
    val isAgreementVisible: Boolean
        get() = mode == EditPersonMode.CONFIRM

    // In confirm mode an unchecked agreement blocks the primary button
    val isPrimaryButtonEnabled: Boolean
        get() = mode != EditPersonMode.CONFIRM || agreement?.isChecked != false
}
