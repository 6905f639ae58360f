/*
 * Robolectric tests drive MainActivity through the discovery screen. They click its buttons, check
 * the intents and transitions it records, and build ShowUrlActivity from a captured intent to read
 * the URL it loads. Location comes from a simulated GPS fix, and permission is granted partway
 * through one test.
 */
package com.pelvomex.xiaoniuandroid.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvomex.xiaoniuandroid.R;
import com.pelvomex.xiaoniuandroid.activity.MainActivity;
import com.pelvomex.xiaoniuandroid.activity.ShowUrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {

	/**
	 * JUnit makes a new test instance for each test, so each test gets its own activity, already
	 * created, started and resumed.
	 */
	private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

	@Test
	public void showsDiscoveryScreen() {
		assertEquals("发现", ((TextView) main.findViewById(R.id.activity_title)).getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.ib_call).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.btn_add_activity).getVisibility());
	}

	@Test
	public void entriesStartShowUrlActivity() {
		// The button order matches types 4 to 7 and ShowUrlActivity's keyword order.
		int[] ids = { R.id.btn_activity_logistics_park, R.id.btn_activity_parking_lot,
				R.id.btn_activity_gas_station, R.id.btn_activity_auto_parts };
		var shadow = shadowOf(main);
		for (int i = 0; i < ids.length; i++) {
			main.findViewById(ids[i]).performClick();
			var started = shadow.getNextStartedActivityForResult();
			assertEquals(DiscoveryFragment.ACTIVITY_REQUEST_CODE, started.requestCode);
			assertEquals(ShowUrlActivity.class.getName(), started.intent.getComponent().getClassName());
			assertEquals(4 + i, started.intent.getIntExtra("type", 0));
			assertEquals(R.anim.slide_right_in, shadow.getPendingTransitionEnterAnimationResourceId());
			assertEquals(R.anim.slide_left_out, shadow.getPendingTransitionExitAnimationResourceId());
		}
	}

	@Test
	public void qrCodeOpensNothing() {
		// Clears the queue so that a null result can only mean the QR click started nothing.
		shadowOf(main).clearNextStartedActivities();
		main.findViewById(R.id.btn_activity_qr_code).performClick();
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void callButtonOpensDialer() {
		main.findViewById(R.id.ib_call).performClick();
		var intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, intent.getAction());
		assertEquals("tel:15550100000", intent.getDataString());
	}

	/**
	 * Sets a fix of 116.4 east and 39.9 north, clicks the given entry, then builds ShowUrlActivity
	 * from the intent it started and returns the URL its WebView loaded.
	 */
	private Uri load(int entry) {
		Location location = new Location("gps");
		location.setLongitude(116.4);
		location.setLatitude(39.9);
		shadowOf(main.getSystemService(LocationManager.class)).simulateLocation(location);
		main.findViewById(entry).performClick();
		// Calling setup() runs onCreate, which fills the URL template with location and keyword.
		var page = Robolectric.buildActivity(ShowUrlActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		return Uri.parse(shadowOf((WebView) shadowOf(page).getContentView()).getLastLoadedUrl());
	}

	@Test
	public void pageSearchesAroundLocation() {
		var url = load(R.id.btn_activity_auto_parts);
		assertEquals("汽车配件", url.getQueryParameter("keywords"));
		// No permission has been granted yet, so the location part stays empty even though a fix
		// exists.
		assertEquals("", url.getQueryParameter("locations"));
		shadowOf(main.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
		url = load(R.id.btn_activity_logistics_park);
		assertEquals("物流园", url.getQueryParameter("keywords"));
		// Longitude comes before latitude, following the order in ShowUrlActivity.
		assertEquals("116.4,39.9", url.getQueryParameter("locations"));
	}
}
