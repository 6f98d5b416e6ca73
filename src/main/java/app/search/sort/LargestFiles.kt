/*
 * Keeps the largest files seen in entries 1..size, ascending by size, with minSize as the
 * threshold that offer and offerDocument check.
 */
package app.search.sort

import android.net.Uri
import android.provider.DocumentsContract
import androidx.annotation.RequiresApi
import app.search.model.SavedFile
import java.io.File

class LargestFiles(size: Int) {

    @JvmField var minSize: Long = -1L
    /**
     * Slot 0 is scratch space for a new item, and placeholders have size -1, so early offers
     * always get in.
     */
    var entries = Array(size + 1) { SavedFile(null, null) }

    fun insert(path: String?, uri: Uri?, size: Long) {
        entries[0] = SavedFile(path, uri, size)

        // insertion sort
        for (j in 1 until entries.size) {
            val key = entries[j]
            var i = j - 1
            while (i >= 0 && entries[i].size > key.size) {
                entries[i + 1] = entries[i]
                i--
            }
            entries[i + 1] = key
        }

        // update minimum size
        minSize = entries[1].size

        // reset first element
        entries[0] = SavedFile(null, null)
    }

    fun offer(file: File) {
        if (file.length() > minSize) {
            insert(file.absolutePath, null, file.length())
        }
    }

    @RequiresApi
    fun offerDocument(tree: Uri, id: String, size: Long) {
        if (size > minSize) {
            val uri = DocumentsContract.buildDocumentUriUsingTree(tree, id)
            insert(null, uri, size)
        }
    }
}
