/*
 * Overlay that lets the user swipe through one category's messages and send the chosen one to the
 * compose screen. onFinishInflate inflates its own layout and wires the back and OK buttons.
 * setSMSList, which must come after that, installs a new SMSChoosePagerAdapter, tracks the
 * selected page and sets the title. OK hides the view and passes the text for the selected index
 * to ComposeMessageActivity.setSMSText, so the context must be that activity.
 */
package midalio.custom;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import shree.ganesh.mms.bhkr.R;
import shree.ganesh.mms.ui.ComposeMessageActivity;

public class SMSChooserPagerView extends LinearLayout {

	private TextView mTextView;
    private TextView mTitleTextView;
	private Context mContext;

	private ViewPager mSMSPager;
    private SMSCategoryItem mSmsCategoryItem;
    private int selectedIndex ;

    public SMSChooserPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

    /**
     * Must run after onFinishInflate, because mSMSPager and mTitleTextView stay null until then.
     */
    public void setSMSList(SMSCategoryItem smsCategoryItem) {
        mSmsCategoryItem = smsCategoryItem;
        // The new adapter starts at page 0, so the selection does too.
        selectedIndex = 0;
        SMSChoosePagerAdapter adapter = new SMSChoosePagerAdapter((Activity)mContext, mSmsCategoryItem);
        mSMSPager.setAdapter(adapter);
        mSMSPager.setOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                System.out.println("page number sms is  " + position);
                // selectedIndex is reset to 0 for each new list and changes only here.
                selectedIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Reads the message at the current item on every scroll state change, for logging
                // only.
                System.out.println(String.valueOf(state) + "sms is " + mSmsCategoryItem.mSMSList.get(mSMSPager.getCurrentItem()));
            }
        });

        mTitleTextView.setText(mSmsCategoryItem.mTitle);
    }
	/**
	 * onFinishInflate runs only when the view is inflated from XML, so an instance made with this
	 * constructor has no pager or title view.
	 */
	public SMSChooserPagerView(Context context) {
		super(context);
		mContext= context;
	}


	private void hide() {
		setVisibility(View.GONE);
		
	}
	
	public void setText(String alpha){
		mTextView.setText(alpha);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		((Activity)mContext).getLayoutInflater().inflate(R.layout.sms_chooser_pager_view, this);

        mSMSPager = (ViewPager)findViewById(R.id.sms_pager);

		TextView backBtn=(TextView)findViewById(R.id.back_btn);
		TextView okBtn=(TextView)findViewById(R.id.ok_btn);
		mTitleTextView = (TextView)findViewById(R.id.titleTxt);
		// mTextView and the title are one TextView, so setText replaces the title text.
		mTextView = mTitleTextView;
        mTitleTextView.setText("");
		

		backBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});
		
		// Hand the SMS of the selected page to the compose screen
		okBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();

                ComposeMessageActivity composeMessageActivity = (ComposeMessageActivity)mContext;
                // The cast needs the adapter installed by setSMSList; before any setSMSList call
                // the pager has no adapter and this line throws.
                String selectedSMS =  ((SMSChoosePagerAdapter)mSMSPager.getAdapter()).getUpdatedSMS(selectedIndex);
                composeMessageActivity.setSMSText(selectedSMS);
			}
		});


	}
	

}
