/*
 * Robolectric tests of the theme picker. Each pager page previews one theme in that theme's own
 * colours, read from the pscb_* and colour resource arrays. The apply and reset menu items ask
 * through an AlertDialog before they write KEY_THEME_INDEX and ThemeDTO.selThemeDTO. Each page's
 * theme is worked out from its bottom panel colour rather than assumed from its position.
 */
package midalio.custom.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import shree.ganesh.mms.bhkr.R;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerActivityTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();
    /**
     * The test application's default shared preferences. Each test starts with them empty, which
     * noOnlyDismisses relies on.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void pickerPagesThroughEveryThemeInItsOwnColours() {
        ThemeManagerActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.theme_pager);
        int themes = res.obtainTypedArray(R.array.pscb_top_bg).length();
        assertEquals(themes, pager.getAdapter().getCount());
        assertNotNull(activity.getActionBar());
        Set<Integer> shown = new HashSet<Integer>();
        for (int position = 0; position < themes; position++) {
            View page = showPage(activity, position);
            int theme = themeOf(page);
            // Collecting the theme indexes lets the final size check prove that every page shows a
            // different theme.
            shown.add(theme);
            EditText editor = page.findViewById(R.id.embedded_text_editor);
            assertEquals(color(R.array.sms_text_color, theme), editor.getCurrentTextColor());
            // Every preview holds the same six-row sample thread.
            assertEquals(6, ((ListView) page.findViewById(R.id.history)).getAdapter().getCount());
        }
        assertEquals(themes, shown.size());
    }

    @Test
    public void centreBackgroundGetsTheThemesFilterType() {
        ThemeManagerActivity activity = start();
        Set<Integer> types = new HashSet<Integer>();
        for (int position = 0; position < 4; position++) {
            View page = showPage(activity, position);
            int theme = themeOf(page);
            // color_filter_type holds resource ids of integers, so each entry is looked up again
            // with getInteger.
            int type = res.getInteger(res.obtainTypedArray(R.array.color_filter_type).getResourceId(theme, 0));
            types.add(type);
            ImageView center = page.findViewById(R.id.center_background);
            // Type 0 means no filter, 2 means OVERLAY, 4 means LIGHTEN and any other value means
            // MULTIPLY. A type 2 theme therefore expects a PorterDuffColorFilter of its
            // color_filter_color in OVERLAY mode.
            PorterDuff.Mode mode = type == 2 ? PorterDuff.Mode.OVERLAY
                    : type == 4 ? PorterDuff.Mode.LIGHTEN : PorterDuff.Mode.MULTIPLY;
            Object expected = type == 0 ? null
                    : new PorterDuffColorFilter(color(R.array.color_filter_color, theme), mode);
            assertEquals(expected, center.getDrawable().getColorFilter());
        }
        // Between them, the first four pages must use four different filter types.
        assertEquals(4, types.size());
    }

    @Test
    public void sentRowsUseRightColoursAndReceivedRowsLeftColours() {
        ThemeManagerActivity activity = start();
        View page = showPage(activity, 1);
        int theme = themeOf(page);
        ListAdapter thread = ((ListView) page.findViewById(R.id.history)).getAdapter();
        // Row 0 is a sent message and takes the right-hand colours; row 1 is a received message
        // and takes the left-hand ones.
        assertRow(thread.getView(0, null, null), theme, R.array.pscb_right_bg, R.array.right_text_color,
                R.array.right_date_text_color);
        assertRow(thread.getView(1, null, null), theme, R.array.pscb_left_bg, R.array.left_text_color,
                R.array.left_date_text_color);
    }

    @Test
    public void applyYesSavesShownThemeAndCloses() {
        ThemeManagerActivity activity = start();
        int theme = themeOf(showPage(activity, 2));
        answer(activity, R.id.apply_theme, AlertDialog.BUTTON_POSITIVE);
        // The default of -5 differs from the reset value -1, so a missing key cannot pass for
        // either outcome.
        assertEquals(theme, prefs.getInt(ThemeManagerActivity.KEY_THEME_INDEX, -5));
        assertEquals(theme, ThemeDTO.selThemeDTO.mThemeIndex);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterRecreationApplySavesTheShownTheme() {
        ActivityController<ThemeManagerActivity> controller = Robolectric.buildActivity(ThemeManagerActivity.class).setup();
        showPage(controller.get(), 2);
        // recreate destroys and rebuilds the activity. Apply must then save the theme of the page
        // shown in the new instance.
        ThemeManagerActivity activity = controller.recreate().get();
        int theme = themeOf(showPage(activity, 2));
        answer(activity, R.id.apply_theme, AlertDialog.BUTTON_POSITIVE);
        assertEquals(theme, prefs.getInt(ThemeManagerActivity.KEY_THEME_INDEX, -5));
    }

    @Test
    public void resetYesSavesMinusOneAndCloses() {
        // Seeded before start so the activity loads theme 1 into ThemeDTO.selThemeDTO when it is
        // created.
        prefs.edit().putInt(ThemeManagerActivity.KEY_THEME_INDEX, 1).commit();
        ThemeManagerActivity activity = start();
        assertEquals(1, ThemeDTO.selThemeDTO.mThemeIndex);
        answer(activity, R.id.reset_default_theme, AlertDialog.BUTTON_POSITIVE);
        assertEquals(-1, prefs.getInt(ThemeManagerActivity.KEY_THEME_INDEX, -5));
        assertNull(ThemeDTO.selThemeDTO);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noOnlyDismisses() {
        ThemeManagerActivity activity = start();
        // A negative answer to either menu item only closes the dialog: no key is written and the
        // activity stays open.
        for (int item : new int[] {R.id.apply_theme, R.id.reset_default_theme}) {
            AlertDialog dialog = answer(activity, item, AlertDialog.BUTTON_NEGATIVE);
            assertFalse(dialog.isShowing());
        }
        assertFalse(prefs.contains(ThemeManagerActivity.KEY_THEME_INDEX));
        assertFalse(activity.isFinishing());
    }

    private ThemeManagerActivity start() {
        return Robolectric.buildActivity(ThemeManagerActivity.class).setup().get();
    }

    private View showPage(ThemeManagerActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.theme_pager);
        // Without smooth scrolling the page change is immediate. Idling lets the pending fragment
        // transaction run, so the page view exists.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the page by the tag FragmentPagerAdapter gives its fragments,
        // android:switcher:<pager id>:<position>.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.theme_pager + ":" + position).getView();
    }

    /** The theme's place in the resource arrays, told by the page's bottom panel colour. */
    private int themeOf(View page) {
        // The bottom panel must have a ColorDrawable background. The first theme with that colour
        // wins, so two themes that shared a colour could not be told apart.
        int bottom = ((ColorDrawable) page.findViewById(R.id.bottom_panel).getBackground()).getColor();
        TypedArray bottoms = res.obtainTypedArray(R.array.pscb_bottom_bg);
        for (int i = 0; i < bottoms.length(); i++) {
            if (bottoms.getColor(i, 0) == bottom) {
                return i;
            }
        }
        // Reached only when no theme's bottom colour matches; the colour is printed in hex.
        throw new AssertionError("bottom panel colour of no theme: " + Integer.toHexString(bottom));
    }

    private int color(int array, int theme) {
        return res.obtainTypedArray(array).getColor(theme, 0);
    }

    private void assertRow(View row, int theme, int bubble, int text, int date) {
        LinearLayout block = row.findViewById(R.id.message_block);
        // Bubbles are tinted by a MULTIPLY filter of the bubble colour over the row's background,
        // unlike the centre background, whose mode depends on the filter type.
        assertEquals(new PorterDuffColorFilter(color(bubble, theme), PorterDuff.Mode.MULTIPLY),
                block.getBackground().getColorFilter());
        assertEquals(color(text, theme), ((TextView) row.findViewById(R.id.text_view)).getCurrentTextColor());
        assertEquals(color(date, theme), ((TextView) row.findViewById(R.id.date_view)).getCurrentTextColor());
    }

    private AlertDialog answer(ThemeManagerActivity activity, int menuItem, int button) {
        // Clicking the menu item must open an AlertDialog. The most recently shown dialog is taken
        // and the chosen button clicked, then idling runs anything the click posted.
        shadowOf(activity).clickMenuItem(menuItem);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
