/*
 * The three button kinds a widget click reports: DENY, CONFIRM, CLOSE.
 */
package kz.talrevia.csi.api.app.presentation.widget

enum class ButtonType {
    DENY, CONFIRM, CLOSE
}
