package com.syrelia.mytel.palm.tool;

import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetCostDetailRequest;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetCostDetailResponse;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetCostDetailResponseData;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetHomePageInfosRequest;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetHomePageInfosResponse;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetHomePageInfosResponseData;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetHomePageRequest;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetHomePageResponse;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetHomePageResponseData;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetProductGearsRequest;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetProductGearsResponse;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetProductGearsResponseData;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Performs network requests for the Qinxin (phone plan) pages.
 */
public class HomeInfoApi {

    /**
     * Queries the home page infos of every line of the user. Shows the login UI by default.
     */
    public static void getQinxinHomeInfos(MtopBusinessListener<MtopAlicomAppServiceGetHomePageInfosResponseData> listener) {
        getQinxinHomeInfos(true, listener);
    }

    /**
     * The lines come in the user's card order (PalmConfigStore). Passing false for showUI lets
     * background refreshes run without prompting for login.
     */
    public static void getQinxinHomeInfos(boolean showUI, final MtopBusinessListener<MtopAlicomAppServiceGetHomePageInfosResponseData> listener) {
        MtopAlicomAppServiceGetHomePageInfosRequest request = new MtopAlicomAppServiceGetHomePageInfosRequest();
        RemoteBusiness.build(request).addListener(new MtopBusinessListener<MtopAlicomAppServiceGetHomePageInfosResponseData>() {
            @Override
            public void onBusinessSucceed(MtopAlicomAppServiceGetHomePageInfosResponseData data, Object requestContext) {
                if (data.homePageInfos != null) {
                    PalmConfigStore.sort(data.homePageInfos);
                }
                listener.onBusinessSucceed(data, requestContext);
            }

            @Override
            public void onBusinessFail(MtopResponse response, Object requestContext) {
                listener.onBusinessFail(response, requestContext);
            }
        }).showLoginUI(showUI).startRequest(MtopAlicomAppServiceGetHomePageInfosResponse.class);
    }

    /**
     * Queries the home page info (balance, user info, free resources) of one line.
     */
    public static void getQinxinHomeInfo(String number, MtopBusinessListener<MtopAlicomAppServiceGetHomePageResponseData> listener) {
        MtopAlicomAppServiceGetHomePageRequest request = new MtopAlicomAppServiceGetHomePageRequest();
        request.setNumber(number);
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomAppServiceGetHomePageResponse.class);
    }

    /**
     * Queries the bills of one line, the current month first.
     */
    public static void getCostDetail(String number, MtopBusinessListener<MtopAlicomAppServiceGetCostDetailResponseData> listener) {
        MtopAlicomAppServiceGetCostDetailRequest request = new MtopAlicomAppServiceGetCostDetailRequest();
        request.setNumber(number);
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomAppServiceGetCostDetailResponse.class);
    }

    /**
     * Queries the product gears, in ascending order of flow.
     */
    public static void getProductGears(MtopBusinessListener<MtopAlicomAppServiceGetProductGearsResponseData> listener) {
        MtopAlicomAppServiceGetProductGearsRequest request = new MtopAlicomAppServiceGetProductGearsRequest();
        RemoteBusiness.build(request).addListener(listener).startRequest(MtopAlicomAppServiceGetProductGearsResponse.class);
    }
}
