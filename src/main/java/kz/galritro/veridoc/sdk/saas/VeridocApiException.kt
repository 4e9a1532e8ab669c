package kz.galritro.veridoc.sdk.saas

class VeridocApiException(message: String) : RuntimeException(message)
