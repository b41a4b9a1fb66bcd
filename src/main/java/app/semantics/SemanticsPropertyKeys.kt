/*
 * Collects Kotlin references to nine file-level variables into one array that Java reads as a
 * static field.
 */
package app.semantics

import kotlin.reflect.KProperty

// The properties through which accessibility properties are set, in the order their setters use.
private var contentDescription: Any? = null
private var stateDescription: Any? = null
private var progressBarRangeInfo: Any? = null
private var paneTitle: Any? = null
private var liveRegion: Any? = null
private var focused: Any? = null
private var isContainer: Any? = null
private var horizontalScrollAxisRange: Any? = null
private var indexForKey: Any? = null

object SemanticsPropertyKeys {
    @JvmField
    val PROPERTIES: Array<KProperty<*>> = arrayOf(
        ::contentDescription, ::stateDescription, ::progressBarRangeInfo, ::paneTitle, ::liveRegion,
        ::focused, ::isContainer, ::horizontalScrollAxisRange, ::indexForKey,
    )
}
