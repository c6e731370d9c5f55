/*
 * Gives a ViewPager a single page that holds the SMS category grid and the chooser view.
 * instantiateItem inflates the page, finds the SMSChooserPagerView inside it and passes that view
 * to a new SMSCategoryGridAdapter, so taps on category tiles open the chooser on the same page.
 * Categories are fetched from SMSConstants.getSMSCategories each time a page is built.
 */
package midalio.custom;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;

import shree.ganesh.mms.bhkr.R;

public class SMSCategoryPagerAdapter extends PagerAdapter {
	ArrayList<String> emoticons;
	Activity mActivity;
	SMSCategoryGridAdapter.KeyClickListener  mListener;
	private static final int NO_OF_EMOTICONS_PER_PAGE = 6;

	public SMSCategoryPagerAdapter(Activity activity, ArrayList<String> emoticons, SMSCategoryGridAdapter.KeyClickListener listener) {
		this.emoticons = emoticons;
		mActivity = activity;
		mListener = listener;
        System.out.println("hkb SMSCategoryPagerAdapter");

    }

	@Override
	public int getCount() {
        System.out.println("hkb getCount SMSCategoryPagerAdapter");
		// Always one page, so instantiateItem is only called with position 0.
		return 1;
	}

	@Override
	public Object instantiateItem(View collection, int position) {
        System.out.println("hkb instantiateItem SMSCategoryPagerAdapter");
		// Inflating with the activity's inflater gives the embedded SMSChooserPagerView the
		// activity as its context, which that view casts to Activity.
		View layout = mActivity.getLayoutInflater().inflate(R.layout.midalio_sms_category_grid, null);
        SMSChooserPagerView smsChooserPagerView = (SMSChooserPagerView)layout.findViewById(R.id.sms_choose_pager);
		// Page p covers indexes 6p to 6p+5, cut off at the list size; with 10 emoticons, page 0
		// gets labels for 0 to 5.
		int initialPosition = position *  NO_OF_EMOTICONS_PER_PAGE;
		ArrayList<String> emoticonsInAPage = new ArrayList<String>();
		for(int i = initialPosition; i < initialPosition + NO_OF_EMOTICONS_PER_PAGE && i < emoticons.size() ; i++){
			emoticonsInAPage.add(i + "text ");
		}

		ArrayList<SMSCategoryItem> mSMSCategories = SMSConstants.getSMSCategories();
		
		GridView catGrid = (GridView) layout.findViewById(R.id.emoticons_grid);
		SMSCategoryGridAdapter adapter = new SMSCategoryGridAdapter(smsChooserPagerView,mActivity.getApplicationContext(), position, mSMSCategories);
        catGrid.setAdapter(adapter);
		((ViewPager) collection).addView(layout);

		return layout;
	}

	@Override
	public void destroyItem(View collection, int position, Object view) {
		((ViewPager) collection).removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A page's key object is its root view, so comparing by identity matches them.
		return view == object;
	}

}
