package kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers

/**
 * The "add number" row that closes the list of linked numbers.
 */
class UILinkedNumbersButton
