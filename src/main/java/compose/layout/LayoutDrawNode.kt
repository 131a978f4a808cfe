/*
 * Draw modifier node that caches one DrawResult in a shared DrawCache and replays its block on
 * each draw. It registers itself as the cache's params, so the density, layout direction and size
 * the cache reads come from its layout node. The first draw after a reset fills the cache by
 * running CacheDrawLambda through NodeUtils.observeReads, and the drawn flag then skips that step
 * on later draws. reset, which runs on abandon and detach, clears the result and requests a
 * redraw.
 */
package compose.layout

import content.ContentSlot
import draw.CacheDrawLambda
import draw.DrawResult
import functions.Consumer
import modifier.ModifierNode
import node.ContentDrawScope
import node.DrawNode
import node.NodeUtils
import node.ObserverNode
import unit.Density
import unit.LayoutDirection
import app.navigation.AppNavigator

public class LayoutDrawNode(public val drawResultHolder: DrawCache, public var callback: Consumer<Any?>?) :
    ModifierNode(), ObserverNode, DrawCacheParams, DrawNode {
    public override val density: Density
        get() = NodeUtils.requireLayoutNode(this).density

    public override val layoutDirection: LayoutDirection
        get() = NodeUtils.requireLayoutNode(this).layoutDirection

    public override val size: Long
        get() = AppNavigator.toSize(NodeUtils.requireCoordinator(this, 128).measuredSize)

    public var drawn: Boolean = false

    init {
        drawResultHolder.params = this
    }

    public fun reset() {
        drawn = false
        drawResultHolder.drawResult = null
        NodeUtils.invalidateDraw(this)
    }

    public override fun onAbandon() {
        reset()
    }

    public override fun onDetach() {
        reset()
    }

    public override fun onReset() {
    }

    public override fun draw(drawScope: ContentDrawScope) {
        // The draw result is built once and reused until reset() clears it.
        if (!drawn) {
            // Clearing first lets the null check below catch a lambda that sets no result, instead
            // of reusing a stale one.
            drawResultHolder.drawResult = null
            NodeUtils.observeReads(
                this,
                CacheDrawLambda(10, this, drawResultHolder)
            )
            if (drawResultHolder.drawResult == null) {
                ContentSlot.throwIllegalState("DrawResult not defined, did you forget to call onDraw?")
            }
            drawn = true
        }
        val drawResult: DrawResult? = drawResultHolder.drawResult
        drawResult!!.block.invoke(drawScope)
    }
}
