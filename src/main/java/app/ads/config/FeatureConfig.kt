package app.ads.config

/**
 * An open base class whose three constructor parameters are not stored as properties.
 */
open class FeatureConfig(
    stop: Int,
    started: Long = 0L,
    stringVal: String = ""
)
