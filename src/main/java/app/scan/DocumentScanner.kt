// removeForbiddenCharsFromFilename is internal to SimpleStorage 1.5.5
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scan

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import com.anggrayudi.storage.file.DocumentFileCompat
import com.anggrayudi.storage.file.DocumentFileType
import app.util.documentFromUri
import app.util.findChild
import app.util.getDataDirectory
import app.util.getStoragePath
import app.util.getStorageVolume
import app.util.getStorageVolumeId
import app.util.hasFileAccess
import app.util.isFileDocument
import app.util.isTreeDocument
import app.util.isWriteAllowed
import app.util.resolveFilePath
import app.util.AppUtilsKt.trimSlashes
import java.io.File
import java.util.Stack

/**
 * Finds the largest files under a directory by walking it through DocumentsContract child queries
 * rather than java.io listings. scan first turns the directory into a DocumentFile it can list:
 * for a file document it tries direct file access, then SimpleStorage path lookups, the app data
 * directory, the volume root and the Downloads provider tree. It then walks depth first with a
 * stack of document URIs, querying each directory's children with the shared three-column
 * projection. Each non-directory child goes to the inherited largestFiles as tree URI, document id
 * and size, while subdirectories are pushed for later queries.
 */
class DocumentScanner(size: Int, private val context: Context) : FileScanner(size) {

    /**
     * Column order matters: the loop reads id, size and MIME type by index 0, 1 and 2.
     */
    private val projection = arrayOf(
        DocumentsContract.Document.COLUMN_DOCUMENT_ID,
        DocumentsContract.Document.COLUMN_SIZE,
        DocumentsContract.Document.COLUMN_MIME_TYPE
    )

    @RequiresApi
    override fun scan(directory: File) {

        val stack = Stack<Uri>()
        // The scan starts from a document wrapping the raw directory path; the branch below may
        // swap it for a document that can actually be listed, or for null.
        var documentFile: DocumentFile? = DocumentFile.fromFile(directory)
        if (documentFile.isFileDocument) {

            // get file of the document
            var file: File? = null
            if (documentFile.isFileDocument) {
                // For a file document the URI path is already a filesystem path, so it is used as
                // the File directly.
                file = documentFile!!.uri.path?.let { File(it) }
            } else if (documentFile.isTreeDocument && documentFile.getStorageVolumeId(context) == "primary" || documentFile.isFileDocument && (documentFile!!.uri.path ?: "").startsWith(Environment.getExternalStorageDirectory().absolutePath)) {
                file = File(Environment.getExternalStorageDirectory().absolutePath + "/" + documentFile.getStoragePath(context))
            } else if (documentFile.getStorageVolumeId(context).isNotEmpty()) {
                file = File("/storage/" + documentFile.getStorageVolumeId(context) + "/" + documentFile.getStoragePath(context))
            }

            // get uri document file
            documentFile = if (file == null) {
                null
            } else if (file.canRead() && file.isWriteAllowed(context, false) && file.hasFileAccess(context)) {
                DocumentFile.fromFile(file)
            } else {
                val storageType = DocumentFileType.ANY
                // The lookup path is relative to the file's storage volume, with forbidden
                // filename characters removed and slashes trimmed.
                val path = trimSlashes(with(DocumentFileCompat) { file.resolveFilePath(context).removeForbiddenCharsFromFilename() })
                DocumentFileCompat.fromSimplePath(context, file.getStorageVolume(context), path, storageType, false, false)
                    ?: if (file.getStorageVolume(context) == "data") {
                        val pathDocument = context.getDataDirectory()
                        DocumentFile.fromFile(File(pathDocument, path))
                    } else if (path.isEmpty()) {
                        DocumentFileCompat.getRootDocumentFile(context, file.getStorageVolume(context), false, false)
                    } else {
                        val volume = file.getStorageVolume(context)
                        DocumentFileCompat.fromSimplePath(context, volume, path, storageType, false, false)
                            ?: if (path.startsWith(Environment.DIRECTORY_DOWNLOADS) && volume == "primary") {
                                // On the primary volume, paths under the Downloads directory are
                                // looked up by their last segment inside the Downloads provider
                                // tree, so "Download/Books" searches for "Books", while "Download"
                                // alone searches for "".
                                val treeUri = Uri.parse("content://com.android.providers.downloads.documents/tree/downloads")
                                val downloads = context.documentFromUri(treeUri)
                                if (downloads != null && downloads.exists()) {
                                    downloads.findChild(context, path.substringAfterLast('/', ""))
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                    }
            }
        } else if (!documentFile.isTreeDocument) {
            // A document that is neither a file nor a tree document cannot be listed, so the scan
            // returns before pushing anything.
            documentFile = null
        }

        // push original directory; one that resolves to no document is skipped
        stack.push((documentFile ?: return).uri)

        // depth first search (iterative, baby!)
        while (stack.isNotEmpty()) {
            // A document URI lists the children of its own id; a bare tree URI lists from the tree
            // root.
            val currentUri = stack.pop()
            // Builds the URI that lists the children of the current document inside the tree it
            // came from.
            val uri = DocumentsContract.buildChildDocumentsUriUsingTree(
                currentUri,
                if (DocumentsContract.isDocumentUri(context, currentUri))
                    DocumentsContract.getDocumentId(currentUri)
                else
                    DocumentsContract.getTreeDocumentId(currentUri)
            )

            // Declared outside the try so that finally can close it even when the query throws.
            var cursor: Cursor? = null
            // Any failing query, including a null cursor, is logged and that directory is skipped
            // while the walk goes on.
            try {
                // The three projected columns are the only ones the loop reads.
                cursor = context.contentResolver.query(
                    uri!!,
                    projection,
                    null,
                    null,
                    null
                )

                while (cursor!!.moveToNext()) {
                    val documentId = cursor.getString(0)
                    val size = cursor.getLong(1)
                    val mimeType = cursor.getString(2)
                    // Files are offered with the tree URI they were listed under. Directories are
                    // pushed, so the walk is depth first.
                    if (mimeType != DocumentsContract.Document.MIME_TYPE_DIR) {
                        largestFiles.offerDocument(currentUri, documentId, size)
                    } else {
                        // Child directories are addressed under the same tree URI, so their own
                        // child queries stay inside the tree that was opened.
                        stack.push(DocumentsContract.buildDocumentUriUsingTree(currentUri, documentId))
                    }
                }
            } catch (e: Exception) {

                // Only the exception text is logged, under the tag "Search".
                Log.w("Search", "Failed query: $e")

            } finally {
                // Closed on every path, including after a failure.
                cursor?.close()
            }
        }
    }
}
