package kz.talrevia.settings.impl.presentation.screen.imei.info

/**
 * What the IMEI info bottom sheet sends to its view model.
 */
sealed interface ImeiInfoBottomSheetAction {

    /**
     * A tap on a link in the sheet's text.
     */
    class OnUrlClicked(val url: String) : ImeiInfoBottomSheetAction

    object OnButtonClicked : ImeiInfoBottomSheetAction
}
