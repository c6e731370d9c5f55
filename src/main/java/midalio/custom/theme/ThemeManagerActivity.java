/*
 * Lets the user page through every theme described by parallel resource arrays and save one as the
 * selected theme. initThemes turns each array index into a ThemeDTO, marks the one matching the
 * stored index as ThemeDTO.selThemeDTO, shuffles the list and attaches a new pager adapter whose
 * pages are ThemeFragment instances. Each menu action stores either the current page's theme index
 * or -1, then reruns initThemes so selThemeDTO follows the new preference before the activity
 * finishes. mThemes is shared by the shuffle, the adapter and the saved state, and the adapter
 * reads it live.
 */
package midalio.custom.theme;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Random;

import shree.ganesh.mms.bhkr.R;

public class ThemeManagerActivity extends FragmentActivity {

	private static int NUM_VIEWS = 5;
	private ViewPager pager;
	private MyPagerAdapter adapter;
	/**
	 * Preference key for the chosen theme's index in the resource arrays; -1 means no theme is
	 * chosen.
	 */
	public static String KEY_THEME_INDEX = "pscb_theme_index";
	private static final String KEY_THEMES = "pscb_themes";
	
	private ArrayList<ThemeDTO> mThemes;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.theme_fragment_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.apply_theme:
			try {
				AlertDialog.Builder popup = new AlertDialog.Builder(ThemeManagerActivity.this);
				popup.setMessage("Do you want to apply this theme?");
				popup.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						System.out.println("theme clicked" + pager.getCurrentItem());

						SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(ThemeManagerActivity.this);
						SharedPreferences.Editor editor = mPrefs.edit();
						// Stores mThemeIndex and not the pager position, because the list is
						// shuffled: page 0 may hold the theme at array index 4.
						editor.putInt(KEY_THEME_INDEX, mThemes.get(
								pager.getCurrentItem()).mThemeIndex);
						editor.apply();
						editor.commit();
						
						// Rebuilding the themes points ThemeDTO.selThemeDTO at the newly stored
						// theme before the activity closes.
						initThemes();
						ThemeManagerActivity.this.finish();
					}
				});
				popup.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				popup.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.reset_default_theme:
			try {
				AlertDialog.Builder popup = new AlertDialog.Builder(ThemeManagerActivity.this);
				popup.setMessage(R.string.confirm_theme_reset_to_dafault);
				popup.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
							System.out.println("theme clicked" + pager.getCurrentItem());

							SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(ThemeManagerActivity.this);
							SharedPreferences.Editor editor = mPrefs.edit();
							// -1 matches no array index, so the following initThemes leaves
							// ThemeDTO.selThemeDTO null.
							editor.putInt(KEY_THEME_INDEX, -1);
							editor.apply();
							editor.commit();
							
							initThemes();
							ThemeManagerActivity.this.finish();
					}
				});
				popup.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				popup.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		setContentView(R.layout.pscb_theme_activity_main);
        
        // The content view has to be set first, because initThemes finds the pager by id.
        initThemes();
        // Pages that the system restores keep their themes, so the pager keeps their order too.
        if (savedInstanceState != null)
        	mThemes = (ArrayList<ThemeDTO>) savedInstanceState.getSerializable(KEY_THEMES);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the shuffled order so a recreated activity can match it to the pages the fragment
		// manager restores.
		outState.putSerializable(KEY_THEMES, mThemes);
	}
	/**
	 * Empties mThemes while filling the returned list, so the caller must assign the result back.
	 * With three themes the picks come from three, then two, then one remaining entry, and mThemes
	 * ends up empty.
	 */
	public ArrayList<ThemeDTO> suffleTheme() {
		ArrayList<ThemeDTO> themes = new ArrayList<ThemeDTO>();
    	Random rnd = new Random();
    	int count = mThemes.size();
        for(int i=0; i<count; i++){
        	int randomNum = rnd.nextInt(mThemes.size());
        	themes.add(mThemes.remove(randomNum));
        }
        
		return themes;
	}

	private void initThemes() {
		// Cleared first, so a stored index that matches no theme leaves no earlier selection
		// behind.
		ThemeDTO.selThemeDTO = null;
		
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(ThemeManagerActivity.this);
		int selTheme = mPrefs.getInt(KEY_THEME_INDEX, -1);
		mThemes = new ArrayList<ThemeDTO>();
		
		Resources res = getResources();
		TypedArray topBackgrouds = res.obtainTypedArray(R.array.pscb_top_bg);
		TypedArray centerBackgrouds = res.obtainTypedArray(R.array.pscb_center_bg);
		TypedArray bottomBackgrouds = res.obtainTypedArray(R.array.pscb_bottom_bg);

		TypedArray leftBubbleColor = res.obtainTypedArray(R.array.pscb_left_bg);
		TypedArray rightBubbleColor = res.obtainTypedArray(R.array.pscb_right_bg);

		TypedArray leftBubbleTextColor = res.obtainTypedArray(R.array.left_text_color);
		TypedArray rightBubbleTextColor = res.obtainTypedArray(R.array.right_text_color);

		TypedArray leftBubbleDateColor = res.obtainTypedArray(R.array.left_date_text_color);
		TypedArray rightBubbleDateColor = res.obtainTypedArray(R.array.right_date_text_color);
		
		TypedArray smsTextColor = res.obtainTypedArray(R.array.sms_text_color);
		TypedArray smsTitleColor = res.obtainTypedArray(R.array.sms_title_text_color);
		
		
		TypedArray colorFilterColor = res.obtainTypedArray(R.array.color_filter_color);
		TypedArray colorFilterType = res.obtainTypedArray(R.array.color_filter_type);
		
		// The top background array sets the theme count; a shorter array gives its default for the
		// missing indexes.
		for(int i=0;i<topBackgrouds.length();i++){
			ThemeDTO themeDTO = new ThemeDTO();
			themeDTO.mTopBackground = topBackgrouds.getResourceId(i, R.drawable.pscb_compose_sms_bg_3);
			themeDTO.mCenterBackground = centerBackgrouds.getResourceId(i, R.drawable.pscb_compose_sms_bg_3);
			themeDTO.mBottomBackground = bottomBackgrouds.getResourceId(i, R.drawable.pscb_compose_sms_bg_3);
			
			themeDTO.mLeftBubbleBackround = leftBubbleColor.getResourceId(i, R.color.theme_bubble_color_1);
			themeDTO.mRightBubbleBackground = rightBubbleColor.getResourceId(i, R.color.theme_bubble_color_1);
			themeDTO.mLeftDateTextColor = leftBubbleDateColor.getResourceId(i, R.color.theme_date_color_1);
			themeDTO.mRightDateTextColor = rightBubbleDateColor.getResourceId(i, R.color.theme_date_color_1);
			themeDTO.mLeftTextColor = leftBubbleTextColor.getResourceId(i, R.color.theme_bubble_text_color_1);
			themeDTO.mRightTextColor = rightBubbleTextColor.getResourceId(i, R.color.theme_bubble_text_color_1);
			themeDTO.mSmsTextColor = smsTextColor.getResourceId(i, R.color.theme_compose_text_color_1);
			themeDTO.mTitleTextColor = smsTitleColor.getResourceId(i, R.color.theme_title_color_1);
			
			themeDTO.mColorFilterType = colorFilterType.getResourceId(i, 1);
			themeDTO.mColorFilterColor = colorFilterColor.getResourceId(i, R.color.theme_color_filter_center_1);
			// Records the array position, which survives the shuffle below and is what the
			// preferences store.
			themeDTO.mThemeIndex = i;
			
			if(i == selTheme){
				ThemeDTO.selThemeDTO = themeDTO;
			}
			
			mThemes.add(themeDTO);
		}
		// Each TypedArray is recycled only after all the themes have been read; none may be read
		// after this.
		for (TypedArray array : new TypedArray[] {topBackgrouds, centerBackgrouds, bottomBackgrouds,
				leftBubbleColor, rightBubbleColor, leftBubbleTextColor, rightBubbleTextColor, leftBubbleDateColor,
				rightBubbleDateColor, smsTextColor, smsTitleColor, colorFilterColor, colorFilterType})
			array.recycle();
		
		mThemes = suffleTheme();

        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.theme_pager);
        pager.setAdapter(adapter);
        
	}
	
	private class MyPagerAdapter extends FragmentPagerAdapter {
		
	    public MyPagerAdapter(FragmentManager fm) {
	        super(fm);
	    }

	    @Override
	    public int getCount() {
	        // Reads the field on every call, so it reflects whichever list mThemes holds at the
	        // time.
	        return mThemes.size();
	    }

	    @Override
	    public Fragment getItem(int position) {
	        // FragmentPagerAdapter calls this only for positions with no fragment yet, so restored
	        // pages keep the theme they were built with.
	        return new ThemeFragment(mThemes.get(position));
	    }	    
	}
	
}
