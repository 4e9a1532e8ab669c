/*
 * Lists the inputs the rename device screen sends to its handler; only a name change carries data,
 * the new text.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.rename

sealed interface ImeiRenameDeviceAction {
    data object OnRefresh         : ImeiRenameDeviceAction
    data object OnInfoIconClicked : ImeiRenameDeviceAction
    data object OnCloseClicked    : ImeiRenameDeviceAction
    /**
     * A plain class, not data, so two changes with equal text are never equal.
     */
    class       OnNameChanged(val name: String) : ImeiRenameDeviceAction
    data object OnRenameClicked   : ImeiRenameDeviceAction
}
