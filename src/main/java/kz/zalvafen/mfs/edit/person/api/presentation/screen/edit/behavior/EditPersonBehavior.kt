package kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.behavior

import android.os.Parcelable
import kz.zalvafen.mfs.edit.person.api.presentation.model.AgreementDvo
import kz.zalvafen.mfs.edit.person.api.presentation.model.PersonDvo
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.EditPersonMode
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.ValidationResult

/**
 * Controls the flow
 * */
interface EditPersonBehavior : Parcelable {

    /**
     * Called to determine initial behavior of screen.
     * */
    fun getInitialMode(person: PersonDvo): EditPersonMode

    /**
     * Called to obtain data of person.
     * */
    suspend fun getPerson(): PersonDvo

    /**
     * Called when editing is confirmed.
     * */
    suspend fun editPerson(person: PersonDvo)

    /**
     * Returns the agreement to confirm, if any.
     * */
    fun getAgreement(): AgreementDvo? = null

    /**
     * Called when screen opened.
     * */
    fun onScreenOpened(person: PersonDvo) {
        // No op
    }

    /**
     * Called when [getPerson] throws exception.
     * */
    fun onGetPersonError(throwable: Throwable) {
        // No op
    }

    /**
     * Called when entered data validation result is obtained.
     * */
    fun onValidationResult(result: ValidationResult) {
        // No op
    }

    /**
     * Called when edit completes successfully.
     */
    fun onEditSuccess(changed: Boolean) {
    }

    /**
     * Called when user pressed save button in fill mode.
     * */
    fun onSaveButtonClicked() {
        // No op
    }

    /**
     * Called when user pressed cancel button.
     * Every client can ignore this.
     * */
    fun onCancelButtonClicked() {
        // No op
    }

    /**
     * Called when user pressed edit button in edit mode.
     * */
    fun onEditButtonClicked() {
        // No op
    }

    /*
    * Called when user pressed save changes button in edit mode.
    * */
    fun onSaveChangesButtonClicked() {
        // No op
    }

    /**
     * Called when user pressed confirm button in confirm mode.
     * */
    fun onConfirmButtonClicked() {
        // No op
    }

    /**
     * Called when edit fails.
     */
    fun onEditError(throwable: Throwable) {
    }
}
