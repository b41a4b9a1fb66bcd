/*
 * Holds four untyped slots (kind, primary, secondary, tertiary) whose meaning depends on which
 * constructor filled them. Each method casts those slots to the types it expects. The constructors
 * store things such as a view model store with a factory and creation extras, a constraint widget
 * container with a result list and a measure object, layout sizes with two sized views, or
 * parallel lists of keyframe animations built from component pairs. kind records which constructor
 * ran, for toString and getLinearLayout. Call a method only on an instance whose constructor put
 * the matching types into the slots it reads, or its casts throw.
 */
package app.compat

import android.animation.Animator
import android.content.ClipDescription
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.MenuProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.alarm.ui.state.StateSource
import app.analyzer.WidgetMeasure
import app.animation.AnimationValues
import app.curve.KeyframeCurves
import app.input.ResourceSource
import app.keyframe.MaskShapeAnimation
import app.locale.ScrollListener
import app.mask.ComponentPair
import app.measurer.WidgetMeasurer
import app.operation.OperationHost
import app.sizing.LayoutSize
import app.sizing.SizedView
import app.solver.ValueTable
import app.solver.ValueTableSource
import app.widgets.ConstraintWidget
import app.widgets.ConstraintWidgetContainer
import app.widgets.DimensionBehaviour
import java.util.concurrent.CopyOnWriteArrayList

open class ViewStateHolder : OperationHost, ResourceSource, ScrollListener, SizedView {
    /**
     * Every constructor sets this, but only toString (value 3) and getLinearLayout (value 12) read
     * it.
     */
    var kind: Int = 0
    var primary: Any? = null
    var tertiary: Any? = null
    var secondary: Any? = null

    /**
     * Leaves secondary and tertiary null, so only setAnimationValues is usable, and the base
     * getResult then returns null.
     */
    constructor() {
        kind = 11
        primary = AnimationValues()
        secondary = null
    }

    /**
     * Builds the key from the class's canonical name under a fixed prefix, so repeated calls with
     * the same class share one stored instance. Local and anonymous classes have no canonical name
     * and are rejected before the store is touched.
     */
    fun getViewModel(modelClass: Class<*>): ViewModel {
        val name = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getOrCreateViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", modelClass)
    }

    /**
     * Needs primary to be a ViewModelStore, secondary CreationExtras and tertiary a
     * ViewModelProvider.Factory, as the store/factory constructors set them. A stored model of the
     * requested class is handed back. Otherwise a new one is created and put under the key.
     */
    fun getOrCreateViewModel(key: String, modelClass: Class<*>): ViewModel {
        val store = primary as ViewModelStore

        var viewModel = store.get(key)

        // Also true when nothing is stored under the key, since null is never an instance, so a
        // missing entry and an entry of another class both lead to creation.
        if (!modelClass.isInstance(viewModel)) {
            // Copies the default extras, so adding the key does not change the extras kept in
            // secondary for later calls.
            val extras = MutableCreationExtras(secondary as CreationExtras)
            extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key

            @Suppress("UNCHECKED_CAST")
            val viewModelClass = modelClass as Class<ViewModel>
            // A factory class without a two-argument create raises AbstractMethodError at call
            // time, and the fallback then calls the one-argument form without extras.
            viewModel = try {
                (tertiary as ViewModelProvider.Factory).create(viewModelClass, extras)
            } catch (e: AbstractMethodError) {
                (tertiary as ViewModelProvider.Factory).create(viewModelClass)
            }

            // the store clears the view model it replaces
            store.put(key, viewModel)
            return viewModel
        }

        (tertiary as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel as ViewModel)

        return viewModel as ViewModel
    }

    /**
     * For kind 3 this prints nine entries of the ValueTable in primary and then the table itself.
     * Other kinds use the default Object string. The two-source constructor leaves primary null,
     * so unless it is assigned later the output is "[ ] null".
     */
    override fun toString(): String {
        if (kind == 3) {
            val sb = StringBuilder("[ ")
            val vTable = primary as ValueTable?
            if (vTable != null) {
                // Reads indices 0 through 8, so the table's values must hold at least nine
                // entries.
                for (i in 0 until 9) {
                    sb.append((primary as ValueTable).let { table -> table.values[i] })
                    sb.append(" ")
                }
            }
            sb.append("] ").append(primary)
            return sb.toString()
        }
        return super.toString()
    }

    /**
     * Applies width w and height h to the given container while its minimum sizes are zeroed, then
     * restores the old minimums. It then runs a layout with pass set to y on the container held in
     * secondary, which need not be the argument.
     */
    fun measureContainer(container: ConstraintWidgetContainer, y: Int, w: Int, h: Int) {
        val oldWidth = container.minWidth
        val oldHeight = container.minHeight

        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(w)
        container.setHeight(h)

        // Example: a previous minWidth of -5 comes back as 0, while 120 comes back as 120.
        container.minWidth = if (oldWidth < 0) 0 else oldWidth
        container.minHeight = if (oldHeight < 0) 0 else oldHeight

        (secondary as ConstraintWidgetContainer).pass = y
        (secondary as ConstraintWidgetContainer).layout()
    }

    /**
     * Refills the list in primary, in child order, with each direct child whose horizontal or
     * vertical behaviour is MATCH_CONSTRAINT.
     */
    fun collectMatchConstraintWidgets(container: ConstraintWidgetContainer) {
        val collected = primary

        (collected as MutableList<Any>).clear()

        // The size is read once, so the loop walks exactly the children present when the call
        // started.
        val size = container.children.size

        var i = 0

        while (i < size) {
            val widget = container.children[i] as ConstraintWidget
            val isMatchConstraint = widget.dimensionBehaviors[0] == DimensionBehaviour.MATCH_CONSTRAINT || widget.dimensionBehaviors[1] == DimensionBehaviour.MATCH_CONSTRAINT

            if (isMatchConstraint) {
                collected.add(widget)
            }

            i++
        }

        // Set even when no child matched.
        container.dependencyGraph.needsRebuild = true
    }

    /**
     * Copies the widget's behaviours and current size into the one reused WidgetMeasure in
     * tertiary. It lets widgetMeasure fill in measured values, writes them back to the widget, and
     * returns whether a further solver pass was requested. The same measure object serves every
     * call, so its fields are only valid until the next call.
     */
    fun measureWidget(
        strategy: Int,
        targetWidget: ConstraintWidget,
        widgetMeasure: WidgetMeasurer
    ): Boolean {
        val measure = tertiary as WidgetMeasure
        measure.horizontalBehavior = targetWidget.dimensionBehaviors[0]
        measure.verticalBehavior = targetWidget.dimensionBehaviors[1]
        measure.horizontalDimension = targetWidget.getWidth()
        measure.verticalDimension = targetWidget.getHeight()
        // Cleared before measuring so a flag left from an earlier widget cannot leak into this
        // result.
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy

        val isHorizontalMatch = measure.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val isVerticalMatch = measure.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
        val hasRatio = targetWidget.dimensionRatio > 0f

        // a match constraint already resolved through the ratio is measured as fixed
        if (isHorizontalMatch && hasRatio && targetWidget.resolvedMatchConstraintDefault[0] == 4) {
            measure.horizontalBehavior = DimensionBehaviour.FIXED
        }
        if (isVerticalMatch && hasRatio && targetWidget.resolvedMatchConstraintDefault[1] == 4) {
            measure.verticalBehavior = DimensionBehaviour.FIXED
        }

        widgetMeasure.measure(targetWidget, measure)

        targetWidget.setWidth(measure.measuredWidth)
        targetWidget.setHeight(measure.measuredHeight)

        // The baseline ends up kept only when the measured distance is positive. measureStrategy
        // is reset to 0 once the values are copied.
        measure.also {
            targetWidget.hasBaseline = it.measuredHasBaseline
            targetWidget.baselineDistance = it.measuredBaseline
            targetWidget.hasBaseline = targetWidget.baselineDistance > 0
        }.measureStrategy = 0

        return measure.measuredNeedsSolverPass
    }

    /**
     * Open hook for subclasses; the base ignores p and returns secondary unchanged.
     */
    open fun getResult(p: AnimationValues): Any? {
        return this.secondary
    }

    /**
     * Overwrites the single AnimationValues object in primary instead of making a new one, so a
     * caller must read it before the next call. The filled object is then passed to getResult.
     */
    fun setAnimationValues(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        return (primary as AnimationValues).apply {
            this.startFrame = startFrame
            this.endFrame = endFrame
            this.startValue = startValue
            this.endValue = endValue
            this.linearProgress = linearProgress
            this.interpolatedProgress = interpolatedProgress
            this.overallProgress = overallProgress
        }.let { getResult(it) }
    }

    /**
     * secondary must be a LayoutSize. A layoutWidth of -1 defers to the SizedView in primary, and
     * 0 or -2 defers to the one in tertiary. Any other value is returned as is, for example 240
     * gives 240.
     */
    override fun getWidth(): Int {
        val config: LayoutSize = this.secondary as LayoutSize
        if (config.layoutWidth == -1) {
            return (primary as SizedView).getWidth()
        }
        if (config.layoutWidth == 0 || config.layoutWidth == -2) {
            return (tertiary as SizedView).getWidth()
        }
        return config.layoutWidth
    }

    /**
     * Same rules as getWidth, applied to layoutHeight with the same two views.
     */
    override fun getHeight(): Int {
        val config: LayoutSize = this.secondary as LayoutSize
        if (config.layoutHeight == -1) {
            return (this.primary as SizedView).getHeight()
        }
        if (config.layoutHeight == 0 || config.layoutHeight == -2) {
            return (tertiary as SizedView).getHeight()
        }
        return config.layoutHeight
    }

    override fun getLayoutWidthConfig(): Int {
        return (this.secondary as LayoutSize).layoutWidthConfig
    }

    override fun getLayoutHeightConfig(): Int {
        return (this.secondary as LayoutSize).layoutHeightConfig
    }

    /**
     * Only 0 is turned into WRAP_CONTENT; every other value, negative ones included, passes
     * straight into the LayoutParams.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams? {
        var width: Int = (this.secondary as LayoutSize).layoutWidth
        if (width == 0) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        var height: Int = (this.secondary as LayoutSize).layoutHeight
        if (height == 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return ViewGroup.LayoutParams(width, height)
    }

    override fun getDefault(): Any? = null

    /**
     * Any non-null value in primary that is not a Uri makes this cast throw; getClipDescription
     * and getImageUri do the same with tertiary and secondary.
     */
    override fun getUri(): Uri? {
        return this.primary as Uri?
    }

    override fun getClipDescription(): ClipDescription? {
        return this.tertiary as ClipDescription?
    }

    /**
     * Returns null when the provider is disabled, when it has no fix, or when the LocationManager
     * in tertiary throws, for example a SecurityException without location permission. A failure
     * is only logged at debug level.
     */
    fun getLastKnownLocation2(provider: String): Location? {
        var result: Location? = null
        try {
            if ((this.tertiary as LocationManager).isProviderEnabled(provider)) {
                (this.tertiary as LocationManager).getLastKnownLocation(provider).also<Location?>({ result = it })
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return result
    }

    fun dispatchMenuItemSelected(item: MenuItem): Boolean {
        // any stops at the first provider that returns true, so later providers are not asked. The
        // copy-on-write list can be changed during the walk without error.
        return (tertiary as CopyOnWriteArrayList<MenuProvider>).any { it.onMenuItemSelected(item) }
    }

    /**
     * end() rather than cancel() moves the Animator in primary to its end state and fires its end
     * listeners. The verbose log names whatever is in tertiary.
     */
    override fun cancelAnimator() {
        (primary as Animator).end()
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + tertiary + " has been canceled.")
        }
    }

    /**
     * Returns primary as a LinearLayout whatever kind is.
     */
    fun getLinearLayout(): LinearLayout {
        when (this.kind) {
            12 -> {
                return this.primary as LinearLayout
            }

            else -> return this.primary as LinearLayout
        }
    }

    /**
     * Sets up the copy-on-write list in tertiary that dispatchMenuItemSelected walks; the callback
     * and the empty map are only stored here.
     */
    constructor(callback: Runnable?) {
        kind = 5
        primary = callback
        tertiary = CopyOnWriteArrayList<Any?>()
        secondary = HashMap<Any?, Any?>()
    }

    override fun getImageUri(): Uri? {
        return secondary as Uri?
    }

    companion object {
        @JvmStatic
        var sInstance: ViewStateHolder? = null
    }

    /**
     * Sets up the LocationManager in tertiary that getLastKnownLocation2 queries.
     */
    constructor(context: Context, locationManager: LocationManager) {
        kind = 1
        secondary = TwilightState()
        primary = context
        tertiary = locationManager
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, CreationExtras.Empty) {
        kind = 8
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) {
        kind = 8
        primary = store
        tertiary = factory
        secondary = defaultExtras
    }

    /**
     * Uses the owner's default creation extras only when the owner provides them; otherwise it
     * uses empty extras.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    ) {
        kind = 8
    }

    /**
     * Sets up what collectMatchConstraintWidgets, measureWidget and measureContainer read: the
     * result list, the container and one reusable WidgetMeasure.
     */
    constructor(container: ConstraintWidgetContainer?) {
        kind = 4
        primary = ArrayList<Any>()
        secondary = container
        tertiary = WidgetMeasure()
    }

    /**
     * Same slot layout as the no-argument constructor, except that the base getResult now returns
     * source.
     */
    constructor(source: StateSource?) {
        kind = 11
        primary = AnimationValues()
        tertiary = null
        secondary = source
    }

    /**
     * primary is left null here, which is the slot toString reads for kind 3.
     */
    constructor(source: ValueTableSource, other: ValueTableSource) {
        kind = 3
        secondary = source
        tertiary = other
    }

    /**
     * Builds two lists parallel to items. For each index i, primary[i] animates the shape
     * keyframes of items[i] and tertiary[i] is the animation made from its curves. Every item must
     * be a ComponentPair or the cast throws; an empty list gives two empty lists.
     */
    constructor(items: MutableList<out Any?>) {
        kind = 10
        primary = ArrayList<Any?>(items.size)
        tertiary = ArrayList<Any?>(items.size)
        secondary = items
        for (i in 0 until (secondary as List<*>).size) {
            with(primary as MutableList<Any?>) {
                add(MaskShapeAnimation(((this@ViewStateHolder.secondary as List<*>)[i] as ComponentPair).shape.keyframes as List<*>))
            }
            val holder = ((secondary as List<*>)[i] as ComponentPair).curves
            with(tertiary as MutableList<Any?>) {
                add((holder as KeyframeCurves).createAnimation())
            }
        }
    }

    /**
     * Slot order: first goes to secondary, second to primary and third to tertiary.
     */
    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        kind = type
        primary = second
        tertiary = third
        secondary = first
    }

    // the last argument only tells this constructor apart from the one above
    constructor(first: Any?, second: Any?, third: Any?, type: Int, marker: Int) {
        // Here first goes to primary, second to tertiary and third to secondary.
        kind = type
        primary = first
        tertiary = second
        secondary = third
    }

    /**
     * Does nothing, whatever the kind.
     */
    override fun reset() {
        return
    }

    /**
     * primary and tertiary are handed on as the two indicator views; either may be null.
     */
    override fun onScrollChanged(scrollView: NestedScrollView) {
        ScrollHelper.updateScrollIndicators(scrollView, primary as View?, tertiary as View?)
    }
}
