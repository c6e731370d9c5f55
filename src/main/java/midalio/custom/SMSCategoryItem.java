/*
 * Public fields with no logic. The constructor sets the id, title, drawable and template list, and
 * leaves mSelectedSMS null until some caller assigns it.
 */
package midalio.custom;

import java.util.ArrayList;

/**
 * A category of SMS templates. mId picks the emoji set, mResId is the drawable shown in the grid,
 * and mSelectedSMS holds the text last shown for this category.
 */
public class SMSCategoryItem {
	public int mId;
	public String mTitle;
	public int mResId;
	public ArrayList<SMSItem> mSMSList;
	public String mSelectedSMS;

	public SMSCategoryItem(int id, String title, int resId, ArrayList<SMSItem> smsList) {
		mId = id;
		mTitle = title;
		mResId = resId;
		mSMSList = smsList;
	}
}
