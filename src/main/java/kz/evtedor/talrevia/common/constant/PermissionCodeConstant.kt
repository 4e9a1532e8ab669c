/*
 * Gives camera and file permission requests distinct integer request codes.
 */
package kz.evtedor.talrevia.common.constant

object PermissionCodeConstant {
    const val CAMERA_PERMISSION_CODE = 1
    const val FILE_PERMISSION_CODE = 2
}
