/*
 * Settings row whose switchValue can change; actionType is passed to UIBaseSetting.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model

data class UISettingsWithSwitch(
    val title:String,
    val subTitle:String,
    var switchValue:Boolean,
    val actionType: SettingsActionType
) : UIBaseSetting(actionType)
