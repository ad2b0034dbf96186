/*
 * Feeds a ViewPager2 with one page fragment per image file. createFragment passes the file's path
 * in the page's arguments, and each PageFragment decodes that file into the image view of its
 * inflated layout. attachView places a page's view into a holder's frame and keeps at most one
 * child there.
 */
package app.tabs;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melralor.gps.area.calculator.R;

import java.io.File;
import java.util.List;

import app.tutorial.ItemViewHolder;

/** Pages of the tutorial pager (TabPagerFragment): one screenshot file per page. */
public final class FilePagerAdapter extends FragmentStateAdapter {
    public final List files;

    public FilePagerAdapter(Fragment fragment, List files) {
        super(fragment);
        this.files = files;
    }

    /** Puts a page's created view into its holder's container, as FragmentStateAdapter does once the view exists. */
    public static void attachView(View view, android.widget.FrameLayout container) {
        // The container holds at most one page view, so more than one child means it was filled
        // somewhere else.
        if (container.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        // The view is already attached here, so returning avoids removing it and adding it back on
        // a repeated bind.
        if (view.getParent() == container) {
            return;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // A view can have only one parent, and addView throws otherwise, so the view is first
        // detached from any other container.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    @Override
    public int getItemCount() {
        // files.size() is read on each call, so the page count follows the current contents of the
        // list.
        return files.size();
    }

    @Override
    public Fragment createFragment(int position) {
        PageFragment page = new PageFragment();
        Bundle args = new Bundle();
        // Only the path goes into the arguments, so a page restored from saved state can rebuild
        // itself without the adapter's list.
        args.putString("path", ((File) files.get(position)).getPath());
        page.setArguments(args);
        return page;
    }

    /** One page: the screenshot (layout tt_tutorial_image_fragment). */
    public static final class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ItemViewHolder binding = DataBindingUtil.inflate(inflater, R.layout.tt_tutorial_image_fragment, container, false);
            // decodeFile returns null for a missing or unreadable file, which leaves the image
            // view empty.
            binding.image.setImageBitmap(BitmapFactory.decodeFile(requireArguments().getString("path")));
            return binding.getRoot();
        }
    }
}
