/*
 * Supplies a 60-cell sticker grid in which cell 0 shows a text label and every other cell shows a
 * bitmap loaded off the UI thread. For an uncached position, getView starts a BitmapWorkerTask
 * whose doInBackground calls TextAlign.getImage on a worker thread and stores a non-null result in
 * the shared cache. onPostExecute then puts the bitmap in the ImageView only if the view's tag
 * still holds that position. Later getView calls for a cached position take the bitmap straight
 * from the cache.
 */
package com.jalrorex.s;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import shree.ganesh.mms.bhkr.R;

public class SGridAdapter extends BaseAdapter {
	Activity mContext;
	/**
	 * Written from doInBackground on worker threads and read in getView on the UI thread, hence
	 * concurrent. Keys are positions, and values are never null.
	 */
	private ConcurrentHashMap<Integer, Bitmap> mChache = new ConcurrentHashMap<Integer, Bitmap>();
	private ArrayList<String> mStickerNames;


	public SGridAdapter(Activity context) {
		mContext = context;
		mStickerNames = new ArrayList<String>();
		// Names run dv0 to dv59, so getCount is 60; getView never reads these names and builds the
		// asset key from the position instead.
		for(int i = 0; i <60; i++){
		mStickerNames.add("dv"+i);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) mContext.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.stickotext_item, null);
		}
		ImageView stickerImage=(ImageView)v.findViewById(R.id.m_image);
		TextView text=(TextView)v.findViewById(R.id.m_text);
		text.setVisibility(View.GONE);
		stickerImage.setVisibility(View.VISIBLE);
		// A recycled view may still have a load running for its old position; the tag tells it apart.
		stickerImage.setTag(position);
		// Position 0 never loads a bitmap: its text is shown and the image is hidden with
		// INVISIBLE, so it keeps its space in the cell.
		if(position!=0){
			// Load the sticker in the background unless it is already cached
			if(mChache.get(position)==null){
				// Clearing first keeps a recycled view from showing the previous position's
				// sticker until the new load ends.
				stickerImage.setImageDrawable(null);
				// The name is the position as text, so position 7 gives "7" and TextAlign reads
				// asset dv7; the string passed to execute is not read. Until a task finishes, each
				// getView call for the same uncached position starts another task.
				BitmapWorkerTask task=new BitmapWorkerTask(stickerImage, ""+position);
				task.execute("");
			}
			else
				stickerImage.setImageBitmap(mChache.get(position));
		}
		else
		{
			text.setVisibility(View.VISIBLE);
			stickerImage.setVisibility(View.INVISIBLE);
		}
		v.setId(position);
		v.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				
			}});
		return v;
	}
	

	@Override
	public int getCount() {
		return mStickerNames.size();
	}

	@Override
	public String getItem(int position) {
		return mStickerNames.get(position);
	}
	public static Bitmap selecetdBmp;
	public static String selected; 
	public static String selectedTittle; 



	@Override
	public long getItemId(int position) {
		return position;
	}
	public class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
		int index;
		ImageView imageView;
		String name;
		@Override
		protected Bitmap doInBackground(String... urls) {
			System.out.println("name is"+name);
			Bitmap bmp=TextAlign.getImage(mContext, name);
			System.out.println(bmp+"name is"+name);
			if(bmp!=null)
				mChache.put(index, bmp);
			return bmp;
		}

		public BitmapWorkerTask(ImageView imageView, String name) {
			this.imageView = imageView;
			this.name=name;

			// The adapter always passes a position's decimal text, so parseInt gets a valid int
			// here.
			index=Integer.parseInt(this.name);

		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if(result!=null)
			{
				// The tag and index are compared as Integer values: if the view was recycled from
				// position 3 to 15 before the load for 3 ended, the tag is 15, equals(3) is false
				// and the bitmap is not shown, though it stays cached for position 3.
				if (imageView.getTag().equals(index)) {
					imageView.setImageBitmap(result);
				}
			}
		}
	}
	
}
