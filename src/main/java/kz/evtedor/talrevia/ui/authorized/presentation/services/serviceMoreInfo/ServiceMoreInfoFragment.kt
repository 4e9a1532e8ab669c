package kz.evtedor.talrevia.ui.authorized.presentation.services.serviceMoreInfo

/**
 * Kept as a String because service ids in this package are compared as Strings.
 */
private const val ROAMING_SERVICE_ID = "5"
