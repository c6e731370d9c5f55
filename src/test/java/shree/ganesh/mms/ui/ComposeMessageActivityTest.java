/*
 * Robolectric tests of the compose screen's category grid and template chooser, started from the
 * launcher intent. Tapping a grid cell opens the chooser for that category. The chooser pages
 * through the category's templates, each shown with random emoji in place of every em@hkb marker.
 * Its OK button writes the current page's text into the editor, while back only hides the chooser.
 * Because the emoji are random, shown text is checked against a regular expression built from the
 * template.
 */
package shree.ganesh.mms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import midalio.custom.SMSCategoryGridAdapter;
import midalio.custom.SMSCategoryItem;
import midalio.custom.SMSChooserPagerView;
import midalio.custom.SMSConstants;
import midalio.custom.SMSItem;
import midalio.custom.SMSPageView;
import shree.ganesh.mms.bhkr.R;

@RunWith(RobolectricTestRunner.class)
public class ComposeMessageActivityTest {
    private ComposeMessageActivity activity;
    private GridView grid;
    private View chooser;
    private EditText editor;

    @Before
    public void startFromLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher intent must resolve to this activity, and the test starts the activity with
        // that same intent.
        assertEquals(ComposeMessageActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(ComposeMessageActivity.class, launch).setup().get();
        grid = activity.findViewById(R.id.emoticons_grid);
        chooser = activity.findViewById(R.id.sms_choose_pager);
        editor = activity.findViewById(R.id.embedded_text_editor);
    }

    @Test
    public void gridShowsEveryCategoryImageAndTitle() {
        ArrayList<SMSCategoryItem> categories = SMSConstants.getSMSCategories();
        // Every category must be laid out as a grid child, in the order getSMSCategories returns
        // them.
        assertEquals(categories.size(), grid.getChildCount());
        for (int i = 0; i < categories.size(); i++) {
            View cell = grid.getChildAt(i);
            ImageView image = cell.findViewById(R.id.item);
            assertEquals(categories.get(i).mResId, shadowOf(image.getDrawable()).getCreatedFromResId());
            assertEquals(categories.get(i).mTitle, ((TextView) cell.findViewById(R.id.category_text)).getText().toString());
        }
        // The chooser stays GONE until a cell is tapped.
        assertEquals(View.GONE, chooser.getVisibility());
    }

    @Test
    public void tappingCategoryShowsItsTemplatesAndTappingPageStoresSelection() {
        SMSCategoryItem category = openCategory(0);
        assertEquals(View.VISIBLE, chooser.getVisibility());
        assertEquals(category.mTitle, ((TextView) chooser.findViewById(R.id.titleTxt)).getText().toString());
        ViewPager pager = chooser.findViewById(R.id.sms_pager);
        assertEquals(category.mSMSList.size(), pager.getAdapter().getCount());

        SMSPageView page = (SMSPageView) pager.getChildAt(0);
        String shown = ((TextView) page.findViewById(R.id.sms_page)).getText().toString();
        // Markers never survive into the shown text.
        assertFalse(shown.contains("em@hkb"));
        assertTrue(matchesAnySMS(category, shown));

        // Cleared first, so the equality check below proves the click both redraws the page and
        // stores the new text.
        category.mSelectedSMS = null;
        page.performClick();
        String redrawn = ((TextView) page.findViewById(R.id.sms_page)).getText().toString();
        assertEquals(redrawn, category.mSelectedSMS);
        assertTrue(matchesAnySMS(category, redrawn));
    }

    @Test
    public void okPutsSwipedSMSIntoEditorAndBackOnlyHides() {
        // Position 4 is the Happy Birthday category, id 1006, with three templates, so page index
        // 2 exists.
        openCategory(4);
        chooser.findViewById(R.id.back_btn).performClick();
        assertEquals(View.GONE, chooser.getVisibility());
        assertEquals("", editor.getText().toString());

        SMSCategoryItem category = openCategory(4);
        ((ViewPager) chooser.findViewById(R.id.sms_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        chooser.findViewById(R.id.ok_btn).performClick();
        assertEquals(View.GONE, chooser.getVisibility());
        // The editor text must match the template of page 2, with emoji runs only where its
        // markers were.
        assertTrue(editor.getText().toString().matches(smsPattern(category.mSMSList.get(2).mSMSText, category.mId)));
    }

    @Test
    public void chooserTakesDragsAndOkFromAShortCategoryOpenedAfterAnother() {
        openCategory(4);
        ViewPager pager = chooser.findViewById(R.id.sms_pager);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is left on page 2 and then given a one-template category. Pressing OK during
        // a fake drag must still deliver that single template.
        SMSCategoryItem single = category(new SMSItem("Only em@hkb one"));
        ((SMSChooserPagerView) chooser).setSMSList(single);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pager.beginFakeDrag());
        chooser.findViewById(R.id.ok_btn).performClick();
        // 1006 is the id that the category helper below gives every test category.
        assertTrue(editor.getText().toString().matches(smsPattern("Only em@hkb one", 1006)));

        ((SMSChooserPagerView) chooser).setText("Picked");
        assertEquals("Picked", ((TextView) chooser.findViewById(R.id.titleTxt)).getText().toString());
    }

    @Test
    public void markerRulePutsEmojiAtEachMarkerAndKeepsTheRest() {
        SMSPageView page = (SMSPageView) activity.getLayoutInflater().inflate(R.layout.sms_page_view_layout, null);
        SMSCategoryItem category = category(new SMSItem("A em@hkb B em@hkb C"), new SMSItem("no marker"),
                new SMSItem("A em@hkb"));
        String emoji = emojiRun(1006);
        // Each marker becomes a run of the category's emoji and the text between markers is kept.
        // A template with no markers comes back unchanged, and a trailing marker still gets its
        // run.
        assertTrue(page.getSMSText(category, 0).matches("A " + emoji + " B " + emoji + " C"));
        assertEquals("no marker", page.getSMSText(category, 1));
        assertTrue(page.getSMSText(category, 2).matches("A " + emoji));
    }

    private static SMSCategoryItem category(SMSItem... messages) {
        // Every category built here has id 1006, so its emoji come from the Happy Birthday set.
        return new SMSCategoryItem(1006, "Birthday", R.drawable.sms_cat_birthday,
                new ArrayList<SMSItem>(Arrays.asList(messages)));
    }

    private SMSCategoryItem openCategory(int position) {
        grid.getChildAt(position).performClick();
        // Idling lets the click's posted work open the chooser before the adapter item is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((SMSCategoryGridAdapter) grid.getAdapter()).getItem(position);
    }

    private static boolean matchesAnySMS(SMSCategoryItem category, String text) {
        for (SMSItem sms : category.mSMSList) {
            if (text.matches(smsPattern(sms.mSMSText, category.mId))) {
                return true;
            }
        }
        return false;
    }

    /** The SMS with up to five emoji of the category's set at each marker. */
    private static String smsPattern(String sms, int categoryId) {
        // A limit of -1 keeps trailing empty pieces. For example, "A em@hkb" splits into "A " and
        // an empty piece, giving quote("A "), then a run, then a quoted empty piece, so a final
        // marker still gets its run.
        String[] pieces = sms.split("em@hkb", -1);
        String pattern = "";
        for (int i = 0; i < pieces.length - 1; i++) {
            pattern += Pattern.quote(pieces[i]) + emojiRun(categoryId);
        }
        return pattern + Pattern.quote(pieces[pieces.length - 1]);
    }

    private static String emojiRun(int categoryId) {
        // Ids 1002, 1004 and 1006 pick the love, morning and birthday sets. Every other id, such
        // as 1003 or 1005, falls back to the good night set.
        ArrayList<Integer> list = categoryId == 1002 ? SMSConstants.emojiListIloveYou
                : categoryId == 1004 ? SMSConstants.emojiListGudMorning
                : categoryId == 1006 ? SMSConstants.emojiListHappyBirthDay : SMSConstants.emojiListGudNight;
        String alternatives = "";
        for (int codePoint : list) {
            // Each code point is quoted and joined with |, so the run matches only whole emoji
            // from this set.
            alternatives += (alternatives.isEmpty() ? "" : "|") + Pattern.quote(new String(Character.toChars(codePoint)));
        }
        return "(?:" + alternatives + "){0,5}";
    }
}
