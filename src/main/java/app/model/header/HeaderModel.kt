package app.model.header

import app.search.model.SavedFile
import java.io.Serializable

/**
 * isExpanded is the only mutable field, so it can be toggled in place.
 */
data class HeaderModel(
    val name: String,
    val listFile: List<SavedFile>,
    val size: Long,
    var isExpanded: Boolean = false
) : Serializable, f.j.a.b.a {

    override fun a() = listFile
    override fun b() = false
}
