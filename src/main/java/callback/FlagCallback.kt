/*
 * Callback interface that reports one Boolean flag through onResult.
 */
package callback

interface FlagCallback {
    fun onResult(flag: Boolean)
}
