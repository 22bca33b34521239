/*
 * Sends requests through the app's Retrofit client to the test server and checks how each reply
 * envelope becomes a success or an error. A request is built with createService, mapped by
 * XanResultExtractor or ResultExtractor according to its envelope, and subscribed with a
 * ResultSubscriber that reports into a Reply. Errors arrive as the code and text joined by a
 * space, such as 10006 followed by the server's text, so each failure path can be matched by its
 * code.
 */
package com.peltenor.nsrservicecenter;

import com.google.gson.JsonPrimitive;
import com.peltenor.nsrservicecenter.base.BaseResult;
import com.peltenor.nsrservicecenter.base.BaseResultXan;
import com.peltenor.nsrservicecenter.entity.AllAddressBean;
import com.peltenor.nsrservicecenter.entity.CheckCodeBean;
import com.peltenor.nsrservicecenter.net.ApiConfig;
import com.peltenor.nsrservicecenter.net.ApiService;
import com.peltenor.nsrservicecenter.net.ResultExtractor;
import com.peltenor.nsrservicecenter.net.RetrofitClient;
import com.peltenor.nsrservicecenter.net.XanResultExtractor;
import com.peltenor.nsrservicecenter.request.ResultCallback;
import com.peltenor.nsrservicecenter.request.ResultSubscriber;
import com.peltenor.nsrservicecenter.util.UrlEncryptor;

import org.junit.Test;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's client, envelopes and error codes against the server replacement. */
public class NetworkTest extends AppTestBase {

    /** Requests run on the calling thread here; the reply ends in one of the callbacks. */
    static class Reply<T> implements ResultCallback<T> {
        T result;
        String error;
        boolean complete;

        public void onSuccess(T result) {
            this.result = result;
        }

        public void onError(int statusCode, String msg) {
            // Code and text are joined with one space, the form every assertion compares against.
            error = statusCode + " " + msg;
        }

        public void onComplete() {
            // xan and plain assert this flag is set, so both success and error paths are expected
            // to end here.
            complete = true;
        }
    }

    /** The version check answers plain JSON, as no other endpoint does. */
    interface PlainService {
        @POST("versionUpdate/getVersionUpdate.do")
        Observable<BaseResult<Object>> getVersion();
    }

    /** The check code's reply read as a list, which the server's envelope is not. */
    interface ListService {
        /**
         * Same endpoint and fields as the app's check-code call, but the declared list type cannot
         * be read from the server's object envelope.
         */
        @FormUrlEncoded
        @POST("checkCodeAction.do")
        Observable<List<Object>> checkCode(@Field("phone") String phone, @Field("type") String type);
    }

    private static ApiService api() {
        return RetrofitClient.getInstance().createService(ApiService.class);
    }

    private static String code(String json) {
        // Encrypts a JSON request with the app's secret key, the form the Xan endpoints are sent.
        return UrlEncryptor.encrypt(json, ApiConfig.secretKey);
    }

    private static <T> Reply<T> xan(Observable<BaseResultXan<T>> call) {
        Reply<T> reply = new Reply<>();
        // Requests run on the calling thread, so the reply is in by the time subscribe returns and
        // complete can be checked.
        call.map(new XanResultExtractor<T>()).subscribe(new ResultSubscriber<>(reply));
        assertTrue(reply.complete);
        return reply;
    }

    private static <T> Reply<T> plain(Observable<BaseResult<T>> call) {
        Reply<T> reply = new Reply<>();
        call.map(new ResultExtractor<T>()).subscribe(new ResultSubscriber<>(reply));
        assertTrue(reply.complete);
        return reply;
    }

    @Test
    public void encryptedRequestAndReplyCarryTextBothWays() {
        // The name mixes spaces, &, +, = and %, which carry meaning in form encoding, to check
        // that they survive encryption and the round trip.
        String name = "张三 & 李四+1 = 100%";
        Reply<List<AllAddressBean>> added = xan(api().getUserAddress(ApiConfig.appKey, code("{\"action\":\"addNewAddress\","
                + "\"uid\":\"1002\",\"name\":\"" + name + "\",\"addr\":\"南京市\",\"mobile\":\"13800000002\",\"address_type\":\"1\"}")));
        assertEquals(null, added.error);
        Reply<List<AllAddressBean>> list = xan(api().getUserAddress(ApiConfig.appKey, code("{\"action\":\"getAddressList\",\"uid\":\"1002\"}")));
        // The added address comes last in the list, so its name and address are compared with what
        // was sent.
        AllAddressBean last = list.result.get(list.result.size() - 1);
        assertEquals(name, last.getName());
        assertEquals("南京市", last.getAddr());
    }

    @Test
    public void code0000SucceedsAndNumericCodesBecomeTheirText() {
        // the code goes to the phone, not back to the app
        CheckCodeBean sent = plain(api().checkCode("13800000001", "01")).result;
        // The server records a code for the phone, yet the bean's code stays null.
        assertTrue(server.data().getAsJsonObject("checkCodes").has("13800000001"));
        assertEquals(null, sent.getCode());
        // An unknown phone gives 10006, an unknown action 10003, and a wrong app key 10001, each
        // with the server's text.
        assertEquals("10006 手机号不存在", plain(api().checkCode("13900000000", "01")).error);
        assertEquals("10003 应用不可用", xan(api().getAppList(ApiConfig.appKey, code("{\"action\":\"nothing\"}"))).error);
        assertEquals("10001 应用不存在", xan(api().getAppList("other", code("{\"action\":\"getAllAppList\"}"))).error);
    }

    @Test
    public void failedRepliesTakeFixedCodes() {
        // a catalogue that is no list: the app cannot read it, the server fails on the detail
        server.data().add("apps", new JsonPrimitive("none"));
        // With apps set to a plain string, the list cannot be read and fails with 2001, while the
        // detail lookup fails on the server and becomes code 500.
        assertEquals("2001 Json格式错误", xan(api().getAppList(ApiConfig.appKey, code("{\"action\":\"getAllAppList\"}"))).error);
        assertEquals("500 网络错误,请检查您的网络", xan(api().getAppDetail(ApiConfig.appKey, code("{\"action\":\"getDetailInfoById\",\"id\":\"16\"}"))).error);
        // The plain-JSON version reply ends as code 0 with the server-error text.
        assertEquals("0 服务器异常", plain(RetrofitClient.getInstance().createService(PlainService.class).getVersion()).error);
        Reply<List<Object>> unreadable = new Reply<>();
        // With no extractor, the list type fails to parse; ResultSubscriber reports code 0 and
        // still completes.
        RetrofitClient.getInstance().createService(ListService.class).checkCode("13800000001", "01")
                .subscribe(new ResultSubscriber<>(unreadable));
        assertEquals("0 服务器异常", unreadable.error);
        assertTrue(unreadable.complete);
        // With the server stopped the connection fails, and this is reported as 2002.
        server.stop();
        assertEquals("2002 网络连接异常", xan(api().getAppList(ApiConfig.appKey, code("{\"action\":\"getAllAppList\"}"))).error);
    }
}
