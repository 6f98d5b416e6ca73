/*
 * Declares suspending walks over one given path, or over all.
 */
package app.scan

interface FileWalker {
    suspend fun walk(path: String)
    suspend fun walkAll()
}
