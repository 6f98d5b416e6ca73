/*
 * Callback interface that delivers a single Boolean result through onResult.
 */
package callback

interface BoolCallback {
    fun onResult(isEnable: Boolean)
}
