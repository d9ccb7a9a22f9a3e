package cn.lorvaria.narutoassist.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open pages: each adds itself when created and is finished and removed when destroyed.
 */
public class AppManager {
	private static final AppManager instance = new AppManager();
	private final Stack<Activity> activityStack = new Stack<Activity>();

	public static AppManager getAppManager() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void finishActivity(Activity activity) {
		activityStack.remove(activity);
		activity.finish();
	}
}
