// Stand-in for the document recognition SDK (kz.galritro.veridoc.sdk), which needs a camera and the
// vendor's server that these machines lack: what the capture component reports: the fields read, an error, or a log event.
package kz.galritro.veridoc.sdk.dependency

interface ICameraCaptureListener {

    fun onSuccessCallback(result: HashMap<String, String>)

    fun onErrorCallback(result: HashMap<String, String>)

    fun onLogEventCallback(result: HashMap<String, String>)
}
