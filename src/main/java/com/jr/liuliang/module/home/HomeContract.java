/*
 * Pairs the home screen's view and presenter roles for an MVP setup. HomeActivity implements
 * HomeView, and HomePresenter receives user actions and lifecycle calls. Data flows to the screen
 * through the view's show and update methods.
 */
package com.jr.liuliang.module.home;

import android.content.Context;

import com.jr.liuliang.data.MultShare;
import com.jr.liuliang.framework.BasePresenter;
import com.jr.liuliang.framework.BaseView;

import java.util.List;

public interface HomeContract {

    interface HomeView extends BaseView<HomePresenter> {

        void showMessage(int resId);

        void showToast(String msg);

        void showUser(String url, String name);

        /**
         * total is a string of hundredths, and isPay decides whether the screen updates its
         * displayed amount.
         */
        void updateTotal(String total, String userId, boolean isPay);

        void showMarquee(List<String> list);

        void showInviteDialog();

        /**
         * Matches Activity.finish, so an activity satisfies this method without extra code.
         */
        void finish();

    }

    interface HomePresenter extends BasePresenter {
        void onMarqueeData(List<String> strings);

        void onTotalRefresh(boolean pay);

        void onInviteCode(String code);

        void onPay(String aliPaySrc, String wxPaySrc, String title, Context context);

        void onStart();

        void onResume();

        void onProductsLoaded(List<MultShare> list);
    }

}
