package kz.zalvafen.phone.registration.impl.data.repository

/**
 * All uploaded pictures share this media type, matching the .jpg file names below.
 */
private const val MEDIA_TYPE = "image/jpeg"
private const val DOCUMENT_TYPE_PASSPORT = "PASSPORT"
private const val FACE_FILE_NAME = "faceImage.jpg"
private const val FRONT_FILE_NAME = "frontSideImage.jpg"
private const val LIVELINESS_FILE_NAME = "liveliness.jpg"
