/*
 * Scan phases: NOT_STARTED at first, and START once OnScanStart arrives.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan

internal enum class ScannerState {
    NOT_STARTED,
    START,
}
