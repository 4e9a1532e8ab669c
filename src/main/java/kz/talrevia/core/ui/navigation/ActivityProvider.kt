/*
 * Supplies the activity classes to open for authorized and unauthorized sessions.
 */
package kz.talrevia.core.ui.navigation

interface ActivityProvider {

    fun authorizedActivity(): Class<*>
    fun unauthorizedActivity(): Class<*>
}
