/*
 * Implements an immutable coroutine context as a left-leaning list: each node holds one element
 * plus everything added before it in left. Lookups walk from the newest element back, fold visits
 * the oldest first, and plus rebuilds the list, keeping any ContinuationInterceptor in the newest
 * slot.
 */
package coroutines.context

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor

internal class CombinedContext(
	private val left: kotlin.coroutines.CoroutineContext,
	private val element: kotlin.coroutines.CoroutineContext.Element,
) : kotlin.coroutines.CoroutineContext,
	Serializable {

	override fun <E : kotlin.coroutines.CoroutineContext.Element> get(key: kotlin.coroutines.CoroutineContext.Key<E>): E? {
		var curr = this
		while (true) {
			// Newest first: a key found in element wins without looking further left.
			curr.element[key]?.let { return it }
			val next = curr.left
			if (next is CombinedContext) {
				curr = next
			} else {
				return next[key]
			}
		}
	}

	override fun <R> fold(
		initial: R,
		operation: (R, kotlin.coroutines.CoroutineContext.Element) -> R,
	): R = operation(left.fold(initial, operation), element)

	override fun minusKey(key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext {
		// If this node's element has the key, dropping it leaves left; otherwise removal recurses,
		// and an unchanged left returns this node itself so callers can compare by identity.
		element[key]?.let { return left }
		val newLeft = left.minusKey(key)
		return when {
			newLeft === left -> this
			newLeft === kotlin.coroutines.EmptyCoroutineContext -> element
			else -> CombinedContext(newLeft, element)
		}
	}

	private fun size(): Int {
		var cur = this
		// One node already holds two elements, left and element; each further CombinedContext on
		// the left adds one, so A+B+C gives 3.
		var size = 2
		while (true) {
			cur = cur.left as? CombinedContext ?: return size
			size++
		}
	}

	private fun contains(element: kotlin.coroutines.CoroutineContext.Element): Boolean =
		get(element.key) == element

	/**
	 * Equal sizes, plus every element of other found here with an equal value, mean the same set
	 * of elements regardless of order.
	 */
	override fun equals(other: Any?): Boolean = this === other || other is CombinedContext && other.size() == size() &&
			other.containsAll(this)

	private fun containsAll(context: CombinedContext): Boolean {
		var cur = context
		while (true) {
			if (!contains(cur.element)) return false
			val next = cur.left
			if (next is CombinedContext) {
				cur = next
			} else {
				return contains(next as kotlin.coroutines.CoroutineContext.Element)
			}
		}
	}

	override fun hashCode(): Int = left.hashCode() + element.hashCode()

	override fun plus(context: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext =
		if (context === kotlin.coroutines.EmptyCoroutineContext) {
			this
		} else {
			context.fold<kotlin.coroutines.CoroutineContext>(this) { acc, element ->
				val removed = acc.minusKey(element.key)
				if (removed === kotlin.coroutines.EmptyCoroutineContext) {
					element
				} else {
					val interceptor = removed[ContinuationInterceptor]
					if (interceptor == null) {
						CombinedContext(removed, element)
					} else {
						val left = removed.minusKey(ContinuationInterceptor)
						if (left === kotlin.coroutines.EmptyCoroutineContext) {
							CombinedContext(element, interceptor)
						} else {
							CombinedContext(
								CombinedContext(left, element),
								interceptor
							)
						}
					}
				}
			}
		}

	override fun toString(): String = "[" + fold("") { acc, element ->
		if (acc.isEmpty()) element.toString() else "$acc, $element"
	} + "]"

}
