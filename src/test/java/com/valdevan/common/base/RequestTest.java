/*
 * Tests BaseViewModel.request and its result mapping against a MockWebServer. setUp points
 * Constant.BASE_URL and MONITOR_URL at the server. Each test enqueues responses in the order its
 * calls will consume them. call() starts a request with an Answer callback and pumps the main
 * looper through TestWait until success or fail arrives. The cases cover decoding, business error
 * codes, 401 logout, mapping of HTTP, parse and network failures to ApiException, the monitor
 * token header, and how getConsumer differs between BaseViewModel and BaseFragViewModel. Because
 * the URLs and the token are static, tearDown restores them.
 */
package com.valdevan.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.valdevan.common.TestWait;
import com.valdevan.common.bean.MsgHomeBean;
import com.valdevan.common.bean.ResultBean;
import com.valdevan.common.bean.TokenBean;
import com.valdevan.common.config.Constant;
import com.valdevan.common.config.Values;
import com.valdevan.common.http.ApiException;
import com.valdevan.common.http.DataCall;
import com.valdevan.common.utils.MySPUtils;
import com.valdevan.common.utils.UserUtils;
import com.valdevan.m_me.ui.activity.LoginActivity;
import com.valdevan.main.api.IMainApi;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    public static class MainVm extends BaseViewModel<IMainApi> {
    }

    public interface MonitorApi {
        @GET("monitor/list")
        Observable<ResultBean<Object>> list();
    }

    /**
     * Switches the request type to REQUEST_TYPE_MONITOR. The token test shows that only this type
     * sends the jwtauthorization header taken from Values.monitorToken.
     */
    public static class MonitorVm extends BaseViewModel<MonitorApi> {
        @Override
        protected int getRequestType() {
            return REQUEST_TYPE_MONITOR;
        }
    }

    public static class FragVm extends BaseFragViewModel<IMainApi> {
    }

    /**
     * Records the result of one request. done is set on both callbacks, so call() stops waiting
     * whether the request succeeds or fails.
     */
    static class Answer implements DataCall<Object> {
        Object data;
        ApiException error;
        boolean done;

        @Override
        public void success(Object data) {
            this.data = data;
            done = true;
        }

        @Override
        public void fail(ApiException exception) {
            error = exception;
            done = true;
        }
    }

    private final MockWebServer server = new MockWebServer();
    /**
     * The original static URLs are kept so tearDown can put them back after setUp repoints them.
     */
    private final String baseUrl = Constant.BASE_URL;
    private final String monitorUrl = Constant.MONITOR_URL;

    @Before
    public void setUp() throws Exception {
        server.start();
        Constant.BASE_URL = server.url("/").toString();
        // Monitor requests go to the same server, so they draw from the same response queue.
        Constant.MONITOR_URL = Constant.BASE_URL;
    }

    @After
    public void tearDown() throws Exception {
        Constant.BASE_URL = baseUrl;
        Constant.MONITOR_URL = monitorUrl;
        Values.monitorToken = null;
        server.shutdown();
        ARouter.getInstance().destroy();
    }

    /**
     * TestWait.until gives up after 5000 ms and returns null. A request that never answers
     * therefore makes the test fail with an exception when it reads the result.
     */
    private static Answer call(BaseViewModel vm, Observable observable) throws Exception {
        Answer answer = new Answer();
        vm.request(observable, answer);
        return TestWait.until(() -> answer.done ? answer : null);
    }

    /**
     * MockWebServer serves enqueued responses first in, first out, so each enqueue pairs with the
     * next request made.
     */
    private void enqueue(int status, String body) {
        server.enqueue(new MockResponse().setResponseCode(status).setBody(body));
    }

    @Test
    public void viewModelRequestsItsApi() throws Exception {
        MainVm vm = new MainVm();
        enqueue(200, "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"m1\",\"msgCatalog\":1,\"title\":\"任务\"}]}");
        // For BaseViewModel, a body code of 1 counts as success, so answer.error stays null for
        // the location report.
        enqueue(200, "{\"code\":1,\"msg\":\"ok\"}");
        enqueue(200, "{\"code\":500,\"msg\":\"参数错误\"}");

        List<MsgHomeBean> messages = (List<MsgHomeBean>) call(vm, vm.iRequest.messageList()).data;
        assertEquals("任务", messages.get(0).getTitle());
        // takeRequest returns the recorded requests in order; the first one shows that messageList
        // calls /executor/message/list.
        assertEquals("/executor/message/list", server.takeRequest().getPath());

        Answer answer = call(vm, vm.iRequest.reportCurLocation(
                RequestBody.create(MediaType.get("application/json"), "{\"lat\":30.1}")));
        assertNull(answer.error);
        assertEquals("{\"lat\":30.1}", server.takeRequest().getBody().readUtf8());

        answer = call(vm, vm.iRequest.messageList());
        // Even with HTTP 200, a body code of 500 becomes an ApiException with code 500 and the
        // body's msg as its display message.
        assertEquals(500, answer.error.getCode());
        assertEquals("参数错误", answer.error.getDisplayMessage());
    }

    @Test
    public void unauthorizedLogsOutAndOpensLogin() throws Exception {
        // The saved token "tk" makes the empty access token asserted later a sign that the 401
        // cleared it.
        MySPUtils.clear();
        UserUtils.saveToken(GsonUtils.fromJson("{\"access_token\":\"tk\"}", TokenBean.class));
        MainVm vm = new MainVm();
        enqueue(401, "");

        Answer answer = call(vm, vm.iRequest.messageList());
        // A 401 maps to UNKNOWN with the message "token失效", clears the stored token and starts
        // LoginActivity.
        assertEquals(ApiException.UNKNOWN, answer.error.getCode());
        assertEquals("token失效", answer.error.getDisplayMessage());
        assertEquals("", UserUtils.getAccessToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failuresAreMapped() throws Exception {
        MainVm vm = new MainVm();
        // The four responses are consumed in order: a non-numeric code gives PARSE_ERROR; a 500
        // with msg "服务器繁忙" shows that msg; a 500 with msg "error" shows its data "bad param"; and
        // a 500 with an empty body shows Retrofit's "HTTP 500 Server Error".
        enqueue(200, "{\"code\":\"abc\"}");
        enqueue(500, "{\"msg\":\"服务器繁忙\",\"data\":\"busy\"}");
        enqueue(500, "{\"msg\":\"error\",\"data\":\"bad param\"}");
        enqueue(500, "");

        assertEquals(ApiException.PARSE_ERROR, call(vm, vm.iRequest.messageList()).error.getCode());
        assertEquals("服务器繁忙", call(vm, vm.iRequest.messageList()).error.getDisplayMessage());
        assertEquals("bad param", call(vm, vm.iRequest.messageList()).error.getDisplayMessage());
        assertEquals("HTTP 500 Server Error", call(vm, vm.iRequest.messageList()).error.getDisplayMessage());
        // With the server shut down the connection fails, which maps to NETWORK_ERROR.
        server.shutdown();
        assertEquals(ApiException.NETWORK_ERROR, call(vm, vm.iRequest.messageList()).error.getCode());

        // handleException maps JSONException to PARSE_ERROR and both UnknownHostException and
        // SocketTimeoutException to NETWORK_ERROR. Any other exception maps to UNKNOWN. In the
        // cases shown, the exception's message becomes the display message.
        assertEquals(ApiException.PARSE_ERROR, ApiException.handleException(new JSONException("x")).getCode());
        ApiException e = ApiException.handleException(new UnknownHostException("no host"));
        assertEquals(ApiException.NETWORK_ERROR, e.getCode());
        assertEquals("no host", e.getDisplayMessage());
        assertEquals(ApiException.NETWORK_ERROR, ApiException.handleException(new SocketTimeoutException()).getCode());
        e = ApiException.handleException(new IllegalStateException("boom"));
        assertEquals(ApiException.UNKNOWN, e.getCode());
        assertEquals("boom", e.getDisplayMessage());
    }

    @Test
    public void monitorRequestsCarryToken() throws Exception {
        Values.monitorToken = "jwt-1";
        enqueue(200, "{\"code\":200,\"data\":\"ok\"}");
        enqueue(200, "{\"code\":200,\"data\":[]}");
        MonitorVm monitor = new MonitorVm();
        assertEquals("ok", call(monitor, monitor.iRequest.list()).data);
        // The header carries the monitorToken value; the plain MainVm request that follows has no
        // such header.
        assertEquals("jwt-1", server.takeRequest().getHeader("jwtauthorization"));
        MainVm main = new MainVm();
        call(main, main.iRequest.messageList());
        assertNull(server.takeRequest().getHeader("jwtauthorization"));
    }

    @Test
    public void consumersMapWhatTheyAreGiven() throws Exception {
        ResultBean one = GsonUtils.fromJson("{\"code\":1,\"msg\":\"m\",\"data\":\"d\"}", ResultBean.class);
        ResultBean ok = GsonUtils.fromJson("{\"code\":200,\"data\":\"d\"}", ResultBean.class);
        TokenBean token = new TokenBean();
        HttpException http = new HttpException(Response.error(404, ResponseBody.create(null, "")));
        MainVm vm = new MainVm();
        Answer a = new Answer();
        // The BaseViewModel consumer passes a TokenBean through unchanged and turns a ResultBean
        // with code 1 into its data. It maps an HttpException to its HTTP status, here 404, and
        // anything else to 1002 with "请求失败".
        vm.getConsumer(a).accept(token);
        assertSame(token, a.data);
        vm.getConsumer(a = new Answer()).accept(one);
        assertEquals("d", a.data);
        vm.getConsumer(a = new Answer()).accept(http);
        assertEquals(404, a.error.getCode());
        vm.getConsumer(a = new Answer()).accept("other");
        assertEquals(1002, a.error.getCode());
        assertEquals("请求失败", a.error.getDisplayMessage());

        FragVm frag = new FragVm();
        // The BaseFragViewModel consumer differs: code 1 is an error carrying the body's msg, code
        // 200 yields the data, and a TokenBean is rejected with 1002.
        frag.getConsumer(a = new Answer()).accept(one);
        assertEquals(1, a.error.getCode());
        assertEquals("m", a.error.getDisplayMessage());
        frag.getConsumer(a = new Answer()).accept(ok);
        assertEquals("d", a.data);
        frag.getConsumer(a = new Answer()).accept(token);
        assertEquals(1002, a.error.getCode());
    }
}
