/*
 * A ListView subclass that keeps only the constructor layout inflation calls and adds no
 * behaviour.
 */
package shree.ganesh.mms.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list that shows a message thread.
 */
public class MessageListView extends ListView {

    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
