/*
 * Retrofit declaration of the server endpoints. Each method returns an RxJava Observable of the
 * reply, already decoded by the converter registered on the Retrofit instance. Replies come in two
 * envelopes. BaseResult is unwrapped by ResultExtractor, which checks recode against "0000".
 * BaseResultXan is unwrapped by XanResultExtractor, which checks status against "ok". Most
 * BaseResultXan calls send app_key as a query parameter and a single form field, code. userLogin
 * and updatePassword instead put app_key and a timestamp into the URL path and send app_secret
 * alongside code as form fields.
 */
package com.peltenor.nsrservicecenter.net;

import com.peltenor.nsrservicecenter.base.BaseResult;
import com.peltenor.nsrservicecenter.base.BaseResultXan;
import com.peltenor.nsrservicecenter.entity.AllAddressBean;
import com.peltenor.nsrservicecenter.entity.CardBean;
import com.peltenor.nsrservicecenter.entity.CheckCodeBean;
import com.peltenor.nsrservicecenter.entity.FpBean;
import com.peltenor.nsrservicecenter.entity.MessageBaseBean;
import com.peltenor.nsrservicecenter.entity.OrderBean;
import com.peltenor.nsrservicecenter.entity.OrderdetailBean;
import com.peltenor.nsrservicecenter.entity.TcBean;
import com.peltenor.nsrservicecenter.entity.UserBean;
import com.peltenor.nsrservicecenter.entity.WdData;
import com.peltenor.nsrservicecenter.entity.YyBean;
import com.peltenor.nsrservicecenter.entity.ZlBean;
import com.peltenor.nsrservicecenter.entity.ZliaoBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Relative paths resolve against the base URL given to Retrofit, which RetrofitClient sets to
 * ApiConfig.baseUrl plus a trailing slash. getNetPoints has no parameters, so it sends an empty
 * POST. saveStuffData is multipart: its file part name embeds a quoted filename, so every upload
 * reaches the server under the same fixed file name, and the other parts are passed as ready-made
 * RequestBody values. getAppList and getAppDetail post to the same path with the same parameters
 * but parse the reply into different types, so the shape of the server's reply decides which of
 * the two can decode it.
 */
public interface ApiService {

    /**
     * 获取网点信息
     */
    @POST("netPoints/getNetPoints.do")
    Observable<WdData> getNetPoints();

    /**
     * 获取消息
     */
    @FormUrlEncoded
    @POST("getUserMessage.php")
    Observable<BaseResultXan<List<MessageBaseBean>>> getUserMessage(@Query("app_key") String appKey, @Field("code") String code);

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("userLogin/{app_key}/{timestrap}")
    Observable<BaseResultXan<UserBean>> userLogin(@Path("app_key") String app_key, @Path("timestrap") String timestrap,
                                                  @Field("app_secret") String app_secret, @Field("code") String code);


    /**
     * 更改密码
     */
    @FormUrlEncoded
    @POST("updatePassword/{app_key}/{timestrap}")
    Observable<BaseResultXan<String>> updatePassword(@Path("app_key") String app_key, @Path("timestrap") String timestrap,
                                                     @Field("app_secret") String app_secret, @Field("code") String code);


    /**
     * 保存上传图片
     */
    @Multipart
    @POST("stuffManageController/saveData.do")
    Observable<BaseResult<ZlBean>> saveStuffData(@Part("file\"; filename=\"nsrfuzxcenter.png")RequestBody file,
                                                 @Part("user_id") RequestBody userid,
                                                 @Part("stuff_code") RequestBody stuffcode,
                                                 @Part("stuff_name") RequestBody stuffname);


    /**
     * 获取应用列表
     */
    @FormUrlEncoded
    @POST("getAppList.php")
    Observable<BaseResultXan<List<YyBean>>> getAppList(@Query("app_key") String appKey, @Field("code") String code);


    /**
     * 获取资料列表
     */
    @FormUrlEncoded
    @POST("stuffManageController/listDataQuery.do")
    Observable<BaseResult<List<ZliaoBean>>> listStuffData(@Field("user_id") String userid,
                                                           @Field("stuff_code") String staff_code);


    /**
     * 验证码获取
     */
    @FormUrlEncoded
    @POST("checkCodeAction.do")
    Observable<BaseResult<CheckCodeBean>> checkCode(@Field("phone") String phone,
                                                    @Field("type") String type);

    /**
     * 获取地址
     */
    @FormUrlEncoded
    @POST("getUserAddress.php")
    Observable<BaseResultXan<List<AllAddressBean>>> getUserAddress(@Query("app_key") String appKey,@Field("code") String code);


    /**
     * 获取卡片
     */
    @FormUrlEncoded
    @POST("getUserGivingInfo.php")
    Observable<BaseResultXan<List<CardBean>>> getUserGivingInfo(@Query("app_key") String appKey,@Field("code") String code);



    /**
     * 获取发票
     */
    @FormUrlEncoded
    @POST("getInvoiceInfo.php")
    Observable<BaseResultXan<List<FpBean>>> getInvoiceInfo(@Query("app_key") String appKey,@Field("code") String code);


    /**
     * 获取订单
     */
    @FormUrlEncoded
    @POST("getUserOrderInfo.php")
    Observable<BaseResultXan<List<OrderBean>>> getUserOrderInfo(@Query("app_key") String appKey,@Field("code") String code);



    /**
     * 获取个人
     */
    @FormUrlEncoded
    @POST("getUserBaseMessage.php")
    Observable<BaseResultXan<String>> getUserBaseMessage(@Query("app_key") String appKey,@Field("code") String code);


    /**
     * 获取应用详情
     */
    @FormUrlEncoded
    @POST("getAppList.php")
    Observable<BaseResultXan<OrderdetailBean>> getAppDetail(@Query("app_key") String appKey,@Field("code") String code);


    /**
     * 获取套餐信息
     */
    @FormUrlEncoded
    @POST("getPackageInfo.php")
    Observable<BaseResultXan<TcBean>> getPackageInfo(@Query("app_key") String appKey,@Field("code") String code);

}
