/*
 * Shows a seven-tile menu from second_menu; each tile's click goes through
 * ButtonClickAnimationUtil, whose callback opens an activity. onCreateView inflates the layout,
 * optionally starts the flip animation and calls initView. initView looks up the tiles, hides the
 * guide tile on the oppo and anzhi channels and registers this fragment as the listener. onClick
 * compares the tapped view with the stored tiles to choose the destination and its extras.
 * onResume and onPause report page start and end to Umeng and Baidu.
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

import cn.lorvaria.narutoassist.ActivityListPage;
import cn.lorvaria.narutoassist.KaPaiMorePage;
import cn.lorvaria.narutoassist.NewsListPage;
import cn.lorvaria.narutoassist.R;
import cn.lorvaria.narutoassist.ZhuBoFragment;
import cn.lorvaria.narutoassist.util.ButtonClickAnimationUtil;
import cn.lorvaria.narutoassist.util.StringUtils;
import cn.lorvaria.narutoassist.util.SwitchAnimationUtil;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

public class GudgeFragmentwo extends Fragment implements View.OnClickListener {

	/**
	 * Root of the inflated menu; initView reads every tile from it, so it must be set before
	 * initView runs.
	 */
	private View secondView;
	// 赏金直播
	private ImageView layout010;
	// 修行之路技巧
	private ImageView layout011;
	// 小队突袭
	private ImageView layout012;
	// 新闻资讯
	private ImageView layout013;
	// 攻略技巧
	private ImageView layout014;
	// 活动推荐
	private ImageView layout016;
	// 精英副本
	private ImageView layout017;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent; the fragment manager attaches the returned view.
		secondView = View.inflate(getActivity(),
				R.layout.second_menu, null);
		// The flip animation starts only on API 14 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			new SwitchAnimationUtil()
					.startAnimation(
							secondView,
							SwitchAnimationUtil.AnimationType.FLIP_HORIZON);
		}
		// Runs after inflation because every lookup reads secondView.
		initView();
		return secondView;
	}

	private void initView() {
		layout010 = (ImageView) secondView.findViewById(R.id.layout_10);
		layout011 = (ImageView) secondView.findViewById(R.id.layout_11);
		layout012 = (ImageView) secondView.findViewById(R.id.layout_12);
		layout013 = (ImageView) secondView.findViewById(R.id.layout_13);
		layout014 = (ImageView) secondView.findViewById(R.id.layout_14);
		layout016 = (ImageView) secondView.findViewById(R.id.layout_16);
		layout017 = (ImageView) secondView.findViewById(R.id.layout_17);

		// 当渠道是oppo的时候就把攻略技巧隐藏掉
		if (StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL") != null
				&& StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL")
						.equals("oppo")) {
			// INVISIBLE keeps the tile's space, so the other tiles do not shift.
			layout014.setVisibility(View.INVISIBLE);
		}
      //当渠道是安智的时候将攻略技巧隐藏掉
		if(StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL") != null
				&& StringUtils.getMetaValue(getActivity(), "UMENG_CHANNEL")
				.equals("anzhi"))
		{
			layout014.setVisibility(View.INVISIBLE);
		}

		// All seven tiles share this fragment as listener and are told apart by reference in
		// onClick.
		layout010.setOnClickListener(this);
		layout011.setOnClickListener(this);
		layout012.setOnClickListener(this);
		layout013.setOnClickListener(this);
		layout014.setOnClickListener(this);
		layout016.setOnClickListener(this);
		layout017.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		// The destination is chosen in the callback handed to ButtonClickAnimationUtil; its view
		// parameter is compared with the tile fields.
		ButtonClickAnimationUtil.animateClickView(view, new ButtonClickAnimationUtil.ClickAnimation() {

			@Override
			public void onClick(View view) {
				if (view == layout010) {
					// 赏金直播
					MobclickAgent.onEvent(getActivity(), "narutoassist015");
					startActivity(new Intent(getActivity(),
							ZhuBoFragment.class));
				}else if (view == layout011) {
					MobclickAgent.onEvent(getActivity(), "narutoassist016");
					// 修行之路技巧
					Intent intent = new Intent(getActivity(),
							KaPaiMorePage.class);
					// KaPaiMorePage gets typeid as a String in "typeid=36200" form, while
					// NewsListPage gets an int plus type "typeid".
					intent.putExtra("typeid", "typeid=36200");
					intent.putExtra("title", "修行之路");
					startActivity(intent);
				}else if(view==layout012){
					// 小队突袭
					MobclickAgent.onEvent(getActivity(), "narutoassist018");
					Intent intent = new Intent(getActivity(),
							NewsListPage.class);
					intent.putExtra("typeid", 32996);
					intent.putExtra("title", "小队突袭");
					intent.putExtra("type", "typeid");
					startActivity(intent);
				}else if (view==layout013) {
					// 新闻资讯
					Intent intent = new Intent(getActivity(),
							NewsListPage.class);
					intent.putExtra("typeid", 29934);
					intent.putExtra("title", "新闻资讯");
					intent.putExtra("type", "typeid");
					startActivity(intent);
				}else if (view==layout014) {
					// 攻略技巧
					Intent intent = new Intent(getActivity(),
							NewsListPage.class);
					intent.putExtra("typeid", 29936);
					intent.putExtra("title", "攻略技巧");
					intent.putExtra("type", "typeid");
					startActivity(intent);
				}else if (view==layout016) {
					// 活动推荐
					startActivity(new Intent(getActivity(),
							ActivityListPage.class));
				}else if (view==layout017) {
					MobclickAgent.onEvent(getActivity(), "narutoassist017");
					// 精英副本
					Intent intent = new Intent(getActivity(),
							KaPaiMorePage.class);
					intent.putExtra("typeid", "typeid=32980");
					intent.putExtra("title", "精英副本");
					startActivity(intent);
				}
				
				
			}
		}) ;
		

	}
	
	@Override
	public void onPause() {
		// Ends the Umeng page under the same name used in onResume, then pauses Baidu tracking.
		super.onPause();
		// 统计——Umeng
		MobclickAgent.onPageEnd("GudgeFragmentwo");

		// 统计——Baidu
		StatService.onPause(this);
	}
	@Override
	public void onResume() {
		// Starts the Umeng page under the name that onPause ends, then resumes Baidu tracking.
		super.onResume();
		// 统计——Umeng
		MobclickAgent.onPageStart("GudgeFragmentwo");

		// 统计——Baidu
		StatService.onResume(this);
	}

}
