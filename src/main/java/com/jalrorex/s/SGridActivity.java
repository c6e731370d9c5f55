/*
 * Shows a grid of stickers filled by SGridAdapter and makes a download area open the StickoText
 * market details page when tapped.
 */
package com.jalrorex.s;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import shree.ganesh.mms.bhkr.R;

public class SGridActivity extends Activity {
    private GridView mGrid;
    private LinearLayout mDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain mm_grid and stickotext_layout, or findViewById returns null and
        // the calls below throw.
        setContentView(R.layout.stickotext_grid);
        setTitle("StickoText");

        mGrid = (GridView) findViewById(R.id.mm_grid);
        mGrid.setAdapter(new SGridAdapter(this));
        
        mDownload = (LinearLayout) findViewById(R.id.stickotext_layout);
        mDownload.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Open the StickoText app page in the market
			String urlString="market://details?id=com.stickotext.main";
			// This needs an activity that handles market: URIs. If none exists, the tap does nothing.
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(Uri.parse(urlString));
			// A missing market handler throws ActivityNotFoundException here; catching it keeps
			// the activity running, and only the stack trace is printed.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	});
        
    }
}
