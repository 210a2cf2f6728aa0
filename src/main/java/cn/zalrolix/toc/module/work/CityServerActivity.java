/*
 * Shows a fixed directory of city service links: a header image from the app's assets with rounded
 * corners, above a vertical list of service groups. initData builds the groups in memory as five
 * categories of four items each, every item carrying a name, an icon-font glyph and a web address.
 * initData must run before the adapter is built, because the adapter is handed pList directly. The
 * screen sends no requests, so onSuccess has nothing to handle.
 */
package cn.zalrolix.toc.module.work;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.work.adapter.CityServerAdapter;
import cn.zalrolix.toc.module.work.bean.CityServer;
import cn.zalrolix.toc.module.work.bean.ServerItem;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class CityServerActivity extends ToCRootActivity {


	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.iv_head_background)
	ImageView mIvHeadBackground;


	/**
	 * pList is null until initData assigns it, so any code that reads it earlier in onCreate would
	 * get null.
	 */
	List<CityServer> pList;

	@Override
	protected void onCreate (@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentView(R.layout.city_server);
		ButterKnife.bind(this);

		setTitle("城市服务");

		// The asset is loaded as a bitmap, center-cropped to the view and requested at high
		// priority so the header shows promptly.
		Glide.with(this).asBitmap()
				.load("file:///android_asset/system/img/cityserver/city_server.jpg")
				.apply(new RequestOptions().centerCrop().priority(Priority.HIGH))
				.into(new BitmapImageViewTarget(mIvHeadBackground) {
					@Override
					protected void setResource (Bitmap resource) {
						RoundedBitmapDrawable circularBitmapDrawable =
								RoundedBitmapDrawableFactory.create(getResources(), resource);
						// setCornerRadius takes pixels, so the rounding looks smaller on denser
						// screens.
						circularBitmapDrawable.setCornerRadius(17);
						mIvHeadBackground.setImageDrawable(circularBitmapDrawable);
					}
				});

		// 加载数据
		initData ();

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		// The adapter gets the same list instance, so a group added to pList later only appears
		// after the adapter is told of the change.
		mRecyclerView.setAdapter(new CityServerAdapter(this, pList));

	}

	/**
	 * This is left empty because the screen issues no HTTP work whose reply needs handling.
	 */
	@Override
	protected void onSuccess (int tag, JSONObject jsObj) {

	}

	// 加载数据
	private void initData () {
		pList = new ArrayList<>();
		// Each add returns the group itself, so its items are chained, and the finished group goes
		// into pList in the order written here.
		pList.add(new CityServer().setServerType("社保服务")
				.add(new ServerItem().setName("三金账户").setIconFont("\ue65a").setUrl("http://www.12333sh.gov.cn/sbsjb/wzb/226.jsp"))
				.add(new ServerItem().setName("公积金计算器").setIconFont("\ue607").setUrl("http://www.edai.com/jsq/zfgjj/"))
				.add(new ServerItem().setName("养老金计算器").setIconFont("\ue611").setUrl("http://www.chashebao.com/jisuanqi/yanglao.html"))
				.add(new ServerItem().setName("社保计算器").setIconFont("\ue645").setUrl("http://salarycalculator.sinaapp.com/"))
		);
		pList.add(new CityServer().setServerType("医疗服务")
				.add(new ServerItem().setName("挂号就诊").setIconFont("\ue624").setUrl("https://www.guahao.com/expert/fastorder"))
				.add(new ServerItem().setName("在线问诊").setIconFont("\ue6ea").setUrl("https://www.guahao.com/internet/hospital"))
				.add(new ServerItem().setName("健康档案").setIconFont("\ue6dc").setUrl("https://baike.h.gov.cn/"))
				.add(new ServerItem().setName("更多服务").setIconFont("\ue61f").setUrl("https://www.guahao.com/"))
		);
		pList.add(new CityServer().setServerType("公告服务")
				.add(new ServerItem().setName("社会保险").setIconFont("\ue60c").setUrl("http://www.12333sh.gov.cn/wsbs/wsbg/index.shtml"))
				.add(new ServerItem().setName("积分模拟器").setIconFont("\ue601").setUrl("https://jzzjf.12333sh.gov.cn/jzzjf/pingfen/index.jsp"))
				.add(new ServerItem().setName("积分查询").setIconFont("\ue601").setUrl("https://jzzjf.12333sh.gov.cn/jzzjf/"))
				.add(new ServerItem().setName("证件拍照").setIconFont("\ue63c").setUrl("https://a.idsuipai.com/#/"))
		);
		pList.add(new CityServer().setServerType("教育")
				.add(new ServerItem().setName("政府大厅").setIconFont("\ue619").setUrl("http://www.shmec.gov.cn/html/zwdt/index.html"))
				.add(new ServerItem().setName("公开信息").setIconFont("\ue635").setUrl("http://www.shmec.gov.cn/html/xxgk/index.html"))
				.add(new ServerItem().setName("基础教育信息").setIconFont("\ue61d").setUrl("http://www.shmec.gov.cn/html/zxrx/index.html"))
				.add(new ServerItem().setName("学前教育").setIconFont("\ue64c").setUrl("http://www.shmec.gov.cn/html/jyzc/listInfo.3077.html"))
		);
		// This last group completes the five categories, each holding four items.
		pList.add(new CityServer().setServerType("就业中心")
				.add(new ServerItem().setName("58同城").setIconFont("\ue617").setUrl("http://sh.58.com"))
				.add(new ServerItem().setName("百姓网").setIconFont("\ue82f").setUrl("http://shanghai.baixing.com"))
				.add(new ServerItem().setName("前程无忧").setIconFont("\ue680").setUrl("https://www.51job.com"))
				.add(new ServerItem().setName("智联招聘").setIconFont("\ue613").setUrl("https://www.zhaopin.com"))
		);
	}

}
