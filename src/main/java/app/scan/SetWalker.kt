package app.scan

import android.content.Context
import app.search.model.SavedFile
import java.io.File

/**
 * Searches a set of root directories for the [count] largest files, telling [walker] of each root.
 */
class SetWalker(private val paths: Set<File>, private val count: Int, private val walker: FileWalker) {

    /**
     * One scanner walks every root, so its LargestFiles keeps the largest files of the whole set.
     *
     * @return the files found, ascending by size; at most [count]
     */
    suspend fun scan(context: Context, type: WalkerType): List<SavedFile> {
        val scanner: FileScanner = when (type) {
            // java.io walks: the plainest scanner does the recursive walk these name
            WalkerType.WalkerApache, WalkerType.WalkerFiles -> RecursiveScanner(count)
            WalkerType.WalkerContentResolver -> DocumentScanner(count, context)
            WalkerType.WalkerFilesOreo -> StreamScanner(count)
        }
        for (root in paths) {
            walker.walk(root.absolutePath)
            scanner.scan(root)
        }
        walker.walkAll()
        // Slots never filled hold placeholders with neither path nor uri.
        return scanner.largestFiles.entries.filter { it.path != null || it.uri != null }
    }
}
