/*
 * Drives the home screen. The constructor hands this presenter to the view, and BaseActivity's
 * onStart and onResume then trigger loads. Each load runs an HTTP request and the JSON parsing on
 * a new thread, then posts the outcome to the main looper. Only there are the shared fields
 * baseInfo and loading changed and the view called. The first successful load fills the whole
 * screen and may open the invite dialog; later loads replace the user info and update only the
 * total.
 */
package com.jr.liuliang.module.home;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jr.liuliang.R;
import com.jr.liuliang.application.App;
import com.jr.liuliang.common.constants.AppConstants;
import com.jr.liuliang.common.utils.LogUtils;
import com.jr.liuliang.data.MultShare;
import com.jr.liuliang.data.UserBaseInfo;
import com.jr.liuliang.data.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the signed-in user's base info from the app's server off the main thread and feeds the
 * home screen; sends entered invite codes to the server. The server answers
 * {"code":0,"msg":...,"data":...}; any other code is a refusal whose msg is shown.
 */
public class HomePresenterImpl implements HomeContract.HomePresenter {

    /**
     * Used for both the connect and the read timeout: 10 s each.
     */
    private static final int TIMEOUT = 10 * 1000;

    private final HomeContract.HomeView view;
    /**
     * Posts results from the worker threads back to the main thread, where the view may be
     * touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set once the first load has come back; read and written on the main thread only.
     */
    private UserBaseInfo baseInfo;
    /**
     * True from the start of a load until its result is posted back; it stops onStart and onResume
     * from starting a second load meanwhile.
     */
    private boolean loading;
    /**
     * Keeps the multShares list from the last full load.
     */
    private List<MultShare> products;

    public HomePresenterImpl(HomeContract.HomeView view) {
        this.view = view;
        // The presenter registers with the view before any load starts.
        view.setPresenter(this);
    }

    /**
     * Loads the base info the first time the screen starts; later starts leave the refresh to
     * onResume.
     */
    @Override
    public void onStart() {
        // If the first load failed, baseInfo is still null, so the next onStart tries a full load
        // again.
        if (baseInfo == null && !loading) {
            loadBaseInfo(true);
        }
    }

    /**
     * Refreshes the total once the base info is there (the first load shows it by itself).
     */
    @Override
    public void onResume() {
        // On the first resume baseInfo is still null and loading is true, so no second request
        // goes out.
        if (baseInfo != null && !loading) {
            loadBaseInfo(false);
        }
    }

    @Override
    public void onMarqueeData(List<String> strings) {
        view.showMarquee(strings);
    }

    @Override
    public void onTotalRefresh(boolean pay) {
        // This needs a finished load: baseInfo is read without a null check.
        UserInfo userInfo = baseInfo.getUserInfo();
        // The values are passed as raw strings: a total of 1234 hundredths goes out as "1234".
        view.updateTotal(String.valueOf(userInfo.getTotal()), String.valueOf(userInfo.getUserId()), pay);
    }

    @Override
    public void onInviteCode(final String code) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null code is sent as an empty value; URLEncoder turns "ab 12" into
                    // "ab+12".
                    final JSONObject answer = request(AppConstants.INVITE_PATH,
                            "code=" + URLEncoder.encode(code == null ? "" : code, "UTF-8"));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A missing code reads as -1 and counts as a refusal.
                            if (answer.optInt("code", -1) == 0) {
                                view.showMessage(R.string.invite_success);
                            } else {
                                view.showToast(answer.optString("msg"));
                            }
                        }
                    });
                } catch (IOException | JSONException e) {
                    // Network and parse failures both end in the generic network-error message.
                    LogUtils.log("invite code failed: " + e);
                    showNetError();
                }
            }
        }).start();
    }

    /**
     * No payment channel in this build: the request is only logged.
     */
    @Override
    public void onPay(String aliPaySrc, String wxPaySrc, String title, Context context) {
        LogUtils.log("pay " + title + " alipay=" + aliPaySrc + " wx=" + wxPaySrc);
    }

    @Override
    public void onProductsLoaded(List<MultShare> list) {
        products = list;
    }

    /**
     * full: show everything (user, notices, products, total, invite dialog); otherwise only the
     * total is refreshed.
     */
    private void loadBaseInfo(final boolean full) {
        // This is set on the calling main thread before the worker starts, so a following onStart
        // or onResume sees it at once.
        loading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserBaseInfo info = null;
                String refusal = null;
                try {
                    JSONObject answer = request(AppConstants.USER_BASE_INFO_PATH, null);
                    if (answer.optInt("code", -1) == 0) {
                        // data must hold a userInfo object with userId and total; otherwise a
                        // JSONException takes the network-error path.
                        info = parseBaseInfo(answer.getJSONObject("data"));
                    } else {
                        refusal = answer.optString("msg");
                    }
                } catch (IOException | JSONException e) {
                    LogUtils.log("base info failed: " + e);
                }
                // info stays null on both refusal and failure, while refusal stays null only on
                // failure; that is how the two cases are told apart below.
                final UserBaseInfo loaded = info;
                final String msg = refusal;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared whatever the outcome, so a failed load can be tried again on the
                        // next onStart or onResume.
                        loading = false;
                        if (loaded == null) {
                            if (msg != null) {
                                view.showToast(msg);
                            } else {
                                view.showMessage(R.string.net_error);
                            }
                            return;
                        }
                        if (full) {
                            show(loaded);
                        } else {
                            // A refresh replaces only the user info; the notices and products from
                            // the first load stay.
                            baseInfo.setUserInfo(loaded.getUserInfo());
                            onTotalRefresh(loaded.getUserInfo().isPay());
                        }
                    }
                });
            }
        }).start();
    }

    private void show(UserBaseInfo info) {
        // Set first, because onTotalRefresh below reads baseInfo.
        baseInfo = info;
        UserInfo userInfo = info.getUserInfo();
        view.showUser(userInfo.getHeadImg(), userInfo.getName());
        onMarqueeData(info.getScrollBars());
        onProductsLoaded(info.getMultShares());
        onTotalRefresh(userInfo.isPay());
        // The total is set before the dialog opens, so the dialog can replay its animation.
        if (userInfo.getInviterId() == 0) {
            view.showInviteDialog();
        }
    }

    private void showNetError() {
        // Posted because it is called from a worker thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                view.showMessage(R.string.net_error);
            }
        });
    }

    private static UserBaseInfo parseBaseInfo(JSONObject data) throws JSONException {
        JSONObject user = data.getJSONObject("userInfo");
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(user.getInt("userId"));
        // optString gives "" for a missing name or head image; userId and total are required and
        // throw if absent.
        userInfo.setName(user.optString("name"));
        userInfo.setHeadImg(user.optString("headImg"));
        userInfo.setTotal(user.getLong("total"));
        userInfo.setPay(user.optBoolean("pay"));
        // A missing inviterId reads as 0, which show treats as no invite code entered yet.
        userInfo.setInviterId(user.optInt("inviterId"));

        List<String> scrollBars = new ArrayList<String>();
        JSONArray bars = data.optJSONArray("scrollBars");
        // Missing scrollBars or multShares give empty lists, not null.
        for (int i = 0; bars != null && i < bars.length(); i++) {
            scrollBars.add(bars.getString(i));
        }
        List<MultShare> multShares = new ArrayList<MultShare>();
        JSONArray shares = data.optJSONArray("multShares");
        for (int i = 0; shares != null && i < shares.length(); i++) {
            JSONObject item = shares.getJSONObject(i);
            MultShare share = new MultShare();
            share.setId(item.optInt("id"));
            share.setTitle(item.optString("title"));
            multShares.add(share);
        }

        UserBaseInfo info = new UserBaseInfo();
        info.setUserInfo(userInfo);
        info.setScrollBars(scrollBars);
        info.setMultShares(multShares);
        return info;
    }

    /**
     * GET when form is null, otherwise POST of the form; the signed-in user's token goes in the
     * "token" header. Runs on the calling thread.
     */
    private static JSONObject request(String path, String form) throws IOException, JSONException {
        // The host is read from AppConstants.HOST on every call.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConstants.buildUrl(path)).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // An empty token is sent when no one has signed in.
            connection.setRequestProperty("token", App.getToken());
            if (form != null) {
                connection.setRequestMethod("POST");
                // setDoOutput must come before getOutputStream.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(form.getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            // Status 400 and above reads the error body, so a JSON refusal still parses; an error
            // with no body gives null and becomes an IOException.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + status);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
            } finally {
                in.close();
            }
            // The whole body is buffered and decoded as UTF-8; a body that is not JSON throws a
            // JSONException.
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            // Runs on success and on failure alike.
            connection.disconnect();
        }
    }
}
