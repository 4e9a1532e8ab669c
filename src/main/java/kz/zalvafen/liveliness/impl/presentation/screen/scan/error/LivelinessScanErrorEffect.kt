/*
 * Effects the error fragment collects; ButtonClicked closes the scan screen.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan.error

sealed interface LivelinessScanErrorEffect {
    
    data object ButtonClicked : LivelinessScanErrorEffect
    
}
