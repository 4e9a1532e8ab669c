/*
 * Describes what a result screen shows and how it reacts to user events, and is Parcelable so it
 * can travel with the screen's launcher. Every handler defaults to doing nothing except the
 * switcher one.
 */
package kz.zalvafen.result.api.presentation.behavior

import android.os.Parcelable
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.result.api.domain.model.Banner
import kz.zalvafen.result.api.presentation.model.ChevronDvo
import kz.zalvafen.result.api.presentation.model.ExtraActionDvo
import kz.zalvafen.result.api.presentation.model.ScreenDvo
import kz.zalvafen.result.api.presentation.model.SwitcherDvo

interface ResultScreenBehavior : Parcelable {

    val screen: ScreenDvo

    val extraActions: List<ExtraActionDvo> get() = emptyList()

    suspend fun onPrimaryButtonClicked(actionType: Button.ActionType, action: String) {}

    suspend fun onSecondaryButtonClicked(actionType: Button.ActionType, action: String) {}

    suspend fun onBannerClicked(banner: Banner) {}

    suspend fun onBackPressed() {}

    /**
     * By default it returns the negation of the current isChecked, so a switcher at true yields
     * false.
     */
    suspend fun onSwitcherChecked(action: SwitcherDvo): Boolean = !action.isChecked

    suspend fun onChevronClicked(chevronDvo: ChevronDvo) {}
}
