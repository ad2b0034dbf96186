/*
 * Groups three jobs that share untyped fields, so the role of mView, mCallback and holder depends
 * on which method is called. For an ImageView, loadAttributes reads icon attributes from XML into
 * the view's drawable, tint list and tint mode, and applyTint later reapplies the tint, with extra
 * handling on API 21. buildRegistration checks that the register function, unregister function and
 * holder are set, then packs them with the holder's IdentityKey into an R1_2.
 * onBillingOverrideError logs the failure through the BillingOverrideClient in holder and then
 * runs mCallback as a Runnable.
 */
package app.tasks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.gms.internal.measurement.R1_2;
import com.google.android.gms.internal.play_billing.o0_2;

import java.util.concurrent.TimeoutException;

import app.checks.Checks;
import app.core2.BillingOverrideClient;
import app.core2.SessionConstants;
import app.measurement.BroadcastSender;
import app.resources.DialogUtils;
import app.tint.TintInfo;
import app.ui.attrs.Styleable;
import ui.walk.ViewTagHolder;
import app.views.ImageViewTints;
import app.widget.DrawableTintUtil;
import app.widget.DrawableTints;

public final class ImageTintHelper {
	public Object mView;
	public Object mCallback;
	public Object holder;
	/**
	 * buildRegistration passes this value unchanged to RegistrationTask; the ImageView constructor
	 * sets it to 0.
	 */
	public int flags;

	public ImageTintHelper(ImageView imageView) {
		this.flags = 0;
		this.mView = imageView;
	}

	/**
	 * Nothing happens when the view has no drawable. On API 21, the view's own image tint list and
	 * mode take priority. Otherwise the TintInfo in mCallback is applied, if one is present.
	 */
	public void applyTint() {
		final ImageView mView = (ImageView) this.mView;
		final Drawable drawable = mView.getDrawable();
		if (drawable != null) {
			DrawableTintUtil.fixDrawable(drawable);
		}
		if (drawable != null) {
			final int sdkInt = Build.VERSION.SDK_INT;
			// This condition holds only when SDK_INT is exactly 21.
			if (sdkInt <= 21 && sdkInt == 21) {
				// The TintInfo in holder is created once and then reused. All four of its fields
				// are reset on each call, so values from an earlier call cannot carry over.
				if (this.holder == null) {
					this.holder = new TintInfo();
				}
				final TintInfo tintInfo = (TintInfo) this.holder;
				tintInfo.tintList = null;
				tintInfo.hasTintList = false;
				tintInfo.tintMode = null;
				tintInfo.hasTintMode = false;
				final ColorStateList imageTintList = mView.getImageTintList();
				if (imageTintList != null) {
					tintInfo.hasTintList = true;
					tintInfo.tintList = imageTintList;
				}
				final PorterDuff.Mode imageTintMode = mView.getImageTintMode();
				if (imageTintMode != null) {
					tintInfo.hasTintMode = true;
					tintInfo.tintMode = imageTintMode;
				}
				// Returning here keeps the fallback tint in mCallback from being applied on top.
				// If neither value is set, control falls through to that fallback.
				if (tintInfo.hasTintList || tintInfo.hasTintMode) {
					DrawableTints.tintDrawable(drawable, tintInfo, mView.getDrawableState());
					return;
				}
			}
			final TintInfo tintInfo2 = (TintInfo) this.mCallback;
			if (tintInfo2 != null) {
				DrawableTints.tintDrawable(drawable, tintInfo2, mView.getDrawableState());
			}
		}
	}
	
	/**
	 * In this method mView is the register function, mCallback the unregister function, and holder
	 * a ListenerHolder whose key must be an IdentityKey. The cast fails if the key is of another
	 * type.
	 */
	public R1_2 buildRegistration() {
		Checks.check("Must set register function", this.mView != null);
		Checks.check("Must set unregister function", this.mCallback != null);
		Checks.check("Must set holder", this.holder != null);
		ListenerHolder holder = (ListenerHolder) this.holder;
		IdentityKey key = (IdentityKey) holder.key;
		Checks.checkNotNull(key, "Key must not be null");
		return new R1_2(new RegistrationTask(this, holder, this.flags), new R1_2(this, 12, key), 9, false);
	}

	/**
	 * Reads Styleable.iconAttrs and applies them. Index 1 supplies a drawable only when the view
	 * has none, index 2 supplies a tint list, and index 3 supplies a tint mode.
	 */
	public void loadAttributes(AttributeSet attributeSet, int i) {
		final ImageView mView = (ImageView) this.mView;
		final Context context = mView.getContext();
		final int[] iconAttrs = Styleable.iconAttrs;
		final BroadcastSender attributes = BroadcastSender.obtain(context, attributeSet, iconAttrs, i);
		// The attribute data is saved on the view through ViewTagHolder before any value is read.
		ViewTagHolder.saveAttributeData(mView, mView.getContext(), iconAttrs, attributeSet, (TypedArray) attributes.content, i);
		try {
			Drawable drawable = mView.getDrawable();
			final TypedArray typedArray = (TypedArray) attributes.content;
			if (drawable == null) {
				final int resourceId = typedArray.getResourceId(1, -1);
				// -1 is the default returned when index 1 is absent, so it means no resource is
				// given.
				if (resourceId != -1) {
					drawable = DialogUtils.getDrawable(mView.getContext(), resourceId);
					if (drawable != null) {
						mView.setImageDrawable(drawable);
					}
				}
			}
			final Drawable drawable2 = drawable;
			if (drawable2 != null) {
				DrawableTintUtil.fixDrawable(drawable2);
			}
			if (typedArray.hasValue(2)) {
				ImageViewTints.setImageTintList(mView, attributes.getColorStateList(2));
			}
			if (typedArray.hasValue(3)) {
				// The stored int is parsed into a PorterDuff mode, with null passed as the
				// default.
				final PorterDuff.Mode mode = DrawableTintUtil.parseTintMode(typedArray.getInt(3, -1), null);
				final int sdkInt = Build.VERSION.SDK_INT;
				mView.setImageTintMode(mode);
				// On API 21 only, when a tint list is set, the drawable's state is synced to the
				// view and the drawable is reassigned, so the view picks up the new mode.
				if (sdkInt == 21) {
					final Drawable drawable3 = mView.getDrawable();
					if (drawable3 != null && mView.getImageTintList() != null) {
						if (drawable3.isStateful()) {
							drawable3.setState(mView.getDrawableState());
						}
						mView.setImageDrawable(drawable3);
					}
				}
			}
		} finally {
			// The finally block recycles the attributes even if reading one of them throws.
			attributes.recycle();
		}
	}

	/**
	 * In this method holder must be a BillingOverrideClient and mCallback a Runnable. A
	 * TimeoutException logs code 114 and any other throwable logs 107, both with 28 and the shared
	 * failure result. mCallback runs after the log in either case.
	 */
	public void onBillingOverrideError(Throwable throwable) {
		if (throwable instanceof TimeoutException) {
			BillingOverrideClient billingOverrideClient = (BillingOverrideClient) holder;
			billingOverrideClient.logFailure(114, 28, SessionConstants.failureResult);
			o0_2.g("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", throwable);
		} else {
			BillingOverrideClient billingOverrideClient2 = (BillingOverrideClient) holder;
			billingOverrideClient2.logFailure(107, 28, SessionConstants.failureResult);
			o0_2.g("BillingClientTesting", "An error occurred while retrieving billing override.", throwable);
		}
		((Runnable) mCallback).run();
	}

	/**
	 * Leaves the fields null and flags at 0; they must be assigned before buildRegistration or
	 * onBillingOverrideError is called.
	 */
	public ImageTintHelper() {
	}
}
