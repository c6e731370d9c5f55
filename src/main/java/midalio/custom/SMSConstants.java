/*
 * Builds the fixed category list and turns an emoji list into a random run of emoji.
 * getSMSCategories makes new category and SMSItem objects on each call. The emoji lists, by
 * contrast, are single shared static objects that getSuffleEmoji shrinks whenever one of them is
 * passed in.
 */
package midalio.custom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import shree.ganesh.mms.bhkr.R;

/**
 * The SMS categories and the emoji sets that SMSPageView puts at each "em@hkb" marker. Category
 * ids are the ones SMSPageView.getEmoji switches on.
 */
public class SMSConstants {

	/**
	 * These lists are mutable, so code points that getSuffleEmoji removes are gone for every later
	 * reader in the same process.
	 */
	public static ArrayList<Integer> emojiListIloveYou = new ArrayList<Integer>(Arrays.asList(
			0x1F60D, 0x1F618, 0x2764, 0x1F495, 0x1F496, 0x1F498, 0x1F48B));
	public static ArrayList<Integer> emojiListGudNight = new ArrayList<Integer>(Arrays.asList(
			0x1F319, 0x1F31F, 0x2B50, 0x1F634, 0x1F4A4, 0x1F303));
	public static ArrayList<Integer> emojiListGudMorning = new ArrayList<Integer>(Arrays.asList(
			0x2600, 0x1F305, 0x1F304, 0x2615, 0x1F33B, 0x1F60A));
	public static ArrayList<Integer> emojiListHappyBirthDay = new ArrayList<Integer>(Arrays.asList(
			0x1F382, 0x1F381, 0x1F389, 0x1F388, 0x1F370, 0x1F38A));

	/**
	 * The order is fixed: ids 1002 to 1006 sit at positions 0 to 4, so position 4 is Happy
	 * Birthday with three templates.
	 */
	public static ArrayList<SMSCategoryItem> getSMSCategories() {
		ArrayList<SMSCategoryItem> categories = new ArrayList<SMSCategoryItem>();
		categories.add(category(1002, "I Love You", R.drawable.sms_cat_love,
				"I Love You em@hkb ",
				"I Love You Honey em@hkb ",
				"Baby, I love You em@hkb Love you always em@hkb ",
				"Sweet Heart, I love You em@hkb "));
		categories.add(category(1003, "Miss You", R.drawable.sms_cat_miss,
				"I miss You em@hkb ",
				"I miss You my sweetheart em@hkb ",
				"Baby, I miss You em@hkb miss you always em@hkb "));
		categories.add(category(1004, "Good Morning", R.drawable.sms_cat_morning,
				"Good Morning em@hkb ",
				"Good Morning Honey em@hkb Have a lovely day em@hkb ",
				"Wake up sweetu, the sun is up em@hkb "));
		categories.add(category(1005, "Good Night", R.drawable.sms_cat_night,
				"Good Night em@hkb ",
				"Good Night my sweetheart em@hkb Sweet dreams em@hkb ",
				"Sleep well, see you tomorrow em@hkb "));
		categories.add(category(1006, "Happy Birthday", R.drawable.sms_cat_birthday,
				"Happy Birthday em@hkb ",
				"Many happy returns of the day em@hkb ",
				"Happy Birthday Honey em@hkb Have a great year em@hkb "));
		return categories;
	}

	private static SMSCategoryItem category(int id, String title, int resId, String... smsTexts) {
		ArrayList<SMSItem> smsList = new ArrayList<SMSItem>();
		for (String smsText : smsTexts) {
			smsList.add(new SMSItem(smsText));
		}
		return new SMSCategoryItem(id, title, resId, smsList);
	}

	/**
	 * Returns min to max emoji, each taken at random out of the given list, which loses them.
	 */
	public static String getSuffleEmoji(int min, int max, ArrayList<Integer> list) {
		Random rnd = new Random();
		// nextInt(max - min + 1) yields 0 to max - min, so count runs from min to max inclusive;
		// for min 2 and max 3 it is 2 or 3. A max below min throws IllegalArgumentException.
		int count = min + rnd.nextInt(max - min + 1);
		String emoji = "";
		for (int i = 0; i < count; i++) {
			// Removing each pick keeps the emoji distinct. The list must hold at least count
			// items, because an empty list makes nextInt(0) throw. Character.toChars yields a
			// surrogate pair for code points above 0xFFFF.
			emoji += new String(Character.toChars(list.remove(rnd.nextInt(list.size()))));
		}
		return emoji;
	}
}
