/*
 * Extension helpers for reading Bundle values, showing toasts, checking orientation and night
 * mode, starting activities, and showing titled messages in a SimpleDialog. The activity variants
 * build the dialog themselves under a fixed tag and dismiss any dialog already shown under it. The
 * fragment variants pass the work to SimpleDialog.show. Each failure, success and info variant
 * only adds a title from a string resource. sendIntent shows the error variant when startActivity
 * throws.
 */
@file:Keep
@file:JvmName("Extensions")

package com.quanoria.android.apps.base.ui.lib.android.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast

import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.melralor.gps.area.calculator.R

import dialog.SimpleDialog

/**
 * Casts whatever is stored to T. A value of another type throws ClassCastException, and with a
 * non-nullable T a missing key fails the cast as well.
 */
inline fun <reified T> Bundle.getValue(
	key: String,
) = get(key) as T

/**
 * Uses T? so that a missing key gives null instead of a failed cast.
 */
inline fun <reified T> Bundle.getValueOrNull(
	key: String,
) = getValue<T?>(key)

fun Context.showToast(
	message: String,
	duration: Int = Toast.LENGTH_SHORT,
) = Toast.makeText(
	this,
	message,
	duration,
).also {
	it.show()
}

/**
 * When the fragment is detached, context is null and toString turns it into the text "null"
 * instead of throwing.
 */
fun Fragment.safeGetString(
	@StringRes stringResId: Int,
) = context
	?.getString(stringResId)
	.toString()

fun FragmentActivity.isLandscape() =
	resources.configuration.orientation ==
	Configuration.ORIENTATION_LANDSCAPE

fun FragmentActivity.sendIntent(intent: Intent) {
	// Any exception from startActivity, such as no app handling the intent, becomes an error
	// dialog instead of a crash.
	runCatching {
		startActivity(intent)
	}.onFailure {
		showErrorMessage(getString(R.string.noApplicationToOpenWith))
	}
}

fun Fragment.sendIntent(intent: Intent) {
	// Does nothing while the fragment has no activity.
	activity?.sendIntent(intent)
}

/**
 * The mask keeps only the night bits of uiMode, so the other mode flags do not affect the result.
 */
fun Context.isDarkMode() =
	(resources.configuration.uiMode and
		Configuration.UI_MODE_NIGHT_MASK) ==
		Configuration.UI_MODE_NIGHT_YES

fun FragmentActivity.showMessage(
	title: String,
	description: String,
) {
	val args =
		SimpleDialog.createArguments(
			title,
			description,
		)
	val fragmentClassName = "SimpleDialog"
	val fm = supportFragmentManager
	val scope = lifecycleScope
	// A dialog already shown under this tag is replaced by one with the new text.
	(fm.findFragmentByTag(fragmentClassName) as? SimpleDialog)?.dismiss()
	// Creates the dialog by reflection, which needs SimpleDialog to have a public no-argument
	// constructor.
	SimpleDialog::class.java.newInstance().apply {
		arguments = args
	}.also {
		it.showDialog(fm, scope, fragmentClassName)
	}
}

fun FragmentActivity.showErrorMessage(description: String) {
	showMessage(getString(R.string.failure), description)
}

fun FragmentActivity.showSuccessMessage(description: String) {
	showMessage(getString(R.string.success), description)
}

fun FragmentActivity.showInfoMessage(description: String) {
	showMessage(getString(R.string.infoRaw), description)
}

fun Fragment.showMessage(
	title: String,
	description: String,
) {
	SimpleDialog.show(this, title, description)
}

fun Fragment.showErrorMessage(description: String) {
	showMessage(safeGetString(R.string.failure), description)
}

fun Fragment.showSuccessMessage(description: String) {
	showMessage(safeGetString(R.string.success), description)
}

fun Fragment.showInfoMessage(description: String) {
	showMessage(safeGetString(R.string.infoRaw), description)
}
