/*
 * Stand-in for Baidu's analytics (Mobstat), which no reachable registry serves. It records nothing
 * and sends nothing; it holds only the calls that the app makes, so its pages run.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.support.v4.app.Fragment;

public class StatService {
	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Fragment fragment) {
	}

	public static void onPause(Fragment fragment) {
	}
}
