package com.calritra.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/*
 * 欢迎界面 
 */
public class LoadingActivity extends Activity {
	/**
	 * Delay in milliseconds before leaving the splash screen.
	 */
	private final int SPLASH_DISPLAY_LENGHT = 2000; 
	private ImageView loadingPageImg;
	private Handler handler = new Handler();
	@Override
	protected void onDestroy() {
		// Leaving the splash early, with back, cancels the screen it was about to open.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		
		super.onStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		loadingPageImg=(ImageView)findViewById(R.id.loadingPage);
		loadingPageImg.setAnimation(AnimationUtils.loadAnimation
				(LoadingActivity.this, R.anim.loading));
		 // The runnable is bound to the main thread's looper and fires after the delay, unless the
		 // user has left sooner (see onDestroy).
		 handler.postDelayed(new Runnable(){   
	            @Override   
	            public void run() {   
	                Intent mainIntent;   
	                //从本地SharedPreference中读取是否是首次启动的标示
	                SharedPreferences sp=getSharedPreferences("FirstIn", MODE_APPEND);
	                // The default is true, so a missing FirstIn entry sends the user to the guide.
	                // Only GuideActivity writes false.
	                Boolean ifFirstIn=sp.getBoolean("ifFirstIn", true);
	                if(ifFirstIn){
	                	//是首次启动则跳转到引导页
	                	mainIntent  = new Intent (LoadingActivity.this, GuideActivity.class);
	                	
	                //正常启动直接跳转到主页 
	                }else{
	                	mainIntent  = new Intent (LoadingActivity.this, MainActivity.class);
	                }
	                LoadingActivity.this.startActivity(mainIntent);   
	                // Finishing removes the splash from the back stack.
	                LoadingActivity.this.finish();   
	            }   
	        }, SPLASH_DISPLAY_LENGHT); //这里设置的是2s
	}

}
