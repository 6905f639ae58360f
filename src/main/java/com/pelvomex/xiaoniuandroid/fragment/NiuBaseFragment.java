/*
 * An empty base fragment that adds nothing to the platform Fragment.
 */
package com.pelvomex.xiaoniuandroid.fragment;

import android.app.Fragment;

public class NiuBaseFragment extends Fragment {
}
