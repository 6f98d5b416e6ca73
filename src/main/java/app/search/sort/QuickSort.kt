/*
 * Sorts saved files in place by ascending size with recursive quicksort over an inclusive index
 * range.
 */
package app.search.sort

import app.search.model.SavedFile

object QuickSort {

    fun quickSort(array: ArrayList<SavedFile>, low: Int, high: Int) {
        if (low < high) {
            var i = low
            var j = high
            // The middle element's size is the pivot; the scans stop on it, so i and j stay within
            // low..high.
            val pivot = array[(low + high) / 2].size

            // partition
            while (i <= j) {
                while (array[i].size < pivot) {
                    i++
                }
                while (array[j].size > pivot) {
                    j--
                }
                if (i <= j) {
                    val tmp = array[i]
                    array[i] = array[j]
                    array[j] = tmp
                    i++
                    j--
                }
            }

            // recursively sort two sub parts
            quickSort(array, low, i - 1)
            // Items before i are at most the pivot, and items from i on are at least it.
            quickSort(array, i, high)
        }
    }
}
