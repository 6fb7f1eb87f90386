/*
 * Dialog that offers an update, showing the version name, release date, size and description from
 * a VersionInfoBean passed in the arguments. ButterKnife binds the views and both button clicks to
 * onViewClicked, which reports the choice to an optional UpdateTipsListener and then dismisses the
 * dialog. Create it with newInstance and call setListener before it is shown. With no listener
 * set, either button just closes the dialog.
 */
package com.jr.liuliang.common.widgets.update;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jr.liuliang.R;
import com.jr.liuliang.common.widgets.BaseDialogFragment;
import com.jr.liuliang.data.InitInfo;

import java.text.SimpleDateFormat;

public class UpdateTips extends BaseDialogFragment {
    @BindView(R.id.update_version)
    TextView mUpdateVersion;
    @BindView(R.id.update_time)
    TextView mUpdateTime;
    @BindView(R.id.update_size)
    TextView mUpdateSize;
    @BindView(R.id.update_description)
    TextView mUpdateDescription;
    @BindView(R.id.cause)
    Button mCause;
    @BindView(R.id.install)
    Button mInstall;
    /**
     * Read back from the arguments in setupViews; onViewClicked dereferences it, so it must be set
     * by then.
     */
    private InitInfo.VersionInfoBean versionInfo;

    private UpdateTipsListener listener;

    public UpdateTips() {
    }

    public void setListener(UpdateTipsListener listener) {
        this.listener = listener;
    }

    /**
     * The bean is stored as a Parcelable in the arguments, which is where setupViews takes it
     * from.
     */
    public static UpdateTips newInstance(@NonNull InitInfo.VersionInfoBean infoBean) {
        Bundle args = new Bundle();
        args.putParcelable("infoBean", infoBean);
        UpdateTips fragment = new UpdateTips();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tips_update;
    }

    @Override
    protected void setupViews(Dialog dialog) {
        versionInfo = getArguments().getParcelable("infoBean");
        // Formats dates as year, month and day with Chinese unit characters, using the default
        // locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        mUpdateVersion.setText(getString(R.string.tips_update_version, versionInfo.getName()));
        // createTime is turned into a Long, and SimpleDateFormat formats it as milliseconds since
        // the epoch.
        mUpdateTime.setText(getString(R.string.tips_update_time, dateFormat.format(Long.valueOf(versionInfo.getCreateTime()))));
        // Appending "" turns the size into a String for the format argument.
        mUpdateSize.setText(getString(R.string.tips_update_size, versionInfo.getSize() + ""));
        mUpdateDescription.setText(getString(R.string.tips_update_des, versionInfo.getDescription()));
    }

    @OnClick({R.id.cause, R.id.install})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cause:
                if (listener != null) {
                    // The cancel button reports true only when coerce is 1, which leaves it to the
                    // listener to decide what cancelling a forced update means; the dialog closes
                    // either way.
                    listener.onCause(versionInfo.getCoerce() == 1);
                }
                dismiss();
                break;
            case R.id.install:
                if (listener != null) {
                    // Install only hands the APK URL to the listener; this dialog starts no
                    // download itself.
                    listener.onInstall(versionInfo.getUrl());
                }
                dismiss();
                break;
        }
    }
}
