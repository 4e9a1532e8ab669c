/*
 * A one-method contract: each detector reports a single device condition as a boolean.
 */
package kz.galritro.verilive.sdk.utils.detectors

interface Detector {
    fun detect(): Boolean
}
