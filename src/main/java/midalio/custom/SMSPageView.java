/*
 * Shows one SMS text in a clickable page and replaces each marker in it with random emoji drawn
 * from a set tied to the SMS category. setSMSCategory must be called before setSMSItem, and both
 * only after inflation, because updateText reads the category id and writes to the text view that
 * onFinishInflate looks up. Each tap reruns updateText, so a new emoji pick replaces both the
 * shown text and the category's selected SMS. getSMSText does the same expansion for any item of a
 * category without touching the view or the category.
 */
package midalio.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

import shree.ganesh.mms.bhkr.R;

public class SMSPageView extends LinearLayout {

    private Context mContext;
    private SMSItem mSMSItem;
    private String mSMSStr;
    private TextView mSMSTextView;
    private SMSCategoryItem mSmsCategoryItem;

    public SMSPageView(Context context) {
        super(context);
        mContext = context;
    }

    public SMSPageView(Context context,AttributeSet attrSet) {
        super(context,attrSet);
        mContext = context;
    }
    
    public void setSMSCategory(SMSCategoryItem smsCategoryItem){
    	this.mSmsCategoryItem = smsCategoryItem;
    }

    public void setSMSItem(SMSItem smsItem) {
        this.mSMSItem = smsItem;
        // The raw text with its markers is kept, so every later updateText call, including the
        // ones from taps, expands it afresh.
        mSMSStr = mSMSItem.mSMSText;

        updateText();
    }
    
    /**
     * Splits on the marker and appends random emoji after every piece except the last, which ends
     * the text as it is. Example: "A em@hkb B em@hkb C" gives "A <emoji> B <emoji> C". Text with no
     * marker is kept whole. The result is also stored as the category's selected SMS.
     */
    public void updateText(){
    	mSMSTextView.setText(mSMSStr);

        String smsText = "";
    	// A limit of -1 keeps trailing empty pieces, so a marker at the very end still gets emoji:
    	// "A em@hkb" splits into "A " and "", giving "A " plus emoji.
    	String smsArr[] = mSMSStr.split("em@hkb", -1);
    	System.out.println("hkbb smsarr length"+ smsArr.length);
    	for(int i=0;i<smsArr.length-1;i++){
    		System.out.println(i+"hkbb smsarr index text start"+smsArr[i]+"end");
    		smsText += smsArr[i]+getEmoji(0,5,mSmsCategoryItem.mId);
    		System.out.println(i+"hkbb after"+smsText+"end");
    	}
    	smsText += smsArr[smsArr.length-1];

    	mSmsCategoryItem.mSelectedSMS = smsText;
        mSMSTextView.setText(smsText);
    }
    
    /**
     * Throws if position is outside the category's list; the category id picks the emoji set just
     * as in updateText.
     */
    public String getSMSText(SMSCategoryItem smsCategoryItem, int position){
    	SMSItem smsItem = smsCategoryItem.mSMSList.get(position); 
    	String[] smsArr = smsItem.mSMSText.split("em@hkb", -1);

        String smstoAppend = ""; 
    	for(int i=0;i<smsArr.length-1;i++){
    		smstoAppend += smsArr[i]+getEmoji(0,5,smsCategoryItem.mId);
    	}
    	smstoAppend += smsArr[smsArr.length-1];
    	return smstoAppend;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ((Activity) mContext).getLayoutInflater().inflate(R.layout.sms_page_view, this);
        mSMSTextView = (TextView) findViewById(R.id.sms_page);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                updateText();
            }
        });
    }

    private String getUnicodeChar(int codepoint) {
    	return new String(Character.toChars(codepoint));
    }
    
    private ArrayList<Integer> arrayToList(Integer[] fields){
    	ArrayList<Integer> list = new ArrayList<Integer>();
    	for(int i=0;i<fields.length;i++){
    		list.add(fields[i]);
    	}
    	
    	return list;
    }

    private String emoji(Integer codepoint) {
    	return getUnicodeChar(codepoint);
    }
    
    ArrayList<Integer> tempEmojiList;
    public String getEmoji(int minEmojiSize, int maxEmojiSize, int smsCatId){
    	// Pick the emoji set by SMS category id
    	switch(smsCatId){
    	case 1002:
    		tempEmojiList = (ArrayList<Integer>) SMSConstants.emojiListIloveYou.clone();
    		break;
    	case 1003:
    	case 1005:
    	case 1007:
    	case 1011:
    	case 1013:
    		tempEmojiList = (ArrayList<Integer>) SMSConstants.emojiListGudNight.clone();
    		break;
    	case 1004:
    		tempEmojiList = (ArrayList<Integer>) SMSConstants.emojiListGudMorning.clone();
    		break;
    	case 1006:
    		tempEmojiList = (ArrayList<Integer>) SMSConstants.emojiListHappyBirthDay.clone();
    		break;
    	}

    	// Ids not listed in the switch leave tempEmojiList as the previous call set it; clone
    	// passes on a copy, so the shared constant list itself is never the one handed over.
    	return SMSConstants.getSuffleEmoji(minEmojiSize, maxEmojiSize, tempEmojiList);
    }
    
    
    /**
     * Moves a random element from among the first n to the end, with n shrinking by one each step:
     * for three items the picks come from indexes 0 to 2, then 0 to 1, then index 0. The size
     * never changes because each remove is paired with an add.
     */
    public void suffle(ArrayList<String> smsList) {
        int n = smsList.size();
    	Random rnd = new Random();
        
        for(int i=0;i<smsList.size();i++){
        	int randomNum = rnd.nextInt(n);
        	n--;
        	String removedValue = smsList.remove(randomNum);
        	smsList.add(removedValue);
        }
    }
}
