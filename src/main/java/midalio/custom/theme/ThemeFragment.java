/*
 * Builds one theme preview page from the ThemeDTO in the fragment arguments. It recolors the host
 * activity's action bar, tints the center image, colors the bottom panel and compose field, and
 * fills the message list with a ThemeMessageListAdapter built from the same theme. Every color is
 * looked up through a resource id held in the ThemeDTO, so the DTO must carry valid ids.
 */
package midalio.custom.theme;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import shree.ganesh.mms.bhkr.R;
import shree.ganesh.mms.ui.MessageListView;

/**
 * One cover-flow page that previews a theme. The ThemeDTO constructor keeps the theme in the
 * arguments, so onCreateView finds it also in a fragment that the system recreates.
 */
public class ThemeFragment extends Fragment {

	private static final String KEY_THEME = "theme";
	private ThemeDTO mThemeDTO;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	System.out.println("herre second");
    	// The field is overwritten from the arguments, which are set only by the ThemeDTO
    	// constructor or restored along with the fragment by the system.
    	mThemeDTO = (ThemeDTO) getArguments().getSerializable(KEY_THEME);
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.pscb_theme_cover_flow_item, container, false);
        // The action bar belongs to the activity, so every page that creates its view recolors it,
        // and the bar shows the top color of the page created last.
        getActivity().getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(mThemeDTO.mTopBackground)));

        // Cover Flow Image
        ImageView mCenterImageView = (ImageView) v.findViewById(R.id.center_background);
        mCenterImageView.setImageResource(mThemeDTO.mCenterBackground);
        
        // mColorFilterType holds a resource id; the integer that id points to picks the blend
        // mode.
        int filterType = getResources().getInteger(mThemeDTO.mColorFilterType);
        System.out.println(mThemeDTO.mColorFilterColor+"hkb theme type"+filterType);
        
        // Filter type: 0 none, 2 overlay, 4 lighten, anything else multiply
        PorterDuffColorFilter colorFilter = null;
        if(filterType == 2)
        	colorFilter = new PorterDuffColorFilter(getResources().getColor(mThemeDTO.mColorFilterColor), PorterDuff.Mode.OVERLAY);
        else if(filterType == 4)
        	colorFilter = new PorterDuffColorFilter(getResources().getColor(mThemeDTO.mColorFilterColor), PorterDuff.Mode.LIGHTEN);
        else
        	colorFilter = new PorterDuffColorFilter(getResources().getColor(mThemeDTO.mColorFilterColor), PorterDuff.Mode.MULTIPLY);
        // With type 0 the image keeps the untinted drawable set above.
        if(filterType != 0){
        	// The drawable is rebuilt from its constant state and mutated, so the filter lands on
        	// a private copy and not on a drawable shared with other users of the same image.
        	Drawable paintedBackground = mCenterImageView.getDrawable().getConstantState().newDrawable().mutate(); 
        	paintedBackground.setColorFilter(colorFilter); 
        	mCenterImageView.setImageDrawable(paintedBackground);
        }
        
        // Bottome panel set
        v.findViewById(R.id.bottom_panel).setBackgroundDrawable(new ColorDrawable(getResources().getColor(mThemeDTO.mBottomBackground)));
        
        // Embedded Cmose set
        EditText editText = (EditText) v.findViewById(R.id.embedded_text_editor);
        editText.setHintTextColor(getResources().getColor(mThemeDTO.mSmsTextColor));
        editText.setTextColor(getResources().getColor(mThemeDTO.mSmsTextColor));
        ImageButton sendBtn = (ImageButton) v.findViewById(R.id.send_button_sms);
        sendBtn.setColorFilter(getResources().getColor(mThemeDTO.mSmsTextColor));
        
     // Message List
        MessageListView mMsgListView = (MessageListView) v.findViewById(R.id.history);
        // With no divider and no padding clipping, rows can scroll into the list's padding.
        mMsgListView.setDivider(null);
        mMsgListView.setClipToPadding(false);
        // The adapter gets the same ThemeDTO, so the sample bubbles use this page's colors.
        ThemeMessageListAdapter messageListAdapter = new ThemeMessageListAdapter(getActivity(), mThemeDTO);
        mMsgListView.setAdapter(messageListAdapter); 
        
        return v;
    }

    /**
     * The system uses this when it recreates the fragment; it sets no arguments, and the restored
     * arguments supply the theme.
     */
    public ThemeFragment() {
        super();
    }
    
    public ThemeFragment(ThemeDTO themeDTO) {
    	mThemeDTO = themeDTO;
    	Bundle arguments = new Bundle();
    	arguments.putSerializable(KEY_THEME, themeDTO);
    	setArguments(arguments);
    }
}
