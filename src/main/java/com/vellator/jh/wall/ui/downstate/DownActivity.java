/*
 * Shows the detail page for one app-install reward task and drives it from download to reward.
 * onCreate takes the task from the launching Intent, or builds one from a parcelable Ads extra for
 * channel type 17. It then stores a TaskRecord, fills the page for the task's channel type and
 * registers the install receivers. A tap on the progress bar starts that channel's download and
 * registers the channel's listeners once. Progress from SDK callbacks and broadcast receivers is
 * posted to messageHandler, which redraws the bar on the main thread. Completion comes as a
 * callback, a broadcast or a status check in onResume; each marks the task finished, broadcasts
 * install.finish and may start ShowDialogServer, and onDestroy unregisters what was registered.
 */
package com.vellator.jh.wall.ui.downstate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dow.android.DOW;
import cn.dow.android.listener.DataListener;
import cn.dow.android.listener.DownloadListener;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.vellator.jh.wall.bean.AppTask;
import com.vellator.jh.wall.bean.PointConfig;
import com.vellator.jh.wall.bean.TaskRecord;
import com.vellator.jh.wall.bean.constant.RunState;
import com.vellator.jh.wall.bean.info.TaskInfo;
import com.vellator.jh.wall.common.ActivityInitializer;
import com.vellator.jh.wall.core.JhWallContext;
import com.vellator.jh.wall.manager.InstallStateManager;
import com.vellator.jh.wall.manager.JhWallManager;
import com.vellator.jh.wall.service.ReplaceBroadcastReceiver;
import com.vellator.jh.wall.service.TaskFinishHelper;
import com.vellator.jh.wall.ui.ext.view.TaskDetailViews;
import com.vellator.jh.wall.util.ColorUtils;
import com.vellator.jh.wall.util.DensityUtils;
import com.vellator.jh.wall.util.Logger;
import com.vellator.jh.wall.util.NumberUtils;
import com.vellator.jh.wall.util.PermissionUtil;
import com.vellator.jh.wall.util.StrUtil;
import com.lb.lbsdkwall.core.LbContext;
import com.lb.lbsdkwall.manager.LbWallManager;
import com.lb.lbsdkwall.manager.TasteTimeManager;
import com.lb.lbsdkwall.model.DownloadEvent;
import com.lb.lbsdkwall.service.ShowDialogServer;
import com.xiuxiuzhu.AdType;
import com.xiuxiuzhu.DevInit;
import com.xiuxiuzhu.OnAddPointsListener;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;

import mituo.plat.Ads;
import mituo.plat.Cks;
import mituo.plat.util.MituoUtil;
import mituo.plat.util.ResponseResult;

import org.json.JSONArray;
import org.json.JSONObject;

import xla.zf.fc.c.a.o;

/**
 * Activity that owns one AppTask. Its boolean fields are the shared state that lets callbacks from
 * several SDKs and receivers act once: installFinished, dialogShown, resumed and the per-channel
 * Registered flags.
 */
public class DownActivity extends Activity implements View.OnClickListener {
	RelativeLayout rootView;
	/**
	 * Set in onCreate and read by every callback. Several callbacks check it for null because it
	 * stays null when the launching Intent carries neither an object extra nor, for type 17, an
	 * Ads extra.
	 */
	AppTask task = null;
	LinearLayout progressLayout;
	ImageView firstImage;
	ImageView secondImage;
	TextView statusText;

	/**
	 * Read from the position extra and sent back in every install finish and install out broadcast
	 * this page sends.
	 */
	int position = 0;
	/**
	 * 0 means idle, 1 is set by a download-start tap, and 2 is set when updateProgress sees 100
	 * percent. onClick refuses to start while it is 1, and onResume resets it to 0, so after a
	 * start a second tap works only once the page has been left and resumed.
	 */
	int installState = 0;

	/**
	 * Point configuration from JhWallManager. Its rate and unit format the point labels and most
	 * dialog amounts, and onCreate builds no page when it is null.
	 */
	PointConfig devApp = null;

	/**
	 * Copied from the task in onCreate. updateProgress and scoreReceiver drop events whose package
	 * name differs, and the close view keys the appcancel preference with it.
	 */
	String packageName;

	/**
	 * Read from the viewTag extra and added only to the finish2 and out2 broadcasts.
	 */
	long viewTag = 0;

	/**
	 * When true, tapping the close view stores appcancel plus the package name as true before the
	 * page finishes.
	 */
	boolean cancelable;

	/**
	 * Cached result of InstallStateManager.isInstalled; once it is true, onResume stops asking.
	 */
	boolean installed = false;

	// 安装完成广播只处理一次
	boolean installFinished = false;

	/**
	 * Set when onResume runs a delayed status check and cleared by a TYPE_DOWNLOAD_FINISH message.
	 * While it is true, onRestart restamps the install time.
	 */
	boolean restarted = false;

	/**
	 * Handles the verify-success broadcast for type 17. Only an Intent whose package equals this
	 * app's and whose action matches counts. It marks the package installed in JhWallContext, sets
	 * the task finished and broadcasts install.finish. It then starts ShowDialogServer with the
	 * rated install points and the stored startPackageName.
	 */
	private class VerifySuccessReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Logger.log("action:" + intent.getAction() + " package:"
					+ intent.getPackage());
			if (context.getPackageName().equals(intent.getPackage())
					&& "mituo.plat.intent.action.ADS.VERIFY.SUCCESS".equals(intent.getAction())) {
				// 表示交互成功
				JhWallContext.getInstance(DownActivity.this).putString(
						StrUtil.format("install%s", task.getAppPackageName()), "true");
				task.setState(RunState.finish);
				sendInstallFinish(position, task.getAppPackageName());
				// 成功，提示完成
				Intent serverIntent = new Intent(DownActivity.this,
						ShowDialogServer.class);
				serverIntent.putExtra("point", NumberUtils.formatRatedPoint(task
						.getInstallPoint(), devApp.getPointRate()));
				serverIntent.putExtra("killPackageName",
						JhWallContext.getInstance(DownActivity.this)
								.getString("startPackageName"));
				DownActivity.this.startService(serverIntent);
			} else {
				Logger.log("not equals");
			}
		}
	}

	/**
	 * Created on the first type-17 download tap; a non-null value tells onDestroy to unregister
	 * it.
	 */
	private VerifySuccessReceiver rewardReceiver;

	/**
	 * Turns type-17 download broadcasts into what-1 messages for messageHandler. It acts only on
	 * broadcasts addressed to this package whose task id equals the id of task.getMijifen(). Any
	 * exception thrown while reading the task or the extras is swallowed.
	 */
	private class DownloadStatusReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (context.getPackageName().equals(intent.getPackage())) {
				if ("mituo.plat.intent.action.ADS.DOWNLOAD.PROGRESS".equals(intent.getAction())) {
					// 下载进度的广播接收
					try {
						long taskId = intent.getLongExtra("", 0);
						if (task.getMijifen().getId() == taskId) {
							intent.getStringExtra("name");
							String packageName = intent.getStringExtra("packageName");
							long totalBytes = intent.getLongExtra("totalBytes", 0);
							long currentBytes = intent.getLongExtra("currentBytes", 0);
							// A zero or absent total is ignored, which also keeps the division
							// below from dividing by zero.
							if (totalBytes > 0) {
								// A complete download is reported as exactly 100, so
								// updateProgress moves installState to 2.
								if (totalBytes == currentBytes) {
									//下载成功，显示安装
									if (messageHandler != null) {
										android.os.Message message = messageHandler.obtainMessage();
										message.what = 1;
										message.obj = new DownloadEvent(
												DownloadEvent.TYPE_PROGRESS,
												(int) taskId, String.valueOf(100), -1, packageName,
												(short) 17);
										messageHandler.sendMessage(message);
									}
								} else {
									// Example: 512 of 2048 bytes gives 512*100/2048 = 25 as the
									// integer progress, and the percent formatter gets 0.25 ("25%"
									// in an English locale). MituoUtil.percentInt receives both
									// the formatted text and 25.
									int progress = (int) (currentBytes * 100 / totalBytes);
									NumberFormat nt = NumberFormat.getPercentInstance();
									String proStr = nt.format((double) currentBytes / totalBytes);
									int realProgress = MituoUtil.percentInt(proStr, progress);
									if (messageHandler != null) {
										android.os.Message message = messageHandler.obtainMessage();
										message.what = 1;
										message.obj = new DownloadEvent(
												DownloadEvent.TYPE_PROGRESS,
												(int) taskId, String.valueOf(realProgress), -1,
												packageName,
												(short) 17);
										messageHandler.sendMessage(message);
									}
								}
							}
						}
					} catch (Exception e) {
					}
				} else if ("mituo.plat.intent.action.ADS.DOWNLOAD.STATUS".equals(intent.getAction())) {
					// 下载状态的广播接收
					try {
						long taskId = intent.getLongExtra("", 0);
						String packageName = intent.getStringExtra("packageName");
						// Any status broadcast for this task is drawn as a full bar, whatever its
						// status extra holds; the status is only logged.
						if (task.getMijifen().getId() == taskId) {
							Logger.log("status:" + intent.getIntExtra("status", -1));
							//更新全部进度，显示安装
							if (messageHandler != null) {
								android.os.Message message = messageHandler.obtainMessage();
								message.what = 1;
								message.obj = new DownloadEvent(
										DownloadEvent.TYPE_PROGRESS,
										(int) taskId, String.valueOf(100), -1, packageName,
										(short) 17);
								messageHandler.sendMessage(message);
							}
						}
					} catch (Exception e) {
					}
				}
			}
		}
	}

	/**
	 * Created together with rewardReceiver; onDestroy unregisters it inside a try block.
	 */
	private DownloadStatusReceiver downloadReceiver;

	/**
	 * True while the page is in front and after onDestroy, false after onPause. The DOW mission
	 * callback starts the reward dialog only while it is false, then sets it, so there is one
	 * start per pause.
	 */
	boolean resumed;

	/**
	 * Shared by scoreReceiver and the DevInit listener, so only the first success schedules the
	 * delayed dialog.
	 */
	boolean dialogShown;

	/**
	 * Built with the no-argument Handler constructor, so it runs on the thread that created the
	 * activity, the main thread, and every view update from a receiver or SDK callback happens
	 * there. what 0 carries LbWallManager events, 1 a progress percent, -1002 an install-out task
	 * id, 200 the reward dialog, and 400 and 500 tip texts.
	 */
	Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Messages that arrive when no task was built are dropped.
			if (task != null) {
				if (msg.what == 0) {
					//微迹广告信息
					DownloadEvent event = (DownloadEvent) msg.obj;
					if (event.getType() == DownloadEvent.TYPE_DOWNLOAD_FINISH) {
						// 下载完成
						String saveKey = "appBack0" + task.getTaskId();
						LbContext.getInstance(DownActivity.this).getPreferences()
								.putBoolean(saveKey, false);
						LbWallManager.startInstall(
								StrUtil.toInt(event
										.getValue()), DownActivity.this,
								position);
						restarted = false;
					} else if (event.getType() == DownloadEvent.TYPE_PROGRESS) {
						// 下载进度
						String[] values = event.getValue().split(",");
						int progress = (int) (StrUtil.toInt(values[0])
								* 1.0 / StrUtil.toInt(values[1]) * 100);
						updateProgress(progress, task.getAppPackageName());
					}
				} else if (msg.what == 1) {
					// 下载进度
					DownloadEvent event = (DownloadEvent) msg.obj;
					if (event.getType() == DownloadEvent.TYPE_PROGRESS) {
						int progress = StrUtil.toInt(event
								.getValue());
						// youmiListener and downloadListener send an empty package name. Those
						// events fall back to the task's package so that updateProgress still
						// matches.
						if (!StrUtil.isEmpty(event.getPackageName()))
							updateProgress(progress, event.getPackageName());
						else if (!StrUtil.isEmpty(task.getAppPackageName()))
							updateProgress(progress, task.getAppPackageName());
					}
				} else if (msg.what == -1002) {
					// The id is looked up as a STATE_START record of channel type 14. That
					// record's stored position and package go into the install-out broadcast.
					Object taskid = msg.obj;
					if (taskid != null) {
						// 微迹任务，发送安装out广播
						TaskRecord wjTaskResult = JhWallContext.getInstance(DownActivity.this).getTaskDao()
								.findTask(taskid.toString(), 14, TaskRecord.STATE_START);
						sendInstallOut(wjTaskResult.getPosition(), wjTaskResult.getPackageName());
					}
				} else if (msg.what == 200) {
					// 成功，提示完成
					Intent serverIntent = new Intent(DownActivity.this,
							ShowDialogServer.class);
					// Unlike the other dialog starts, the point extra here is the raw install
					// point, with no point-rate formatting. removeCache then runs on
					// LbWallManager.
					serverIntent.putExtra("point",
							task.getInstallPoint() + "");
					serverIntent.putExtra("killPackageName",
							JhWallContext.getInstance(
									DownActivity.this).getString("startPackageName"));
					DownActivity.this.startService(serverIntent);
					LbWallManager
							.removeCache(DownActivity.this);
				} else if (msg.what == 400) {
					JhWallContext.getInstance(DownActivity.this).notifier.showTips(null, msg.obj.toString());
				} else if (msg.what == 500) {
					String msgStr = msg.obj.toString();
					// This one error text is dropped; any other text is shown as tips.
					if ("connect service error".equals(msgStr)) {
						// 连接服务端错误，不处理
					} else {
						JhWallContext.getInstance(DownActivity.this).notifier.showTips(null, msgStr);
					}
				}

			}
		}
	};

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityInitializer.init(this);
		// The launching Intent must carry extras. position, viewTag and qudaoType read as 0 when
		// their keys are absent.
		position = this.getIntent().getExtras().getInt("position");
		viewTag = this.getIntent().getExtras().getLong("viewTag");
		qudaoType = this.getIntent().getExtras().getInt("qudaoType");
		final Resources r = this.getResources();
		DisplayMetrics dm = r.getDisplayMetrics();
		final int screenWidth = dm.widthPixels;
		devApp = JhWallManager.getDevApp(this);
		// A serialized AppTask in the object extra wins. Only without it, and only for qudaoType
		// 17, is a task built from the parcelable Ads extra.
		task = (AppTask) this.getIntent().getSerializableExtra("object");
		if (task == null) {
			if (this.qudaoType == 17) {
				Ads appInfo = (Ads) this.getIntent()
						.getParcelableExtra("");
				// Kept so that loadMijifenDetail can later tell whether the server reports a
				// changed status.
				adStatus = appInfo.getStatus();
				// 构造AppTask
				task = new AppTask();
				String packageName = appInfo.getPackageName();
				// Square brackets become parentheses, so a name like "[Beta] App" shows as "(Beta)
				// App".
				String appName = appInfo.getName().replace("[", "(")
						.replace("]", ")")
						.replaceAll("", "").replaceAll("", "");
				int taskID = (int) appInfo.getId();
				double appRewarded = appInfo.getAward();
				double contractedRewarded = appInfo.getTotalAward();
				String adText = appInfo.getPromo();
				// Html.fromHtml strips markup from the promo text, so "<b>Open it</b>" becomes
				// "Open it".
				adText = Html.fromHtml(adText).toString();

				task.setTaskId(taskID);
				task.setAdType(0);
				task.setAppIcon(appInfo.getIcon());
				task.setAppName(appName);
				task.setAppSize(appInfo.getSize());
				task.setAdTitle(appName);
				task.setState(RunState.run);
				task.setAppPackageName(packageName);
				task.setInstallHowDo(adText);
				task.setQudaoType((short) 17);
				task.setMijifen(appInfo);
				// With a configured install point, that value (through getPoint) times the rate
				// becomes the install point. The total becomes totalAward times the rate, plus
				// that install point, minus the ad's own award. Example: rate 2, award 1,
				// totalAward 5 and a getPoint result of 3 give install 6 and total 10 + 6 - 1 =
				// 15.
				if (JhWallManager.getMijifen_installPoint() > 0) {
					task.setInstallPoint(
							JhWallManager.getPoint(
									JhWallManager.getMijifen_installPoint())
									* JhWallManager
									.getMJFPointRate(
											this));
					task.setAllPoint(
							contractedRewarded
									* JhWallManager
									.getMJFPointRate(
											this) + task
									.getInstallPoint() - appRewarded);
				} else {
					// Otherwise both values come from the ad: getPoint of the award and getPoint
					// of totalAward, each multiplied by the rate.
					task.setInstallPoint(
							JhWallManager.getPoint(appRewarded) * JhWallManager
									.getMJFPointRate(this));
					task.setAllPoint(
							JhWallManager.getPoint(contractedRewarded)
									* JhWallManager
									.getMJFPointRate(this));
				}
			}
		}
		// If either the task or the point configuration is null, the activity sets no content view
		// and registers no receivers.
		if (task != null && devApp != null) {
			packageName = task.getAppPackageName();
			rootView = TaskDetailViews
					.buildDetailLayout(this,
							task, null, 0, devApp);
			this.setContentView(rootView);
			// These ids come from TaskDetailViews.buildDetailLayout. Id 5 is the bar that onClick
			// treats as the start button, and id 7 is the view whose tap closes the page.
			progressLayout = (LinearLayout) rootView
					.findViewById(5);
			statusText = (TextView) rootView
					.findViewById(6);
			titleText = (TextView) rootView
					.findViewById(0x5c);
			pointText = (TextView) rootView
					.findViewById(0x5b);
			firstSignText = (TextView) rootView
					.findViewById(0x5d);
			remainPointText = (TextView) rootView
					.findViewById(0x5e);
			descText = (TextView) rootView.findViewById(0x64);
			firstImage = (ImageView) rootView
					.findViewById(0x65);
			secondImage = (ImageView) rootView
					.findViewById(0x66);
			rootView.findViewById(7)
					.setOnClickListener(this);
			progressLayout.setOnClickListener(this);
			// The two screenshots sit side by side. On a 1080x1920 screen with dip2px(30) = 90,
			// each is (1080-90)/2 = 495 px wide, with the integer division done first, and
			// 495*1920/1080 = 880 px tall, matching the screen's aspect ratio.
			float imageWidth = (screenWidth - DensityUtils
					.dip2px(this, 30)) / 2;
			float imageHeight = imageWidth * r.getDisplayMetrics().heightPixels
					/ r.getDisplayMetrics().widthPixels;
			LinearLayout.LayoutParams firstImageParams = new LinearLayout.LayoutParams(
					(int) imageWidth, (int) imageHeight);
			firstImage.setLayoutParams(firstImageParams);

			LinearLayout.LayoutParams secondImageParams = new LinearLayout.LayoutParams(
					(int) imageWidth, (int) imageHeight);
			secondImage.setLayoutParams(secondImageParams);

			// A STATE_START record is inserted every time the page opens. The ad id source depends
			// on the channel type; any other type, including 12, gets no ad id.
			TaskRecord taskResult = new TaskRecord();
			taskResult
					.setPackageName(task.getAppPackageName());
			taskResult.setPosition(this.position);
			if (task.getQudaoType() == 13) {
				taskResult.setAdId(String.valueOf(task.getYoumiMap()
						.getAdId()));
			} else if (task.getQudaoType() == 14) {
				taskResult
						.setAdId(String.valueOf(task.getWeiJiaMap()
								.getId()));
			} else if (task.getQudaoType() == 11) {
				taskResult.setAdId(String.valueOf(task.getDianleMap()
						.get("appid")));
			} else if (task.getQudaoType() == 17) {
				taskResult.setAdId(String.valueOf(task.getMijifen()
						.getId()));
			}
			taskResult.setState(TaskRecord.STATE_START);
			taskResult.setQudaoType(task.getQudaoType());
			JhWallContext.getInstance(this).getTaskDao().insert(taskResult);
			// Types 11 and 14 fill the page from data already in the task. Types 13, 12 and 17
			// fetch details asynchronously with isInstalled false, which only fills the page.
			if (task.getQudaoType() == 11) {
				this.showTitle(task.getInstallHowDo());
				descText.setText(Html
						.fromHtml(task.getDianleMap()
								.get("description").toString()));
				try {
					// The thumbnail value is a JSON array of URLs. Its first two fill the image
					// views, and a parse failure leaves both views empty.
					JSONArray imageArray = new JSONArray(task
							.getDianleMap()
							.get("thumbnail").toString());
					if (imageArray.length() >= 2) {
						String firstImageUrl = imageArray.optString(0);
						String secondImageUrl = imageArray.optString(1);
						ImageLoader.getInstance().displayImage(firstImageUrl,
								firstImage);
						ImageLoader.getInstance().displayImage(secondImageUrl,
								secondImage);
					} else if (imageArray.length() == 1) {
						String firstImageUrl = imageArray.optString(0);
						ImageLoader.getInstance().displayImage(firstImageUrl,
								firstImage);
					}
				} catch (Exception e) {
				}
			} else if (task.getQudaoType() == 14) {
				this.showTitle(task.getInstallHowDo());
				descText.setText(task
						.getWeiJiaMap().getAppPresent());
				String imagStr = task.getWeiJiaMap()
						.getAppPresentUrl();
				// Screenshot URLs are separated by semicolons, so "a.png;b.png" fills both views.
				String[] arr = imagStr.split(";");
				if (arr.length >= 2) {
					ImageLoader.getInstance().displayImage(arr[0], firstImage);
					ImageLoader.getInstance().displayImage(arr[1], secondImage);
				} else if (arr.length == 1) {
					ImageLoader.getInstance().displayImage(arr[0], firstImage);
				}
			} else if (task.getQudaoType() == 13) {
				loadYoumiDetail(false, task);
			} else if (task.getQudaoType() == 12) {
				loadDuomengDetail(false, task);
			} else if (task.getQudaoType() == 17) {
				loadMijifenDetail(false, task.getMijifen());
			}
			// Install finish, install out and the weijiasdk finish action are handled from here
			// until onDestroy.
			this.registerInstallReceiver();
			// 记录一下安装时间
			JhWallContext.getInstance(this).getPreferences().putLong(
					StrUtil.format("appInstall%s", task.getAppPackageName()),
					System.currentTimeMillis());
			// The package data scheme is required: PACKAGE_ADDED broadcasts carry package: URIs,
			// and a filter without a scheme would not match them.
			replaceReceiver = new ReplaceBroadcastReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.intent.action.PACKAGE_ADDED");
			filter.addDataScheme("package");
			registerReceiver(replaceReceiver, filter);
		}
	}

	/**
	 * Types 11 and 17 carry HTML task steps, so they are rendered with Html.fromHtml; other types
	 * go through String.format. titleText stays null until onCreate builds the layout.
	 */
	public void showTitle(String title) {
		if (titleText != null) {
			if (task.getQudaoType() == 11 || task.getQudaoType() == 17) {
				titleText.setText(Html.fromHtml(title));
			} else {
				titleText.setText(String.format("", title));
			}
		}
	}

	/**
	 * Registered in onCreate for PACKAGE_ADDED and unregistered in onDestroy.
	 */
	ReplaceBroadcastReceiver replaceReceiver;

	/**
	 * Status from the Ads extra when onCreate built the task; it stays 0 when the task arrived
	 * serialized.
	 */
	private int adStatus;

	TextView titleText;

	TextView pointText;

	TextView firstSignText;

	TextView remainPointText;

	TextView descText;

	/**
	 * Channel type from the launch extras. It only decides whether onCreate builds a task from an
	 * Ads extra; later code reads the task's own type.
	 */
	int qudaoType;

	/**
	 * All three actions carry this app's package name as a prefix. It is called once per page,
	 * guarded by dianleRegistered.
	 */
	public void registerScoreReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(this.getPackageName()
				+ ".action_app_download_progress");
		filter.addAction(this.getPackageName()
				+ ".action.add_score.success");
		filter.addAction(this.getPackageName()
				+ ".j_android.intent.action.add_downloading_app");
		registerAppReceiver(this, scoreReceiver, filter);
	}

	/** Registers a receiver that takes this app's own broadcasts only; the offer wall uses it too. */
	@SuppressLint("NewApi")
	public static void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
		if (Build.VERSION.SDK_INT >= 33) {
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			// Before 33 there is no such flag; a signature permission keeps other apps' broadcasts out.
			context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		}
	}

	/**
	 * Listens for DOW mission results for type 12. On success it marks the package installed,
	 * removes the preference keyed cache plus package plus install steps, finishes the task and
	 * broadcasts install.finish. The reward dialog starts only while resumed is false, and setting
	 * resumed limits it to one start until the next onPause.
	 */
	private void registerMissionListener() {
		DOW.getInstance(this).addMissionListener(
				this, new DataListener() {

					@Override
					public void onResponse(Object[] objects) {
						Logger.log("");
						if (Logger.DEBUG) {
							JhWallContext.getInstance(DownActivity.this).notifier
									.showToast("");
						}
						if (task != null) {
							JhWallContext wallContext = JhWallContext
									.getInstance(DownActivity.this);
							wallContext.putString(
									StrUtil.format("install%s", task
											.getAppPackageName()),
									"true");
							wallContext
									.getPreferences()
									.remove(StrUtil.format("cache%s", task
											.getAppPackageName()
											+ task
											.getInstallHowDo()));
							Logger.log("remove cache");
							task.setState(RunState.finish);
							sendInstallFinish(position,
									task.getAppPackageName());
							if (!resumed) {
								resumed = true;
								// 成功，提示完成
								Intent serverIntent = new Intent(
										DownActivity.this,
										ShowDialogServer.class);
								serverIntent.putExtra(
										"point",
										NumberUtils.formatRatedPoint(
												task.getInstallPoint(),
												devApp.getPointRate()));
								serverIntent.putExtra(
										"killPackageName",
										JhWallContext.getInstance(DownActivity.this)
												.getString("startPackageName"));
								DownActivity.this
										.startService(serverIntent);
							}
						}
					}

					@Override
					public void onError(String msg) {
						if (Logger.DEBUG) {
							JhWallContext.getInstance(DownActivity.this).notifier
									.showToast("" + msg);
						}
						if (Logger.DEBUG) {
							JhWallContext.getInstance(DownActivity.this).notifier
									.showToast("\u5b8c\u6210\u4efb\u52a1\u5931\u8d25" + msg);
						} else {
							JhWallContext.getInstance(DownActivity.this).notifier
									.showToast("");
						}
						Logger.log("");
					}

				});
	}

	/**
	 * Same completion steps as the mission listener, without the dialog. The instance is kept in
	 * adPointsListener so that onDestroy can pass the same object to xla.zf.fc.c.g.a(this).b.
	 */
	public void registerAdListener() {
		xla.zf.fc.c.g.a(this).a(adPointsListener = new xla.zf.fc.c.e() {

			@Override
			public void a(float points) {
				// 通知成功
				Logger.log("");
				if (Logger.DEBUG) {
					JhWallContext.getInstance(DownActivity.this).notifier
							.showToast("");
				}
				if (task != null) {
					JhWallContext wallContext = JhWallContext
							.getInstance(DownActivity.this);
					wallContext.putString(
							StrUtil.format("install%s",
									task.getAppPackageName()),
							"true");
					wallContext
							.getPreferences()
							.remove(StrUtil.format("cache%s", task
									.getAppPackageName()
									+ task
									.getInstallHowDo()));
					Logger.log("remove cache");
					task.setState(RunState.finish);
					sendInstallFinish(position,
							task.getAppPackageName());
				}
			}
		});
	}

	/**
	 * Sizes the bar as a share of the screen width less 20 dp. On a 1080 px screen with dip2px(20)
	 * = 60, 25 percent gives (1080-60)*25/100 = 255 px. Events for another package, or with a null
	 * name, are ignored. At 100 or more, installState becomes 2, which lets a later tap start
	 * again without waiting for onResume.
	 */
	public void updateProgress(int progress, String packageNameStr) {
		if (packageNameStr != null && packageNameStr.equals(packageName)) {
			float width = (float) ((DensityUtils
					.getScreenWidth(this) - DensityUtils
					.dip2px(this, 20)) * progress / 100.0);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					(int) width, RelativeLayout.LayoutParams.MATCH_PARENT);
			progressLayout.setLayoutParams(layoutParams);
			if (progress >= 100) {
				installState = 2;
				statusText.setText("");
			} else {
				statusText.setText(String
						.format("", progress));
			}
		}
	}

	/**
	 * Handles the type-11 broadcasts registered by registerScoreReceiver. The add_downloading_app
	 * action matches but does nothing.
	 */
	private BroadcastReceiver scoreReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action
					.equals(getPackageName()
							+ ".j_android.intent.action.add_downloading_app")) {

			} else if (action.equals(getPackageName()
					+ ".action_app_download_progress")) {
				String packageNameStr = intent
						.getStringExtra("pack_name");
				// The pack_name extra must be present, and progress for any other package is
				// dropped.
				if (packageNameStr.equals(packageName)) {
					int realProgress = intent.getIntExtra(
							"progress", 0);
					if (messageHandler != null) {
						android.os.Message message = messageHandler
								.obtainMessage();
						message.what = 1;
						message.obj = new DownloadEvent(
								DownloadEvent.TYPE_PROGRESS,
								0, String.valueOf(realProgress), -1,
								packageNameStr,
								(short) 11);
						messageHandler.sendMessage(message);
					}
				}
			} else if (action.equals(getPackageName()
					+ ".action.add_score.success")) {
				// Success is accepted whatever pack_name holds. The dialog is delayed 5000 ms and
				// scheduled only once because of dialogShown.
				String packageNameStr = intent
						.getStringExtra("pack_name");

				if (Logger.DEBUG) {
					JhWallContext.getInstance(DownActivity.this).notifier
							.showToast("\u70b9\u4e50\u5b8c\u6210\u4efb\u52a1\u6210\u529f");
				}
				if (task != null) {
					Logger.log("add_score.success:dl完成任务 "
							+ packageNameStr);
					task.setState(RunState.finish);
					sendInstallFinish(position,
							task.getAppPackageName());
					// 成功，提示完成
					if (!dialogShown) {
						dialogShown = true;

						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								// 成功，提示完成
								Intent serverIntent = new Intent(
										DownActivity.this,
										ShowDialogServer.class);
								serverIntent.putExtra(
										"point",
										NumberUtils.formatRatedPoint(
												task.getInstallPoint(),
												devApp.getPointRate()));
								serverIntent.putExtra(
										"killPackageName",
										JhWallContext.getInstance(DownActivity.this)
												.getString("startPackageName"));
								DownActivity.this
										.startService(serverIntent);
							}
						}, 5000);

					}
				}
			}
		}
	};

	/**
	 * Id 5 is the bar. For a finished task it closes the page, but a type-14 task closes only when
	 * it has no depth points left. Otherwise, when the permission check passes and no start is
	 * pending, it stamps the install time, sets the wall download flag and starts the channel's
	 * download. Id 7 closes the page, storing the cancel flag when cancelable and cancelling a
	 * type-14 download first.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == 5) {
			if (task.getState() == RunState.finish) {
				if (this.task.getQudaoType() != 14) {
					finish();
				} else if (this.task.getWeiJiaMap().getDepthSumPoint() == 0.0D) {
					finish();
				}
			} else {
				// When permission is missing, nothing starts here. onActivityResult re-clicks the
				// bar if it returns with REQUEST_CODE_SETTINGS and permission granted.
				if (PermissionUtil.checkTaskPermission(this,
						task) && installState != 1) {
					if (installState == 0)
						installState = 1;
					// onResume measures the 5000 ms away-time from this stamp.
					JhWallContext.getInstance(this)
							.getPreferences()
							.putLong(
									StrUtil.format("appInstall%s", task
											.getAppPackageName()),
									System.currentTimeMillis());
					// 标志开始进入积分墙
					JhWallManager.setDownLoad(true);
					if (!TextUtils.isEmpty(task
							.getInstallHowDo())) {
						JhWallContext.getInstance(this).notifier
								.showTips("", task.getInstallHowDo());
					}
					if (task.getQudaoType() == 11) {
						final String name = task.getDianleMap()
								.get("name").toString();
						// Each channel's listeners are registered on its first tap only; the same
						// flag tells onDestroy what to unregister.
						if (!dianleRegistered) {
							dianleRegistered = true;
							registerScoreReceiver();
						}
						DevInit.download(this, name,
								AdType.ADLIST,
								new OnAddPointsListener() {

									@Override
									public void addPointsSucceeded(
											String name,
											String adid,
											int points) {
										// Shares dialogShown with scoreReceiver, so whichever
										// success arrives first schedules the only dialog.
										if (Logger.DEBUG) {
											JhWallContext.getInstance(DownActivity.this).notifier
													.showToast("\u70b9\u4e50\u5b8c\u6210\u4efb\u52a1\u6210\u529f");
										}
										if (task != null) {
											Logger.log("DevInit.download:dl完成任务 "
													+ name
													+ " "
													+ points);
											task.setState(RunState.finish);
											sendInstallFinish(
													position,
													task.getAppPackageName());
											// 成功，提示完成
											if (!dialogShown) {
												dialogShown = true;

												new Handler().postDelayed(new Runnable() {

													@Override
													public void run() {
														// 成功，提示完成
														Intent serverIntent = new Intent(
																DownActivity.this,
																ShowDialogServer.class);
														serverIntent.putExtra(
																"point",
																NumberUtils.formatRatedPoint(
																		task.getInstallPoint(),
																		devApp.getPointRate()));
														serverIntent.putExtra(
																"killPackageName",
																JhWallContext.getInstance(DownActivity.this)
																		.getString("startPackageName"));
														DownActivity.this
																.startService(serverIntent);
													}
												}, 5000);

											}

										}
									}

									@Override
									public void addPointsFailed(
											String error) {
										if (Logger.DEBUG) {
											JhWallContext.getInstance(DownActivity.this).notifier
													.showToast("\u5b8c\u6210\u4efb\u52a1\u5931\u8d25" + error);
										} else {
											JhWallContext.getInstance(DownActivity.this).notifier
													.showToast("");
										}
										Logger.log(""
												+ error);
									}
								});
					} else if (task.getQudaoType() == 12) {
						if (!duomengRegistered) {
							duomengRegistered = true;
							DOW.getInstance(this)
									.registerDownLoadListener(
											downloadListener);
							registerMissionListener();
						}
						// The DOW download takes an int id and the pack_name entry, both read from
						// the duomeng map.
						String packName = task.getDuomengMap()
								.get("pack_name").toString();
						DOW.getInstance(this)
								.download(
										this,
										StrUtil.toInt(task
												.getDuomengMap()
												.get("")),
										packName);
					} else if (task.getQudaoType() == 14) {
						// Type-14 downloads go through LbWallManager with the map's id and
						// download URL. onKeyDown, the close view and onDestroy cancel it by that
						// same id.
						LbWallManager
								.downAppStart(
										task.getWeiJiaMap()
												.getId(),
										task.getWeiJiaMap()
												.getAppDownUrl(),
										task.getAppPackageName(),
										0,
										this,
										messageHandler,
										position);
					} else if (task.getQudaoType() == 13) {
						if (!youmiRegistered) {
							youmiRegistered = true;
							o.a(this).a(
									youmiListener);
							registerAdListener();
						}
						o.a(this).a(this,
								task.getYoumiMap());
					} else if (task.getQudaoType() == 17) {
						// Both type-17 receivers are created and registered together on the first
						// tap only.
						if (!mijifenRegistered) {
							mijifenRegistered = true;
							rewardReceiver = new VerifySuccessReceiver();
							IntentFilter filter = new IntentFilter();
							filter.addAction("mituo.plat.intent.action.ADS.VERIFY.SUCCESS");
							registerAppReceiver(this, rewardReceiver, filter);
							downloadReceiver = new DownloadStatusReceiver();
							IntentFilter downloadFilter = new IntentFilter();
							downloadFilter.addAction("mituo.plat.intent.action.ADS.DOWNLOAD.PROGRESS");
							downloadFilter.addAction("mituo.plat.intent.action.ADS.DOWNLOAD.STATUS");
							registerAppReceiver(this, downloadReceiver, downloadFilter);
						}
						JhWallContext.getInstance(this).getPreferences().putLong(
								StrUtil.format("appInstall%s", task.getAppPackageName()),
								System.currentTimeMillis());
						if (!TextUtils.isEmpty(task.getInstallHowDo())) {
							JhWallContext.getInstance(this).notifier.showTips("", task.getInstallHowDo());
						}
						MituoUtil.getMituoConnect(this).download(this, task.getMijifen());
					}
				}

			}
		} else if (v.getId() == 7) {
			if (cancelable) {
				JhWallContext.getInstance(this).getPreferences().putBoolean(
						"appcancel" + packageName, true);
			}
			if (task != null && this.task.getQudaoType() == 14) {
				LbWallManager
						.downAppCanel(task
								.getWeiJiaMap().getId(), this);
			}
			finish();
		}
	}

	/**
	 * On return from the settings screen with permission granted, it stores open_authority and
	 * re-runs the bar's click, so the download starts without a second tap.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PermissionUtil.REQUEST_CODE_SETTINGS) {
			if (PermissionUtil.isPermissionGranted(this)) {
				JhWallContext.getInstance(this).notifier
						.showToast("\u6743\u9650\u5f00\u542f\u6210\u529f\uff0c\u53ef\u6b63\u5e38\u83b7\u5f97\u4efb\u52a1\u5956\u52b1");
				JhWallContext.getInstance(this).getPreferences().putBoolean(
						"open_authority", true);
				if (progressLayout != null) {
					progressLayout.performClick();
				}
			} else {
				JhWallContext.getInstance(this).notifier
						.showToast("\u6743\u9650\u5f00\u542f\u5931\u8d25\uff01");
			}

		}
	}

	/**
	 * View updates go through runOnUiThread, so they run on the main thread whatever thread
	 * delivers the callback. A null info does nothing, and the other two callbacks are empty.
	 */
	private void loadYoumiDetail(final boolean isInstalled,
			final AppTask task) {
		o.a(this).a(task.getYoumiMap(),
				new xla.zf.fc.c.a.g() {

					@Override
					public void a(Context context, final xla.zf.fc.c.a.h adinfo) {
						if (adinfo != null) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									descText.setText(adinfo
											.getDescription());
									String[] screenShot = adinfo
											.getScreenShotUrls();
									if (screenShot.length >= 2) {
										ImageLoader.getInstance().displayImage(
												screenShot[0],
												firstImage);
										ImageLoader.getInstance().displayImage(
												screenShot[1],
												secondImage);
									} else if (screenShot.length == 1) {
										ImageLoader.getInstance().displayImage(
												screenShot[0],
												firstImage);
									}
									applyYoumiStatus(adinfo,
											isInstalled);
								}
							});
						}
					}

					@Override
					public void a() {
					}

					@Override
					public void a(int code) {
					}

				});
	}

	/**
	 * With isInstalled false, it only shows the task steps as the title. Otherwise statuses 2 and
	 * 4 count as finished and 1 as running. A finished result clears the status text and
	 * broadcasts install.finish; a result that is not finished shows a toast.
	 */
	private void applyYoumiStatus(xla.zf.fc.c.a.h adinfo, boolean isInstalled) {
		if (isInstalled) {
			TaskInfo infoTask = new TaskInfo();
			if (adinfo.getAdTaskStatus() == 2
					|| adinfo.getAdTaskStatus() == 4) {
				infoTask.setState(RunState.finish);
			} else if (adinfo.getAdTaskStatus() == 1) {
				infoTask.setState(RunState.run);
			}
			if (Logger.DEBUG) {
				JhWallContext.getInstance(this).notifier
						.showToast("\u6709\u7c73\u8fd4\u56de\u72b6\u6001 :"
								+ adinfo.getAdTaskStatus());
			}
			if (infoTask.getState() == RunState.finish) {
				if (statusText != null) {
					statusText.setText("");
				}
				sendInstallFinish(this.position, task.getAppPackageName());
			} else {
				JhWallContext.getInstance(this).notifier
						.showToast("");
			}
		} else
			showTitle(adinfo.getTaskSteps());
	}

	/**
	 * Fetches the detail map by the int id from the duomeng map. A null response shows a toast, an
	 * empty array does nothing, and the first element goes to applyDuomengDetail, whose exceptions
	 * are printed and otherwise ignored.
	 */
	private void loadDuomengDetail(final boolean isInstalled,
			final AppTask task) {
		DOW.getInstance(this).getAdDetail(this,
				StrUtil.toInt(task.getDuomengMap().get("")),
				new DataListener() {

					@Override
					public void onResponse(Object[] objects) {
						if (objects == null) {
							JhWallContext.getInstance(DownActivity.this).notifier
									.showToast("\u52a0\u8f7d\u5931\u8d25,\u8bf7\u9000\u51fa\u5728\u5c1d\u8bd5");
						} else if (objects != null && objects.length > 0) {
							HashMap<String, Object> infoMap = (HashMap<String, Object>) objects[0];
							try {
								applyDuomengDetail(infoMap, isInstalled, task);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(String msg) {
						JhWallContext.getInstance(DownActivity.this).notifier.showToast(msg);
					}

				});
	}

	/**
	 * Fills the description and thumbnails, then walks the tasks array to set the task state and
	 * the next-day point. It throws when description, tasks or setup_tips is absent, when tasks is
	 * not valid JSON, or when an entry it reads lacks point.
	 */
	public void applyDuomengDetail(final HashMap<String, Object> infoMap,
								   boolean isInstalled, AppTask task) throws Exception {
		descText.setText(infoMap.get("description")
				.toString());
		try {
			JSONArray imageArray = new JSONArray(infoMap.get(
					"thumbnail").toString());
			if (imageArray.length() >= 2) {
				String firstImageUrl = imageArray.optString(0);
				String secondImageUrl = imageArray.optString(1);
				ImageLoader.getInstance().displayImage(firstImageUrl,
						firstImage);
				ImageLoader.getInstance().displayImage(secondImageUrl,
						secondImage);
			} else if (imageArray.length() == 1) {
				String firstImageUrl = imageArray.optString(0);
				ImageLoader.getInstance().displayImage(firstImageUrl,
						firstImage);
			}
		} catch (Exception e) {
		}
		JSONArray array = new JSONArray(infoMap.get("tasks")
				.toString());
		boolean match = false;
		if (array != null && array.length() > 0) {
			int count = array.length();
			// A done entry sets finish; the first undone entry sets run, and later undone ones set
			// noRun. After the loop the task holds the state of the last entry read. Example:
			// [{is_done:true},{is_done:false,point:2}] gives finish, then run, then firstSignPoint
			// = getPoint(2).
			for (int i = 0; i < count; i++) {
				JSONObject child = array.getJSONObject(i);
				child.optString("desc");
				double point2 = child.getDouble("point");
				boolean isDone = child.optBoolean("is_done");
				if (isDone) {
					task.setState(RunState.finish);
				} else {
					if (!match) {
						match = true;
						task.setState(RunState.run);
					} else {
						task.setState(RunState.noRun);
					}
				}
				// In installed mode only the first entry is judged: finished broadcasts
				// install.finish, and anything else shows a toast. Either way the labels below are
				// not redrawn.
				if (isInstalled && i == 0) {
					if (task.getState() == RunState.finish) {
						if (statusText != null) {
							statusText.setText("");
						}
						sendInstallFinish(this.position,
								task.getAppPackageName());
						return;
					}
					JhWallContext.getInstance(this).notifier
							.showToast("");
					return;
				}
				// The second entry's point is the next-day point, and later entries are never
				// read. With a single entry, firstSignPoint keeps its earlier value.
				if (i == 1) {
					task.setFirstSignPoint(JhWallManager
							.getPoint(point2));
					break;
				}
			}

		}
		firstSignText.setText("\u660e\u5929\u518d\u6b21\u4f7f\u7528 +"
				+ NumberUtils.formatPoint(task.getFirstSignPoint())
				+ devApp.getUnit());
		// Remaining equals total minus install minus next-day, so 100 - 30 - 10 shows 60 plus the
		// unit.
		remainPointText.setText("" + NumberUtils.formatPoint(task.getAllPoint()
				- task.getInstallPoint() - task.getFirstSignPoint())
				+ devApp.getUnit());
		showTitle(infoMap.get("setup_tips").toString());
	}

	/**
	 * Runs the appDetail request on a new thread and moves every view change onto the main thread.
	 * A null result does nothing, and a failed result shows its message through the notifier when
	 * it has one.
	 */
	private void loadMijifenDetail(final boolean isInstalled, final Ads adsInfo) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResponseResult responseResult = MituoUtil.getMituoConnect(DownActivity.this).appDetail(adsInfo);
				if (responseResult != null && responseResult.isok()) {
					final Ads ads = responseResult.getAds();
					if (isInstalled) {
						// In installed mode, only a status that differs from adStatus and equals
						// 99 or 10 finishes the task. The task then stores the install flag and
						// broadcasts install.finish.
						if (ads.getStatus() != adStatus) {
							if (ads.getStatus() == 99 || ads.getStatus() == 10) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (statusText != null)
											statusText.setText("");
										JhWallContext.getInstance(DownActivity.this).putString(
												StrUtil.format("install%s", task.getAppPackageName()), "true");
										task.setState(RunState.finish);
										sendInstallFinish(position, task.getAppPackageName());
									}
								});
							}
						}
					} else {
						//初始化页面
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								String imageFirstUrl = ads.getPicFirst();
								String imageSecondUrl = ads.getPicSecond();
								// A lone second picture is moved into the first slot.
								if (!TextUtils.isEmpty(imageFirstUrl) && !TextUtils.isEmpty(imageSecondUrl)) {
									ImageLoader.getInstance().displayImage(imageFirstUrl, firstImage);
									ImageLoader.getInstance().displayImage(imageSecondUrl, secondImage);
								} else if (!TextUtils.isEmpty(imageFirstUrl) && TextUtils.isEmpty(imageSecondUrl)) {
									ImageLoader.getInstance().displayImage(imageFirstUrl, firstImage);
								} else if (TextUtils.isEmpty(imageFirstUrl) && !TextUtils.isEmpty(imageSecondUrl)) {
									ImageLoader.getInstance().displayImage(imageSecondUrl, firstImage);
								}
								List<Cks> cksList = ads.getCksList();
								// The first check entry's award times the rate, passed through
								// getPoint, becomes the next-day point. With no entries, the
								// earlier value stays.
								if (cksList != null && cksList.size() > 0) {
									Cks cks = cksList.get(0);
									task.setFirstSignPoint(JhWallManager
											.getPoint(cks.getAward() * JhWallManager.getMJFPointRate(DownActivity.this)));
								}
								firstSignText.setText("明天再次使用 +" + NumberUtils.formatPoint(task.getFirstSignPoint())
										+ devApp.getUnit());
								remainPointText.setText(""
										+ NumberUtils.formatPoint(task.getAllPoint()
										- task.getInstallPoint() - task.getFirstSignPoint())
										+ devApp.getUnit());
								String requirementStr = "";
								if (ads.getReq() == 1) {
									requirementStr = "";
								} else {
									requirementStr = "首次安装使用 ";
								}
								pointText.setText(requirementStr);
								// The point amount follows the requirement text as a span at 1.10
								// times the text size, colored with the skin color from
								// JhWallManager.
								SpannableString spanValue = new SpannableString("+" + NumberUtils.formatPoint(task
										.getInstallPoint()) + devApp.getUnit());
								spanValue.setSpan(new RelativeSizeSpan(1.10f), 0, spanValue.length(),
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								spanValue.setSpan(
										new ForegroundColorSpan(ColorUtils
												.parseColor(JhWallManager.getSkin(DownActivity.this))), 0, spanValue.length(),
										Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
								pointText.append(spanValue);
								descText.setText(Html.fromHtml(ads.getGuide()));
								showTitle(ads.getPreCondition());
							}
						});
					}
				} else if (responseResult != null && !TextUtils.isEmpty(responseResult.getMsg())) {
					JhWallContext.getInstance(DownActivity.this).notifier.showToast(responseResult.getMsg());
				}
			}
		}).start();
	}

	/**
	 * Back cancels a type-14 download by its id, then the default key handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (task != null && task.getQudaoType() == 14) {
				LbWallManager.downAppCanel(task.getWeiJiaMap().getId(), this);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Set on the first type-11 tap; onDestroy then unregisters scoreReceiver.
	 */
	boolean dianleRegistered;

	/**
	 * Set on the first type-12 tap, when downloadListener and the mission listener are added;
	 * onDestroy removes downloadListener.
	 */
	boolean duomengRegistered;

	/**
	 * Set on the first type-13 tap; onDestroy then hands youmiListener and adPointsListener back.
	 */
	boolean youmiRegistered;

	xla.zf.fc.c.e adPointsListener;

	/**
	 * Set on the first type-17 tap, when rewardReceiver and downloadReceiver are created.
	 */
	boolean mijifenRegistered;

	/**
	 * Its c callback reports 100 and its five-argument a callback reports the percentage. Both
	 * send what-1 messages with an empty package name, so the handler falls back to the task's
	 * package. The other callbacks do nothing.
	 */
	xla.zf.fc.c.a.n youmiListener = new xla.zf.fc.c.a.n() {

		@Override
		public void a(int position) {
		}

		@Override
		public void b(int position) {

		}

		@Override
		public void c(int position) {
			if (messageHandler != null) {
				android.os.Message message = messageHandler.obtainMessage();
				message.what = 1;
				message.obj = new DownloadEvent(
						DownloadEvent.TYPE_PROGRESS, position,
						String.valueOf(100), -1, "",
						(short) 13);
				messageHandler.sendMessage(message);
			}
		}

		@Override
		public void d(int position) {

		}

		@Override
		public void a(int position, long totalSize, long downloadedSize,
					  int percentage, long speed) {
			if (messageHandler != null) {
				android.os.Message message = messageHandler.obtainMessage();
				message.what = 1;
				message.obj = new DownloadEvent(
						DownloadEvent.TYPE_PROGRESS, position,
						String.valueOf(percentage), -1, "",
						(short) 13);
				messageHandler.sendMessage(message);
			}
		}

	};

	/**
	 * Sets resumed so a late mission callback cannot start the dialog, cancels a type-14 download,
	 * and unregisters each receiver or listener that its flag or field shows was registered. Most
	 * unregister calls sit in try blocks because unregisterReceiver throws
	 * IllegalArgumentException for a receiver that is not registered.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		resumed = true;
		if (installReceiver != null) {
			try {
				this.unregisterReceiver(installReceiver);
				installReceiver = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (replaceReceiver != null) {
			try {
				this.unregisterReceiver(replaceReceiver);
				replaceReceiver = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (task != null && this.task.getQudaoType() == 14) {
			LbWallManager.downAppCanel(task.getWeiJiaMap().getId(), this);
		}
		if (dianleRegistered) {
			try {
				this.unregisterReceiver(scoreReceiver);
			} catch (Exception e) {

			}
		}
		if (duomengRegistered) {
			DOW.getInstance(this).unRegisterDownloadListener(downloadListener);
		}

		Logger.log("detory dialog");

		if (youmiRegistered) {
			o.a(this).b(
					youmiListener);
			xla.zf.fc.c.g.a(this).b(adPointsListener);
		}

		if (rewardReceiver != null) {
			Logger.log("unregisterReceiver mMijifenRewardReceiver");
			this.unregisterReceiver(rewardReceiver);
			rewardReceiver = null;
		}

		if (downloadReceiver != null) {
			try {
				Logger.log("unregisterReceiver mijifenDownReceiver");
				this.unregisterReceiver(downloadReceiver);
				downloadReceiver = null;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Handles three actions. The jhsdk finish action, which sendInstallFinish also uses, is acted
	 * on once: it marks the task finished, stores the install flag and re-broadcasts as finish2
	 * with viewTag. The page then closes unless it is type 14 with depth points left. The
	 * weijiasdk action forwards its extras to TaskFinishHelper.finishTask. The out action runs
	 * once through the out state, re-broadcasts as out2 and closes the page.
	 */
	private BroadcastReceiver installReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String actionStr = intent.getAction();
			if (actionStr
					.equals("jhsdk.broadcastreceiverregister.install.finish")) {
				if (!installFinished) {
					installFinished = true;
					task.setState(RunState.finish);
					// position and packageName come from the broadcast, not from this page's
					// fields, so finish2 repeats whatever the sender put in.
					int position = intent.getExtras().getInt("position");
					String packageName = intent.getExtras().getString(
							"packageName");
					if (Logger.DEBUG) {
						Logger.log("完成了该任务:"
								+ position + " " + packageName);
					}
					JhWallContext.getInstance(DownActivity.this)
							.putString(
									StrUtil.format("install%s", task
											.getAppPackageName()),
									"true");
					sendInstallFinishWithTag(position, packageName);
					if (statusText != null)
						statusText.setText("");
				}
				if (DownActivity.this.task.getQudaoType() != 14) {
					finish();
				} else if (DownActivity.this.task.getWeiJiaMap()
						.getDepthSumPoint() == 0.0D) {
					finish();
				}
			} else if (actionStr.equals("weijiasdk.broadcastreceiverregister.install.finish")) {
				Bundle extras = intent.getExtras();
				int taskId = extras
						.getInt("");
				String type = extras.getString("taskType");
				String packageName = extras.getString("packageName");
				int position = extras.getInt("position");
				int groupPosition = extras.getInt("groupPosition");
				int childPosition = extras.getInt("childPosition");
				TaskFinishHelper.finishTask(DownActivity.this, taskId,
						type,
						messageHandler, packageName, position, groupPosition,
						childPosition, true);
			} else if (actionStr
					.equals("jhsdk.broadcastreceiverregister.install.out")) {
				if (task.getState() != RunState.out) {
					task.setState(RunState.out);
					int position = intent.getExtras().getInt("position");
					String packageName = intent.getExtras().getString(
							"packageName");
					Logger.log(""
							+ position + " " + packageName);
					sendInstallOutWithTag(position, packageName);
					finish();
				}
			}
		}
	};

	/**
	 * Integer.MAX_VALUE priority places it first among receivers of an ordered broadcast; a plain
	 * sendBroadcast delivers without regard to priority.
	 */
	private void registerInstallReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("jhsdk.broadcastreceiverregister.install.finish");
		filter.addAction("jhsdk.broadcastreceiverregister.install.out");
		filter.addAction("weijiasdk.broadcastreceiverregister.install.finish");
		filter.setPriority(Integer.MAX_VALUE);
		registerAppReceiver(this, installReceiver, filter);
	}

	/**
	 * Reports DOW progress for type 12 as what-1 messages with an empty package name. 300 of 1200
	 * bytes gives 300*100/1200 = 25, and a finished download gives 100. The start, failure and
	 * install callbacks do nothing.
	 */
	private DownloadListener downloadListener = new DownloadListener() {

		@Override
		public void onProgressChange(int adId, long totalSize, long downloadedSize) {
			int progress = (int) (downloadedSize * 100 / totalSize);
			if (messageHandler != null) {
				android.os.Message message = messageHandler.obtainMessage();
				message.what = 1;
				message.obj = new DownloadEvent(
						DownloadEvent.TYPE_PROGRESS, adId,
						String.valueOf(progress), -1, "",
						(short) 12);
				messageHandler.sendMessage(message);
			}
		}

		@Override
		public void onInstallSuccess(int adId) {

		}

		@Override
		public void onDownloadSuccess(int adId) {
			if (messageHandler != null) {
				android.os.Message message = messageHandler.obtainMessage();
				message.what = 1;
				message.obj = new DownloadEvent(
						DownloadEvent.TYPE_PROGRESS, adId,
						String.valueOf(100), -1, "",
						(short) 12);
				messageHandler.sendMessage(message);
			}
		}

		@Override
		public void onDownloadStart(int adId) {

		}

		@Override
		public void onDownloadFailed(int adId, String error) {

		}

	};

	/**
	 * While restarted is true, this stamps the current time just before onResume reads it, so
	 * onResume sees an elapsed time near zero and skips its status check.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (restarted) {
			JhWallContext
					.getInstance(this)
					.getPreferences()
					.putLong(
							StrUtil.format("appInstall%s", task.getAppPackageName()),
							System.currentTimeMillis());
		}
	}

	/**
	 * Resets installState so a new tap can start, and refreshes the installed check. A finished,
	 * installed task closes the page under the same rule as onClick. For an installed but
	 * unfinished task, it runs the channel's status check only when more than 5000 ms have passed
	 * since the stored install time.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (task != null) {
			installState = 0;
			if (!installed) {
				installed = InstallStateManager.isInstalled(this, task);
			}
			if (installed) {
				if (statusText != null)
					statusText.setText("");
			}
			if (!installed) {
				if (statusText != null)
					statusText.setText("");
			} else {
				if (statusText != null && task != null
						&& task.getState() == RunState.finish) {
					statusText.setText("");
					if (this.task.getQudaoType() != 14) {
						finish();
					} else if (this.task.getWeiJiaMap().getDepthSumPoint() == 0.0D) {
						finish();
					}
				} else {
					String installTimeKey = StrUtil.format("appInstall%s",
							task.getAppPackageName());
					long installTime = JhWallContext.getInstance(this).getPreferences().getLong(installTimeKey);
					long now = System.currentTimeMillis();
					// 离开超过5秒才检查任务状态
					if (installTime > 0 && now - installTime > 5000) {
						if (task != null) {
							restarted = true;
							if (task.getState() != RunState.finish) {
								JhWallContext.getInstance(this)
										.getPreferences()
										.putLong(installTimeKey,
												now);
								if (task.getQudaoType() == 13) {
									loadYoumiDetail(true, task);
								} else if (task.getQudaoType() == 12) {
									loadDuomengDetail(true, task);
								} else if (task.getQudaoType() == 14) {
									// A state of "true" finishes the task and "old" sends install
									// out. Anything else sets appBack0 plus the task id and
									// compares the taste time with the map's install taste.
									String state = LbWallManager
											.getInstallFinishState(
													this,
													task.getWeiJiaMap()
															.getId());
									if ("true".equals(state)) {
										statusText.setText("");
										sendInstallFinish(position,
												task.getAppPackageName());
									} else if ("old".equals(state)) {
										sendInstallOut(position,
												task.getAppPackageName());
									} else {
										Logger.log("");
										String saveKey = "appBack0"
												+ task.getTaskId();
										Logger.log("key=" + saveKey);
										LbContext.getInstance(this)
												.getPreferences()
												.putBoolean(saveKey, true);
										int wjTime = TasteTimeManager
												.getTasteTime(
														this,
														"",
														String.valueOf(task
																.getTaskId()));
										Logger.log("taste:" + wjTime);
										// getInstallTaste must hold an integer string, or parseInt
										// throws NumberFormatException. A taste time at or above
										// it, such as 30 against 30, finishes the task through
										// TaskFinishHelper.
										if (wjTime >= Integer
												.parseInt(task.getWeiJiaMap()
														.getInstallTaste())) {
											TaskFinishHelper
													.finishTask(
															this,
															task.getTaskId(),
															"0",
															messageHandler,
															task.getAppPackageName(),
															position,
															0,
															0, false);
										} else {
											JhWallContext.getInstance(this).notifier
													.showToast("");
										}
									}
								} else if (task.getQudaoType() == 17) {
									loadMijifenDetail(true, task.getMijifen());
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * A plain broadcast without viewTag. installReceiver's filter has the same action and turns it
	 * into finish2 with the tag.
	 */
	private void sendInstallFinish(int position, String packageName) {
		Intent intent = new Intent(
				"jhsdk.broadcastreceiverregister.install.finish");
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putString("packageName", packageName);
		intent.putExtras(bundle);
		this.sendBroadcast(intent);
	}

	/**
	 * Used by the -1002 message and by a type-14 "old" state in onResume; installReceiver's filter
	 * has the same action and turns it into out2.
	 */
	private void sendInstallOut(int position, String packageName) {
		Intent intent = new Intent(
				"jhsdk.broadcastreceiverregister.install.out");
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putString("packageName", packageName);
		intent.putExtras(bundle);
		this.sendBroadcast(intent);
	}

	/**
	 * out2 and finish2 are the only broadcasts that carry viewTag, and only installReceiver sends
	 * them.
	 */
	private void sendInstallOutWithTag(int position, String packageName) {
		Intent intent = new Intent(
				"jhsdk.broadcastreceiverregister.install.out2");
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putLong("viewTag", viewTag);
		bundle.putString("packageName", packageName);
		intent.putExtras(bundle);
		this.sendBroadcast(intent);
	}

	private void sendInstallFinishWithTag(int position, String packageName) {
		Intent intent = new Intent(
				"jhsdk.broadcastreceiverregister.install.finish2");
		Bundle bundle = new Bundle();
		bundle.putLong("viewTag", viewTag);
		bundle.putInt("position", position);
		bundle.putString("packageName", packageName);
		intent.putExtras(bundle);
		this.sendBroadcast(intent);
	}

	/**
	 * Clearing resumed lets the mission callback start the dialog while this page is in the
	 * background.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

}
