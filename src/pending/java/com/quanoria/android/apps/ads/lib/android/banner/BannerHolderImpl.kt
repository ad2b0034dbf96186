/*
 * Keeps a banner ad that lives as a child of a RelativeLayout container in step with the
 * activity's lifecycle. It pauses and resumes that ad view with the activity and reloads it on
 * resume after a failed load. The AdListener sends each load outcome to logAdState, which logs
 * only when the outcome changes from success to failure or back. Both release and onDestroy lead
 * to destroy. destroy resets the container's size, destroys and removes the ad view, unregisters
 * the lifecycle observer and hands the holder to onDispose.
 */
package com.quanoria.android.apps.ads.lib.android.banner

import android.util.Log
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import ads.AdError
import ads.AdListener
import ads.AdRequest
import ads.AdView
import ads.LoadAdError

import banner.BannerHolder

class BannerHolderImpl(
	val activity: FragmentActivity,
	val autoShow: Boolean,
	val container: RelativeLayout,
	val onDispose: (BannerHolder) -> Unit,
) : BannerHolder, DefaultLifecycleObserver {
	/**
	 * Stays null until the first load result arrives. It becomes true after a failed load and
	 * false after a success, and onResume reads it to decide whether to retry.
	 */
	var lastLoadFailed: Boolean? = null

	val adListener =
		object : AdListener() {
			override fun onAdFailedToLoad(adError: LoadAdError) {
				logAdState(adError)
			}

			override fun onAdLoaded() {
				logAdState(null)
			}
		}

	fun logAdState(adError: AdError?) {
		val loadFailed = adError != null
		val previousLoadFailedState = lastLoadFailed
		lastLoadFailed = loadFailed
		// Logs only on a change. For example, the results success, success, failure log twice:
		// once for the first success (null to false) and once for the failure.
		if (previousLoadFailedState != lastLoadFailed) {
			val description =
				sequenceOf(
					"BannerAd",
					"LoadAndShow",
					adError ?: "Success",
				).joinToString(" - ")

			Log.d("halo_ads_lib", arrayOf<Any>(description).joinToString(", "))
		}
	}

	fun destroy() {
		(container.layoutParams as ViewGroup.LayoutParams).run {
			height = ViewGroup.LayoutParams.WRAP_CONTENT
			width = ViewGroup.LayoutParams.MATCH_PARENT
			container.layoutParams = this
		}

		findBannerView()?.destroy()
		container.removeAllViews()

		activity.lifecycle.removeObserver(this)
		onDispose(this)
	}

	/**
	 * Takes the first child of the container that is an AdView, or null when there is none.
	 */
	fun findBannerView() = container.children.map { it as? AdView }.filterNotNull().firstOrNull()

	override fun onResume(owner: LifecycleOwner) {
		// Retry loading when the previous load failed
		if (lastLoadFailed == true) {
			findBannerView()?.let {
				it.loadAd(AdRequest.Builder().build())
			}
		}
		// Runs after any retry, so a reloaded banner is resumed as well.
		findBannerView()?.resume()
	}

	override fun onPause(owner: LifecycleOwner) {
		findBannerView()?.pause()
	}

	override fun release() {
		destroy()
	}

	override fun onDestroy(owner: LifecycleOwner) {
		destroy()
	}
}
