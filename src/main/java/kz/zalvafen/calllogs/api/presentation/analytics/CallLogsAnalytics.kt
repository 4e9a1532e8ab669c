/*
 * Declares the click events that call log screens report to analytics. Contacts and call journal
 * actions each have a no-argument method, and the search, player and header events also take a
 * caller-supplied string. Implementations decide how each event is recorded.
 */
package kz.zalvafen.calllogs.api.presentation.analytics

interface CallLogsAnalytics {
    fun contactsCancelClick()

    fun contactsSearchClick()

    fun contactsCancelDeleteClick()

    fun contactsDeleteStoplist1Click()

    fun contactsDeleteStoplist2Click()

    fun contactsParametersClick()

    fun contactsAddStoplist1Click()

    fun contactsAddStoplist2Click()

    fun callsJournalAllowContactsClick()

    fun callsJournalCancelContactsClick()

    fun callsJournalDelete1Click()

    fun callsJournalDelete2Click()

    fun callsJournalParametersClick()

    fun callsJournalRecordingClick()

    fun callsJournalTranscriptClick()

    fun callsJournalLeaveClick()

    /**
     * Unlike the events above, these three carry a string with the click.
     */
    fun callsJournalSearch1Click(search: String)

    fun callsJournalPlayerClick(action: String)

    fun callsJournalHeaderClick(header: String)
}
