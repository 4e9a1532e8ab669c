package kz.evtedor.talrevia.ui.authorized.presentation.home.model

/**
 * The data of an action that opens a page: the page's address. Read from the action's JSON.
 */
data class UrlActionData(val url: String?)
