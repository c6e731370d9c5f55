/*
 * Checks that getSuffleEmoji returns a count within range, that each pick is a distinct member of
 * the list, and that every pick is removed from the list.
 */
package midalio.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class SMSConstantsTest {

    @Test
    public void suffleEmojiTakesMinToMaxDistinctEmojiFromTheList() {
        // Repeated 50 times because both the count and the picks are random.
        for (int run = 0; run < 50; run++) {
            ArrayList<Integer> list = new ArrayList<Integer>(Arrays.asList(0x1F382, 0x1F381, 0x1F389, 0x1F388));
            String emoji = SMSConstants.getSuffleEmoji(2, 3, list);
            int[] codePoints = emoji.codePoints().toArray();
            assertTrue(codePoints.length >= 2 && codePoints.length <= 3);
            assertEquals(4 - codePoints.length, list.size());
            for (int codePoint : codePoints) {
                assertTrue(Arrays.asList(0x1F382, 0x1F381, 0x1F389, 0x1F388).contains(codePoint));
                assertFalse(list.contains(codePoint));
            }
        }
        // With min and max both 0, nextInt(1) returns 0, the loop never runs, and the shared list
        // is left untouched.
        assertEquals("", SMSConstants.getSuffleEmoji(0, 0, SMSConstants.emojiListGudNight));
    }
}
