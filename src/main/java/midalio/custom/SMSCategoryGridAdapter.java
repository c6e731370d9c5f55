/*
 * Fills one grid page with SMS category tiles, each showing the category's image resource and
 * title. Tapping a tile makes the shared SMSChooserPagerView visible and hands it the tapped
 * category. The chooser then builds its own pager of that category's messages. Only the category
 * list passed to the constructor is displayed.
 */
package midalio.custom;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;

import shree.ganesh.mms.bhkr.R;

public class SMSCategoryGridAdapter extends BaseAdapter {
	Context mContext;
	private int pageNumber;
	SMSChooserPagerView mSMSChooserPagerView;
	

	public SMSCategoryGridAdapter(SMSChooserPagerView smsChooserPagerView  ,Context context, int pageNumber, ArrayList<SMSCategoryItem> smsCategories) {
		mContext = context;
		this.pageNumber = pageNumber;
		mSMSChooserPagerView = smsChooserPagerView;
		// The list is kept by reference, so getCount, getItem and the click handler all read its
		// current contents.
		mSMSCategories = smsCategories;
		ArrayList<String> mIoveYouList= new ArrayList<String>();
		mIoveYouList.add("I Love You");
		mIoveYouList.add("I Love You Honey");
		mIoveYouList.add("I Love You my sweetheart");
		mIoveYouList.add("I Love You sweetu");
		mIoveYouList.add("Baby, I love You");
		mIoveYouList.add("Love You so much Honey");
		mIoveYouList.add("Love you always");
		mIoveYouList.add("Sweet Heart, I love You");

		ArrayList<String> mMissYouList= new ArrayList<String>();
		mMissYouList.add("I miss You");
		mMissYouList.add("I miss You Honey");
		mMissYouList.add("I miss You my sweetheart");
		mMissYouList.add("I miss You sweetu");
		mMissYouList.add("Baby, I miss You");
		mMissYouList.add("miss You so much Honey");
		mMissYouList.add("miss you always");
		mMissYouList.add("Sweet Heart, I miss You");

		ArrayList<String> mGudNight= new ArrayList<String>();
		mGudNight.add("I Love You");
		mGudNight.add("I Love You Honey");
		mGudNight.add("I Love You my sweetheart");
		mGudNight.add("I Love You sweetu");
		mGudNight.add("Baby, I love You");
		mGudNight.add("Love You so much Honey");
		mGudNight.add("Love you always");
		mGudNight.add("Sweet Heart, I love You");

		ArrayList<String> mGudMorning= new ArrayList<String>();
		mGudMorning.add("I miss You");
		mGudMorning.add("I miss You Honey");
		mGudMorning.add("I miss You my sweetheart");
		mGudMorning.add("I miss You sweetu");
		mGudMorning.add("Baby, I miss You");
		mGudMorning.add("miss You so much Honey");
		mGudMorning.add("miss you always");
		mGudMorning.add("Sweet Heart, I miss You");

		ArrayList<String> mJobInterview= new ArrayList<String>();
		mJobInterview.add("I miss You");

		ArrayList<String> mApology= new ArrayList<String>();
		mApology.add("I miss You");

		ArrayList<String> mGeneral= new ArrayList<String>();
		mGeneral.add("I miss You");

		ArrayList<String> mTamilGossip= new ArrayList<String>();
		mTamilGossip.add("I miss You");

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) mContext.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.midalio_sms_category_item, null);
		}
		// get throws IndexOutOfBoundsException for a position outside the list; GridView only asks
		// for positions below getCount.
		final SMSCategoryItem category = mSMSCategories.get(position);
		ImageView image = (ImageView) v.findViewById(R.id.item);
		MagicTextView catText = (MagicTextView) v.findViewById(R.id.category_text);
		image.setImageResource(category.mResId);
		catText.setText(category.mTitle);

        // The view id carries the position so the click handler can find the category, and a
        // recycled view gets its new position's id here.
        v.setId(position);
        // Show the SMS chooser for the tapped category
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("hkb here clicked" + v.getId());
                // The chooser is made visible first; setSMSList then installs the category's pager
                // adapter and sets the chooser's title.
                mSMSChooserPagerView.setVisibility(View.VISIBLE);
                mSMSChooserPagerView.setSMSList(mSMSCategories.get(v.getId()));
            }
        });
		return v;
	}
	

	@Override
	public int getCount() {
		return mSMSCategories.size();
	}

	@Override
	public SMSCategoryItem getItem(int position) {
		return mSMSCategories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	private ArrayList<SMSCategoryItem> mSMSCategories;



	/**
	 * Returns the page index given by SMSCategoryPagerAdapter, which is that pager's position.
	 */
	public int getPageNumber() {
		return pageNumber;
	}

	/**
	 * Opens emoticons/ plus the path from assets and decodes it; if opening fails the exception is
	 * printed, in stays null, and decodeStream given null returns null.
	 */
	private Bitmap getImage(String path){
		AssetManager mngr =mContext.getAssets();

		InputStream in = null;
		try {
			in = mngr.open("emoticons/"+path);
		} catch (final Exception e) {
			e.printStackTrace();
		}

		return BitmapFactory.decodeStream(in , null,null);
	}


	/**
	 * Implementations receive a word as a String; SMSCategoryPagerAdapter keeps an instance of
	 * this type.
	 */
	public interface KeyClickListener{

		public void keyClickedIndex(String word);
	}

}
