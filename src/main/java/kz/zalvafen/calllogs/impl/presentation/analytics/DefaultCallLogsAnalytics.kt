/*
 * Maps interactions on the call-journal and contacts screens to named analytics events, each sent
 * through the injected manager. Each method makes one sendEvent call with a fixed event name. Only
 * the header, player and Search1 events attach a parameter, and each of those is a single entry
 * holding the caller's string. No state is kept between calls, so the methods have no required
 * order.
 */
package kz.zalvafen.calllogs.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.calllogs.api.presentation.analytics.CallLogsAnalytics

/**
 * Event names are passed verbatim, so editing one of these strings sends a different event from
 * then on.
 */
class DefaultCallLogsAnalytics(
    private val analyticsManager: AnalyticsManager
) : CallLogsAnalytics {

    /**
     * The caller's header text is forwarded unchanged under the "header" key.
     */
    override fun callsJournalHeaderClick(header: String) {
        analyticsManager.sendEvent(
            event = "CallsJournal_Header_Click",
            params = mapOf("header" to header)
        )
    }

    override fun callsJournalRecordingClick() {
        analyticsManager.sendEvent(
            event = "CallsJournal_Recording_Click"
        )
    }

    override fun callsJournalTranscriptClick() {
        analyticsManager.sendEvent(
            event = "CallsJournal_Transcript_Click"
        )
    }

    /**
     * The action string goes out under the "action" key, so different player actions share one
     * event name and are told apart by this value.
     */
    override fun callsJournalPlayerClick(action: String) {
        analyticsManager.sendEvent(
            event = "CallsJournal_Player_Click",
            params = mapOf("action" to action)
        )
    }

    override fun callsJournalParametersClick() {
        analyticsManager.sendEvent(
            event = "CallsJournal_Parameters_Click"
        )
    }

    /**
     * Delete1 and Delete2 are distinct event names sent by separate methods, and neither carries
     * parameters.
     */
    override fun callsJournalDelete1Click() {
        analyticsManager.sendEvent(
            event = "CallsJournal_Delete1_Click"
        )
    }

    override fun callsJournalDelete2Click() {
        analyticsManager.sendEvent(
            event = "CallsJournal_Delete2_Click"
        )
    }

    override fun callsJournalLeaveClick() {
        analyticsManager.sendEvent(
            event = "CallsJournal_Leave_Click"
        )
    }

    /**
     * Unlike contactsSearchClick, this search event also sends the search text under "search".
     */
    override fun callsJournalSearch1Click(search: String) {
        analyticsManager.sendEvent(
            event = "CallsJournal_Search1_Click",
            params = mapOf("search" to search)
        )
    }

    override fun callsJournalAllowContactsClick() {
        analyticsManager.sendEvent(
            event = "CallsJournal_AllowContacts_Click"
        )
    }

    override fun callsJournalCancelContactsClick() {
        analyticsManager.sendEvent(
            event = "CallsJournal_CancelContacts_Click"
        )
    }

    override fun contactsParametersClick() {
        analyticsManager.sendEvent(
            event = "Contacts_Parameters_Click"
        )
    }

    /**
     * AddStoplist1 and AddStoplist2 are separate parameterless events. DeleteStoplist1 and
     * DeleteStoplist2 follow the same pattern.
     */
    override fun contactsAddStoplist1Click() {
        analyticsManager.sendEvent(
            event = "Contacts_AddStoplist1_Click"
        )
    }

    override fun contactsAddStoplist2Click() {
        analyticsManager.sendEvent(
            event = "Contacts_AddStoplist2_Click"
        )
    }

    override fun contactsCancelClick() {
        analyticsManager.sendEvent(
            event = "Contacts_Cancel_Click"
        )
    }

    override fun contactsDeleteStoplist1Click() {
        analyticsManager.sendEvent(
            event = "Contacts_DeleteStoplist1_Click"
        )
    }

    override fun contactsDeleteStoplist2Click() {
        analyticsManager.sendEvent(
            event = "Contacts_DeleteStoplist2_Click"
        )
    }

    override fun contactsCancelDeleteClick() {
        analyticsManager.sendEvent(
            event = "Contacts_CancelDelete_Click"
        )
    }

    override fun contactsSearchClick() {
        analyticsManager.sendEvent(
            event = "Contacts_Search_Click"
        )
    }

}
