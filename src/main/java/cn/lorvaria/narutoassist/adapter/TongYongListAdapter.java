/*
 * Feeds a GridView from the list it is given, held by reference, so its owner's changes appear
 * after notifyDataSetChanged; each cell is a list_cell TextView carrying one article's title.
 */
package cn.lorvaria.narutoassist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lorvaria.narutoassist.R;
import cn.lorvaria.narutoassist.data.NewsRaiders;

import java.util.List;

/**
 * 通用列表: a grid cell per article, showing its title.
 */
public class TongYongListAdapter extends BaseAdapter {
	private Context context;
	private List<NewsRaiders> list;

	public TongYongListAdapter(Context context, List<NewsRaiders> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public NewsRaiders getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever rows are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused; list_cell's root must be a TextView or this cast fails.
		TextView cell = (TextView) (convertView != null ? convertView
				: View.inflate(context, R.layout.list_cell, null));
		cell.setText(getItem(position).getTitle());
		return cell;
	}
}
