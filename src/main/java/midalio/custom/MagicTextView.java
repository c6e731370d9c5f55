/*
 * A TextView that adds nothing but the two-argument constructor a layout uses when it inflates the
 * view.
 */
package midalio.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of a category cell.
 */
public class MagicTextView extends TextView {

	public MagicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
