/*
 * Status text paired with a raw status value, plus a connected check.
 */
package kz.talrevia.roaming.impl.service.detail.domain.models

data class StatusInfo(
    val text: String,
    val status: String,
) {
    /**
     * Exact, case-sensitive comparison, so "connected" in lowercase or any other value returns
     * false.
     */
    fun isConnected(): Boolean {
        return status == "CONNECTED"
    }
}
