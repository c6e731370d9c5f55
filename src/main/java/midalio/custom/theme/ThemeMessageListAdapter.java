/*
 * Supplies the rows of a fixed sample conversation that previews a theme's bubble and text colors.
 * Rows alternate by position: even ones use the sent layout with the theme's right-side colors,
 * odd ones use the received layout with the left-side colors. Each call inflates a new row and
 * tints it from the ThemeDTO resource ids, so the list needs no data beyond the theme.
 */
package midalio.custom.theme;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import shree.ganesh.mms.bhkr.R;

public class ThemeMessageListAdapter extends BaseAdapter {
	 
	   private Context context;
       private ThemeDTO mThemeDTO;
	   /**
	    * The row count is this array's length and positions index it directly, so the two stay in
	    * step.
	    */
	   private String[] mMessages = {"Hey check this Amazing theme. It is looking great :-)",
			   						 "Hiii...I am alreday using this.", 
			   						 "Scroll Right for more Themes Options", 
			   						 "Yes, there are so many themes",
			   						 "Kitkat SMS is really Amazing Messaging app",
			   						 "Me too like this seriously"};
	   // Constructor To Pass Activity Object 

	
	   public ThemeMessageListAdapter(Context context, ThemeDTO themeDTO)
	   {
	      this.context = context; 
	      this.mThemeDTO = themeDTO;
	   }
	 
	   @Override
	   public View getView(int position, View convertView, ViewGroup parent) 
	   {  
	           System.out.println("yes it is inflating"+position);
	           LayoutInflater layoutInflater = LayoutInflater.from(context);
	           

	           ViewHolder viewHolder = new ViewHolder();

	           View rowView;
	           // Example: position 3 is odd, so it gets the received layout, the left-side colors
	           // and the text "Yes, there are so many themes".
	           if(position%2 == 0){
		           rowView = layoutInflater.inflate(R.layout.message_list_item_send, null);
	           } else {
	        	   rowView = layoutInflater.inflate(R.layout.message_list_item_recv, null);
	           }
	 
	           viewHolder.MessageTxt = (TextView) rowView.findViewById(R.id.text_view);
	           viewHolder.DateTxt = (TextView) rowView.findViewById(R.id.date_view);
	           
	           viewHolder.mBubble = (LinearLayout)rowView.findViewById(R.id.message_block);
	           rowView.setTag(viewHolder);
	           
	           viewHolder.MessageTxt.setText(mMessages[position]);
	           viewHolder.DateTxt.setText("1 Sep");
	           
	           if(position%2 == 0){
	        	   // Multiplying the bubble background by the theme color keeps its shape and
	        	   // shading while changing its hue.
	        	   PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(context.getResources().getColor(mThemeDTO.mRightBubbleBackground), PorterDuff.Mode.MULTIPLY);
	        	   viewHolder.mBubble.getBackground().setColorFilter(colorFilter);
	        	   viewHolder.MessageTxt.setTextColor(context.getResources().getColor(mThemeDTO.mRightTextColor));
	        	   viewHolder.DateTxt.setTextColor(context.getResources().getColor(mThemeDTO.mRightDateTextColor));
	           } else {
	        	   PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(context.getResources().getColor(mThemeDTO.mLeftBubbleBackround), PorterDuff.Mode.MULTIPLY);
	        	   viewHolder.mBubble.getBackground().setColorFilter(colorFilter);
	        	   viewHolder.MessageTxt.setTextColor(context.getResources().getColor(mThemeDTO.mLeftTextColor));
	        	   viewHolder.DateTxt.setTextColor(context.getResources().getColor(mThemeDTO.mLeftDateTextColor));
	           }
	           
	           return rowView;
	   }
	 
	   @Override
	   public int getCount() {
	      return mMessages.length;     
	   }
	 
	   @Override
	   public Object getItem(int position) {
	      // Rows are not backed by item objects, so there is nothing to return for a position.
	      return null;
	   }
	 
	   @Override
	   public long getItemId(int position) {
	      return 0;
	   }
	 
	   // Inner Class
	   static class ViewHolder 
	   {TextView MessageTxt, DateTxt; LinearLayout mBubble;}
	 
	}
