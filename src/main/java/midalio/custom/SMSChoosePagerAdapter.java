/*
 * Pages through the messages of one SMS category, one page per SMSItem, each shown by an
 * SMSPageView given the category and that item. getUpdatedSMS(int) inflates a separate SMSPageView
 * that is never shown and asks it for the category's text at an index. SMSChooserPagerView calls
 * it when its OK button is pressed.
 */
package midalio.custom;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

import shree.ganesh.mms.bhkr.R;

public class SMSChoosePagerAdapter extends PagerAdapter {
	ArrayList<SMSItem> smsList;
	private SMSCategoryItem mSmsCategoryItem;
	Activity mActivity;
	int smsType;

	public SMSChoosePagerAdapter(Activity activity, SMSCategoryItem smsCategoryItem) {
        mSmsCategoryItem  = smsCategoryItem;
        // smsList is the category's own list, kept by reference, so getCount reports its current
        // size.
        smsList = mSmsCategoryItem.mSMSList;

		mActivity = activity;
		smsType = mSmsCategoryItem.mId;
        System.out.println("hkb  smschoosepageAdapter");
    }

	@Override
	public int getCount() {
        System.out.println("hkb getcount smschoosepageAdapter");
		return smsList.size();
	}

	@Override
	public Object instantiateItem(View collection, int position) {
        System.out.println("hkb instantiateItem smschoosepageAdapter");
		View layout = mActivity.getLayoutInflater().inflate(R.layout.sms_page_view_layout, null);
        SMSPageView smsPageView = (SMSPageView)layout.findViewById(R.id.sms_page_view);
        smsPageView.setSMSCategory(mSmsCategoryItem);
        smsPageView.setSMSItem(smsList.get(position));
        ((ViewPager) collection).addView(layout);

		return layout;
	}

    public String getUpdatedSMS(){
        // Returns whatever mSelectedSMS holds on the category; this class does not write it.
        return mSmsCategoryItem.mSelectedSMS;
    }

    public String getUpdatedSMS(int index){
        // The inflated layout is never attached to a parent; it only supplies an SMSPageView to
        // work out the text.
        View layout = mActivity.getLayoutInflater().inflate(R.layout.sms_page_view_layout, null);
        SMSPageView smsPageView = (SMSPageView)layout.findViewById(R.id.sms_page_view);
        return smsPageView.getSMSText(mSmsCategoryItem, index);
    }

	@Override
	public void destroyItem(View collection, int position, Object view) {
		((ViewPager) collection).removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
