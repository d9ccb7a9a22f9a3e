package cn.lorvaria.narutoassist.adapter;

import android.content.Context;

import cn.lorvaria.narutoassist.data.NewsRaiders;

import java.util.List;

/**
 * The second tab's grid: the same title cells as TongYongListAdapter.
 */
public class TongYongList2Adapter extends TongYongListAdapter {
	public TongYongList2Adapter(Context context, List<NewsRaiders> list) {
		super(context, list);
	}
}
