/*
 * Binds one of four row kinds into a view holder: the constructor overload used fixes type (0
 * feature data, 1 header, 2 contact with avatar, 3 fix status), and bindItem and getViews branch
 * on that type to cast the stored binding and the incoming data. Data-bound rows push values into
 * the binding, mark it changed and execute pending bindings at once. The contact row also starts
 * an avatar image load, and the status row sets visibilities and a tinted icon directly.
 */
package app.features;

import adapter.BoundViewHolder;
import callbacks.LoadCallback;
import kotlin.Pair;
import compat.ResourceCompat;
import model.ContactInfo;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.ViewDataBinding;
import app.ui.rows.HeaderRow;
import app.ui.rows.ItemRow;
import app.ui.rows.Row;
import billingbinding.BillingFeatureDataItemBinding;
import billingbinding.BillingFeatureHeaderItemBinding;
import fixes.FixItemBinding;
import imageloading.ImageLoader;
import imageloading.ImageOptions;
import imageloading.ImageRequest;
import app.ui.actions.ImageTarget;
import app.binding.ItemBaseBinding;
import app.binding.ItemInfoBinding;
import listeners.ThumbnailLayoutListener;
import app.locationproblems.FixStatus;
import app.locationproblems.StatusItem;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

public final class BindingViewHolder extends BoundViewHolder {
    /**
     * Selects the branch in bindItem and getViews; only the constructors set it, and it must match
     * the runtime class of binding or the casts there throw ClassCastException.
     */
    public final int type;
    public final ViewDataBinding binding;

    /**
     * Fix-status rows are type 3, which bindItem and getViews reach through their default
     * branches.
     */
    public BindingViewHolder(FixItemBinding binding) {
        super(binding.root);
        this.type = 3;
        this.binding = binding;
    }

    /**
     * Fills a header row: data must be a HeaderRow, whose title and subtitle go into the header
     * binding.
     */
    private final void bindConfig(int position, Object data) {
        Row entry = (Row) data;
        BillingFeatureHeaderItemBinding bindingConfig = (BillingFeatureHeaderItemBinding) this.binding;
        HeaderRow header = (HeaderRow) entry;
        // setHeader stores the texts and asks for a rebind.
        bindingConfig.setHeader(header.title, header.subtitle);

        // Notifying, requesting a rebind and then executing pending bindings makes the header
        // texts show in this bind pass instead of a later frame, so a reused row does not briefly
        // keep its previous header.
        bindingConfig.notifyPropertyChanged(1);
        bindingConfig.requestRebind();
        ((BillingFeatureHeaderItemBinding) this.binding).executePendingBindings();
    }

    /**
     * Binds a ContactInfo row: the item is set on the binding directly and marked dirty, then the
     * avatar is loaded from imagePath, or from a fixed resource when the path is null.
     */
    private final void bindImage(int position, Object data) {
        ContactInfo item = (ContactInfo) data;

        ItemInfoBinding itemBinding = (ItemInfoBinding) this.binding;
        itemBinding.item_ = item;
        // Bit 1 is ORed into dirtyFlags while holding the binding's lock, so the rebind that
        // follows picks up the new item.
        synchronized (itemBinding) {
            itemBinding.dirtyFlags |= 1L;
        }

        itemBinding.notifyPropertyChanged(1);
        itemBinding.requestRebind();

        ImageView avatar = ((ItemBaseBinding) this.binding).avatarView;
        File file;

        String path = item.imagePath;
        file = path != null ? new File(path) : null;

        ImageTarget target = new ImageTarget(1);
        // Clearing the bitmap first stops a reused row from showing the previous contact's avatar
        // while the new one loads.
        avatar.setImageBitmap(null);

        // Loading starts now only when the view has a settled layout; a laid-out view with zero
        // width or height gets no request and stays blank.
        if (avatar.isLaidOut() && !avatar.isLayoutRequested()) {
            if (avatar.getWidth() != 0 && avatar.getHeight() != 0) {
                ImageLoader loader = ImageLoader.getInstance();
                ImageRequest request;

                // With no file, the request is built with a null URI and a fixed resource id
                // instead.
                if (file != null) {
                    Uri uri = Uri.fromFile(file);
                    request = new ImageRequest(loader, uri, 0);
                } else {
                    request = new ImageRequest(loader, null, 2131230954);
                }

                int width = avatar.getWidth();
                int height = avatar.getHeight();
                // Resizing to the measured view size, e.g. a 120×120 avatar, and center-cropping
                // fill the view without distortion; errorResId reuses the fallback resource id.
                request.options.resize(width, height);
                ImageOptions options = request.options;
                options.centerCrop = true;
                options.cropGravity = 17;
                request.errorResId = 2131230954;
                request.into(avatar, new LoadCallback(4, target));
            }
        } else {
            // Defer loading until the view has been measured.
            avatar.addOnLayoutChangeListener(new ThumbnailLayoutListener(avatar, file, target));
        }

        ((ItemBaseBinding) this.binding).executePendingBindings();
    }

    @Override
    public final View[] getViews() {
        ViewDataBinding binding = this.binding;
        // Types 0 and 1 expose no views; type 2 exposes the more button and root layout, and every
        // other type the fix button.
        View[] views = switch (this.type) {
            case 0:
                yield new View[0];
            case 1:
                yield new View[0];
            case 2:
                yield new View[]{((ItemBaseBinding) binding).moreButton, ((ItemBaseBinding) binding).rootLayout};
            default:
                yield new View[]{((FixItemBinding) binding).fixButton};
        };
        return views;
    }

    @Override
    public final void bindItem(int position, Object data) {
        // Each branch casts data to the class its row expects: Row for types 0 and 1, ContactInfo
        // for 2, StatusItem otherwise.
        switch (this.type) {
            case 0: {
                Row entry = (Row) data;
                BillingFeatureDataItemBinding imageItemBinding = (BillingFeatureDataItemBinding) this.binding;
                ItemRow imageItem = (ItemRow) entry;
                BillingFeatureDataItemBinding imgBinding = imageItemBinding;
                // setFeature hands the ItemRow's item to the data-item binding before the rebind
                // is executed.
                imgBinding.setFeature(imageItem.item);

                imgBinding.notifyPropertyChanged(1);
                imgBinding.requestRebind();
                ((BillingFeatureDataItemBinding) this.binding).executePendingBindings();
                break;
            }
            case 1:
                this.bindConfig(position, data);
                break;
            case 2:
                this.bindImage(position, data);
                break;
            default: {
                StatusItem item = (StatusItem) data;
                FixItemBinding fixBinding = (FixItemBinding) this.binding;
                Context context = fixBinding.root.getContext();

                String title = item.title;
                fixBinding.titleText.setText(title);
                View fixButton = fixBinding.fixButton;
                FixStatus status = item.status;
                // Visibility 4 is INVISIBLE and 0 VISIBLE, so hidden views keep their space: the
                // fix button shows only for Bad, the loader only while Fixing, and the solved
                // indicator in every other status.
                fixButton.setVisibility(status != FixStatus.Bad ? 4 : 0);

                ImageView solvedIndicator = fixBinding.solvedIndicator;
                solvedIndicator.setVisibility(status == FixStatus.Fixing ? 4 : 0);

                View solvedIndicatorLoader = fixBinding.solvedIndicatorLoader;
                solvedIndicatorLoader.setVisibility(status != FixStatus.Fixing ? 4 : 0);

                // Icon drawable and tint colour for each status.
                Pair icon;
                // Ordinals 1 and 2 share one drawable and colour; ordinal 3 reuses that drawable
                // with another colour, ordinal 0 has its own pair, and any other ordinal throws.
                switch (status.ordinal()) {
                    case 0:
                        icon = new Pair(2131230914, 2131099809);
                        break;
                    case 1:
                    case 2:
                        icon = new Pair(2131230915, 2131100485);
                        break;
                    case 3:
                        icon = new Pair(2131230915, 2131100472);
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }

                // The colour resource is resolved against the row's context and applied as a
                // single-state tint list, replacing any tint left from a previous bind.
                int tintColor = ResourceCompat.getColor(context, ((Number) icon.getSecond()).intValue());
                int resId = ((Number) icon.getFirst()).intValue();
                solvedIndicator.setImageResource(resId);
                ColorStateList tintList = ColorStateList.valueOf(tintColor);
                ImageViewCompat.setImageTintList(solvedIndicator, tintList);
            }
        }
    }

    /**
     * Contact rows with an avatar use type 2.
     */
    public BindingViewHolder(ItemBaseBinding binding) {
        super(binding.getRoot());
        this.type = 2;
        this.binding = binding;
    }

    /**
     * Feature data rows use type 0.
     */
    public BindingViewHolder(BillingFeatureDataItemBinding binding) {
        super(binding.getRoot());
        this.type = 0;
        this.binding = binding;
    }

    /**
     * Header rows use type 1.
     */
    public BindingViewHolder(BillingFeatureHeaderItemBinding binding) {
        super(binding.getRoot());
        this.type = 1;
        this.binding = binding;
    }
}
