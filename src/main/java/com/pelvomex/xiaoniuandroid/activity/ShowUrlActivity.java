/*
 * Shows a web search page for one category keyword, filling the caller's URL template with the
 * device's last GPS position and that keyword.
 */
package com.pelvomex.xiaoniuandroid.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

public class ShowUrlActivity extends Activity {

	private static final String[] KEYWORDS = { "物流园", "停车场", "加油站", "汽车配件" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The type extra runs 4 to 7 and maps to indices 0 to 3; for example, type 7 gives index
		// 3, the auto parts keyword. A missing extra defaults to 4, and values outside 4 to 7
		// throw.
		String keyword = KEYWORDS[getIntent().getIntExtra("type", 4) - 4];
		// Stays empty when permission is denied or there is no GPS fix.
		String location = "";
		if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
			Location last = getSystemService(LocationManager.class).getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (last != null) {
				location = last.getLongitude() + "," + last.getLatitude();
			}
		}
		setTitle(keyword);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// The "p1" placeholder becomes "longitude,latitude" and "p2" becomes the URL-encoded
		// keyword.
		webView.loadUrl(getIntent().getStringExtra("Url").replace("p1", location).replace("p2", Uri.encode(keyword)));
		setContentView(webView);
	}
}
