/*
 * Walks every path under the directory through a Files.walk stream that use closes, passing each
 * path to LargeFileConsumer.
 */
package app.scan

import androidx.annotation.RequiresApi
import java.io.File
import java.nio.file.Files

@RequiresApi
class StreamScanner(size: Int) : FileScanner(size) {

    override fun scan(directory: File) {
        Files.walk(directory.toPath(), Int.MAX_VALUE)
            .use { it.forEach(LargeFileConsumer(this)) }
    }
}
