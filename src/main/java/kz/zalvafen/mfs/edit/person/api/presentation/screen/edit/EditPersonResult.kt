/*
 * Outcome of the edit-person screen: either a confirmed person or a dismissal carrying no data.
 */
package kz.zalvafen.mfs.edit.person.api.presentation.screen.edit

import kz.zalvafen.mfs.edit.person.api.presentation.model.PersonDvo

sealed interface EditPersonResult {

    data class Confirmed(val person: PersonDvo) : EditPersonResult

    data object Dismissed : EditPersonResult
}
