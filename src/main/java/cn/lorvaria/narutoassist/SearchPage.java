package cn.lorvaria.narutoassist;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * 搜索: the caller's type, listed by NewsListPage, narrowed to titles that hold the keyword typed.
 */
public class SearchPage extends NewsListPage {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final EditText keyword = (EditText) findViewById(R.id.keyword);
		findViewById(R.id.search_bar).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initData(keyword.getText().toString());
			}
		});
	}
}
