/*
 * Builds, entirely in code, the Android view trees for an app task's detail screen and for a
 * single task card. Sizes come from DensityUtils, skin colours from JhWallManager, PNGs from the
 * assets folder, and remote icons from the ImageLoader singleton. Each of the three static
 * builders reads an AppInfo and a WallEntity, creates and nests every view, and returns the root
 * without a parent or any listeners. Key children get fixed numeric ids: 1 for the icon, 2 for the
 * name, 3 for the size, 5 and 6 for the button face and label, and 7 for the back or close area.
 * Code holding the root can find these with findViewById to fill or wire them, and several, such
 * as the description text and screenshot slots, are left empty for that step. The only shared
 * state is a static close-icon bitmap that the card builder decodes on demand and reuses.
 */
package com.vellator.jh.wall.ui.ext.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vellator.jh.wall.manager.JhWallManager;
import com.vellator.jh.wall.manager.WallConfig;
import com.vellator.jh.wall.model.AppInfo;
import com.vellator.jh.wall.model.WallEntity;
import com.vellator.jh.wall.ui.ext.image.RoundImageView;
import com.vellator.jh.wall.util.ColorUtils;
import com.vellator.jh.wall.util.DensityUtils;
import com.vellator.jh.wall.util.DrawableUtils;
import com.vellator.jh.wall.util.Logger;
import com.vellator.jh.wall.util.NumberUtils;
import com.lb.lbsdkwall.bean.AdTaskSign;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds only static builders plus one static field, so it carries no per-instance state.
 */
public class TaskDetailViews {
	/**
	 * Close-icon bitmap shared by every buildTaskItemView call. It is decoded from assets only
	 * when it is null or has been recycled, and the decode result is stored even when it is null.
	 * A failed decode therefore leaves it null, and the next call simply tries again.
	 */
	static Bitmap closeIconBitmap = null;
    /**
     * Builds the detail screen with a fixed three-step task list: first install, use again
     * tomorrow, and more tasks. The root RelativeLayout holds a vertical column that fills it
     * apart from a 60dp bottom margin, plus a 60dp button strip aligned to its bottom, so the
     * strip lands in the space the margin leaves free. The column stacks a status-bar spacer, the
     * title bar and a ScrollView with app info, steps and description. btnType 1 labels the button
     * 签到; any other value labels it 下载.
     */
    @SuppressLint("ResourceAsColor")
	public static RelativeLayout buildDetailLayout(Context context, AppInfo appInfo, WallConfig config, int btnType, WallEntity wallEntity) {
    	int statusHeight = 0;
    	// getIdentifier looks up the platform's status_bar_height dimension by name and returns 0
    	// when it does not exist. In that case statusHeight stays 0 and the spacer below collapses
    	// to nothing.
    	int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");		
    	if (resourceId > 0) {
    		statusHeight = context.getResources().getDimensionPixelSize(resourceId);
    	}
    	
    	// The skin colour paints both the status-bar spacer and the title bar, so the two form one
    	// continuous band; the font skin colour is used only for the title text.
    	int skinColor=ColorUtils.parseColor(JhWallManager.getSkin(context));
    	// Fixed accent used for every reward-amount span and for the first step's circle; it does
    	// not follow the skin.
    	int skin2Color= Color.parseColor("#2196F3");
    	// Outline and text colour of the two badges, which share one drawable below.
    	int skin3Color=ColorUtils.parseColor("#199CEC");
    	int fontSkinColor=ColorUtils.parseColor(JhWallManager.getFontSkin(context));
    	// Corner radius for the button's shadow layer, converted to pixels once and reused.
    	float roundRadius=DensityUtils.dip2px(context, 6);
    	
    	RelativeLayout rlDetail=new RelativeLayout(context);
    	// The root gets plain ViewGroup.LayoutParams with a 44dp height. A parent that needs its
    	// own params type converts them when the root is added, and the children below size
    	// themselves against whatever height the root finally receives.
    	ViewGroup.LayoutParams rlDetailLayoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 44));
    	rlDetail.setLayoutParams(rlDetailLayoutParams);
    	rlDetail.setBackgroundColor(0xfff5f5f5);
    	
    	 //综合信息部分
        LinearLayout llComprehensiveInfo=new LinearLayout(context);    
        // MATCH_PARENT plus a 60dp bottom margin keeps the scrolling column clear of the 60dp
        // button strip. That strip is added later to the same RelativeLayout and aligned to its
        // bottom.
        RelativeLayout.LayoutParams llComprehensiveInfoLayoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        llComprehensiveInfoLayoutParams.setMargins(0, 0, 0, DensityUtils.dip2px(context, 60));
        llComprehensiveInfo.setLayoutParams(llComprehensiveInfoLayoutParams);
        // 1.2dp outline width for the shared badge drawable.
        int strokeWidth=DensityUtils.dip2px(context, 1.2f);
        llComprehensiveInfo.setBackgroundColor(Color.WHITE);
        llComprehensiveInfo.setOrientation(LinearLayout.VERTICAL);
        // The column is added before the button strip, so the strip draws on top of it wherever
        // the two could overlap.
        rlDetail.addView(llComprehensiveInfo);
        //状态栏
        View statusBarView = new View(context);
        statusBarView.setBackgroundColor(skinColor);
        // Spacer as tall as the status bar, painted in the skin colour, so the title bar beneath
        // it starts below that band. Setting the params after addView is allowed and replaces the
        // LinearLayout defaults.
        llComprehensiveInfo.addView(statusBarView);
        statusBarView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, statusHeight));  
        
        //头部标题栏
    	RelativeLayout rlTitleBar=new RelativeLayout(context);
		// 按1280的设计高度等比换算，再减去状态栏高度
		int titleBarHeight = (int) (DensityUtils.getScreenHeight(context) * 148f / 1280f) - statusHeight;
    	// Example: on a 1920px-tall screen with a 63px status bar, 1920 × 148 / 1280 = 222 after
    	// the int cast, and 222 − 63 gives a 159px title bar. The status height is subtracted
    	// because the spacer above already occupies that space.
    	LayoutParams titleBarLayoutParams=new LayoutParams(LayoutParams.MATCH_PARENT, titleBarHeight);
    	rlTitleBar.setLayoutParams(titleBarLayoutParams);
    	rlTitleBar.setBackgroundColor(skinColor);
    	
    	//头部返回
    	LinearLayout llClose=new LinearLayout(context);
    	// A 70dp-wide, full-height area on the left of the title bar. It holds the 20dp arrow,
    	// vertically centred and inset 12dp from the left edge, and this whole box is what carries
    	// id 7.
    	RelativeLayout.LayoutParams llClosePs=new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 70), LayoutParams.MATCH_PARENT);
    	llClose.setLayoutParams(llClosePs);
    	llClose.setPadding(DensityUtils.dip2px(context, 12), 0, 0, 0);
    	llClose.setGravity(Gravity.CENTER_VERTICAL);
    	ImageView ivBack=new ImageView(context);
    	ivBack.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 20), DensityUtils.dip2px(context, 20)));
    	ivBack.setScaleType(ScaleType.FIT_CENTER);
    	InputStream inputStream=null;
		// The arrow is decoded from assets on every call. A missing asset makes open throw an
		// IOException, which is printed, and the ImageView stays empty; a stream that decodes to
		// null is also tolerated. The finally block closes the stream whenever it was opened,
		// whether or not decoding worked.
		try {
			Logger.log("create cache");
			inputStream=context.getAssets().open("vellator/back_normal.png");   
	        if (inputStream!=null) {
        		Bitmap bitmap= BitmapFactory.decodeStream(inputStream);
            	if (bitmap!=null) {
                	ivBack.setImageBitmap(bitmap);	
            	}
			}         
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally{
			if (null != inputStream) {
				try {
					inputStream.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		llClose.addView(ivBack);
    	// Id 7 marks the whole back area rather than just the arrow, so a click handler found by
    	// this id covers the full 70dp box.
    	llClose.setId(7);
    	//头部标题信息
    	TextView tvTitleText=new TextView(context);
    	RelativeLayout.LayoutParams tvTitleTextParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	// Centred in the whole title bar rather than in the space to the right of the back area,
    	// so the title stays centred across the screen width.
    	tvTitleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    	tvTitleText.setLayoutParams(tvTitleTextParams);
    	tvTitleText.setText("应用详情");
    	tvTitleText.setTextColor(fontSkinColor);
    	tvTitleText.setTextSize(16);

    	// The back area is added after the title, so it draws above the title and receives touches
    	// first where the two overlap.
    	rlTitleBar.addView(tvTitleText);
    	rlTitleBar.addView(llClose);
    	llComprehensiveInfo.addView(rlTitleBar);
        //综合信息部分
        ScrollView scrollView=new ScrollView(context);
		// A ScrollView accepts only one direct child, so every scrolling section goes into
		// llContent instead. With no explicit params, the ScrollView takes the vertical
		// LinearLayout defaults of full width and wrapped height.
		llComprehensiveInfo.addView(scrollView);
		LinearLayout llContent=new LinearLayout(context);
		llContent.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(llContent);
		//应用信息分界线
		LinearLayout divideLine0=new LinearLayout(context);
		// The divider is 1 raw pixel tall, not 1dp, so it stays a hairline on every density.
		LayoutParams divideLine0Params=new LayoutParams(LayoutParams.MATCH_PARENT, 1);
		divideLine0.setLayoutParams(divideLine0Params);
		divideLine0.setBackgroundColor(ColorUtils.parseColor("#D7D7D7"));
		llContent.addView(divideLine0);
    	//应用信息
    	LinearLayout llAPPInfo=new LinearLayout(context);
    	llAPPInfo.setBackgroundColor(Color.WHITE);
    	// Fixed 70dp row. Inside it, the 70dp-wide icon cell and a text column that fills the rest
    	// are laid out horizontally, the LinearLayout default.
    	llAPPInfo.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 70)));
    	llAPPInfo.setGravity(Gravity.CENTER_VERTICAL);
    	llContent.addView(llAPPInfo);
    	//应用信息布局
    	//应用图标
    	LinearLayout llAPPIconContent=new LinearLayout(context);
    	LayoutParams llAPPIconlp=new LayoutParams(DensityUtils.dip2px(context, 70),LayoutParams.MATCH_PARENT);
    	llAPPIconContent.setLayoutParams(llAPPIconlp);
    	llAPPIconContent.setGravity(Gravity.CENTER);
    	llAPPInfo.addView(llAPPIconContent);
    	
    	RoundImageView ivAPPIcon=new RoundImageView(context);
    	// Id 1 lets code holding the root reach the icon view.
    	ivAPPIcon.setId(1);
    	//应用图标长宽
    	ivAPPIcon.setLayoutParams(new LayoutParams(DensityUtils.dip2px(context, 50f), DensityUtils.dip2px(context, 50)));
    	llAPPIconContent.addView(ivAPPIcon);
    	// ImageLoader fetches the icon asynchronously into the view. The singleton must already be
    	// initialised with a configuration, or displayImage throws.
    	ImageLoader.getInstance().displayImage(appInfo.getAppIcon(), ivAPPIcon);
    	
    	//应用信息Text
    	LinearLayout llAPPText=new LinearLayout(context);
    	// MATCH_PARENT here takes the row width left after the 70dp icon cell. The 10dp right
    	// padding keeps the badges and the total away from the edge.
    	llAPPText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	llAPPText.setGravity(Gravity.CENTER_VERTICAL);
    	llAPPText.setOrientation(LinearLayout.VERTICAL);
    	llAPPText.setPadding(0, 0, DensityUtils.dip2px(context, 10), 0);
    	llAPPInfo.addView(llAPPText);
    	//名字、大小、积分
    	LinearLayout llName=new LinearLayout(context);
    	llName.setGravity(Gravity.CENTER_VERTICAL);
    	LayoutParams tvAPPNameParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	
    	TextView tvAPPName=new TextView(context);
    	tvAPPName.setLayoutParams(tvAPPNameParams);
    	tvAPPName.setId(2);
    
    	tvAPPName.setText(appInfo.getAppName());
    	tvAPPName.setTextSize(18);
    	tvAPPName.setTextColor(0xff181818);  
    	llName.addView(tvAPPName); 	  	  	
    	//安全,官方	
    	LinearLayout llRight=new LinearLayout(context);
    	// A full-width, right-gravity container placed after the wrapped name pushes the two
    	// badges to the right edge of the row, whatever the name's length.
    	llRight.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    	llRight.setGravity(Gravity.RIGHT);
    	llName.addView(llRight);
    	TextView tvAnquan=new TextView(context);
		// Both badges use this same drawable instance, so any later change to its colour, stroke
		// or radius shows on both.
		GradientDrawable gradientDrawable=new GradientDrawable();
    	gradientDrawable.setColor(Color.WHITE); 
    	gradientDrawable.setCornerRadius(DensityUtils.dip2px(context, 20)); 
    	gradientDrawable.setStroke(strokeWidth, skin3Color);
    	tvAnquan.setBackgroundDrawable(gradientDrawable);	
    	tvAnquan.setGravity(Gravity.CENTER);
    	tvAnquan.setTextColor(skin3Color);
    	tvAnquan.setText("安全");
    	tvAnquan.setTextSize(12);
    	// 44 × 22dp pill. The 20dp radius is more than half the height, so GradientDrawable clamps
    	// it and the ends render fully rounded.
    	tvAnquan.setLayoutParams(new LayoutParams(DensityUtils.dip2px(context, 44), DensityUtils.dip2px(context, 22)));
    
    	TextView tvGuanFang=new TextView(context);
    	tvGuanFang.setBackgroundDrawable(gradientDrawable);	
    	tvGuanFang.setGravity(Gravity.CENTER);
    	tvGuanFang.setTextSize(12);
    	tvGuanFang.setTextColor(skin3Color);
    	tvGuanFang.setText("官方");
    	LinearLayout.LayoutParams tvGuanFangLayoutParams=new LayoutParams(DensityUtils.dip2px(context, 44), DensityUtils.dip2px(context, 22));
    	// 10dp gap between the two badges.
    	tvGuanFangLayoutParams.leftMargin=DensityUtils.dip2px(context, 10);
    	tvGuanFang.setLayoutParams(tvGuanFangLayoutParams);
    	llRight.addView(tvAnquan);
    	llRight.addView(tvGuanFang);

    	LinearLayout llMoney=new LinearLayout(context);
    	// 5dp top padding separates the size/total line from the name/badge line above it.
    	llMoney.setPadding(0, DensityUtils.dip2px(context, 5), 0, 0);
    
    	LayoutParams tvAPPSizeParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	TextView tvAPPSize=new TextView(context);
    	tvAPPSize.setLayoutParams(tvAPPSizeParams);
    	tvAPPSize.setTextSize(14);
    	tvAPPSize.setId(3);
    	tvAPPSize.setTextColor(0xff666666);
    	tvAPPSize.setText(appInfo.getAppSize());

    	llMoney.addView(tvAPPSize);
    	
    	//总奖励
    	LayoutParams tvAllMoneyParams=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    	// MATCH_PARENT width with right gravity puts the total at the far end of the row, after
    	// the wrapped size text.
    	TextView tvAPPAllMoney=new TextView(context);
    	tvAPPAllMoney.setLayoutParams(tvAllMoneyParams);
    	tvAPPAllMoney.setTextSize(14);
    	tvAPPAllMoney.setId(311);
    	tvAPPAllMoney.setGravity(Gravity.RIGHT);
    	tvAPPAllMoney.setTextColor(0xff666666);
    	tvAPPAllMoney.setText("总奖励 ");
    	// The label is set first and the coloured amount appended, because append keeps the span.
    	// For a formatted total F and unit U, the view reads 总奖励 +FU, with only +FU in skin2Color.
    	SpannableString tvWeiJiaCountSPnm=new SpannableString("+"+NumberUtils.formatPoint(appInfo.getAllPoint())+wallEntity.getUnit());
    	tvWeiJiaCountSPnm.setSpan(new ForegroundColorSpan(skin2Color), 0, tvWeiJiaCountSPnm.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	tvAPPAllMoney.append(tvWeiJiaCountSPnm);
    	
    	llMoney.addView(tvAPPAllMoney);
    	
    	// Name and badges form the upper line of the text column; size and total form the lower
    	// line.
    	llAPPText.addView(llName);
    	llAPPText.addView(llMoney);
    	
    	//应用信息分界线
    	LinearLayout line1=new LinearLayout(context);
    	LayoutParams lineParams=new LayoutParams(LayoutParams.MATCH_PARENT, 1);
    	line1.setLayoutParams(lineParams);
    	line1.setBackgroundColor(ColorUtils.parseColor("#D7D7D7"));
    	llContent.addView(line1);
    	//签到信息
    	LinearLayout llSignInfo=new LinearLayout(context);
    	// 10dp side and bottom padding; the heading brings its own 10dp top margin, so the section
    	// has no top padding.
    	llSignInfo.setPadding(DensityUtils.dip2px(context, 10), 0, DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10));
    	llSignInfo.setBackgroundColor(Color.WHITE);
    	llContent.addView(llSignInfo);
    	llSignInfo.setOrientation(LinearLayout.VERTICAL);

    	TextView signInfo=new TextView(context);
  
    	llSignInfo.addView(signInfo);
    	// Fixed 70.5 × 24dp heading box with 10dp above and below. The description heading further
    	// down reuses the same box size.
    	LayoutParams signInfoParams=new LayoutParams(DensityUtils.dip2px(context, 70.5f), DensityUtils.dip2px(context, 24));
    	signInfoParams.topMargin=DensityUtils.dip2px(context, 10);
    	signInfoParams.bottomMargin=DensityUtils.dip2px(context, 10);
    	signInfo.setLayoutParams(signInfoParams);
    	signInfo.setText("任务说明");
    	signInfo.setGravity(Gravity.CENTER);
    	signInfo.setTextColor(0xff666666);
   
    	signInfo.setTextSize(14);	
    	//签到1
    	LinearLayout llSign1=new LinearLayout(context);
    	// Step-one row, 26dp tall, so its 26dp circle fills it exactly.
    	LayoutParams llSign1Params=new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 26));
    	llSign1.setLayoutParams(llSign1Params);
    	llSign1.setGravity(Gravity.CENTER_VERTICAL);
    	llSignInfo.addView(llSign1);
    	
    	View signImage1=new View(context);
    	// Circle is 26dp square and 20dp in from the section padding. This params object is reused
    	// by the two grey circles below, so editing it moves all three.
    	LinearLayout.LayoutParams signImage1Params=new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 26), DensityUtils.dip2px(context, 26));
    	signImage1Params.leftMargin = DensityUtils.dip2px(context, 20);
    	// Stroked in skin2Color, which sets it apart from the two later circles drawn in grey.
    	signImage1.setBackgroundDrawable(DrawableUtils.createStrokeDrawable(context, Color.WHITE, 4,skin2Color));
    	signImage1.setLayoutParams(signImage1Params);
        llSign1.addView(signImage1);
        
        TextView tvInstallStep=new TextView(context);

    	tvInstallStep.setTextColor(0xff262422);

    	tvInstallStep.setId(91);
    	tvInstallStep.setText("首次安装注册 ");
    	// The wording switches only when qudaoType is 14 and the app guide value is 0. Because &&
    	// short-circuits, getWeiJiaMap() is dereferenced only when qudaoType is 14.
    	if (appInfo.getQudaoType() == 14&&appInfo.getWeiJiaMap().getAppGuide()==0) {
    		tvInstallStep.setText("首次安装使用 ");
		}
    	tvInstallStep.setTextSize(15);
    
    	tvInstallStep.setPadding(DensityUtils.dip2px(context, 10), 0, 0, 0);
    	llSign1.addView(tvInstallStep);
    	// The install reward is appended in skin2Color after the step text, as +FU for formatted
    	// points F and unit U.
    	SpannableString tvWeiJiaCountSP2=new SpannableString("+"+NumberUtils.formatPoint(appInfo.getInstallPoint())+wallEntity.getUnit());
    	tvWeiJiaCountSP2.setSpan(new ForegroundColorSpan(skin2Color), 0, tvWeiJiaCountSP2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	tvInstallStep.append(tvWeiJiaCountSP2);
    	
    	LinearLayout llSign2=new LinearLayout(context);
    	LayoutParams llSign2Params=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    	llSign2.setLayoutParams(llSign2Params); 	
    	
    	View signImage1Line=new View(context);
    	// Connector centring: the circle's centre sits at 20dp margin + 13dp half-width = 33dp.
    	// This 4dp line with a 31dp margin is centred at 31 + 2 = 33dp, so the line runs straight
    	// down from the circle.
    	LayoutParams signImage1LineParams=new LayoutParams(DensityUtils.dip2px(context, 4f), LayoutParams.MATCH_PARENT);
    	signImage1LineParams.leftMargin=DensityUtils.dip2px(context, 31);
    	signImage1Line.setLayoutParams(signImage1LineParams);

        
    	// A MATCH_PARENT height inside a wrap-content row makes the line follow the hint text's
    	// height. The 30dp minimum still gives a visible connector when the hint is empty.
    	signImage1Line.setMinimumHeight(DensityUtils.dip2px(context, 30));
    	signImage1Line.setBackgroundColor(0xffa0a0a0);
    	llSign2.addView(signImage1Line);
    	
    	llSignInfo.addView(llSign2); 
    	
    	// No text is set here. Id 92 lets code holding the root fill this #40C4FF hint later.
    	TextView tvStepHint=new TextView(context);

    	tvStepHint.setPadding(DensityUtils.dip2px(context, 20), DensityUtils.dip2px(context, 4), DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10));
    	tvStepHint.setTextColor(Color.parseColor("#40C4FF"));
    
    	tvStepHint.setId(92);
    	
    	tvStepHint.setTextSize(15);
  
    	llSign2.addView(tvStepHint);
    	//签到2
    	LinearLayout llSign3=new LinearLayout(context);
    	LayoutParams llSign3Params=new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 26));
    	llSign3.setLayoutParams(llSign3Params); 	
    	llSignInfo.addView(llSign3);
    	llSign3.setGravity(Gravity.CENTER_VERTICAL);
    	
    	// The step-two circle is a RelativeLayout so the lock icon can be centred inside it. Its
    	// grey stroke matches step three rather than step one.
    	RelativeLayout image3Bg=new RelativeLayout(context);
    	image3Bg.setBackgroundDrawable(DrawableUtils.createStrokeDrawable(context, Color.WHITE, 4,0xffa0a0a0));
    	image3Bg.setLayoutParams(signImage1Params);
    	llSign3.addView(image3Bg);
    	ImageView image3=new ImageView(context);
    	// 11dp lock icon centred in the 26dp circle; step three reuses these params.
    	RelativeLayout.LayoutParams image3Params=new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 11), DensityUtils.dip2px(context, 11));
        image3Params.addRule(RelativeLayout.CENTER_IN_PARENT);
        image3.setLayoutParams(image3Params);

     	// Any exception while opening or decoding the lock PNG is swallowed, leaving the circle
     	// without an icon.
     	try {
  			inputStream=context.getAssets().open("vellator/suo.png");   
  	        if (inputStream!=null) {
          		Bitmap bitmap= BitmapFactory.decodeStream(inputStream);
              	if (bitmap!=null) {
                  	image3.setImageBitmap(bitmap);	
              	}
              	inputStream.close();
  			}         
  		} catch (Exception e1) {
  		} 
     	image3Bg.addView(image3);
    	
    	TextView tvNextDayStep=new TextView(context);
    	tvNextDayStep.setTextColor(0xffa0a0a0);
    	tvNextDayStep.setId(93);
    	
		// Plain text rather than a span, so the whole line, including the amount, shows in grey.
		tvNextDayStep.setText("明天再次使用 +"+NumberUtils.formatPoint(appInfo.getFirstSignPoint())+wallEntity.getUnit());
    	
    	tvNextDayStep.setTextSize(15);
    	tvNextDayStep.setPadding(DensityUtils.dip2px(context, 10), 0, 0, 0);
    	llSign3.addView(tvNextDayStep);
    	
    	
    	LinearLayout llSign4=new LinearLayout(context);
    	LayoutParams llSign4Params=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    	llSign4.setLayoutParams(llSign4Params); 	
    				
    	View signImage2Line=new View(context);
    	LayoutParams signImage2LineParams=new LayoutParams(DensityUtils.dip2px(context, 4), LayoutParams.MATCH_PARENT);
    	signImage2LineParams.leftMargin=DensityUtils.dip2px(context, 31);
    	signImage2Line.setLayoutParams(signImage2LineParams);
    	
    	// This connector has a 20dp minimum height, because its row holds nothing else.
    	signImage2Line.setMinimumHeight(DensityUtils.dip2px(context, 20));
    	signImage2Line.setBackgroundColor(0xffa0a0a0);
    	llSign4.addView(signImage2Line);
    	llSignInfo.addView(llSign4);

    	//签到3
    	LinearLayout llSign5=new LinearLayout(context);
    	LayoutParams llSign5Params=new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 26));
    	llSign5.setLayoutParams(llSign5Params); 	
    	llSign5.setGravity(Gravity.CENTER_VERTICAL);
    	llSignInfo.addView(llSign5);
    	

    	RelativeLayout image5Bg=new RelativeLayout(context);
    	image5Bg.setBackgroundDrawable(DrawableUtils.createStrokeDrawable(context, Color.WHITE, 4,0xffa0a0a0));
    	image5Bg.setLayoutParams(signImage1Params);
    	llSign5.addView(image5Bg);
    	ImageView image5=new ImageView(context);
    	image5.setLayoutParams(image3Params);
     	try {
  			inputStream=context.getAssets().open("vellator/suo.png");   
  	        if (inputStream!=null) {
          		Bitmap bitmap= BitmapFactory.decodeStream(inputStream);
              	if (bitmap!=null) {
                  	image5.setImageBitmap(bitmap);	
              	}
              	inputStream.close();
  			}         
  		} catch (Exception e1) {
  		} 
     	
     	//更多任务
     	image5Bg.addView(image5);
     
    	TextView tvMoreTasksStep=new TextView(context);
    	tvMoreTasksStep.setTextColor(0xffa0a0a0);
  
    	tvMoreTasksStep.setId(94);
    	// More tasks shows what remains of the total after the install and next-day amounts.
    	// Example: allPoint 10, installPoint 3 and firstSignPoint 2 give 5. If the two parts
    	// exceed the total, the value shown is negative.
    	tvMoreTasksStep.setText("更多任务 +"+NumberUtils.formatPoint(appInfo.getAllPoint()-appInfo.getInstallPoint()-appInfo.getFirstSignPoint())+wallEntity.getUnit());
    	tvMoreTasksStep.setTextSize(15);
    	tvMoreTasksStep.setPadding(DensityUtils.dip2px(context, 10), 0, 0, 0);
    	llSign5.addView(tvMoreTasksStep);
    
    	
    	//应用信息分界线
    	LinearLayout line2=new LinearLayout(context);
    	LayoutParams line2Params=new LayoutParams(LayoutParams.MATCH_PARENT, 1);
    	line2.setLayoutParams(line2Params);
    	line2.setBackgroundColor(ColorUtils.parseColor("#D7D7D7"));
    	llContent.addView(line2);
    	//任务描述
    	LinearLayout llDescInfo=new LinearLayout(context);
    	llDescInfo.setPadding(DensityUtils.dip2px(context, 10), 0, DensityUtils.dip2px(context, 10), 0);
    	llDescInfo.setOrientation(LinearLayout.VERTICAL);
    
    	// Description section, padded 10dp on both sides and without a background of its own.
    	llContent.addView(llDescInfo);
    	
    	TextView descInfo=new TextView(context);
    	llDescInfo.addView(descInfo);
    	LayoutParams descParams=new LayoutParams(DensityUtils.dip2px(context, 70.5f), DensityUtils.dip2px(context, 24));
    	descParams.topMargin=DensityUtils.dip2px(context, 10);
    	descParams.bottomMargin=DensityUtils.dip2px(context, 10);
    	descInfo.setLayoutParams(descParams);
    	descInfo.setText("任务介绍");
    	descInfo.setGravity(Gravity.CENTER);
    	descInfo.setTextColor(0xff666666);
    	
    	descInfo.setTextSize(14);
    	
    	LinearLayout llDesp1=new LinearLayout(context);
    	llDesp1.setGravity(Gravity.CENTER_HORIZONTAL);
    	llDesp1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    	llDescInfo.addView(llDesp1);
    	
    	// 0.5dp padding on each screenshot keeps the image inside the half-dp border that its
    	// background draws.
    	int width = DensityUtils.dip2px(context,0.5f);
		LinearLayout.LayoutParams pics1Params=
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
    	// Both screenshots share these MATCH_PARENT params with weight 1, which splits the row
    	// evenly around the 10dp spacer. With a 300dp row, the measured total is 610dp, so the
    	// excess is −310dp; half of that comes off each image, leaving 145dp apiece.
    	pics1Params.weight=1;  	
    	ImageView ivDesp1=new ImageView(context);
    	ImageView ivDesp2=new ImageView(context);
    	ivDesp1.setId(101);
    	ivDesp2.setId(102);
    	ivDesp1.setScaleType(ScaleType.FIT_CENTER);
    	ivDesp2.setScaleType(ScaleType.FIT_CENTER);
    	ivDesp1.setLayoutParams(pics1Params);
    	ivDesp2.setLayoutParams(pics1Params);
    	View viewCenter=new View(context);
    	viewCenter.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 10), LayoutParams.MATCH_PARENT));
    	llDesp1.addView(ivDesp1);
    	llDesp1.addView(viewCenter);
    	llDesp1.addView(ivDesp2);
    	
    	// A transparent fill with a 0.5 stroke in the grey font skin colour outlines each
    	// screenshot slot.
    	ivDesp1.setBackgroundDrawable(DrawableUtils.createRoundDrawable(context, 0f, 0x00ffffff, 0.5f, ColorUtils.parseColor(JhWallManager.getFontGraySkin(context))));
        ivDesp2.setBackgroundDrawable(DrawableUtils.createRoundDrawable(context, 0f, 0x00ffffff, 0.5f, ColorUtils.parseColor(JhWallManager.getFontGraySkin(context))));
        ivDesp1.setPadding(width, width, width,width);
        ivDesp2.setPadding(width, width, width,width);
    	TextView tvDesp=new TextView(context);
    	// Id 100 marks the empty description text for code holding the root to fill.
    	tvDesp.setId(100);
    	tvDesp.setTextColor(0xff666666);
    	tvDesp.setPadding(0, DensityUtils.dip2px(context, 10), 0, 0);
    
    	llDescInfo.addView(tvDesp);

		
		//底部使用button
		RelativeLayout rlDownAPP=new RelativeLayout(context);
		// Bottom strip, 60dp tall with 10dp padding on all sides. This leaves a 40dp-high area in
		// which the shadow, button face and label are stacked.
		rlDownAPP.setGravity(Gravity.CENTER);
		rlDownAPP.setId(10);
		rlDownAPP.setBackgroundColor(Color.TRANSPARENT);	
		RelativeLayout.LayoutParams llDownAPPParams=
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 60));
		// Aligned to the bottom of the root, into the 60dp gap left by the column's bottom margin.
		llDownAPPParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rlDownAPP.setLayoutParams(llDownAPPParams);
		rlDownAPP.setPadding(DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10),DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10));
		rlDetail.addView(rlDownAPP);
		//button立体效果阴影，矩形，可添加圆角
    	LinearLayout llShadow=new LinearLayout(context);
    	// The grey rounded layer is added first, so it sits under the button face and fills the
    	// same padded area.
    	RelativeLayout.LayoutParams llShadowParams=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
    	llShadow.setLayoutParams(llShadowParams);
    	GradientDrawable gradientDrawable2=new GradientDrawable();
    	gradientDrawable2.setColor(0xFFBCBEC1);
    	gradientDrawable2.setCornerRadius(roundRadius);
    	llShadow.setBackgroundDrawable(gradientDrawable2);
    	rlDownAPP.addView(llShadow);
		//button
		LinearLayout llDownload=new LinearLayout(context);
		llDownload.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		llDownload.setId(5);
		ColorUtils.parseColor(JhWallManager.getSkin(context));
		// The button face is a gradient from a fixed #0091EA to the second skin colour, with
		// corner value 6. Id 5 lets code holding the root find this face layer.
		llDownload.setBackgroundDrawable(DrawableUtils.createGradientDrawable(context,Color.parseColor("#0091EA"), ColorUtils.parseColor(JhWallManager.getSkin2(context)), 6, 0,0));
		rlDownAPP.addView(llDownload);
		//不同的button样式
		TextView downloadText=new TextView(context);
		RelativeLayout.LayoutParams downloadTextParams=
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		downloadTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		downloadText.setLayoutParams(downloadTextParams);
		downloadText.setTextColor(Color.WHITE);
		downloadText.setTextSize(14);
		// Only btnType 1 gives 签到; 0, 2 or any other value gives 下载. The label is added last, so
		// it draws above the face.
		if (btnType==1) {	
		downloadText.setText("签到");
		}else {
		downloadText.setText("下载");	
		}
		downloadText.setId(6);
		rlDownAPP.addView(downloadText);
    	// The root is returned without a parent.
    	return rlDetail;
    }
    
    
    /**
     * Builds the same detail screen as buildDetailLayout, with these differences: the step list is
     * generated from the AdTaskSign list in the app's WeiJiaMap, the header uses fixed blue
     * colours instead of the skin colour, the title bar is a fixed 50dp, and no divider sits above
     * the app info. Each task becomes a circle, a vertical connector to the next circle, its
     * getHowDo text and a right-aligned 已完成 label. btnType 1 labels the button 签到; any other value
     * labels it 下载.
     */
    @SuppressLint("ResourceAsColor")
	public static RelativeLayout buildDetailLayoutWithTasks(Context context, AppInfo appInfo, WallConfig config, int btnType, WallEntity wallEntity) {
    	RelativeLayout rlDetail=new RelativeLayout(context);
    	int statusHeight = 0;
    	int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");		
    	if (resourceId > 0) {
    		statusHeight = context.getResources().getDimensionPixelSize(resourceId);
    	}
    	rlDetail.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 44)));
    	rlDetail.setBackgroundColor(0xfff5f5f5);
    	// Fixed colours replace the skin here. skin2Color paints the spacer, title bar, headings,
    	// active connectors, circles and amounts; skin3Color paints the title text and the badges.
    	int skin2Color= Color.parseColor("#0091EA");
    	Logger.log("===> "+JhWallManager.getFontSkin(context));
    	int skin3Color= ColorUtils.parseColor("#40C4FF");
    	float roundRadius=DensityUtils.dip2px(context, 6);
    	 //综合信息部分
        LinearLayout llComprehensiveInfo=new LinearLayout(context);    
        RelativeLayout.LayoutParams llComprehensiveInfoLayoutParams=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        llComprehensiveInfoLayoutParams.setMargins(0, 0, 0, DensityUtils.dip2px(context, 60));
        llComprehensiveInfo.setLayoutParams(llComprehensiveInfoLayoutParams);
        int strokeWidth=DensityUtils.dip2px(context, 1.2f);
        // The column background is light grey here rather than white, so the white sections stand
        // out against it.
        llComprehensiveInfo.setBackgroundColor(0xfff5f5f5);
        llComprehensiveInfo.setOrientation(LinearLayout.VERTICAL);
        rlDetail.addView(llComprehensiveInfo);
        //状态栏
        View statusBarView = new View(context);
        statusBarView.setBackgroundColor(skin2Color);
        llComprehensiveInfo.addView(statusBarView);
        statusBarView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, statusHeight));
        //头部标题栏
    	RelativeLayout rlTitleBar=new RelativeLayout(context);
    	// A fixed 50dp title bar instead of the screen-scaled height used by the other layout.
    	LayoutParams titleBarLayoutParams=new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 50));
    	rlTitleBar.setLayoutParams(titleBarLayoutParams);
    	rlTitleBar.setBackgroundColor(skin2Color);
    	
    	//头部返回
    	LinearLayout llClose=new LinearLayout(context);
    	RelativeLayout.LayoutParams llClosePs=new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 70), LayoutParams.MATCH_PARENT);
    	llClose.setLayoutParams(llClosePs);
    	llClose.setPadding(DensityUtils.dip2px(context, 12), 0, 0, 0);
    	llClose.setGravity(Gravity.CENTER_VERTICAL);
    	ImageView ivBack=new ImageView(context);
    	ivBack.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 20), DensityUtils.dip2px(context, 20)));
    	ivBack.setScaleType(ScaleType.FIT_CENTER);
    	InputStream inputStream=null;
		// An IOException from open is printed, and the arrow stays empty.
		try {
			inputStream=context.getAssets().open("vellator/back_normal.png");   
	        if (inputStream!=null) {
        		Bitmap bitmap= BitmapFactory.decodeStream(inputStream);
            	if (bitmap!=null) {
                	ivBack.setImageBitmap(bitmap);	
            	}
            	inputStream.close();
			}         
		} catch (IOException e1) {
			e1.printStackTrace();
		} 
		llClose.addView(ivBack);
    	llClose.setId(7);
    	//头部标题信息
    	TextView tvTitleText=new TextView(context);
    	RelativeLayout.LayoutParams tvTitleTextParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	tvTitleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    	tvTitleText.setLayoutParams(tvTitleTextParams);
    	tvTitleText.setText("应用详情");
    	// The title text is drawn in the lighter blue on the darker blue bar.
    	tvTitleText.setTextColor(skin3Color);
    	tvTitleText.setTextSize(16);
    	rlTitleBar.addView(tvTitleText);
    	rlTitleBar.addView(llClose);
    	llComprehensiveInfo.addView(rlTitleBar);
        //综合信息部分
        ScrollView scrollView=new ScrollView(context);
		llComprehensiveInfo.addView(scrollView);
		LinearLayout llContent=new LinearLayout(context);
		llContent.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(llContent);
    	//应用信息
    	LinearLayout llAPPInfo=new LinearLayout(context);
    	llAPPInfo.setBackgroundColor(Color.WHITE);
    	llAPPInfo.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 70)));
    	llAPPInfo.setGravity(Gravity.CENTER_VERTICAL);
    	llContent.addView(llAPPInfo);
    	//应用信息布局
    	//应用图标
    	LinearLayout llAPPIconContent=new LinearLayout(context);
    	LayoutParams llAPPIconlp=new LayoutParams(DensityUtils.dip2px(context, 70),LayoutParams.MATCH_PARENT);
    	llAPPIconContent.setLayoutParams(llAPPIconlp);
    	llAPPIconContent.setGravity(Gravity.CENTER);
    	llAPPInfo.addView(llAPPIconContent);
    	
    	RoundImageView ivAPPIcon=new RoundImageView(context);
    	ivAPPIcon.setId(1);
    	//应用图标长宽
    	ivAPPIcon.setLayoutParams(new LayoutParams(DensityUtils.dip2px(context, 50f), DensityUtils.dip2px(context, 50)));
    	llAPPIconContent.addView(ivAPPIcon);
    	ImageLoader.getInstance().displayImage(appInfo.getAppIcon(), ivAPPIcon);
    	
    	//应用信息Text
    	LinearLayout llAPPText=new LinearLayout(context);
    	llAPPText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	llAPPText.setGravity(Gravity.CENTER_VERTICAL);
    	llAPPText.setOrientation(LinearLayout.VERTICAL);
    	llAPPText.setPadding(0, 0, DensityUtils.dip2px(context, 10), 0);
    	llAPPInfo.addView(llAPPText);
    	//名字、大小、积分
    	LinearLayout llName=new LinearLayout(context);
    	llName.setGravity(Gravity.CENTER_VERTICAL);
    	LayoutParams tvAPPNameParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	
    	TextView tvAPPName=new TextView(context);
    	tvAPPName.setLayoutParams(tvAPPNameParams);
    	tvAPPName.setId(2);
    
    	tvAPPName.setText(appInfo.getAppName());
    	tvAPPName.setTextSize(17);
    	tvAPPName.setTextColor(0xff181818);
    	llName.addView(tvAPPName); 	  	  	
    	//安全,官方	
    	LinearLayout llRight=new LinearLayout(context);
    	llRight.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    	llRight.setGravity(Gravity.RIGHT);
    	llName.addView(llRight);
    	TextView tvAnquan=new TextView(context);
		GradientDrawable gradientDrawable=new GradientDrawable();
    	gradientDrawable.setColor(Color.WHITE); 
    	// Smaller badges here: 4dp corners, 38 × 19dp boxes and 10sp text, still sharing one
    	// drawable.
    	gradientDrawable.setCornerRadius(DensityUtils.dip2px(context, 4)); 
    	gradientDrawable.setStroke(strokeWidth, skin3Color);
    	tvAnquan.setBackgroundDrawable(gradientDrawable);	
    	tvAnquan.setGravity(Gravity.CENTER);
    	tvAnquan.setTextColor(skin3Color);
    	tvAnquan.setText("安全");
    	tvAnquan.setTextSize(10);
    	tvAnquan.setLayoutParams(new LayoutParams(DensityUtils.dip2px(context, 38), DensityUtils.dip2px(context, 19)));
    
    	TextView tvGuanFang=new TextView(context);
    	tvGuanFang.setBackgroundDrawable(gradientDrawable);	
    	tvGuanFang.setGravity(Gravity.CENTER);
    	tvGuanFang.setTextSize(10);
    	tvGuanFang.setTextColor(skin3Color);
    	tvGuanFang.setText("官方");
    	LinearLayout.LayoutParams tvGuanFangLayoutParams=new LayoutParams(DensityUtils.dip2px(context, 38), DensityUtils.dip2px(context, 19));
    	tvGuanFangLayoutParams.leftMargin=DensityUtils.dip2px(context, 10);
    	tvGuanFang.setLayoutParams(tvGuanFangLayoutParams);
    	llRight.addView(tvAnquan);
    	llRight.addView(tvGuanFang);

    	LinearLayout llMoney=new LinearLayout(context);
    	llMoney.setPadding(0, DensityUtils.dip2px(context, 5), 0, 0);
    
    	LayoutParams tvAPPSizeParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	TextView tvAPPSize=new TextView(context);
    	tvAPPSize.setLayoutParams(tvAPPSizeParams);
    	tvAPPSize.setTextSize(12);
    	tvAPPSize.setId(3);
    	tvAPPSize.setTextColor(0xff666666);
    	tvAPPSize.setText(appInfo.getAppSize());

    	llMoney.addView(tvAPPSize);
    	
    	//总奖励
    	LayoutParams tvAllMoneyParams=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    	TextView tvAPPAllMoney=new TextView(context);
    	tvAPPAllMoney.setLayoutParams(tvAllMoneyParams);
    	tvAPPAllMoney.setTextSize(12);
    	tvAPPAllMoney.setId(311);
    	tvAPPAllMoney.setGravity(Gravity.RIGHT);
    	tvAPPAllMoney.setTextColor(0xff666666);
    	tvAPPAllMoney.setText("总奖励");
    	// The unit is concatenated into the format string, so any '%' it contains is parsed as a
    	// format specifier. For formatted total F and unit U, the result is FU with no plus sign,
    	// coloured and scaled to 1.1× by the two spans. The label has no trailing space, so the
    	// view reads 总奖励FU.
    	String money="%s"+wallEntity.getUnit();
    	String allPoint=NumberUtils.formatPoint(appInfo.getAllPoint());
    	SpannableString tvWeiJiaCountSPnm=new SpannableString(String.format(money, allPoint));
    	tvWeiJiaCountSPnm.setSpan(new ForegroundColorSpan(skin2Color), 0, tvWeiJiaCountSPnm.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	tvWeiJiaCountSPnm.setSpan(new RelativeSizeSpan(1.1f), 0, tvWeiJiaCountSPnm.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	tvAPPAllMoney.append(tvWeiJiaCountSPnm);
    	
    	llMoney.addView(tvAPPAllMoney);
    	
    	llAPPText.addView(llName);
    	llAPPText.addView(llMoney);
    	
    	//应用信息分界线
    	LinearLayout line1=new LinearLayout(context);
    	LayoutParams lineParams=new LayoutParams(LayoutParams.MATCH_PARENT, 1);
    	line1.setLayoutParams(lineParams);
    	line1.setBackgroundColor(ColorUtils.parseColor("#D7D7D7"));
    	llContent.addView(line1);
    	//签到信息
    	LinearLayout llSignInfo=new LinearLayout(context);
    	llSignInfo.setPadding(DensityUtils.dip2px(context, 10), 0, DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10));
    	llSignInfo.setBackgroundColor(Color.WHITE);
    	llContent.addView(llSignInfo);
    	llSignInfo.setOrientation(LinearLayout.VERTICAL);
    	//任务标题
    	TextView signInfo=new TextView(context);
  
    	llSignInfo.addView(signInfo);
    	LayoutParams signInfoParams=new LayoutParams(DensityUtils.dip2px(context, 70.5f), DensityUtils.dip2px(context, 24));
    	signInfoParams.topMargin=DensityUtils.dip2px(context, 10);
    	signInfoParams.bottomMargin=DensityUtils.dip2px(context, 10);
    	signInfo.setLayoutParams(signInfoParams);
    	// The heading is drawn on a rounded skin2Color background with white text, unlike the grey
    	// plain heading of the fixed layout.
    	signInfo.setBackgroundDrawable(DrawableUtils.createRoundDrawable(context, 5f, skin2Color, 0f, 0));
    	signInfo.setText("任务说明");
    	signInfo.setGravity(Gravity.CENTER);
    	signInfo.setTextColor(Color.WHITE);
   
    	signInfo.setTextSize(13);	
    	//动态添加
    	if (appInfo.getWeiJiaMap().getAdTaskSigns()!=null) {
			// Reached only for a non-null list. An empty list gives adCount 0 and adds no rows,
			// leaving the section with just its heading.
			int adCount=appInfo.getWeiJiaMap().getAdTaskSigns().size();
			for(int index=0;index<adCount;index++){
				AdTaskSign task=appInfo.getWeiJiaMap().getAdTaskSigns().get(index);
				// lastTask is null at index 0. At later indexes it is null only when the list
				// holds a null entry just before, and the grey, locked styling below is chosen
				// exactly in that case.
				AdTaskSign lastTask=null;
				if (index>0) {
					lastTask=appInfo.getWeiJiaMap().getAdTaskSigns().get(index-1);
				}
			//签到1
	    	LinearLayout llSign1=new LinearLayout(context);
	    	// Each task starts with a connector row above its circle. For index 0 that row is 0px
	    	// tall, so the first circle has no line above it; later rows wrap their content, which
	    	// is at least the line's 20dp minimum.
	    	if (index==0) {
	    		LayoutParams llSign1Params=new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		    	llSign1.setLayoutParams(llSign1Params);	
			}else {
				LayoutParams llSign1Params=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		    	llSign1.setLayoutParams(llSign1Params);	
			}
	    	
	    	View signImage1Line=new View(context);
	    	LayoutParams signImage1LineParams=new LayoutParams(DensityUtils.dip2px(context, 4f), LayoutParams.MATCH_PARENT);
	    	// Alignment: the line's centre sits at 11 + 2 = 13dp, matching the circle's centre at
	    	// its 2dp margin plus its 11dp half-width. Lines and circles therefore share one
	    	// vertical axis.
	    	signImage1LineParams.leftMargin=DensityUtils.dip2px(context, 11);
	    	signImage1Line.setLayoutParams(signImage1LineParams);
	    
	    	signImage1Line.setMinimumHeight(DensityUtils.dip2px(context, 20));
	    	// The line above a step is skin2Color when the previous task exists and grey
	    	// otherwise. At index 0 it is grey, but it sits inside the zero-height row.
	    	if (lastTask!=null) {
		    	signImage1Line.setBackgroundColor(skin2Color);	
			}else {
				signImage1Line.setBackgroundColor(0xffa0a0a0);
			}
	    	
	    	llSign1.addView(signImage1Line);
	    	
	        llSignInfo.addView(llSign1);
	        
	        // Only the row above the second task gets the hint, so it appears between the first
	        // and second steps; with fewer than two tasks it is never created. Its id 92 matches
	        // the hint id of the fixed layout.
	        if (index==1) {
	        	TextView tvStepHint=new TextView(context);

		    	tvStepHint.setTextColor(skin2Color);

		    	tvStepHint.setId(92);
		    	tvStepHint.setText("(完成后奖励自动发放)");
		    
		    	tvStepHint.setTextSize(15);
		    	tvStepHint.setPadding(DensityUtils.dip2px(context, 20), DensityUtils.dip2px(context, 4), DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10));
		    
		    	llSign1.addView(tvStepHint);
			}
	        
	    	LinearLayout llSign2=new LinearLayout(context);
			LayoutParams llSign2Params=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	    	llSign2.setLayoutParams(llSign2Params);
	    	llSign2.setGravity(Gravity.CENTER_VERTICAL);

	    	// 左侧图标与下方连接线的容器
	    	RelativeLayout rlSignIcon=new RelativeLayout(context);
	    	// Icon column with wrap-content width and full row height, so the downward connector
	    	// inside it stretches with whatever height the step text gives the row.
	    	LayoutParams rlSignIconParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
	    	rlSignIconParams.leftMargin=DensityUtils.dip2px(context, 2);
	    	rlSignIcon.setLayoutParams(rlSignIconParams);
	    	llSign2.addView(rlSignIcon);
	    	
	        RelativeLayout image1Bg=new RelativeLayout(context);
	        // 22dp circle pinned to the top of the column, level with the top-gravity step text.
	        RelativeLayout.LayoutParams image1BgParams=new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 22), DensityUtils.dip2px(context, 22));
	        image1BgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	        image1Bg.setLayoutParams(image1BgParams);
			// The first task always gets the skin2Color stroke. Later tasks get it when lastTask
			// is non-null, and otherwise a grey stroke plus a lock icon.
			if (index==0) {
				image1Bg.setBackgroundDrawable(DrawableUtils.createStrokeDrawable(context, Color.WHITE, 4,skin2Color));
			}else {
				if (lastTask!=null) {
					image1Bg.setBackgroundDrawable(DrawableUtils.createStrokeDrawable(context, Color.WHITE, 4,skin2Color));
				}else {
					image1Bg.setBackgroundDrawable(DrawableUtils.createStrokeDrawable(context, Color.WHITE, 4,0xffa0a0a0));
			        ImageView image3=new ImageView(context);
			    	RelativeLayout.LayoutParams image3Params=new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 11), DensityUtils.dip2px(context, 11));
			        image3Params.addRule(RelativeLayout.CENTER_IN_PARENT);
			        image3.setLayoutParams(image3Params);
			     	// The lock PNG is decoded once per locked step. Any exception is swallowed,
			     	// and the circle stays without an icon.
			     	try {
			  			inputStream=context.getAssets().open("vellator/suo.png");   
			  	        if (inputStream!=null) {
			          		Bitmap bitmap= BitmapFactory.decodeStream(inputStream);
			              	if (bitmap!=null) {
			                  	image3.setImageBitmap(bitmap);	
			              	}
			              	inputStream.close();
			  			}         
			  		} catch (Exception e1) {
			  		} 
			     	image1Bg.addView(image3);	
				}
				
			}
	    	// Every step's circle gets the same id 10000000. The BELOW rule resolves only among
	    	// siblings in one rlSignIcon, where the id appears once, so each connector finds its
	    	// own circle; findViewById from the root returns just the first circle.
	    	image1Bg.setId(10000000);
	    	
	    	rlSignIcon.addView(image1Bg);
			// A downward connector is added for every task except the last. With three tasks,
			// indexes 0 and 1 get one, and index 2 ends the chain.
			if (index!=adCount-1) {
				View signImage2Line=new View(context);
		    	RelativeLayout.LayoutParams signImage2LineParams=new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 4), LayoutParams.MATCH_PARENT);
		    	signImage2LineParams.addRule(RelativeLayout.BELOW,10000000);
		    	// Placed directly below the circle and centred in the wrap-content column, whose
		    	// width is the 22dp circle.
		    	signImage2LineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    	signImage2Line.setLayoutParams(signImage2LineParams);
		    	signImage2Line.setBackgroundColor(skin2Color);
		    	rlSignIcon.addView(signImage2Line);	
			}
		    
	    	llSignInfo.addView(llSign2); 

	    	// The text area fills the rest of the row. As a RelativeLayout, it lets the step text
	    	// stop where the right-aligned label begins.
	    	RelativeLayout llSign3=new RelativeLayout(context);
	    	LayoutParams llSign3Params=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	    	llSign3.setLayoutParams(llSign3Params); 		    	
	        llSign2.addView(llSign3);
	        
	        TextView tvStepText=new TextView(context);
	        tvStepText.setGravity(Gravity.TOP);
	    	RelativeLayout.LayoutParams tvStepTextParams=
	    					new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 	LayoutParams.MATCH_PARENT);
	    	// LEFT_OF 999999 refers to the label added afterwards. RelativeLayout resolves rules
	    	// by sibling id once all children are present, so the addView order does not matter
	    	// here.
	    	tvStepTextParams.addRule(RelativeLayout.LEFT_OF,999999);
	    	tvStepText.setLayoutParams(tvStepTextParams);
	    	// Dark text for the first task and for any task with a non-null predecessor; grey
	    	// otherwise, matching the circle choice above.
	    	if (index==0) {
	    		tvStepText.setTextColor(0xff262422);	
			}else {
				if (lastTask!=null) {
		    		tvStepText.setTextColor(0xff262422);				
				}else {
					tvStepText.setTextColor(0xffa0a0a0);	
				}
			}

	    	// Reads getHowDo from the task, so every list entry must be non-null.
	    	tvStepText.setText(task.getHowDo());	    
	    	tvStepText.setTextSize(14);
	    
	    	tvStepText.setPadding(DensityUtils.dip2px(context, 10), 0, 0, 0);
	    	llSign3.addView(tvStepText);
	    	

	    	TextView tvCompleted=new TextView(context);
	 
	    	tvCompleted.setTextSize(14);


	    	
	    	// The same id 999999 is used in every step. Each step text's LEFT_OF rule finds the
	    	// label in its own container.
	    	tvCompleted.setId(999999);

	    	
	    	// 已完成 is added for every task regardless of the task's data, in skin2Color at 1.1×
	    	// size.
	    	SpannableString tvWeiJiaCountSP2=new SpannableString("已完成");
	    	tvWeiJiaCountSP2.setSpan(new RelativeSizeSpan(1.1f), 0, tvWeiJiaCountSP2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	    	tvWeiJiaCountSP2.setSpan(new ForegroundColorSpan(skin2Color), 0, tvWeiJiaCountSP2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	    	// Top-right gravity and a 14dp left padding keep the label level with the first line
	    	// of the step text and spaced away from it.
	    	tvCompleted.setGravity(Gravity.TOP|Gravity.RIGHT);
	    	tvCompleted.setPadding(DensityUtils.dip2px(context, 14), 0, 0, 0);
	    	RelativeLayout.LayoutParams tvCompletedParams=
	    			new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
	    	tvCompletedParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    	tvCompleted.setLayoutParams(tvCompletedParams);
	    	llSign3.addView(tvCompleted);

	    	tvCompleted.append(tvWeiJiaCountSP2);
		}
		}

    	
    	//应用信息分界线
    	LinearLayout line2=new LinearLayout(context);
    	// From here the description and button block repeat buildDetailLayout. The differences are
    	// that the headings are filled pills and the screenshots have no border.
    	LayoutParams line2Params=new LayoutParams(LayoutParams.MATCH_PARENT, 1);
    	line2.setLayoutParams(line2Params);
    	line2.setBackgroundColor(ColorUtils.parseColor("#D7D7D7"));
    	llContent.addView(line2);
    	//任务描述
    	LinearLayout llDescInfo=new LinearLayout(context);
    	llDescInfo.setPadding(DensityUtils.dip2px(context, 10), 0, DensityUtils.dip2px(context, 10), 0);
    	llDescInfo.setOrientation(LinearLayout.VERTICAL);
    
    	llContent.addView(llDescInfo);
    	
    	TextView descInfo=new TextView(context);
    	llDescInfo.addView(descInfo);
    	LayoutParams descParams=new LayoutParams(DensityUtils.dip2px(context, 70.5f), DensityUtils.dip2px(context, 24));
    	descParams.topMargin=DensityUtils.dip2px(context, 10);
    	descParams.bottomMargin=DensityUtils.dip2px(context, 10);
    	descInfo.setLayoutParams(descParams);
    	descInfo.setBackgroundDrawable(DrawableUtils.createRoundDrawable(context, 5f, skin2Color, 0f, 0));
    	descInfo.setText("任务介绍");
    	descInfo.setGravity(Gravity.CENTER);
    	descInfo.setTextColor(Color.WHITE);
    	
    	descInfo.setTextSize(13);
    	
    	LinearLayout llDesp1=new LinearLayout(context);
    	llDesp1.setGravity(Gravity.CENTER_HORIZONTAL);
    	llDesp1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    	llDescInfo.addView(llDesp1);
    	// The shared weight-1 params split the row evenly between the two screenshots around the
    	// 10dp spacer, as in the other builder.
    	LinearLayout.LayoutParams pics1Params=
				new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
    	pics1Params.weight=1;
    	
    	ImageView ivDesp1=new ImageView(context);
    	ImageView ivDesp2=new ImageView(context);
    	ivDesp1.setId(101);
    	ivDesp2.setId(102);
    	ivDesp1.setScaleType(ScaleType.FIT_CENTER);
    	ivDesp2.setScaleType(ScaleType.FIT_CENTER);
    	ivDesp1.setLayoutParams(pics1Params);
    	ivDesp2.setLayoutParams(pics1Params);
    	View viewCenter=new View(context);
    	viewCenter.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 10), LayoutParams.MATCH_PARENT));
    	llDesp1.addView(ivDesp1);
    	llDesp1.addView(viewCenter);
    	llDesp1.addView(ivDesp2);
    	
    	
    	TextView tvDesp=new TextView(context);
    	// Id 100: the description text is left empty for later filling.
    	tvDesp.setId(100);
    	tvDesp.setTextColor(0xff666666);
    	tvDesp.setPadding(0, DensityUtils.dip2px(context, 10), 0, 0);
    
    	llDescInfo.addView(tvDesp);

		
		//底部使用button
		RelativeLayout rlDownAPP=new RelativeLayout(context);
		rlDownAPP.setGravity(Gravity.CENTER);
		rlDownAPP.setId(10);
		rlDownAPP.setBackgroundColor(Color.TRANSPARENT);	
		RelativeLayout.LayoutParams llDownAPPParams=
				new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 60));
		llDownAPPParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rlDownAPP.setLayoutParams(llDownAPPParams);
		rlDownAPP.setPadding(DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10),DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10));
		rlDetail.addView(rlDownAPP);
		//button立体效果阴影，矩形，可添加圆角
    	LinearLayout llShadow=new LinearLayout(context);
    	RelativeLayout.LayoutParams llShadowParams=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
    	llShadow.setLayoutParams(llShadowParams);
    	GradientDrawable gradientDrawable2=new GradientDrawable();
    	gradientDrawable2.setColor(0xFFBCBEC1);
    	gradientDrawable2.setCornerRadius(roundRadius);
    	llShadow.setBackgroundDrawable(gradientDrawable2);
    	rlDownAPP.addView(llShadow);
		//button
		LinearLayout llDownload=new LinearLayout(context);
		llDownload.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		llDownload.setId(5);
		// Here both gradient colours come from the skin settings, whereas the other builder starts
		// from a fixed blue.
		llDownload.setBackgroundDrawable(DrawableUtils.createGradientDrawable(context,ColorUtils.parseColor(JhWallManager.getSkin(context)), ColorUtils.parseColor(JhWallManager.getSkin2(context)), 6, 0,0));
		rlDownAPP.addView(llDownload);
		//不同的button样式
		TextView downloadText=new TextView(context);
		RelativeLayout.LayoutParams downloadTextParams=
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		downloadTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		downloadText.setLayoutParams(downloadTextParams);
		downloadText.setTextColor(Color.WHITE);
		downloadText.setTextSize(14);
		// Only btnType 1 gives 签到; every other value gives 下载.
		if (btnType==1) {	
		downloadText.setText("签到");
		}else {
		downloadText.setText("下载");	
		}
		downloadText.setId(6);
		rlDownAPP.addView(downloadText);
    	return rlDetail;
    }
    
    /**
     * Builds one task card. The card has a white rounded body holding a skin-coloured header with
     * icon, name, size and a reward line, then a how-to-earn heading, a description text with id 4
     * that starts as a loading message, and a 40dp button. A 40dp close area with id 7 is layered
     * over the card's top-right corner. mResultType picks both the reward wording and the button
     * label, using a different test for each. Most sizes are computed from display density
     * directly rather than through DensityUtils.
     */
    @SuppressLint({ "ResourceAsColor", "NewApi" })
	public static View buildTaskItemView(Context mContext, AppInfo appInfo, WallConfig mConfig, int mResultType, WallEntity wallEntity) {
		RelativeLayout mRootLayout = new RelativeLayout(mContext);
        int mSkinColor = ColorUtils.parseColor(JhWallManager.getSkin(mContext));
        int mFontSkinColor = ColorUtils.parseColor(JhWallManager.getFontSkin(mContext));
        //圆形
     	float density=mContext.getResources().getDisplayMetrics().density;
        float roundRadius = 5 * density;
        mRootLayout.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        //主体
        LinearLayout mMainLayout = new LinearLayout(mContext);
        
        mMainLayout.setPadding(0, 0, 0, DensityUtils.dip2px(mContext, 10));
        mMainLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        GradientDrawable gradientDrawable=new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(roundRadius); 
        gradientDrawable.setStroke((int)(0.8*density),0xffd1d3d5);
        // The body's background is a white rounded shape from DrawableUtils. The 10dp bottom
        // padding set above leaves space under the button.
        mMainLayout.setBackgroundDrawable(DrawableUtils.createRoundDrawable(mContext, 5f, Color.WHITE, 0f, 0));
        mMainLayout.setGravity(Gravity.CENTER_VERTICAL);
        mMainLayout.setOrientation(LinearLayout.VERTICAL);
        
        mRootLayout.addView(mMainLayout);
		//应用信息
		int contentHeight = (int)(70f * density);
		int iconHeight = (int)(contentHeight * 2f / 3);
		
		LinearLayout appInfoLayout = new LinearLayout(mContext);
		LayoutParams appInfoLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, contentHeight);
		appInfoLayout.setLayoutParams(appInfoLayoutParams);
		appInfoLayout.setGravity(Gravity.CENTER_VERTICAL);
		// The eight radii are x/y pairs in GradientDrawable's corner order starting at top-left.
		// Only the two top corners are rounded, so the header fits the body's rounded top.
		appInfoLayout.setBackgroundDrawable(DrawableUtils.createCornersDrawable(mContext, new float[] {roundRadius,roundRadius,roundRadius,roundRadius,0,0,0,0}, mSkinColor,0, 0));
		mMainLayout.addView(appInfoLayout);
    	//应用图标Layout
    	LinearLayout iconLayout=new LinearLayout(mContext);
    	// A square icon cell, as wide as the header is tall.
    	LayoutParams iconParams=new LayoutParams(contentHeight,LayoutParams.MATCH_PARENT);
    	iconLayout.setLayoutParams(iconParams);
    	iconLayout.setGravity(Gravity.CENTER);
    	appInfoLayout.addView(iconLayout);
    	
    	LinearLayout iconBackLayout = new LinearLayout(mContext);
    	LayoutParams iconBackParams = new LayoutParams(iconHeight, iconHeight);
    	// 2dp padding inside the frame leaves a ring of its white fill and font-skin border around
    	// the icon. The same 2dp value later sets the dashed divider's width.
    	int paddingW = DensityUtils.dip2px(mContext, 2);
    	iconBackLayout.setPadding(paddingW, paddingW, paddingW, paddingW);
    	iconBackLayout.setLayoutParams(iconBackParams);
    	iconBackLayout.setGravity(Gravity.CENTER);
    	iconBackLayout.setBackgroundDrawable(DrawableUtils.createRoundDrawable(mContext, 11, Color.WHITE, 2, mFontSkinColor));
		iconLayout.addView(iconBackLayout);
    	//应用图标
    	RoundImageView iconImage=new RoundImageView(mContext);
    	iconImage.setId(1);
    	//应用图标长宽
    	iconImage.setScaleType(ScaleType.FIT_XY);
    	// The icon fills the frame's padded inner area, and FIT_XY stretches the image to it
    	// regardless of aspect ratio.
    	iconImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	iconBackLayout.addView(iconImage);
    	ImageLoader.getInstance().displayImage(appInfo.getAppIcon(), iconImage);
    	//虚线
    	View dashedLineView = new View(mContext);
    	// A 2dp-wide, full-height divider between the icon and the text column.
    	dashedLineView.setLayoutParams(new LayoutParams(paddingW, LayoutParams.MATCH_PARENT));// 宽度
    	
    	InputStream inputStream=null;
		// The dashed divider tile is decoded from assets on each call. A missing asset makes open
		// throw an IOException, which is printed, and the divider stays transparent. The finally
		// block closes the stream whenever it was opened.
		try {
			inputStream=mContext.getAssets().open("vellator/task_xuxian.png");   
	        if (inputStream!=null) {
        		Bitmap bitmap= BitmapFactory.decodeStream(inputStream);
            	if (bitmap!=null) {
                	dashedLineView.setBackgroundDrawable(new BitmapDrawable(bitmap));
            	}
			}         
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally{
			if (null != inputStream) {
				try {
					inputStream.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
		}
		appInfoLayout.addView(dashedLineView);
    	//应用信息Text
    	LinearLayout appInfoTextLayout = new LinearLayout(mContext);
    	appInfoTextLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	appInfoTextLayout.setGravity(Gravity.CENTER_VERTICAL);
    	appInfoTextLayout.setOrientation(LinearLayout.VERTICAL);
    	// 12dp gap between the divider and the text column.
    	appInfoTextLayout.setPadding(DensityUtils.dip2px(mContext, 12), 0, 0, 0);
    	appInfoLayout.addView(appInfoTextLayout);
    	
    	//名字，数量，积分
		LayoutParams nameTextViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		TextView nameTextView = new TextView(mContext);
		nameTextView.setLayoutParams(nameTextViewParams);
		nameTextView.setId(2);
		nameTextView.setText(appInfo.getAppName());
		nameTextView.setTextSize(17);
		nameTextView.setTextColor(Color.WHITE);
		
    	LayoutParams sizeTextViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	sizeTextViewParams.topMargin = DensityUtils.dip2px(mContext, 4);
    	TextView sizeTextView = new TextView(mContext);
    	sizeTextView.setLayoutParams(sizeTextViewParams);
    	sizeTextView.setTextSize(12);
    	sizeTextView.setId(3);
		sizeTextView.setTextColor(Color.WHITE);
    	sizeTextView.setText(appInfo.getAppSize());
    	
		LayoutParams pointTextViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pointTextViewParams.setMargins(0, DensityUtils.dip2px(mContext, 3), 0, 0);
		TextView pointTextView = new TextView(mContext);
		pointTextView.setLayoutParams(pointTextViewParams);
		pointTextView.setTextSize(12);
		pointTextView.setId(311);
		pointTextView.setTextColor(Color.WHITE);
    	SpannableString needPointSP = null;
    	String value = null;
		// mResultType 0 describes install rewards; any other value describes the current sign
		// point. With 0 and a total above the install amount, the line lists install, then sign-in
		// if its sum is above 0, then depth for qudaoType 14 if positive. Example: total 10,
		// install 3, sign sum 4, qudaoType 14 and depth 3 give 安装F3U 签到F4U 深度F3U, where Fn is
		// formatPoint(n) and U the unit. These SpannableStrings carry no spans, so the line is
		// plain white text.
		if (mResultType == 0) {
			// 安装
			if (appInfo.getAllPoint() > appInfo.getInstallPoint()) {
				pointTextView.setText("安装");
		    	value=NumberUtils.formatPoint(appInfo.getInstallPoint());
				needPointSP=new SpannableString(String.format("%s%s", value, wallEntity.getUnit()));
				pointTextView.append(needPointSP);
				if (appInfo.getSignSumPoint() > 0) {
					pointTextView.append(" 签到");
					value = NumberUtils.formatPoint(appInfo.getSignSumPoint());
					needPointSP=new SpannableString(value+wallEntity.getUnit());
					pointTextView.append(needPointSP);
				}
				// getWeiJiaMap() is dereferenced only when qudaoType is 14, so other qudaoType
				// values never touch it.
				if (appInfo.getQudaoType() == 14) {
					// 深度
					if (appInfo.getWeiJiaMap().getDepthSumPoint() > 0) {
						pointTextView.append(" 深度");
						value = NumberUtils.formatPoint(appInfo.getWeiJiaMap().getDepthSumPoint());
						needPointSP=new SpannableString(value+wallEntity.getUnit());
						pointTextView.append(needPointSP);
					}
				}
			} else {
				// When the total does not exceed the install amount, only the install amount is
				// shown, after 安装可获得 and a space.
				pointTextView.setText("安装可获得 ");
		    	value=NumberUtils.formatPoint(appInfo.getInstallPoint());
				needPointSP=new SpannableString(String.format("%s%s", value, wallEntity.getUnit()));
				pointTextView.append(needPointSP);
			}
		} else {
			// 签到
			pointTextView.setText("继续体验可获得 ");
			
	    	// Any mResultType other than 0 shows getCurrrentSignPoint, formatted, after 继续体验可获得.
	    	value=NumberUtils.formatPoint(appInfo.getCurrrentSignPoint());
			needPointSP=new SpannableString(String.format("%s%s", value, wallEntity.getUnit()));
			pointTextView.append(needPointSP);
		}
		
		appInfoTextLayout.addView(nameTextView);
		appInfoTextLayout.addView(sizeTextView);
		appInfoTextLayout.addView(pointTextView);
		
		LayoutParams howToEarnTextParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        howToEarnTextParams.setMargins((int)(10f * density), (int)(15f * density), (int)(10f * density), 0);
        TextView howToEarnText=new TextView(mContext);
        howToEarnText.setLayoutParams(howToEarnTextParams);
        howToEarnText.setTextSize(14);	
        howToEarnText.setTextColor(0xff3B3B3B);
        // Id 114 on the fixed heading lets code holding the root reach it.
        howToEarnText.setId(114);
        howToEarnText.setText("如何赚钱：");
        mMainLayout.addView(howToEarnText);
        
        LayoutParams taskDescTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        taskDescTextParams.setMargins((int)(10f * density), DensityUtils.dip2px(mContext, 4), (int)(10f * density), DensityUtils.dip2px(mContext, 10));
        TextView taskDescText=new TextView(mContext);
        taskDescText.setLayoutParams(taskDescTextParams);
        taskDescText.setTextSize(14);
        // 5dp of extra line spacing with a multiplier of 1 spreads the lines of a multi-line
        // description apart.
        taskDescText.setLineSpacing(DensityUtils.dip2px(mContext, 5), 1);
        taskDescText.setTextColor(0xff3B3B3B);
        taskDescText.setId(4);
        // Id 4 shows the loading message until code holding the root replaces it.
        taskDescText.setText("加载中...");
        mMainLayout.addView(taskDescText);
        
        //背景
        RelativeLayout buttonLayout = new RelativeLayout(mContext);
        buttonLayout.setGravity(Gravity.CENTER);
        buttonLayout.setId(10);
        buttonLayout.setBackgroundColor(Color.TRANSPARENT);
        // A 40dp button row inside the body, padded 10dp on each side; the shadow, face and label
        // below stack inside it.
        buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(40f * density)));
        buttonLayout.setPadding((int)(10f * density), 0, (int)(10f * density), 0);
    	mMainLayout.addView(buttonLayout);
        
    	//立体感 阴影 矩形
    	LinearLayout llShadow = new LinearLayout(mContext);
    	RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	llShadow.setLayoutParams(shadowParams);
    	GradientDrawable shadowDrawable = new GradientDrawable();
    	shadowDrawable.setColor(0xFFBCBEC1);
    	shadowDrawable.setCornerRadius(roundRadius);
    	llShadow.setBackgroundDrawable(shadowDrawable);
    	buttonLayout.addView(llShadow);
    	
        LinearLayout buttonSubLayout = new LinearLayout(mContext);
        buttonSubLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        buttonSubLayout.setId(5);
        // The button face is a gradient between the two skin colours with corner value 5, carrying
        // id 5.
        buttonSubLayout.setBackgroundDrawable(DrawableUtils.createGradientDrawable(mContext, ColorUtils.parseColor(JhWallManager.getSkin(mContext)),
        		ColorUtils.parseColor(JhWallManager.getSkin2(mContext)), 5, 0, 0));
        buttonLayout.addView(buttonSubLayout);
        
        TextView buttonTextView = new TextView(mContext);
        RelativeLayout.LayoutParams btnParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        buttonTextView.setLayoutParams(btnParam);
        buttonTextView.setTextColor(Color.WHITE);
    	buttonTextView.setTextSize(14);
    	// The button tests mResultType == 1, while the reward line tests == 0. A value such as 2
    	// therefore shows the continue wording together with a 下载 label.
    	if (mResultType == 1) {
    		buttonTextView.setText("签到");
    	} else {
    		buttonTextView.setText("下载");
    	}
    	buttonTextView.setId(6);
    	buttonLayout.addView(buttonTextView);
        //关闭
        RelativeLayout closeLayout=new RelativeLayout(mContext);
    	// 40dp square close target aligned to the root's right edge. It is added after the body,
    	// so it draws over the card's top-right corner and receives touches there first.
    	RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams((int)(40f * density), (int)(40f * density));
    	closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	closeLayout.setLayoutParams(closeLayoutParams);
    	closeLayout.setId(7);
        mRootLayout.addView(closeLayout);
        
    	ImageView closeImage=new ImageView(mContext);
    	closeImage.setScaleType(ScaleType.FIT_XY);
    	// The 17dp icon is inset 7dp from the top and right of the 40dp target.
    	RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams((int)(17f * density), (int)(17f * density));
    	closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	closeParams.rightMargin = DensityUtils.dip2px(mContext, 7);
    	closeParams.topMargin = DensityUtils.dip2px(mContext, 7);
    	closeImage.setLayoutParams(closeParams);
    	closeLayout.addView(closeImage);
    	InputStream stream=null;
		try {
			// The cached bitmap is reused while it is non-null and not recycled; otherwise the
			// asset is decoded again and the cache replaced. An IOException is printed, leaving
			// the image empty and the cache as it was. The finally block closes the stream only if
			// this call opened one.
			if (closeIconBitmap!=null&&!closeIconBitmap.isRecycled()) {
				closeImage.setImageBitmap(closeIconBitmap);	  
			} else{
				Logger.log("create cache");
				stream=mContext.getAssets().open("vellator/icon_close_taskapp.png");   
		        if (stream!=null) {
		        	closeIconBitmap= BitmapFactory.decodeStream(stream);
		        	if (closeIconBitmap!=null) {
		        		closeImage.setImageBitmap(closeIconBitmap);	
		        	}
				}
			}      
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (null != stream) {
				try {
					stream.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
		}
        
		// The root is returned without a parent, and its height wraps the body.
		return mRootLayout;
	}
    
}
