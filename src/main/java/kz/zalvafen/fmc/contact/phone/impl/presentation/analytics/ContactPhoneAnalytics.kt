/*
 * Declares one callback for each tracked click or request outcome on this screen.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.analytics

/**
 * Analytics events for the contact phone screen.
 */
interface ContactPhoneAnalytics {

    fun onScreenOpened(pageKey: String)

    fun onAddContactButtonClicked()

    /**
     * The status callbacks take a type plus an HTTP code that defaults to null, so a success
     * report can leave the code out.
     */
    fun onAddContactStatus(type: String, httpCode: Int? = null)

    fun onEditContactBottomSheetButtonClicked()

    fun onSaveContactButtonClicked()

    fun onEditContactStatus(type: String, httpCode: Int? = null)

    fun onDeleteContactButtonClicked()

    fun onDeleteContactBottomSheetButtonClicked()

    fun onDeleteContactStatus(type: String, httpCode: Int? = null)
}
