/*
 * Kinds of action an addition menu item can trigger, four in all.
 */
package kz.talrevia.account.management.api.panel.presentation.model

enum class AdditionMenuActionType {
    LOGOUT, ACCOUNT_MANAGEMENT, ADD_NEW_ACCOUNT, ADD_ROUTER
}
