/*
 * Shows a nine-tile menu inflated from first_menu, where each tile opens an activity and most also
 * log a Umeng event. onCreateView inflates the layout, optionally starts the flip animation, then
 * calls initView. initView looks up the tiles, changes what the ninth tile does on some
 * distribution channels and registers this fragment as every tile's listener. onClick passes the
 * tapped view to ButtonClickAnimationUtil, and its callback picks the destination by comparing the
 * view with the stored tiles. onResume and onPause bracket the page for both analytics services.
 */
package cn.lorvaria.narutoassist.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.lorvaria.narutoassist.HotPlaysActivity;
import cn.lorvaria.narutoassist.KZTJPage;
import cn.lorvaria.narutoassist.MjjnPage;
import cn.lorvaria.narutoassist.NewGiftPage;
import cn.lorvaria.narutoassist.NewsListPage;
import cn.lorvaria.narutoassist.NinjiaListPage;
import cn.lorvaria.narutoassist.PKPlayActivity;
import cn.lorvaria.narutoassist.R;
import cn.lorvaria.narutoassist.ZhuBoFragment2;
import cn.lorvaria.narutoassist.util.ButtonClickAnimationUtil;
import cn.lorvaria.narutoassist.util.StringUtils;
import cn.lorvaria.narutoassist.util.SwitchAnimationUtil;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

public class GudegFragmentone extends Fragment implements View.OnClickListener {
	// 每日更新
	private ImageView layout001;
	// 快讯推荐
	private ImageView layout002;
	// 秘籍锦囊
	private ImageView layout003;
	// 忍者列表
	private ImageView layout004;
	// pk玩法
	private ImageView layout005;
	// 热门玩法
	private ImageView layout006;
	// 试炼
	private ImageView layout007;
	// 赏金直播
	private ImageView layout008;
	// 礼包
	private ImageView layout009;
	/**
	 * Root of the inflated menu; every tile field is read from it.
	 */
	private View firstView;
	/**
	 * Stays 0 unless the channel is oppo or anzhi, where initView sets it to 1 and layout009 then
	 * opens the guide list instead of the gift page.
	 */
	private int flage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent; the fragment manager attaches the returned view to the
		// container.
		firstView = View.inflate(getActivity(),
				R.layout.first_menu, null);
		// The flip animation only runs on API 14 and above; older devices show the menu without
		// it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			new SwitchAnimationUtil()
					.startAnimation(
							firstView,
							SwitchAnimationUtil.AnimationType.FLIP_HORIZON);
		}
		// This must run after inflation, since every lookup reads from firstView.
		initView();

		return firstView;
	}

	// 初始化控件
	private void initView() {

		layout001 = (ImageView) firstView.findViewById(R.id.layout_1);
		layout002 = (ImageView) firstView.findViewById(R.id.layout_2);
		layout003 = (ImageView) firstView.findViewById(R.id.layout_3);
		layout004 = (ImageView) firstView.findViewById(R.id.layout_4);
		layout005 = (ImageView) firstView.findViewById(R.id.layout_5);
		layout006 = (ImageView) firstView.findViewById(R.id.layout_6);
		layout007 = (ImageView) firstView.findViewById(R.id.layout_7);
		layout008 = (ImageView) firstView.findViewById(R.id.layout_8);
		layout009 = (ImageView) firstView.findViewById(R.id.layout_9);

		// 当是oppo 将礼包的功能换成攻略技巧
		if (StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL") != null
				&& StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL")
						.equals("oppo")) {
			// Swaps the gift artwork for the guide icon; flage carries the matching behavior
			// change into onClick.
			layout009.setBackgroundResource(R.drawable.ic_14);
			flage = 1;
		}
		//当是安智渠道是将礼包换成攻略
		if(StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL") != null
				&& StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL")
						.equals("anzhi"))
		{
			layout009.setBackgroundResource(R.drawable.ic_14);
			flage = 1;
		}

		// Every tile routes to this fragment's onClick, which tells tiles apart by reference.
		layout001.setOnClickListener(this);
		layout002.setOnClickListener(this);
		layout003.setOnClickListener(this);
		layout004.setOnClickListener(this);
		layout005.setOnClickListener(this);
		layout006.setOnClickListener(this);
		layout007.setOnClickListener(this);
		layout008.setOnClickListener(this);
		layout009.setOnClickListener(this);

	}

	// 点击事件
	@Override
	public void onClick(View view) {
		// Navigation happens inside the callback passed to ButtonClickAnimationUtil, not here, and
		// the callback's own view parameter is what gets compared with the tile fields.
		ButtonClickAnimationUtil.animateClickView(view, new ButtonClickAnimationUtil.ClickAnimation() {

			@Override
			public void onClick(View view) {
				// Identity comparisons against the fields set in initView; a view matching none of
				// them does nothing.
				if(view==layout001){
					MobclickAgent.onEvent(getActivity(), "narutoassist006");
					// 每日更新
					Intent intent = new Intent(getActivity(),
							NewsListPage.class);
					// NewsListPage receives typeid as an int together with type "typeid", here
					// 29930 for the daily update list.
					intent.putExtra("typeid", 29930);
					intent.putExtra("title", "每日更新");
					intent.putExtra("type", "typeid");
					startActivity(intent);		
				}else if (view ==layout002) {
					// 快讯推荐
					MobclickAgent.onEvent(getActivity(), "narutoassist007");
					startActivity(new Intent(getActivity(), KZTJPage.class));
				}else if(view==layout003){
					MobclickAgent.onEvent(getActivity(), "narutoassist008");
					// 秘籍锦囊
					startActivity(new Intent(getActivity(),
							MjjnPage.class));
				}else if (view==layout004) {
					MobclickAgent.onEvent(getActivity(), "narutoassist009");
					// 忍者列表
					startActivity(new Intent(getActivity(),
							NinjiaListPage.class));
				}else if (view==layout005) {
					MobclickAgent.onEvent(getActivity(), "narutoassist010");
					// 查看pk玩法
					Intent intent = new Intent(getActivity(),
							PKPlayActivity.class);
					intent.putExtra("typeid", 37644);
					intent.putExtra("title", "PK玩法");
					intent.putExtra("type", "typeid");
					startActivity(intent);
				}else if(view==layout006){
					MobclickAgent.onEvent(getActivity(), "narutoassist011");
					// 热门玩法
					Intent intent = new Intent(getActivity(),
							HotPlaysActivity.class);
					// HotPlaysActivity gets typeid as a String already in "typeid=32978" form and
					// no type extra, unlike the int sent to NewsListPage.
					intent.putExtra("typeid", "typeid=32978");
					intent.putExtra("title", "热门玩法");
					startActivity(intent);
				}else if (view==layout007) {
					MobclickAgent.onEvent(getActivity(), "narutoassist012");
					// 试炼
					Intent intent = new Intent(getActivity(),
							NewsListPage.class);
					intent.putExtra("typeid", 32980);
					intent.putExtra("title", "试炼之地");
					intent.putExtra("type", "typeid");
					startActivity(intent);
				}else if(view==layout008){
					MobclickAgent.onEvent(getActivity(), "narutoassist013");
					// 赏金直播
					startActivity(new Intent(getActivity(),
							ZhuBoFragment2.class));
				}else if (view==layout009) {
					MobclickAgent.onEvent(getActivity(), "narutoassist014");
					// 当是oppo或者安智市场 将礼包的功能换成攻略
					if (flage == 1) {
						Intent intent = new Intent(getActivity(),
								NewsListPage.class);
						intent.putExtra("typeid", 29936);
						intent.putExtra("title", "攻略技巧");
						intent.putExtra("type", "typeid");
						startActivity(intent);
					} else {
						startActivity(new Intent(getActivity(),
								NewGiftPage.class));
					}

				}
			}
		});
		
		
		
		
	}
	@Override
	public void onPause() {
		// Ends the Umeng page under this class's name and pauses Umeng and Baidu tracking,
		// mirroring onResume.
		super.onPause();
		// 统计——Umeng
		MobclickAgent.onPageEnd("GudegFragmentone");
		MobclickAgent.onPause(getActivity());

		// 统计——Baidu
		StatService.onPause(this);
	}
	@Override
	public void onResume() {
		// Uses the same page name string as onPageEnd in onPause, so changing one means changing
		// the other.
		super.onResume();
		// 统计——Umeng
		MobclickAgent.onPageStart("GudegFragmentone");
		MobclickAgent.onResume(getActivity());

		// 统计——Baidu
		StatService.onResume(this);
	}

}
