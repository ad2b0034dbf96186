/*
 * Static helpers exposed to Java through @JvmStatic: resource and night-mode lookups, message and
 * error dialogs, intent launching, state-flow builders over LocationFlows, list helpers and
 * safe-parcel reads passed to SafeParcelReader. Many members forward to one shared body, so a
 * change to showTextDialog, startActivityFrom or a SafeParcelReader call reaches every name that
 * forwards to it. Dialogs are found again by fixed tags in the caller's fragment manager. The
 * error path passes its exception through a static field of ErrorReportDialog instead of the
 * dialog's arguments.
 */
package maps.internal.listeners

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import A8.t_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.dialog.BaseDialog
import app.dynamiclink.AnalyticsEvents
import app.dialog.ErrorReportDialog
import app.dialog.MessageDialog
import app.lifecycle.LifecycleManager
import app.orientation.Navigation
import app.orientation.ScreenKey
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.melralor.gps.area.calculator.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The app-helper part of the R8-merged LocationUtils facade: strings, theme checks, the shared
 * error / message dialogs and intent launching. (Its SafeParcelReader part is the Maps SDK's.)
 */
object LocationUtils {
    /**
     * Fragment.getString resolves through requireContext, so this throws IllegalStateException
     * while the fragment is not attached.
     */
    @JvmStatic
    fun getString(id: Int, fragment: Fragment): String = fragment.getString(id)

    @JvmStatic
    fun getStringFromResource(id: Int, fragment: Fragment): String = fragment.getString(id)

    /** The screen's Navigation (menu, orientation, logged name); null for keys that carry none. */
    @JvmStatic
    fun asRootSource(key: ScreenKey?): Navigation? = key as? Navigation

    /**
     * Only the night bits of uiMode count. For example, 0x21 masks to 0x20 and gives true, and
     * 0x11 masks to 0x10 and gives false.
     */
    @JvmStatic
    fun isNightMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    @JvmStatic
    fun isDarkTheme(context: Context): Boolean = isNightMode(context)

    /** Null for NaN, so a missing reading is not shown as a number. */
    @JvmStatic
    fun nonNaN(value: Double): Double? = if (value.isNaN()) null else value

    /** Decimal degrees with up to six places and a dot, e.g. 48.137154. */
    @JvmStatic
    fun formatCoordinate(degrees: Double): String =
        DecimalFormat("0.######", DecimalFormatSymbols(Locale.US)).format(degrees)

    /**
     * Float overload of nonNaN; infinities pass through unchanged.
     */
    @JvmStatic
    fun nonNaN(value: Float): Float? = if (value.isNaN()) null else value

    /** The error dialog: a failure title, the message, and a button that reports [exception]. */
    @JvmStatic
    fun showError(fragment: Fragment, message: String, exception: Throwable) =
        showErrorDialog(fragment.childFragmentManager, fragment, fragment.requireContext(), message, exception)

    /**
     * The activity form uses supportFragmentManager with the activity as lifecycle owner. The
     * fragment form uses childFragmentManager, so the same tag can be open once in each manager.
     */
    @JvmStatic
    fun showError(activity: FragmentActivity, message: String, exception: Throwable) =
        showErrorDialog(activity.supportFragmentManager, activity, activity, message, exception)

    /**
     * displayError, showErrorFragment and collectError add no behaviour; each forwards to a
     * showError overload.
     */
    @JvmStatic
    fun displayError(activity: FragmentActivity, message: String, error: Throwable) = showError(activity, message, error)

    @JvmStatic
    fun showErrorFragment(fragment: Fragment, message: String, error: Throwable) = showError(fragment, message, error)

    @JvmStatic
    fun collectError(fragment: Fragment, message: String, error: Throwable) = showError(fragment, message, error)

    /**
     * The success and info messages share the "MessageDialog" tag, so a new one replaces whichever
     * is open.
     */
    @JvmStatic
    fun showSuccessMessage(message: String, fragment: Fragment) = showMessageDialog(fragment, R.string.success, message)

    @JvmStatic
    fun collectMessage(message: String, fragment: Fragment) = showSuccessMessage(message, fragment)

    /**
     * showMessage, collectTitle and showDialog below all reach this body.
     */
    @JvmStatic
    fun showInfoMessage(message: String, fragment: Fragment) = showMessageDialog(fragment, R.string.infoRaw, message)

    @JvmStatic
    fun showMessage(message: String, fragment: Fragment) = showInfoMessage(message, fragment)

    @JvmStatic
    fun collectTitle(message: String, fragment: Fragment) = showInfoMessage(message, fragment)

    /** Starts [intent]; with no app to handle it, says so in a message dialog. */
    @JvmStatic
    fun startActivityFrom(fragment: Fragment, intent: Intent) {
        // Only ActivityNotFoundException is caught; any other failure of startActivity, such as a
        // SecurityException, reaches the caller.
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The fallback also needs the fragment attached, since it reads a string and uses the
            // child fragment manager.
            showInfoMessage(fragment.getString(R.string.noApplicationToOpenWith), fragment)
        }
    }

    /**
     * startActivityFromFragment, launchIntent and collectIntent forward here unchanged.
     */
    @JvmStatic
    fun startActivityFromFragment(fragment: Fragment, intent: Intent) = startActivityFrom(fragment, intent)

    @JvmStatic
    fun launchIntent(fragment: Fragment, intent: Intent) = startActivityFrom(fragment, intent)

    @JvmStatic
    fun collectIntent(fragment: Fragment, intent: Intent) = startActivityFrom(fragment, intent)

    /**
     * Messages and errors use different tags, so an error dialog does not replace an open message,
     * and a message does not replace an open error dialog.
     */
    private fun showMessageDialog(fragment: Fragment, titleId: Int, message: String) =
        showTextDialog(MessageDialog(), fragment.childFragmentManager, fragment, "MessageDialog", fragment.getString(titleId), message)

    /**
     * The exception is set in a static field before the dialog is shown; it is not put into the
     * arguments Bundle.
     */
    private fun showErrorDialog(manager: FragmentManager, owner: LifecycleOwner, context: Context, message: String, exception: Throwable) {
        // The dialog reports whatever error was stored last.
        ErrorReportDialog.pendingError = exception
        // The title is read from context because the activity path has no fragment to read strings
        // from.
        showTextDialog(ErrorReportDialog(), manager, owner, "ErrorReportDialog", context.getString(R.string.failure), message)
    }

    private fun showTextDialog(dialog: BaseDialog, manager: FragmentManager, owner: LifecycleOwner, key: String, title: String, message: String) {
        // A dialog already shown under the key is replaced by the new text.
        (manager.findFragmentByTag(key) as? BaseDialog)?.dismiss()
        // Title and message go in the arguments, which the fragment framework restores when it
        // recreates the dialog.
        dialog.arguments = Bundle().apply {
            putString("title", title)
            putString("message", message)
        }
        dialog.showDialog(manager, owner, key)
    }

    /** A state flow of [transform] over [flow], kept up to date in [scope]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun mapStateIn(scope: CoroutineScope, flow: StateFlow<*>, transform: Function1<Any?, Any?>): StateFlow<Any?> =
        LocationFlows.map(scope, flow as StateFlow<Any?>, transform)

    /**
     * Wraps the state flow from mapStateIn; transformFlow below makes the same call under another
     * name.
     */
    @JvmStatic
    fun mapFlow(scope: CoroutineScope, flow: StateFlow<*>, transform: Function1<Any?, Any?>): t_2 = t_2(mapStateIn(scope, flow, transform))

    @JvmStatic
    fun transformFlow(scope: CoroutineScope, flow: StateFlow<*>, transform: Function1<Any?, Any?>): t_2 = mapFlow(scope, flow, transform)

    /**
     * The casts change only the static type. With erased generics they cannot fail here, so a
     * value of the wrong type fails inside transform.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun combineFlows2(scope: CoroutineScope, first: StateFlow<*>, second: StateFlow<*>, transform: Function2<Any?, Any?, Any?>): t_2 =
        t_2(LocationFlows.combine2(scope, first as StateFlow<Any?>, second as StateFlow<Any?>, transform))

    /**
     * Same call as combineFlows2.
     */
    @JvmStatic
    fun combineFlows(scope: CoroutineScope, first: StateFlow<*>, second: StateFlow<*>, transform: Function2<Any?, Any?, Any?>): t_2 =
        combineFlows2(scope, first, second, transform)

    /**
     * Three-input form; the result starts from transform over the three current values.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun combineFlows3(
        scope: CoroutineScope,
        first: StateFlow<*>,
        second: StateFlow<*>,
        third: StateFlow<*>,
        transform: Function3<Any?, Any?, Any?, Any?>,
    ): t_2 = t_2(LocationFlows.combine3(scope, first as StateFlow<Any?>, second as StateFlow<Any?>, third as StateFlow<Any?>, transform))

    /**
     * asList wraps the array without copying. From Java, the caller's array therefore backs the
     * list, and later writes to that array show through.
     */
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()


    /** A list being built (the R8 name of kotlin's list builder); [build] finishes it. */
    @JvmStatic
    fun newRowBuilder(): MutableList<Any?> = ArrayList()

    /**
     * toList copies, so anything added to the builder afterwards leaves the returned list as it
     * was.
     */
    @JvmStatic
    fun build(builder: MutableList<Any?>): List<Any?> = builder.toList()

    /**
     * newList and finishList are second names for newRowBuilder and build.
     */
    @JvmStatic
    fun newList(): MutableList<Any?> = newRowBuilder()

    @JvmStatic
    fun finishList(builder: MutableList<Any?>): List<Any?> = build(builder)


    /** A message for [showDialog]: the text of [id]. */
    @JvmStatic
    fun createDialog(id: Int, fragment: Fragment): String = fragment.getString(id)

    /** Shows [message] in the information dialog. */
    @JvmStatic
    fun showDialog(message: String, fragment: Fragment) = showInfoMessage(message, fragment)

    /** Opens the support e-mail; bits 2 and 4 of [mask] leave out the subject and the text. */
    @JvmStatic
    fun contactSupport(fragment: Fragment, subject: String?, text: String?, mask: Int) {
        // Bit 2 blanks the subject to an empty string, and bit 4 makes the text null. For example,
        // mask 6 gives subject "" and no text, and mask 0 with a null subject also gives subject
        // "".
        val intent = AnalyticsEvents.analytics.createShareIntent(if (mask and 2 != 0) "" else subject ?: "", if (mask and 4 != 0) null else text)
        startActivityFrom(fragment, intent)
    }

    /**
     * Opens the feedback e-mail (subject: the app's name) with [text]; [onSent] hears whether an app
     * took it. [mask] is the call's default-argument mask.
     */
    @JvmStatic
    fun sendFeedback(fragment: Fragment, text: String, onSent: (Boolean) -> Unit, mask: Int) {
        // requireNotNull throws IllegalArgumentException when LifecycleManager.instance is not
        // set.
        val intent = AnalyticsEvents.analytics.createShareIntent(requireNotNull(LifecycleManager.instance).appName, text)
        // True means only that startActivity found an app to take the intent, not that any mail
        // was sent.
        val sent = try {
            fragment.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            showInfoMessage(fragment.getString(R.string.noApplicationToOpenWith), fragment)
            false
        }
        // In the false case, onSent runs after the fallback message has been shown.
        onSent(sent)
    }


    // The SafeParcelReader part: Play services' safe-parcel format, handed on to the real reader
    // (the decompiled creators of the SDK stand-ins read with these).

    @JvmStatic
    fun validateObjectHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    /**
     * Despite its name, this reads the object header, as validateObjectHeader does. It returns the
     * offset where the object ends, which is the value ensureAtEnd takes.
     */
    @JvmStatic
    fun readHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    @JvmStatic
    fun readObjectHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    /**
     * Moves past a field the caller does not recognise, using the size held in its header.
     */
    @JvmStatic
    fun skipUnknownField(parcel: Parcel, header: Int) = SafeParcelReader.skipUnknownField(parcel, header)

    @JvmStatic
    fun skipField(parcel: Parcel, header: Int) = SafeParcelReader.skipUnknownField(parcel, header)

    /**
     * Throws SafeParcelReader.ParseException unless the parcel's position equals end, so leftover
     * or over-read data shows up here.
     */
    @JvmStatic
    fun ensureAtEnd(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)

    @JvmStatic
    fun validateEnd(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)

    /**
     * The size of the field's payload in bytes, as given by its header.
     */
    @JvmStatic
    fun readSize(parcel: Parcel, header: Int): Int = SafeParcelReader.readSize(parcel, header)

    /** Fails unless a fixed-size field has the [expected] size. */
    @JvmStatic
    fun validateSize(parcel: Parcel, size: Int, expected: Int) {
        if (size != expected) {
            // The size is shown in decimal and hex: expected 4 with size 8 gives "Expected size 4
            // got 8 (0x8)".
            throw SafeParcelReader.ParseException("Expected size $expected got $size (0x${Integer.toHexString(size)})", parcel)
        }
    }

    /**
     * Each fixed-size reader takes a field header and checks the field's size before reading its
     * value.
     */
    @JvmStatic
    fun readInt(parcel: Parcel, header: Int): Int = SafeParcelReader.readInt(parcel, header)

    @JvmStatic
    fun readBoolean(parcel: Parcel, header: Int): Boolean = SafeParcelReader.readBoolean(parcel, header)

    @JvmStatic
    fun readLong(parcel: Parcel, header: Int): Long = SafeParcelReader.readLong(parcel, header)

    @JvmStatic
    fun readByte(parcel: Parcel, header: Int): Byte = SafeParcelReader.readByte(parcel, header)

    /**
     * The return is boxed, so a field written without a value can come back null.
     */
    @JvmStatic
    fun readFloatObject(parcel: Parcel, header: Int): Float? = SafeParcelReader.readFloatObject(parcel, header)

    @JvmStatic
    fun readIBinder(parcel: Parcel, header: Int): IBinder? = SafeParcelReader.readIBinder(parcel, header)

    @JvmStatic
    fun readBundle(parcel: Parcel, header: Int): Bundle? = SafeParcelReader.createBundle(parcel, header)

    @JvmStatic
    fun createString(parcel: Parcel, header: Int): String? = SafeParcelReader.createString(parcel, header)

    @JvmStatic
    fun readString(parcel: Parcel, header: Int): String? = SafeParcelReader.createString(parcel, header)

    @JvmStatic
    fun <T : Parcelable> createParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    /**
     * Same as createParcelable; creator builds the object from the field's bytes.
     */
    @JvmStatic
    fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    @JvmStatic
    fun <T> createTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        SafeParcelReader.createTypedList(parcel, header, creator)

    @JvmStatic
    fun <T> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        SafeParcelReader.createTypedList(parcel, header, creator)

    /**
     * Array counterpart of createTypedList, using the same creator.
     */
    @JvmStatic
    fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? =
        SafeParcelReader.createTypedArray(parcel, header, creator)

    @JvmStatic
    fun createStringList(parcel: Parcel, header: Int): ArrayList<String>? = SafeParcelReader.createStringList(parcel, header)

    @JvmStatic
    fun readStringList(parcel: Parcel, header: Int): ArrayList<String>? = SafeParcelReader.createStringList(parcel, header)

    @JvmStatic
    fun createByteArray(parcel: Parcel, header: Int): ByteArray? = SafeParcelReader.createByteArray(parcel, header)

    @JvmStatic
    fun readByteArray(parcel: Parcel, header: Int): ByteArray? = SafeParcelReader.createByteArray(parcel, header)

}
