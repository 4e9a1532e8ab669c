/*
 * Key under which the contacts sheet posts its ContactsRequestResult.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.contact.request

internal const val CONTACT_REQUEST_NAVIGATION_RESULT_KEY = "ContactsRequestBottomSheetBehaviorKey"
