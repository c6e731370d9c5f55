/*
 * Shows the compose layout, sets the category pager's adapter, and lets callers replace the editor
 * text.
 */
package shree.ganesh.mms.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import java.util.ArrayList;

import midalio.custom.SMSCategoryPagerAdapter;
import shree.ganesh.mms.bhkr.R;

/**
 * Compose screen: the text editor and, below it, the pager of SMS categories.
 */
public class ComposeMessageActivity extends Activity {
    private EditText mTextEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compose_message_activity);

        // Looked up once here so setSMSText can use it; calling setSMSText before onCreate runs
        // hits a null field.
        mTextEditor = (EditText) findViewById(R.id.embedded_text_editor);
        ViewPager categoryPager = (ViewPager) findViewById(R.id.sms_category_pager);
        categoryPager.setAdapter(new SMSCategoryPagerAdapter(this, new ArrayList<String>(), null));
    }

    /**
     * Puts the chosen SMS into the compose editor.
     */
    public void setSMSText(String text) {
        // setText replaces all existing content rather than inserting at the cursor.
        mTextEditor.setText(text);
    }
}
