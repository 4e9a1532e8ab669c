/*
 * Names registration statuses and sorts raw status strings into processing, warning, error and
 * verified groups by exact, case-sensitive string comparison.
 */
package kz.zalvafen.phone.registration.impl.domain.model

enum class StatusType {
    SEND_TO_QUEUE,
    CREATE_USER_ERR,
    ATTACH_DOCUMENTS_ERR,
    SIMILARITY_ERR,
    BILLING_ERR,
    PKB_ERR,
    VERIFIED,
    RESHOOT,
    NOT_18,
    IN_ROAMING,
    ;

    companion object {
        /**
         * RESHOOT, NOT_18, IN_ROAMING and unknown strings match none of these four checks.
         */
        fun isProcessing(status: String): Boolean = "SEND_TO_QUEUE" == status

        fun isWarning(status: String): Boolean = status == "CREATE_USER_ERR" || status == "ATTACH_DOCUMENTS_ERR" || status == "SIMILARITY_ERR"

        fun isError(status: String): Boolean = status == "BILLING_ERR" || status == "PKB_ERR"

        fun isVerified(status: String): Boolean = status == "VERIFIED"

    }
}
