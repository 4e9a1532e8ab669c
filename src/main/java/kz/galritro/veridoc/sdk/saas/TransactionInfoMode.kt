package kz.galritro.veridoc.sdk.saas

/**
 * Whether and how recognition results are reported to the SaaS server.
 */
enum class TransactionInfoMode {
    DISABLED,
    SAAS_ONLY,
    SPECIFIED_USER,
}
