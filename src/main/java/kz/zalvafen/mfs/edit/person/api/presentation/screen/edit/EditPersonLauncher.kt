/*
 * Launch arguments for the edit-person screen, passed between components as a Parcelable.
 */
package kz.zalvafen.mfs.edit.person.api.presentation.screen.edit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.edit.person.api.presentation.screen.edit.behavior.EditPersonBehavior

/**
 * Parcelize generates the parcel code; behavior can be parcelled because EditPersonBehavior itself
 * extends Parcelable.
 */
@Parcelize
data class EditPersonLauncher(
    val closeOnEdit: Boolean,
    val resultKey: String,
    val behavior: EditPersonBehavior,
) : Parcelable
