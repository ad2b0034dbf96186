/*
 * Keeps one untyped value in target together with two ints, position and kind, and each
 * constructor decides what target holds: a char buffer, a token reader for a tree of elements, a
 * list, a complication field Bundle, a 10-slot int array or a set of dialog parameters. Every
 * other method casts target to the one type it needs, so a method works only on a holder built by
 * the matching constructor and otherwise throws ClassCastException. position changes meaning with
 * that use: written length, nesting depth, a bit set, a complication type, a dialog theme or a
 * billing request code.
 */
package app.core2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.support.wearable.complications.ComplicationData
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertController.RecycleListView
import com.google.android.gms.internal.play_billing.o0_2
import com.google.android.gms.internal.play_billing.u2_2
import com.google.android.gms.internal.play_billing.v2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Collections

/**
 * A holder whose stored data and meaning depend on its kind.
 * Char arrays it holds can be handed back to a shared pool.
 */
open class MultiTypeHolder : e0.o_2 {
    /**
     * The actually stored data.
     * The type depends on where this is used.
     */
    @JvmField
    var target: Any? = null

    /**
     * Shared by every mode: append2 and toString read it as a char count, readElement as nesting
     * depth, setInt and getIndex as a bit set, build and putParcelable as the complication type,
     * createDialog as the theme and requestBilling as the request code.
     */
    @JvmField
    var position: Int = 0

    /**
     * Only toString reads it; kind 1 is the char-buffer mode, and the other constructors set 2 to
     * 6.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Stores the values as given, with no check that target suits kind.
     */
    constructor(position: Int, kind: Int, target: Any?) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    /**
     * Reads an object while nested values are read through [callRecursive],
     * so deep nesting does not grow the call stack.
     */
    suspend fun DeepRecursiveScope<Unit, T8.k_2>.readObject(): T8.k_2 {
        // h(6) opens the object; if the next code peeked right after it is 4, the input is
        // rejected before any member is read.
        val lexer = target as Q0.c_2
        var token = lexer.h(6).toInt()
        if (lexer.E().toInt() == 4) {
            // The throw after each q call stops this branch even if q returns normally.
            Q0.c_2.q(lexer, "Unexpected leading comma", 0, null, 6)
            throw NullPointerException()
        }
        val result = LinkedHashMap<String, T8.k_2>()
        while (lexer.d()) {
            val key = lexer.k()
            lexer.h(5)
            // callRecursive runs the value read inside the enclosing DeepRecursiveFunction, so a
            // nested value adds no JVM stack frame.
            result[key] = callRecursive(Unit)
            // Code 4 repeats the loop for another member, 7 leaves it, and any other code is
            // reported as an error.
            token = lexer.g().toInt()
            if (token != 4) {
                if (token != 7) {
                    Q0.c_2.q(lexer, "Expected end of the object or comma", 0, null, 6)
                    throw NullPointerException()
                }
                break
            }
        }

        // token still holds the code from h(6) when the loop body never ran, and then h(7)
        // consumes the end; a final 4 means the loop stopped right after a comma.
        if (token == 6) {
            lexer.h(7)
        } else if (token == 4) {
            U8.j_2.g(lexer, "object")
            throw NullPointerException()
        }

        // LinkedHashMap keeps keys in input order; a repeated key keeps its first position but
        // takes the last value.
        return T8.v_2(result)
    }

    override fun b(view: View): Boolean {
        (target as BottomSheetBehavior<*>).I(position)
        return true
    }

    fun build(): ComplicationData {
        // Looks up the required field names for the type in position; a type outside the array
        // bounds throws ArrayIndexOutOfBoundsException.
        val requiredFields: Array<String> = ComplicationData.c[position]
        for (field: String in requiredFields) {
            val fields: Bundle = target as Bundle
            if (!fields.containsKey(field)) {
                throw IllegalStateException("Field ${field} is required for type $position")
            }

            // Ensure the protected image fields only allow unprotected ones as well.
            if (fields.containsKey("ICON_BURN_IN_PROTECTION") &&
                !fields.containsKey("ICON")
            ) {
                throw IllegalStateException(
                    "Field ICON must be provided when field " +
                            "ICON_BURN_IN_PROTECTION is provided.",
                )
            }
            if (fields.containsKey("SMALL_IMAGE_BURN_IN_PROTECTION") &&
                !fields.containsKey("SMALL_IMAGE")
            ) {
                throw IllegalStateException(
                    "Field SMALL_IMAGE must be provided when " +
                            "field SMALL_IMAGE_BURN_IN_PROTECTION is provided.",
                )
            }
        }
        return ComplicationData(this)
    }

    /**
     * Creates the dialog from the collected parameters without showing it.
     */
    fun createDialog(): o.i_2 {
        // The context comes from the parameters, while the theme comes from position as stored by
        // the constructor.
        val dialog = o.i_2((target as o.f_2).a, position)
        val params = target as o.f_2
        val controller = dialog.f
        // When e is set, d and c are never copied to the controller.
        if (params.e != null) {
            controller.w = params.e
        } else {
            if (params.d != null) {
                controller.d = params.d
                // The safe calls skip updating a view that is null, but the value stays stored in
                // the controller.
                controller.u?.setText(params.d)
            }
            if (params.c != null) {
                controller.s = params.c
                controller.t?.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(params.c)
                }
            }
        }
        if (params.f != null) {
            controller.e = params.f
            controller.v?.text = params.f
        }
        if (params.g != null) {
            // The codes -1, -2 and -3 are the DialogInterface constants BUTTON_POSITIVE,
            // BUTTON_NEGATIVE and BUTTON_NEUTRAL.
            controller.d(-1, params.g, params.h)
        }
        if (params.i != null) {
            controller.d(-2, params.i, params.j)
        }
        if (params.k != null) {
            controller.d(-3, params.k, params.l)
        }
        // A list view is built only when item labels (n) or an adapter (o) were given.
        if (params.n != null || params.o != null) {
            val listView = params.b.inflate(
                controller.A,
                null
            ) as RecycleListView

            // With s, a c_2 adapter is always built; otherwise a supplied adapter o wins, else a
            // g_2 adapter shows n in text1 of layout C when t is set, or D otherwise.
            val adapter = if (params.s) {
                o.c_2(
                    params,
                    params.a,
                    controller.B,
                    params.n,
                    listView
                )
            } else {
                val layout = if (params.t) {
                    controller.C
                } else {
                    controller.D
                }
                params.o ?: o.g_2(
                    params.a, layout,
                    android.R.id.text1, params.n
                )
            }
            controller.x = adapter
            controller.y = params.u
            // When both p and v are set, only p is installed.
            if (params.p != null) {
                listView.onItemClickListener = o.d_2(params, controller)
            } else if (params.v != null) {
                listView.onItemClickListener = o.e_2(params, listView, controller)
            }
            // Single choice (t) wins over multiple choice (s) when both are set.
            if (params.t) {
                listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            } else if (params.s) {
                listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
            }
            controller.f = listView
        }
        if (params.q != null) {
            controller.g = params.q
            controller.h = false
        }
        // Cancel settings and listeners are reset on each call, whatever was collected; the key
        // listener is set only when m is present.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        if (params.m != null) {
            dialog.setOnKeyListener(params.m)
        }
        return dialog
    }

    /**
     * Grows to the larger of 2 * index and index + minCapacity. Example: index 10, minCapacity 3,
     * size 12 gives newSize 13, which is below 20, so the copy has 20 chars. Because of <=, it
     * also grows when newSize equals the size.
     */
    fun ensureCapacity(index: Int, minCapacity: Int) {
        val newSize = index + minCapacity
        val content = target as CharArray
        if (content.size <= newSize) {
            target = content.copyOf(if (newSize < 2 * index) 2 * index else newSize)
        }
    }

    /**
     * Bit 7 of position is set only by setInt(7, ...); until then the result is 65535.
     */
    fun getIndex(): Int {
        return if (position and (1 shl 7) != 0) {
            (target as IntArray)[7]
        } else {
            65535
        }
    }

    fun putParcelable(key: String, value: Parcelable?) {
        // Runs before the Bundle is touched, so if it throws the fields stay unchanged.
        ComplicationData.b(position, key)
        val fields: Bundle = target as Bundle
        // A null value removes the key instead of storing null.
        if (value == null) {
            fields.remove(key)
            return
        }
        val stored: Any = value
        if (stored is String) {
            fields.putString(key, stored)
        } else {
            fields.putParcelable(key, value)
        }
    }

    fun readElement(): T8.k_2 {
        val lexer = target as Q0.c_2
        val tc = lexer.E()
        val element: T8.k_2
        // Peeked code 1 reads the text with k(), 0 with l(), 6 an object and 8 an array; any other
        // code is an error.
        if (tc.toInt() == 1) {
            element = readPrimitive(true)
        } else if (tc.toInt() == 0) {
            element = readPrimitive(false)
        } else if (tc.toInt() == 6) {
            // position counts the object nesting depth; when it reaches exactly 200, that object
            // and everything inside it is read through DeepRecursiveFunction instead.
            if (++position != 200) {
                var token = lexer.h(6).toInt()
                if (lexer.E().toInt() == 4) {
                    Q0.c_2.q(lexer, "Unexpected leading comma", 0, null, 6)
                    throw NullPointerException()
                }
                val result = LinkedHashMap<String, T8.k_2>()
                while (lexer.d()) {
                    val key = lexer.k()
                    lexer.h(5)
                    result[key] = readElement()
                    token = lexer.g().toInt()
                    if (token == 4) {
                        continue
                    }
                    if (token != 7) {
                        Q0.c_2.q(lexer, "Expected end of the object or comma", 0, null, 6)
                        throw NullPointerException()
                    }
                    break
                }
                if (token == 6) {
                    lexer.h(7)
                } else if (token == 4) {
                    U8.j_2.g(lexer, "object")
                    throw NullPointerException()
                }
                element = T8.v_2(result)
            } else {
                // Too deeply nested: continue on the heap instead of the call stack.
                element = DeepRecursiveFunction<Unit, T8.k_2> {
                    // Inside the heap-based reader, objects go to readObject and every other value
                    // to readElement.
                    if (lexer.E().toInt() == 6) readObject() else readElement()
                }(Unit)
            }
            // Restores the depth on normal return; a thrown error leaves it raised.
            position--
        } else {
            if (tc.toInt() != 8) {
                Q0.c_2.q(lexer, "Cannot read Json element because of unexpected " + U8.j_2.l(tc), 0, null, 6)
                throw NullPointerException()
            }
            element = readArray()
        }
        return element
    }

    /**
     * Elements are read while d() is true; code 4 and code 9 pass on, and any other code is
     * reported at offset lexer.b.
     */
    fun readArray(): T8.e_2 {
        val lexer = target as Q0.c_2
        var token = lexer.g().toInt()
        if (lexer.E().toInt() == 4) {
            Q0.c_2.q(lexer, "Unexpected leading comma", 0, null, 6)
            throw NullPointerException()
        }
        val result = ArrayList<T8.k_2>()
        while (lexer.d()) {
            result.add(readElement())
            token = lexer.g().toInt()
            if (token != 4) {
                val position = lexer.b
                if (token != 9) {
                    Q0.c_2.q(lexer, "Expected end of the array or comma", position, null, 4)
                    throw NullPointerException()
                }
            }
        }
        // Same end handling as for objects: code 8 left in token means an empty array, and a final
        // 4 is reported as an error.
        if (token == 8) {
            lexer.h(9)
        } else if (token == 4) {
            U8.j_2.g(lexer, "array")
            throw NullPointerException()
        }
        return T8.e_2(result)
    }

    fun readPrimitive(isString: Boolean): T8.z_2 {
        val lexer = (target as Q0.c_2)
        val string = if (!isString) lexer.l() else lexer.k()
        // Only unquoted text "null" becomes the shared null element; a quoted "null" stays a
        // string.
        if (!isString && string == "null") return T8.s_2.INSTANCE
        return T8.p(string, isString)
    }

    /**
     * Adds the array to the shared pool under the pool lock, and b keeps the running char total.
     */
    fun recycleBuffer() {
        val pool = U8.b_2.c
        val content = target as CharArray
        synchronized(pool) {
            val size = pool.b
            // Only keep the array while the pool stays below its limit.
            if (content.size + size < U8.a_2.a) {
                pool.b = size + content.size
                pool.a.addLast(content)
            }
        }
    }

    /**
     * An out-of-range index changes nothing; with the 10-slot array from kind 5, only bits 0 to 9
     * can be set.
     */
    fun setInt(index: Int, value: Int) {
        if (index >= 0 && index < (target as IntArray).size) {
            position = position or (1 shl index)
            (target as IntArray)[index] = value
        }
    }

    /**
     * createDialog later passes g and h as the positive button; a listener that is not a w0.r_2
     * throws ClassCastException.
     */
    fun setButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) {
        val controller = target as o.f_2
        controller.g = text
        controller.h = listener as w0.r_2?
    }

    /**
     * Setting t makes createDialog build a single-choice list with u checked and p as the click
     * listener.
     */
    fun setSingleChoiceItems(
        items: Array<CharSequence>?,
        checkedItem: Int, listener: DialogInterface.OnClickListener?
    ) {
        val controller = target as o.f_2
        controller.n = items
        controller.p = listener
        controller.u = checkedItem
        controller.t = true
    }

    /**
     * Example: at position 4, appending "abc" fills slots 4 to 6 and moves position to 7; an empty
     * string changes nothing.
     */
    fun append2(str: String) {
        val len: Int = str.length
        if (len == 0) return
        ensureCapacity(position, len)
        val content = target as CharArray
        str.toCharArray(content, position, 0, str.length)
        position = position + len
    }

    /**
     * position picks the request name: 2, 3, 6 and 7 have their own names, and any other value
     * falls back to QUERY_SKU_DETAILS_ASYNC.
     */
    fun requestBilling(listener: v2) {
        val client = target as q_2
        val requestType = position
        try {
            // A missing service throws here, so it takes the same failure path as a failed
            // transaction.
            if (client.B == null) {
                throw NullPointerException()
            }
            val service: com.google.android.gms.internal.play_billing.h_2 = client.B
            val packageName = client.z.packageName
            val requestName = when (requestType) {
                2 -> "LAUNCH_BILLING_FLOW"
                3 -> "ACKNOWLEDGE_PURCHASE"
                6 -> "START_CONNECTION"
                7 -> "QUERY_PRODUCT_DETAILS_ASYNC"
                else -> "QUERY_SKU_DETAILS_ASYNC"
            }
            val callback = p(listener)
            val proxy: O4.a_2 = service as com.google.android.gms.internal.play_billing.f_2
            val data = proxy.c1()
            data.writeString(packageName)
            data.writeString(requestName)
            data.writeStrongBinder(callback)
            try {
                // Transaction code 1 is sent with flag 1, which is IBinder.FLAG_ONEWAY, and with
                // no reply parcel; the parcel is recycled even if transact throws.
                proxy.g.transact(1, data, null, 1)
            } finally {
                data.recycle()
            }
        } catch (exception: Exception) {
            // On any failure the listener is marked with d and its pending result is completed
            // with 0.
            client.C(107, 28, v_2.s)
            o0_2.g(
                "BillingClientTesting",
                "An error occurred while retrieving billing override.",
                exception)
            val result: Int = 0
            listener.d = true
            val future = listener.b
            if (future != null) {
                val state = future.b
                // Complete the pending result with 0 and release the references.
                if (u2_2.f.D(state, null, result)) {
                    u2_2.d(state)
                    listener.a = null
                    listener.b = null
                    listener.c = null
                }
            }
        }
    }

    /**
     * Only the first position chars of the buffer are returned; other kinds use the default Object
     * string.
     */
    override fun toString(): String {
        return if (kind == 1) {
            String(target as CharArray, 0, position)
        } else {
            super.toString();
        }
    }

    constructor(configuration: T8.i_2, lexer: Q0.c_2) {
        // Kind 2 holders read element trees, and position starts at depth 0.
        kind = 2
        target = lexer
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        // Kind 3 gets a one-element list holding null with position 1, kind 5 gets a 10-slot int
        // array, and any other kind leaves target null.
        when (kind) {
            3 -> {
                position = 1
                target = Collections.singletonList<Any?>(null)
            }
            5 -> target = IntArray(10)
        }
    }

    constructor(context: Context) : this(context, o.i_2.h(context, 0))

    constructor(context: Context, theme: Int) {
        kind = 6
        // The wrapper uses the resolved theme, but position keeps the raw theme argument that
        // createDialog passes on.
        target = o.f_2(ContextThemeWrapper(context, o.i_2.h(context, theme)))
        position = theme
    }

    constructor(items: ArrayList<*>) {
        kind = 3
        position = 0
        target = items
    }

    /**
     * Types 7 and 4 start with IMAGE_STYLE set to 1, after the same ComplicationData.b call that
     * putParcelable makes.
     */
    constructor(type: Int) {
        kind = 4
        position = type
        val bundle = Bundle()
        target = bundle
        if (type == 7 || type == 4) {
            ComplicationData.b(type, "IMAGE_STYLE")
            bundle.putInt("IMAGE_STYLE", 1)
        }
    }
}
