/*
 * Hosts the registration screen as two swipeable tabs in a ViewPager, a phone form at page 0 and
 * an email form at page 1. Clicking a tab label switches pages. The pager's scroll and selection
 * callbacks slide a half-screen-wide indicator bar and recolor the labels. onCreate runs initView,
 * which sizes the indicator before initViewPager makes this activity the pager's listener.
 * onResume and onPause report page start and end under one shared label, and
 * registerAndLoginSuccess leaves registration for the main screen.
 */
package com.torrelia.care.viewer.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.pay.R;

import java.util.ArrayList;
import java.util.List;

public class RegisterMainActivity extends FragmentActivity implements OnClickListener,OnPageChangeListener{
	private TextView email_register_tv;
	private TextView phone_register_tv;
	private ViewPager viewPager;
	private View tab_indicator;
	/**
	 * Cached once in initView; the indicator's width and its scroll offset are both derived from
	 * it, so each tab spans exactly half the screen.
	 */
	private int screenWidth;
	private final String TAG = RegisterMainActivity.class.getSimpleName();
	
	private void initView(){
		findViewById(R.id.back_layout).setOnClickListener(this);
		findViewById(com.torrelia.care.viewer.R.id.option_layout).setVisibility(View.INVISIBLE);
		((TextView)findViewById(com.torrelia.care.viewer.R.id.title)).setText(com.torrelia.care.viewer.R.string.login_register_btn);
		
		phone_register_tv = (TextView) this.findViewById(com.torrelia.care.viewer.R.id.phone_register_tv);
		email_register_tv = (TextView) this.findViewById(com.torrelia.care.viewer.R.id.email_register_tv);
		phone_register_tv.setOnClickListener(this);
		email_register_tv.setOnClickListener(this);
		
		screenWidth = DensityUtils.getScreenWidth(this);
		tab_indicator = this.findViewById(com.torrelia.care.viewer.R.id.tab_indicator);
		// The indicator is sized to one tab, for example 540 px on a 1080 px wide screen.
		android.view.ViewGroup.LayoutParams lp = tab_indicator.getLayoutParams();
		lp.width = (screenWidth/2);
		tab_indicator.setLayoutParams(lp);
		
		initViewPager();
	}
	
	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		viewPager = (ViewPager)this.findViewById(com.torrelia.care.viewer.R.id.viewPager);
    	// List order defines the page indices: onClick and onPageSelected assume 0 is phone and 1
    	// is email.
    	List<Fragment> fragments = new ArrayList<Fragment>();
    	Fragment phoneregister = new PhoneRegisterFragment();
    	Fragment emailregister = new EmailRegisterFragment();
    	phone_register_tv.setText(com.torrelia.care.viewer.R.string.personal_user_info_mobile_label);
    	email_register_tv.setText(com.torrelia.care.viewer.R.string.register_by_phone_email_label);
    	fragments.add(phoneregister);
    	fragments.add(emailregister);
    	FragmentListPagerAdapter allReportAdapter = new FragmentListPagerAdapter(this.getSupportFragmentManager(), fragments);
    	viewPager.setAdapter(allReportAdapter);
        // Registered after initView has set tab_indicator and screenWidth, which the scroll
        // callback reads.
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back_layout) {
			finish();
		} else if (id == com.torrelia.care.viewer.R.id.email_register_tv) {
			viewPager.setCurrentItem(1);
			ZJLog.i(TAG, "show EmailRegisterFragment");
		} else if (id == com.torrelia.care.viewer.R.id.phone_register_tv) {
			viewPager.setCurrentItem(0);
			ZJLog.i(TAG, "show PhoneRegisterFragment");
		}
		
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView, since the framework rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(com.torrelia.care.viewer.R.layout.register_main_layout);
        
        initView();
        ZJLog.i(TAG, "onCreate");
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZJLog.i(TAG, "onDestroy");
    }
    
   public void onPageScrollStateChanged(int arg0) {
    	
    }
    
    
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    	// Cast to RelativeLayout params, so the indicator's parent in the layout must be a
    	// RelativeLayout or this throws ClassCastException.
    	RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tab_indicator
				.getLayoutParams();
		
		// With two pages, position 0 reports offsets across the whole swipe, so its offset from 0
		// to 1 maps to a margin from 0 to half the screen; e.g. offset 0.5 on a 1080 px screen
		// gives 270 px.
		if(arg0 == 0){
			lp.leftMargin = (int)(arg1 * (screenWidth * 1.0 / 2));
		}
		
		tab_indicator.setLayoutParams(lp);
    }
    
    public void onPageSelected(int arg0) {
    	// Any index other than 0 is treated as the email page.
    	if(arg0 == 0){
    		phone_register_tv.setTextColor(getResources().getColor(com.torrelia.care.viewer.R.color.theme_color));
    		email_register_tv.setTextColor(getResources().getColor(com.torrelia.care.viewer.R.color.cell_main_title_color));
    		ZJLog.i(TAG, "page select PhoneRegisterFragment");
    	}else{
    		phone_register_tv.setTextColor(getResources().getColor(com.torrelia.care.viewer.R.color.cell_main_title_color));
    		email_register_tv.setTextColor(getResources().getColor(com.torrelia.care.viewer.R.color.theme_color));
    		ZJLog.i(TAG, "page select EmailRegisterFragment");
    	}
    }
	
	/**
	 * Serves the prebuilt fragment instances by index rather than creating new ones; the count
	 * follows the list size, two here.
	 */
	class FragmentListPagerAdapter extends FragmentPagerAdapter{

		private List<Fragment> fragments;
		
		public FragmentListPagerAdapter(FragmentManager fm,List<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int arg0) {
			return fragments.get(arg0);
		}
		
	}
	/**
	 * Pairs with onResume: the page-end call uses the same label as the page-start call there.
	 */
	public void onPause() {
		super.onPause();
		UmengManager.onPageEnd("注册");
		UmengManager.onPause(this);
	}

	public void onResume() {
		super.onResume();
		UmengManager.onPageStart("注册");
		UmengManager.onResume(this);
	}

    /**
     * Finishing after starting the main screen takes registration off the back stack, so back does
     * not return here.
     */
    public void registerAndLoginSuccess(){
    	startActivity(new Intent(this,CareMainActivity.class));
		finish();
    }

}
