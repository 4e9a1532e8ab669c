// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which needs a camera and the vendor's
// server that these machines lack: the error of a request that the liveness server refused.
package kz.galritro.verilive.sdk.domain

class ServerResponseException(message: String?, cause: Throwable?) : Exception(message, cause)
