package kz.zalvafen.liveliness.impl.presentation.screen.scan

import android.Manifest

/**
 * Android runtime permission name for camera access.
 */
private const val PERMISSION_CAMERA = Manifest.permission.CAMERA
