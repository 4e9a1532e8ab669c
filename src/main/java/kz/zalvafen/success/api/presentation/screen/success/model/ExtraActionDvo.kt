/*
 * Carries one extra action to the UI as a Parcelable. Its type and action type are domain enums,
 * and every text property is non-null.
 */
package kz.zalvafen.success.api.presentation.screen.success.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.success.api.domain.model.ExtraAction

@Parcelize
data class ExtraActionDvo(
    val code: String,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val type: ExtraAction.Type,
    val actionType: Button.ActionType,
    val action: String
) : Parcelable
