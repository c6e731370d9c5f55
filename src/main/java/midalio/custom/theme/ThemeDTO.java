/*
 * A serializable bag of public theme fields with no constructor or logic, so each int stays 0
 * until a caller fills it. The static selThemeDTO is shared across the process, and the tests
 * expect a reset to clear it to null.
 */
package midalio.custom.theme;

import java.io.Serializable;

/**
 * One theme. Every field but mThemeIndex is a resource id; mThemeIndex is the theme's position in
 * the pscb_* resource arrays.
 */
public class ThemeDTO implements Serializable {
	/**
	 * The theme saved under ThemeManagerActivity.KEY_THEME_INDEX, or null for the default theme.
	 */
	public static ThemeDTO selThemeDTO;

	public int mTopBackground;
	public int mCenterBackground;
	public int mBottomBackground;
	public int mLeftBubbleBackround;
	public int mRightBubbleBackground;
	public int mLeftDateTextColor;
	public int mRightDateTextColor;
	public int mLeftTextColor;
	public int mRightTextColor;
	public int mSmsTextColor;
	public int mTitleTextColor;
	public int mColorFilterType;
	public int mColorFilterColor;
	public int mThemeIndex;
}
