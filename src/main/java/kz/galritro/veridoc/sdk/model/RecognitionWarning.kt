package kz.galritro.veridoc.sdk.model

enum class RecognitionWarning(val id: Int)
{
    INCONSISTENT_BD_AND_IIN(0), // Birth date inconsistent with IIN
    GENDER_UNSPECIFIED_IN_IIN(1), // Gender not specified in IIN
    DOCUMENT_EXPIRED(2), // Document expired
    INCONSISTENT_TRANSLITERATION(3); // Transliteration not consistent

    companion object
    {
        @JvmStatic
        fun fromId(id: Int): RecognitionWarning?
        {
            // Unlike DocumentType.fromId, an unmatched id yields null, so callers must handle
            // unknown warnings.
            return values().find { it.id == id }
        }
    }
}
