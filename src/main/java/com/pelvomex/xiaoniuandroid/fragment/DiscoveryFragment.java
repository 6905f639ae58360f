/*
 * Builds the discovery tab's view once in onCreate and hands that same view back from
 * onCreateView, so the inflated layout and its listeners outlive view recreation. Button taps go
 * through onClick, which maps four buttons to a web page screen with a numeric type and a URL,
 * then starts it with a slide animation. onStart sets the title and shows a call button that opens
 * the dialer.
 */
package com.pelvomex.xiaoniuandroid.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelvomex.xiaoniuandroid.R;
import com.pelvomex.xiaoniuandroid.activity.ShowUrlActivity;

public class DiscoveryFragment extends NiuBaseFragment implements View.OnClickListener {
	
	/**
	 * Passed to startActivityForResult; onActivityResult here does not check it.
	 */
	public static final int ACTIVITY_REQUEST_CODE = 1;// 活动请求码
	/**
	 * Inflated once in onCreate and reused; onCreateView and onStart read it, so onCreate must
	 * have run before either.
	 */
	private View mMainView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The activity's pager is passed only for layout parameters; attachToRoot false leaves the
		// view detached until onCreateView returns it.
		mMainView = getActivity().getLayoutInflater().inflate(
				R.layout.fragment_discovery,
				getActivity().findViewById(R.id.vPager), false);
		
		mMainView.findViewById(R.id.btn_activity_qr_code).setOnClickListener(this);
		// The add button is hidden rather than given a listener.
		mMainView.findViewById(R.id.btn_add_activity).setVisibility(View.GONE);
		mMainView.findViewById(R.id.btn_activity_logistics_park).setOnClickListener(this);
		mMainView.findViewById(R.id.btn_activity_parking_lot).setOnClickListener(this);
		mMainView.findViewById(R.id.btn_activity_gas_station).setOnClickListener(this);
		mMainView.findViewById(R.id.btn_activity_auto_parts).setOnClickListener(this);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// A reused view may still sit in an earlier container, and a view with a parent can't be
		// added again, so the old parent's children are cleared before returning it.
		ViewGroup contain = (ViewGroup) mMainView.getParent();
		if (contain != null) {
			contain.removeAllViewsInLayout();
		}
		return mMainView;
	}
	
	@Override
	public void onClick(View v) {
	
		Intent intent = null;
		
		// Only four ids set an intent; any other id reaches default and leaves it null.
		switch (v.getId()) {
		case R.id.btn_activity_logistics_park: {
			
			intent = new Intent(getActivity(), ShowUrlActivity.class);
			// The "type" values 4 to 7 tell the screens apart; all four send the same URL string.
			intent.putExtra("type", 4);
			intent.putExtra("Url", "http://m.amap.com/around/?locations=p1&keywords=p2&defaultIndex=1&defaultView=&searchRadius=5000&key=YOUR_AMAP_KEY");
		}
		break;
		case R.id.btn_activity_parking_lot: {
			
			intent = new Intent(getActivity(), ShowUrlActivity.class);
			intent.putExtra("type", 5);
			intent.putExtra("Url", "http://m.amap.com/around/?locations=p1&keywords=p2&defaultIndex=1&defaultView=&searchRadius=5000&key=YOUR_AMAP_KEY");
		}
		break;
		case R.id.btn_activity_gas_station: {
			
			intent = new Intent(getActivity(), ShowUrlActivity.class);
			intent.putExtra("type", 6);
			intent.putExtra("Url", "http://m.amap.com/around/?locations=p1&keywords=p2&defaultIndex=1&defaultView=&searchRadius=5000&key=YOUR_AMAP_KEY");
		}
		break;
		case R.id.btn_activity_auto_parts: {
			
			intent = new Intent(getActivity(), ShowUrlActivity.class);
			intent.putExtra("type", 7);
			intent.putExtra("Url", "http://m.amap.com/around/?locations=p1&keywords=p2&defaultIndex=1&defaultView=&searchRadius=5000&key=YOUR_AMAP_KEY");
		}
		break;

		default:
			break;
		}

		// Buttons without a target page (e.g. the QR code button) open nothing
		if (intent == null) {
			return;
		}
		
		// Started through the host activity, so the result goes to the activity's onActivityResult
		// rather than this fragment's.
		getActivity().startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
		// Called right after starting so the new screen slides in from the right while this one
		// slides out left.
		getActivity().overridePendingTransition(R.anim.slide_right_in,
				R.anim.slide_left_out);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onStart() {
		super.onStart();

		// Runs on every start, so the title, the call button's visibility and its listener are set
		// again each time; the new listener replaces the old one.
		TextView title = mMainView.findViewById(R.id.activity_title);
		title.setText("发现");

		ImageButton calling = mMainView.findViewById(R.id.ib_call);
		calling.setVisibility(View.VISIBLE);

		calling.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the number filled in and places no call,
				// so no call permission is needed.
				startActivity(new Intent(Intent.ACTION_DIAL,Uri.parse("tel:15550100000")));
			}
		});

	}

	@Override
	public void onStop() {

		super.onStop();
	}

}
