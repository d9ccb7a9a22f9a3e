package cn.lorvaria.narutoassist;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 首页: shows the two menu pages, GudegFragmentone and GudgeFragmentwo, one above the other.
 */
public class MainActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}
}
