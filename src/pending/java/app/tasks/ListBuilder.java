/*
 * Abstract growable array with copy-on-write sharing: shared marks an elements array that must be
 * copied before the next write. add rejects null, grows the array through ensureCapacity, then
 * appends. newCapacity works out the new length. Subclasses supply process.
 */
package app.tasks;

import com.google.android.gms.internal.play_billing.f1_2;

import java.util.Arrays;

import app.api.ResultCallback;
import app.billing.BillingOperation;
import app.tasks5.TaskSource;

public abstract class ListBuilder {
	public Object[] elements;
	public int size;
	public boolean shared;

	public ListBuilder() {
		f1_2.j(4, "initialCapacity");
		this.elements = new Object[4];
		this.size = 0;
	}

	public ListBuilder(BillingOperation[] elements, boolean shared, int size) {
		this.elements = elements;
		// shared can be true only when an array was actually supplied.
		this.shared = (elements != null && shared);
		this.size = size;
	}
	
	public abstract void process(ResultCallback callback, TaskSource taskSource);

	/**
	 * Returns current if required already fits. Otherwise it grows to current*1.5+1, and if that
	 * is still short, to the smallest power of two at or above required. For example, current 4
	 * and required 5 gives 7, while current 4 and required 20 gives highestOneBit(19)=16, doubled
	 * to 32. A negative required means size plus the requested count overflowed int. A negative
	 * result clamps to MAX_VALUE.
	 */
	public static int newCapacity(final int current, final int required) {
		if (required < 0) {
			throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
		}
		if (required <= current) {
			return current;
		}
		final int grown = current + (current >> 1) + 1;
		int expanded = grown;
		if (grown < required) {
			final int highestOneBit = Integer.highestOneBit(required - 1);
			expanded = highestOneBit + highestOneBit;
		}
		int result;
		if ((result = expanded) < 0) {
			result = Integer.MAX_VALUE;
		}
		return result;
	}

	public void add(final Object e) {
		// getClass throws NullPointerException for null, so null elements are rejected.
		e.getClass();
		this.ensureCapacity(1);
		this.elements[this.size++] = e;
	}
	
	public void ensureCapacity(final int minCap) {
		final int n = this.elements.length;
		final int length = newCapacity(n, this.size + minCap);
		// A shared array is replaced by a private copy before any write, even when its capacity
		// already suffices.
		if (length > n || this.shared) {
			this.elements = Arrays.copyOf(this.elements, length);
			this.shared = false;
		}
	}
}
