/*
 * Lists four walker variants that callers can choose among by name.
 */
package app.scan

enum class WalkerType {
    WalkerApache,
    WalkerContentResolver,
    WalkerFiles,
    WalkerFilesOreo,
}
