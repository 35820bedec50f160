/*
 * Lets the user send free-text feedback to a remote service. The layout's text area gets a click
 * listener that holds this activity. sendFeedback builds a request from the content, an app id and
 * a colon-joined device summary, shows a loading state and sends the request asynchronously. Each
 * callback hides the loading state and shows a toast, and only success closes the screen.
 */
package com.syrelia.mytel.home.page;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.syrelia.mytel.home.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.DeviceInfo;
import com.syrelia.mytel.home.binding.FeedbackDirectlyBinding;
import com.syrelia.mytel.home.mtop.ComTaobaoClientUserFeedback2Request;
import com.syrelia.mytel.home.mtop.ComTaobaoClientUserFeedback2Response;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.ut.device.UTDevice;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class FeedBackDirectlyActivity extends MytelBaseActivity {
    FeedbackDirectlyBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_directly);
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("反馈建议");
        mBinding.feedbackDirectlyText.setOnClickListener(new FeedBackClickListener(this));
    }

    /**
     * Package-private, so other classes in this package can call it. Null or empty content returns
     * before any loading state appears or any request is sent.
     */
    void sendFeedback(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ComTaobaoClientUserFeedback2Request request = new ComTaobaoClientUserFeedback2Request();
        request.setApptype(AppContext.getMtlId());
        request.setAppInfo(buildAppInfo());
        request.setContent(content);
        // Shown before the request starts, and each of the three callbacks below hides it again,
        // so no outcome leaves it showing.
        showLoading();
        RemoteBusiness.build(request)
                .registerListener(new IRemoteBaseListener() {
                    @Override
                    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                        hideLoading();
                        showFeedbackError(mtopResponse);
                    }

                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        hideLoading();
                        showFeedbackSuccess();
                        // Only success closes the activity; on either error path the screen stays
                        // open, so the user can try again.
                        finish();
                    }

                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                        hideLoading();
                        showFeedbackError(mtopResponse);
                    }
                })
                .startRequest(ComTaobaoClientUserFeedback2Response.class);
    }

    private void showFeedbackError(MtopResponse mtopResponse) {
        // A null response falls to the generic failure toast, as does any code other than this
        // one; only this code gets the length message.
        if (mtopResponse != null && "FAIL_BIZ_NULLCONTENT".equals(mtopResponse.getRetCode())) {
            Toast.makeText(AppContext.getApplication(), "反馈内容不能超过500字符哦~", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(AppContext.getApplication(), "抱歉，反馈失败了，请稍候再试~", Toast.LENGTH_SHORT).show();
        }
    }

    final void showFeedbackSuccess() {
        Toast.makeText(AppContext.getApplication(),"反馈成功，我们会认真听取你的建议~",Toast.LENGTH_SHORT).show();
    }

    private String buildAppInfo() {
        // Fields are joined by single colons, and doubled colons leave empty slots. The result
        // reads version:release:model::network:resolution:::windvane:utdid::反馈建议, so splitting on
        // ':' puts the model at 2, an empty field at 3 and the note at 11.
        StringBuilder sb = new StringBuilder();
        sb.append(AppContext.getVersion()).append(":") // app版本 0
                .append(Build.VERSION.RELEASE).append(":") // 系统版本 1
                .append(Build.MODEL).append("::") // 手机型号 2,3
                .append(DeviceInfo.getNetWorkType(AppContext.getApplication())).append(":") // 网络类型 4
                .append(DeviceInfo.getResolution()).append(":") // 屏幕分辨率 5
                .append("::").append("windvane").append(":") // 容器类型 6,7,8
                .append(UTDevice.getUtdid(AppContext.getApplication())).append("::")// utdid，渠道 9,10
                .append("反馈建议");// note
        return sb.toString();
    }
}
