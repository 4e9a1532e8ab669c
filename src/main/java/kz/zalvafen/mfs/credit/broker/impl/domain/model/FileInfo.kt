/*
 * Plain value pairing a file's name with its size counted in bytes.
 */
package kz.zalvafen.mfs.credit.broker.impl.domain.model

data class FileInfo(
    val name: String,
    val sizeInBytes: Long,
)
