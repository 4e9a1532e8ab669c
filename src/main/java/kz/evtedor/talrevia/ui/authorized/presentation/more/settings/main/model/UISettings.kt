/*
 * Settings row with a title and subtitle; actionType is passed to UIBaseSetting.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.main.model

data class UISettings(
    val title:String,
    val subTitle:String,
    val actionType: SettingsActionType
) : UIBaseSetting(actionType)
