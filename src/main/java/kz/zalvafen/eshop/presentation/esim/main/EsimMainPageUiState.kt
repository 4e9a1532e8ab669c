/*
 * Immutable snapshot of the eSIM main page. The defaults describe the first render: loading,
 * button inactive, no template, no snackbar and an empty phone number.
 */
package kz.zalvafen.eshop.presentation.esim.main

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.eshop.domain.models.content.EsimMainPageTemplate

data class EsimMainPageUiState(
    val esimSupportState: EsimSupportState = EsimSupportState.ESIM_DOES_NOT_SUPPORTED,
    val phoneNumber: String = String.empty,
    val isMainButtonActive: Boolean = false,
    val isLoading: Boolean = true,
    val snackbarMessage: String? = null,
    val pageTemplate: EsimMainPageTemplate? = null
)
