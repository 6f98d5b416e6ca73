/*
 * Walks a directory tree depth first using an explicit stack instead of recursion, and offers each
 * non-directory file to largestFiles.
 */
package app.scan

import java.io.File
import java.nio.file.Files
import java.util.Stack

class RecursiveScanner(size: Int) : FileScanner(size) {

    override fun scan(directory: File) {

        // depth first search (iterative, baby!)
        val stack = Stack<File>()
        stack.push(directory)

        while (stack.isNotEmpty()) {
            val currentDirectory = stack.pop()

            // listFiles returns null for unreadable directories, which are skipped.
            val files = currentDirectory.listFiles() ?: continue
            for (file in files) {
                if (file.isDirectory) {
                    // Symbolic links are not followed, so link cycles cannot loop the walk, and
                    // empty directories are never pushed.
                    if (!Files.isSymbolicLink(file.toPath())
                        && !((file.isFile && file.length() == 0L) || (file.isDirectory && file.list().isNullOrEmpty()))
                    ) {
                        stack.push(file)
                    }
                } else {
                    largestFiles.offer(file)
                }
            }
        }
    }
}
