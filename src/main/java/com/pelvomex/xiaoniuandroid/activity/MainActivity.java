/*
 * Hosts the main screen; on a fresh start it adds a DiscoveryFragment into the vPager container
 * and requests fine location permission.
 */
package com.pelvomex.xiaoniuandroid.activity;

import android.app.Activity;
import android.os.Bundle;

import com.pelvomex.xiaoniuandroid.R;
import com.pelvomex.xiaoniuandroid.fragment.DiscoveryFragment;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Runs only on first creation, because after recreation the fragment manager restores the
		// fragment and adding again would create a second one.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().add(R.id.vPager, new DiscoveryFragment()).commit();
			requestPermissions(new String[] { "android.permission.ACCESS_FINE_LOCATION" }, 0);
		}
	}
}
