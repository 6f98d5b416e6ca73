/*
 * Holds a path and an sdCard flag as a value type.
 */
package app.search.model

data class FileUI(val sdCard: Boolean, val path: String)
