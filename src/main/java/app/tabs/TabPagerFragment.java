/*
 * Builds a tabbed pager screen from the fragment's arguments. The "files" list feeds a
 * FilePagerAdapter shown in a ViewPager2, and a TabLayoutMediator keeps the tab strip in step with
 * the pages. The "viewName" string becomes the screen's Navigation key. A missing or wrongly typed
 * argument throws IllegalArgumentException.
 */
package app.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import app.tutorial.TutorialFragmentBinding;

import app.orientation.Navigation;
import app.orientation.ClickableMenuFragment;
import app.orientation.ScreenKey;

import java.util.List;

public final class TabPagerFragment extends ClickableMenuFragment {

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		TutorialFragmentBinding binding = TutorialFragmentBinding.inflate(inflater, container, false);
		// Tying binding updates to the view's lifecycle keeps them from outliving the view, which
		// can be destroyed while the fragment remains.
		binding.setLifecycleOwner(getViewLifecycleOwner());

		Object files = requireArguments().get("files");
		// A value of the wrong type is treated as missing, so it fails with the same null message.
		if ( !(files instanceof List<?>) ) files = null;
		if (files == null) throw new IllegalArgumentException("Bundle.getValue(files) returned null");

		FilePagerAdapter pagerAdapter = new FilePagerAdapter(this, (List)files);
		ViewPager2 viewPager = binding.viewPager;
		viewPager.setAdapter(pagerAdapter);

		// The two true flags are TabLayoutMediator's autoRefresh and smoothScroll; the empty
		// callback (R8's shared lambda instance) leaves every tab without text or icon.
		TabLayoutMediator mediator = new TabLayoutMediator(
				binding.tabLayout,
				viewPager,
				true,
				true,
				(tab, position) -> {}
		);
		// Attaching must come after setAdapter, because TabLayoutMediator throws
		// IllegalStateException if the pager has no adapter yet.
		mediator.attach();

		View view = binding.getRoot();
		return view;
	}

	@Override
	public final ScreenKey getSessionKey() {
		Object viewName = requireArguments().get("viewName");
		if ( !(viewName instanceof String) ) viewName = null;
		if (viewName == null) throw new IllegalArgumentException(
				"Bundle.getValue(viewName) returned null"
		);
		return new Navigation((String)viewName, null, null, 6);
	}

}
