/*
 * Describes a Parcelable set of callbacks for the success screen's back press, buttons, extra
 * actions, banners and switchers. Every method has a default body, so an implementation overrides
 * only the events it handles.
 */
package kz.zalvafen.success.api.presentation.screen.success.behavior

import android.os.Parcelable
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.success.api.domain.model.Banner
import kz.zalvafen.success.api.presentation.screen.success.model.ExtraActionDvo

interface SuccessScreenBehavior : Parcelable {
    suspend fun onBackPressed() {}
    suspend fun onPrimaryButtonClicked(actionType: Button.ActionType, action: String) {}
    suspend fun onSecondaryButtonClicked(actionType: Button.ActionType, action: String) {}
    suspend fun onExtraActionClicked(action: ExtraActionDvo) {}
    suspend fun onBannerClicked(banner: Banner) {}
    /**
     * The returned value is the switcher result, and by default it is the requested state
     * unchanged.
     */
    suspend fun onSwitcherChecked(action: ExtraActionDvo, isChecked: Boolean): Boolean {
        return isChecked
    }
    fun onCleared(switcherStates: Map<ExtraActionDvo, Boolean>) {}
}
