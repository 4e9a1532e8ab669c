/*
 * Forwards each contact phone screen callback to AnalyticsManager as a named event, attaching
 * parameters only where the input matches a known value. Click callbacks send a bare event. The
 * view callback tags the previous page from a navigation key. The three status callbacks share one
 * pattern that turns a success or error type into a status_code parameter. Inputs that match
 * nothing still send the event, with null params.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class DefaultContactPhoneAnalytics(
    private val analyticsManager: AnalyticsManager,
) : ContactPhoneAnalytics {

    /**
     * Maps the caller's navigation key to a previous_page value: "HomeFragment" gives
     * "bottom_sheet", "SettingsCategoriesFragment" gives "setting", and any other key sends the
     * view event with no params.
     */
    override fun onScreenOpened(pageKey: String) {
        analyticsManager.sendEvent(
            event = EVENT_VIEW,
            params = when (pageKey) {
                HOME_NAVIGATION_KEY -> mapOf(KEY_PREVIOUS_PAGE to VALUE_PREVIOUS_BOTTOM_SHEET)
                SETTINGS_NAVIGATION_KEY -> mapOf(KEY_PREVIOUS_PAGE to VALUE_PREVIOUS_SETTINGS)
                else -> null
            }
        )
    }

    override fun onAddContactButtonClicked() {
        analyticsManager.sendEvent(EVENT_ADD_CLICK)
    }

    override fun onAddContactStatus(type: String, httpCode: Int?) {
        analyticsManager.sendEvent(
            event = EVENT_ADD_STATUS,
            params = when (type) {
                // Success always reports "200", whatever httpCode holds.
                STATUS_TYPE_SUCCESS -> mapOf(KEY_STATUS_CODE to STATUS_TYPE_SUCCESS_CODE)
                // On error the HTTP code is sent as text, so 404 becomes "404".
                STATUS_TYPE_ERROR -> mapOf(KEY_STATUS_CODE to httpCode.toString())
                else -> null
            }
        )
    }

    override fun onEditContactBottomSheetButtonClicked() {
        analyticsManager.sendEvent(EVENT_CHANGE_CLICK)
    }

    override fun onSaveContactButtonClicked() {
        analyticsManager.sendEvent(EVENT_SAVE_CLICK)
    }

    /**
     * Uses the same type-to-status_code mapping as the add callback, under the change-status
     * event.
     */
    override fun onEditContactStatus(type: String, httpCode: Int?) {
        analyticsManager.sendEvent(
            event = EVENT_CHANGE_STATUS,
            params = when (type) {
                STATUS_TYPE_SUCCESS -> mapOf(KEY_STATUS_CODE to STATUS_TYPE_SUCCESS_CODE)
                STATUS_TYPE_ERROR -> mapOf(KEY_STATUS_CODE to httpCode.toString())
                else -> null
            }
        )
    }

    override fun onDeleteContactButtonClicked() {
        analyticsManager.sendEvent(EVENT_DELETE_CLICK)
    }

    override fun onDeleteContactBottomSheetButtonClicked() {
        analyticsManager.sendEvent(EVENT_POP_UP_DELETE_CLICK)
    }

    /**
     * Uses the same type-to-status_code mapping again, under the delete-status event.
     */
    override fun onDeleteContactStatus(type: String, httpCode: Int?) {
        analyticsManager.sendEvent(
            event = EVENT_DELETE_STATUS,
            params = when (type) {
                STATUS_TYPE_SUCCESS -> mapOf(KEY_STATUS_CODE to STATUS_TYPE_SUCCESS_CODE)
                STATUS_TYPE_ERROR -> mapOf(KEY_STATUS_CODE to httpCode.toString())
                else -> null
            }
        )
    }
}

private const val EVENT_VIEW = "ContactNumber_View"

private const val EVENT_ADD_CLICK = "ContactNumber_Add_Click"

private const val EVENT_ADD_STATUS = "ContactNumber_Add_Status"

private const val EVENT_CHANGE_CLICK = "ContactNumber_Change_Click"

private const val EVENT_SAVE_CLICK = "ContactNumber_Save_Click"

private const val EVENT_CHANGE_STATUS = "ContactNumber_Change_Status"

private const val EVENT_DELETE_CLICK = "ContactNumber_Delete_Click"

private const val EVENT_POP_UP_DELETE_CLICK = "ContactNumber_PopUpDelete_Click"

private const val EVENT_DELETE_STATUS = "ContactNumber_Delete_Status"

// region : Service Keys
private const val KEY_STATUS_CODE = "status_code"

private const val KEY_PREVIOUS_PAGE = "previous_page"

// endregion

// region : Service Values
private const val VALUE_PREVIOUS_BOTTOM_SHEET = "bottom_sheet"

private const val VALUE_PREVIOUS_SETTINGS = "setting"

/**
 * These three are public while the rest are private, which lets code outside this file pass
 * matching type values to the status callbacks.
 */
const val STATUS_TYPE_SUCCESS = "success"

const val STATUS_TYPE_SUCCESS_CODE = "200"

const val STATUS_TYPE_ERROR = "error"

/**
 * Compared with the pageKey given to onScreenOpened, and only an exact match adds a previous_page
 * parameter.
 */
private const val HOME_NAVIGATION_KEY = "HomeFragment"

private const val SETTINGS_NAVIGATION_KEY = "SettingsCategoriesFragment"
// endregion
