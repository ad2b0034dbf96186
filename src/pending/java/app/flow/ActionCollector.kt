/*
 * Routes each emitted value by kind and casts target to match. Kind 0 stores the value in a holder
 * and then throws SuspendAbort, so collection stops after the first value. Kind 1 sets it on a
 * subject's reference. Kind 2 ignores the value and pokes a binding reached through a cleanup
 * reference. Any other kind unwraps a datastore Result: errors are rethrown and data goes to the
 * downstream DragContext.
 */
package app.flow

import app.datastore.Closed
import app.datastore.Data
import app.datastore.Failure
import app.datastore.Result
import app.datastore.Unexpected
import app.errors.NoWhenBranchException
import app.internal.SuspendAbort
import app.lifecycle2.Binding
import app.lifecycle2.CleanupReference
import app.measurement.BroadcastSender
import app.ref.ValueHolder
import app.state.Subject
import app.state.Value

class ActionCollector(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : DragContext {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                // keeps the value and stops the collection
                (this.target as ValueHolder).value = value
                // The throw happens only after the holder is written, so whoever catches the abort
                // can read the value. The exception carries this collector.
                throw SuspendAbort(this)
            }
            1 -> {
                val item = value as Value
                (this.target as Subject).ref.set(item)
            }
            2 -> {
                // releases the reference once its binding is gone, otherwise forwards the change to the binding
                var target = this.target as BroadcastSender
                val reference = target.cleanup as CleanupReference
                // get() returns null once the binding is gone. That case only releases the
                // reference and goes no further.
                var binding: Binding? = reference.get()

                if (binding == null) {
                    reference.release()
                }
                if (binding != null) {
                    val current = target.cleanup as CleanupReference
                    // The bind id and binder are read from the same cleanup reference that yielded
                    // the binding.
                    var mValue = current.bindId
                    val mPostOnBindingUtil = current.binder
                    // A closed binding is skipped. flush runs only when tryBind with 0 returns
                    // true.
                    if (!binding.closed) {
                        if (binding.tryBind(mValue, 0, mPostOnBindingUtil)) {
                            binding.flush()
                        }
                    }
                }
            }
            else -> {
                // Closed and Failure both rethrow their stored error, ending the collection. Only
                // Data reaches the downstream collector.
                when (val state = value as Result<Any?>) {
                    is Closed  -> {
                        throw state.error
                    }
                    is Failure -> {
                        throw state.error
                    }
                    is Data -> {
                        val item = state.value
                        (this.target as DragContext).emit(item)
                    }
                    is Unexpected -> {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    else -> {
                        // Any Result subtype not listed ends here with NoWhenBranchException.
                        throw NoWhenBranchException(0)
                    }
                }
            }
        }
    }
}
