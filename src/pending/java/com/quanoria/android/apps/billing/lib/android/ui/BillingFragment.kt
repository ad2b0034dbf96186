/*
 * Shows the billing products for the group given by the groupId argument, loaded through the
 * shared repository cast to BillingManager. Loading starts when the view is created and runs again
 * on retry. A null result reveals a failure button for reloading. The fragment adds itself to the
 * manager's listeners in a0 and removes itself in d0.
 */
package com.quanoria.android.apps.billing.lib.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.launch

import provider.BillingHolder

import billing.BillingManager
import billing.ProductRepository
import billing.PurchaseStateListener

import listener.RetryClickListener

import adapter.ProductAdapter

import analytics.AppLog

import progress.LoaderAction

import com.melralor.gps.area.calculator.R

class BillingFragment : Fragment(), PurchaseStateListener {

	companion object {
		const val NO_GROUP = 0x0
		/**
		 * Does nothing when the fragment has no view; otherwise it replaces the list's adapter
		 * with one over the given items.
		 */
		fun showProducts(fragment: BillingFragment, list: List<Any>) {
			fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
				it.setHasFixedSize(true)
				it.layoutManager = LinearLayoutManager(it.context)
				val decor = DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL)
				it.addItemDecoration(decor)
				it.adapter = ProductAdapter(fragment, list, fragment.getRepository())
			}
		}
	}

	fun getRepository(): ProductRepository {
		// Throws when BillingHolder holds no repository, so it must be set before any caller runs.
		return BillingHolder.repository ?: throw IllegalArgumentException("Required value was null.")
	}

	fun loadProductList() {
		// A missing groupId argument throws before the coroutine starts.
		val groupId = arguments?.getInt("groupId")
				?: throw IllegalArgumentException("groupId not set")
		lifecycleScope.launch {
			val failureButton = view?.findViewById<Button>(R.id.failureButton)
			val loader = view?.findViewById<ContentLoadingProgressBar>(R.id.loader)
			// Empties the list before loading, so products from an earlier load stay hidden during
			// the reload.
			showProducts(this@BillingFragment, mutableListOf())
			failureButton?.visibility = View.GONE
			loader?.post(LoaderAction(loader, 0))
			(getRepository() as BillingManager).loadProducts(groupId)?.let {
				// showProducts returns Unit, so the Elvis branch that shows the failure button
				// runs only when loadProducts returns null.
				showProducts(this@BillingFragment, it)
			} ?: failureButton?.apply { visibility = View.VISIBLE }
			loader?.post(LoaderAction(loader, 3))
		}
	}

	override fun a0(savedInstanceState: Bundle?) {
		super.a0(savedInstanceState)
		(getRepository() as BillingManager).listeners.add(this)
	}

	override fun d0() {
		(getRepository() as BillingManager).listeners.remove(this)
		super.d0()
	}

	override fun m0() {
		super.m0()
		AppLog.Tracker.logger.log("BillingView")
	}

	/**
	 * Reruns the whole load, hiding the failure button again.
	 */
	override fun onRetry() {
		loadProductList()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.billing_layout, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// With no attached context, the method neither wires retry nor starts loading.
		val context = context ?: return
		val failureButton = view.findViewById<Button>(R.id.failureButton)
		failureButton?.setOnClickListener(RetryClickListener(this))
		// Puts the failure message and the reload hint on separate lines of the button.
		view.findViewById<Button>(R.id.failureButton)
			?.setText("${context.getString(R.string.failedToLoadProducts)}\n${context.getString(R.string.clickToReload)}")

		loadProductList()
	}
}
