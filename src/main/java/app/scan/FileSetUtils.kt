package app.scan

import java.io.File

/**
 * Adds the given [file] to the provided [set] unless it lies at or under a
 * path that is already in the set. Entries lying at or under [file] are
 * removed before it is added.
 *
 * @return `true` if the file was added to the set; `false` if it was
 * discarded because an entry of the set already covers it.
 */
fun addNonOverlapping(set: MutableSet<File>, file: File): Boolean {
    val target = file.absolutePath
    val overlaps = set.any { other ->
        val otherPath = other.absolutePath
        // File.startsWith compares whole path components, so "/a/bc" is not under "/a/b". An equal
        // path counts as covered, so a duplicate returns false.
        File(target).startsWith(otherPath)
    }
    if (overlaps) {
        return false
    }
    // Prune items that lie at or under the new file
    val newPath = target
    val iterator = set.iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        // remove if item is a subpath of the new file
        if (item.absoluteFile.startsWith(newPath)) {
            iterator.remove()
        }
    }
    set.add(file)
    return true
}
