/*
 * Scanners subclass this to walk a directory, offering files to largestFiles.
 */
package app.scan

import app.search.sort.LargestFiles
import java.io.File

abstract class FileScanner(size: Int) {

    @JvmField val largestFiles = LargestFiles(size)

    abstract fun scan(directory: File)
}
