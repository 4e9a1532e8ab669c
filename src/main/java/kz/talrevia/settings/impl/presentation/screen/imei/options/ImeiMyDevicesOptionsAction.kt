/*
 * Closed set of the three option-menu intents, so a `when` over them can be exhaustive.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.options

internal sealed interface ImeiMyDevicesOptionsAction {
    data object OnRemoveClick : ImeiMyDevicesOptionsAction
    data object OnRenameClick : ImeiMyDevicesOptionsAction
    data object OnReRegisterClick : ImeiMyDevicesOptionsAction
}
