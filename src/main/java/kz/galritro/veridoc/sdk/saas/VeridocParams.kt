package kz.galritro.veridoc.sdk.saas

/**
 * The transaction data sent for one finished scan: the recognition status code and its name.
 */
data class VeridocParams(
    val statusCode: Int,
    val status: String,
)
