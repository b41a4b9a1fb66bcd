/*
 * Packs many small callbacks into one Function0 whose action is chosen by the integer kind fixed
 * at construction. target is cast to a different type for each kind, so a kind paired with the
 * wrong target fails with ClassCastException when invoked. invoke() sends kinds 0–8 and 16 to
 * run(), which only performs side effects, while kinds 9–15 compute and return a value such as a
 * system service, an input connection or a release flag. run() flushes observer queues, settles
 * pending focus targets, applies recorded layout changes, marks layout dirty and posts view work.
 */
package app.callbacks

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ViewFactoryHolder
import helpers.LazyHolder

import com.example.alarm.App.Activitys.Alarm.Screen.AlarmScreenActivity
import com.example.alarm.App.Activitys.Alarm.Screen.SnoozeScreenActivity
import com.example.alarm.App.Activitys.Timer.TimerActivity

import app.ui.ComposeHost
import layout.LayoutNodeOwner
import layout.NodeBase

import app.stack.ObjectStack

import nodes.TreeNode

import targets.FocusInvalidations
import app.focus.TraversalNode

import tracking.ChangeRecord
import tracking.ChangeTracker

import util.Helpers

import app.text.InputConnectionHost
import input.InputHost
import input.RefCountedAdapter

import widgets.HandlerView
import widgets.PostedTask

import helpers.ComposeUtils

import kotlin.jvm.internal.Lambda

// A single lambda class whose behaviour is selected by `kind`.
class TaskLambda(val target: Any, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Chooses the activity type by kind: 13 and 14 pick the alarm and snooze screens, and any
     * other kind (15 when reached from invoke()) treats target as TimerActivity.
     */
    fun audioManager(): AudioManager {
        val ctx = when (kind) {
            13 -> (target as AlarmScreenActivity).getSystemService(Context.AUDIO_SERVICE)
            14 -> (target as SnoozeScreenActivity).getSystemService(Context.AUDIO_SERVICE)
            else -> (target as TimerActivity).getSystemService(Context.AUDIO_SERVICE)
        }
        // A null result from the service lookup makes this cast throw instead of returning.
        return ctx as AudioManager
    }

    override fun invoke(): Any {
        return when (kind) {
            // These kinds act only through run() and return Unit. Other kinds return
            // a value, and unknown kinds return target unchanged.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 16 -> {
                run()
                Unit
            }
            // Kind 9 reaches the input method service through the context of the host's view.
            9 -> {
                val host = target as InputHost
                host.view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            10 -> {
                val adapter = target as RefCountedAdapter
                // Writes refCount()-1 back into counter. For example, a count of 1 becomes 0 and
                // released is true, while a count of 0 becomes -1 and the check below throws.
                val remaining = adapter.refCount() - 1
                adapter.counter.set(remaining)
                if (!(adapter.refCount() >= 0)) {
                    throw IllegalStateException(
                        "AdapterWithRefCount.decrementRefCount called too many times " +
                            "(refCount=${adapter.refCount()})"
                        )
                }
                val released = adapter.refCount() == 0
                if (released) {
                    adapter.delegate.javaClass
                }
                // True only when this call brought the count to exactly zero. This Boolean is what
                // invoke returns for kind 10.
                return released
            }
            11 -> {
                val host = target as InputConnectionHost
                // Each call builds a new connection on the host's target view. Passing false means
                // it is not a full editor, per the Android constructor.
                BaseInputConnection(host.targetView, false)
            }
            // Kind 12 returns whatever ComposeUtils.resolve yields for the holder.
            12 -> ComposeUtils.resolve(target as LazyHolder)
            13, 14, 15 -> audioManager()
            else -> target
        }
    }

    fun run() {
        when (kind) {
            0 -> {
                // The whole flush repeats while ApplyScheduler.hasPending(target) reports more
                // work, so work still pending after a pass triggers another pass.
                do {
                    val scheduler = target as ApplyScheduler
                    // The lock serialises flushes across threads. Because the lock is re-entrant,
                    // isApplying is what makes a nested call from an onChanged callback on the
                    // same thread skip the flush instead of iterating again.
                    synchronized(scheduler.observers) {
                        if (!scheduler.isApplying) {
                            scheduler.isApplying = true
                            try {
                                val order = scheduler.observers
                                val size = order.size
                                if (size > 0) {
                                    val items = order.content
                                    var i = 0
                                    do {
                                        val observer = items[i] as ScopedObserver
                                        val callbacks = observer.pendingValues
                                        val listSize = callbacks.count
                                        // Each observer receives its pending values in index
                                        // order, and its queue is then emptied.
                                        for (j in 0 until listSize) {
                                            observer.onChanged.invoke(callbacks.get(j))
                                        }
                                        callbacks.clear()
                                        i++
                                    } while (i < size)
                                }
                            } finally {
                                // Resetting in finally keeps an exception thrown by a callback
                                // from leaving the scheduler marked as applying, which would make
                                // every later flush skip its work.
                                scheduler.isApplying = false
                            }
                        }
                    }
                } while (ApplyScheduler.hasPending(target))
            }
            1 -> {
                // Kind 1 drains three queues in order. pendingNodes are expanded into
                // pendingTargets, pendingEntries are checked against those targets, and each
                // target's state is then refreshed. The closing checks require all three queues to
                // end empty.
                val state = target as FocusInvalidations

                // Collect the target nodes reachable below each pending node (kind bit 0x400).
                for (entry in state.pendingNodes) {
                    val treeNode = (entry as TreeNode).node
                    check(treeNode.isAttached)
                    val stack = ObjectStack<TreeNode?>(arrayOfNulls(16))
                    val firstChild = treeNode.child
                    var atRoot: Boolean
                    // With no child, atRoot starts true, so the first pass pushes the start node's
                    // children through Helpers.pushChildren. Otherwise the child seeds the stack.
                    if (firstChild == null) {
                        atRoot = true
                    } else {
                        stack.add(firstChild)
                        atRoot = false
                    }
                    var expanded: TreeNode = treeNode
                    search@ while (true) {
                        if (atRoot) {
                            Helpers.pushChildren(stack, expanded)
                            atRoot = false
                            continue
                        }
                        if (!stack.isNotEmpty()) {
                            break
                        }
                        expanded = stack.removeAt(stack.size - 1) as TreeNode
                        // The stack starts with capacity 16. When a popped node's
                        // aggregateChildKinds lacks the 0x400 bit, atRoot is set so that the next
                        // pass pushes that node's children.
                        if ((expanded.aggregateChildKinds and 0x400) == 0) {
                            atRoot = true
                            continue
                        }
                        // Walks down the child chain to the first node carrying the 0x400 bit.
                        // Only TraversalNode matches are recorded, and continue@search ends the
                        // walk there, so nodes below a match are not visited.
                        var current: TreeNode? = expanded
                        while (current != null) {
                            if ((current.kinds and 0x400) != 0) {
                                if (current is TraversalNode) state.pendingTargets.add(current)
                                continue@search
                            }
                            current = current.child
                        }
                    }
                }

                state.pendingNodes.clear()

                // gotFocus holds targets found under a pending entry. In the last pass, membership
                // here forces an update even when a target's state is unchanged.
                val gotFocus = LinkedHashSet<TraversalNode>()
                for (childEntry in state.pendingEntries) {
                    val blockNode = (childEntry as TreeNode).node
                    if (blockNode.isAttached) {
                        check(blockNode.isAttached)
                        val stack = ObjectStack<TreeNode?>(arrayOfNulls(16))
                        val current = blockNode.child
                        if (current == null) {
                            Helpers.pushChildren(stack, blockNode)
                        } else {
                            stack.add(current)
                        }
                        var lastTraversal: TraversalNode? = null
                        var didMultipleLevels = false
                        // hasFocused stays true unless some node found under this entry is already
                        // in pendingTargets. didMultipleLevels becomes true once a second
                        // TraversalNode is found.
                        var hasFocused = true
                        while (stack.isNotEmpty()) {
                            val next = stack.removeAt(stack.size - 1) as TreeNode
                            // In this pass, a node lacking the 0x400 bit in its aggregate has its
                            // children pushed at once.
                            if ((next.aggregateChildKinds and 0x400) == 0) {
                                Helpers.pushChildren(stack, next)
                                continue
                            }
                            var node: TreeNode? = next
                            while (node != null) {
                                if ((node.kinds and 0x400) != 0) {
                                    if (node is TraversalNode) {
                                        if (lastTraversal != null) {
                                            didMultipleLevels = true
                                        }
                                        if (state.pendingTargets.contains(node)) {
                                            gotFocus.add(node)
                                            hasFocused = false
                                        }
                                        lastTraversal = node
                                    }
                                    // The chain walk stops at the first node with the bit, whether
                                    // or not it is a TraversalNode.
                                    break
                                }
                                node = node.child
                            }
                        }
                        // This block is reached when no node found under the entry was pending.
                        // With at most one TraversalNode found, only its state is read. With two
                        // or more, handleMultipleTargets receives the entry. In either case the
                        // check then fails.
                        if (hasFocused) {
                            if (!didMultipleLevels) {
                                lastTraversal?.state
                            } else {
                                ComposeUtils.handleMultipleTargets(childEntry)
                            }
                            (childEntry as NodeBase).javaClass
                            throw IllegalStateException("Check failed.")
                        }
                    }
                }
                state.pendingEntries.clear()

                // Only attached targets are refreshed. An update is dispatched when refreshState
                // changed the state or the target is in gotFocus, so an unchanged state still
                // dispatches for a target found under a pending entry.
                for (traversalNode in state.pendingTargets) {
                    if (traversalNode.isAttached) {
                        val oldFocus = traversalNode.state
                        traversalNode.refreshState()
                        if (oldFocus != traversalNode.state || traversalNode in gotFocus) {
                            ComposeUtils.dispatchUpdate(traversalNode)
                        }
                    }
                }
                state.pendingTargets.clear()
                gotFocus.clear()

                check(state.pendingNodes.isEmpty())
                check(state.pendingEntries.isEmpty())
                check(state.pendingTargets.isEmpty())
            }
            2 -> (target as TraversalNode).notifyChange()
            3 -> {
                // Applies recorded changes in two passes, first for layout owners and then for
                // single nodes. Each key list is paired index by index with its record list, so
                // ownerRecords[k] belongs to layoutOwners[k].
                val tracker = target as ChangeTracker
                val nodes = HashSet<NodeBase>()

                val modifiedFlags = tracker.layoutOwners
                val flagsSize = modifiedFlags.size
                val flagsData = tracker.ownerRecords
                var k = 0
                if (flagsSize > 0) {
                    val keys = modifiedFlags.content
                    do {
                        val flagOwner = keys[k] as LayoutNodeOwner
                        val flagVal = flagsData.content[k] as ChangeRecord
                        // For an owner, the record is applied to the head of its node chain, and
                        // only when that head is attached. Detached entries are dropped when the
                        // lists are cleared.
                        val head = flagOwner.nodeChain.head as TreeNode
                        if (head.isAttached) {
                            ChangeTracker.applyChange(head, flagVal)
                        }
                    } while (++k < flagsSize)
                }
                // Both parallel lists are cleared together so their indices stay aligned for the
                // next recording.
                modifiedFlags.clear()
                flagsData.clear()

                val valueNodes = tracker.nodes
                val nodesSize = valueNodes.size
                val childFlagsData = tracker.nodeRecords
                k = 0
                if (nodesSize > 0) {
                    val keys = valueNodes.content
                    do {
                        val node = keys[k] as NodeBase
                        val flags = childFlagsData.content[k] as ChangeRecord
                        // Nodes that are no longer attached are skipped but still removed by the
                        // clear below.
                        if (node.isAttached) {
                            ChangeTracker.applyChange(node, flags)
                        }
                    } while (++k < nodesSize)
                }
                valueNodes.clear()
                childFlagsData.clear()

                for (node in nodes) {
                    node.update()
                }
            }
            4 -> {
                val owner = target as LayoutNodeOwner
                val delegate = owner.layoutDelegate
                // Marks measurement dirty, and lookahead too when the delegate has lookahead
                // state. Nothing is remeasured here.
                delegate.measureState.isDirty = true
                val lookahead = delegate.lookaheadState
                if (lookahead != null) {
                    lookahead.isLookaheadDirty = true
                }
            }
            5 -> {
                val host = target as ComposeHost
                // A null next makes this a no-op.
                host.next?.invalidateLayer()
            }
            // Kind 6 calls the wrapped one-argument function with ComposeHost.UPDATE_CALLBACK and
            // ignores its result.
            6 -> {
                (target as Function1<Any?, Any?>).invoke(ComposeHost.UPDATE_CALLBACK)
            }
            7 -> {
                val androidView = target as AndroidComposeView
                // The event is re-sent only when a previous motion event exists and its masked
                // action is 7 or 9. resendTime records the uptime, and the stored runnable is
                // posted to the view's queue.
                val events = androidView.previousMotionEvent
                if (events != null) {
                    val action = events.getActionMasked()
                    if (action == 7 || action == 9) {
                        androidView.resendTime = SystemClock.uptimeMillis()
                        androidView.post(androidView.resendMotionEventRunnable)
                    }
                }
            }
            8 -> {
                (target as ViewFactoryHolder).javaClass
            }
            else -> {
                // The default branch, reached for kind 16 from invoke(), posts a PostedTask built
                // from the view and the constant 3 onto that same view.
                val view = target as HandlerView
                view.post(PostedTask(view, 3))
            }
        }
    }
}
