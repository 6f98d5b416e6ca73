/*
 * A file known by path or Uri; size defaults to -1.
 */
package app.search.model

import android.net.Uri

data class SavedFile(
    val path: String?,
    val uri: Uri?,
    val size: Long = -1L,
    @JvmField var selected: Boolean = false
)
