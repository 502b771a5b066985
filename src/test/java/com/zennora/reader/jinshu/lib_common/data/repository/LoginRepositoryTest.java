/*
 * Drives LoginRepository's token fetch, SMS send, mobile login and one-click login against the
 * local API server from ApiServerRule, plus one case against a throwaway local HTTP server that
 * refuses the token request. Each call hands its DataResult to a callback that fills an
 * AtomicReference, and ApiServerRule.await waits for that value. A failure is checked by isSuccess
 * being false and a response code of "-1".
 */
package com.zennora.reader.jinshu.lib_common.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.SwitchHostUtil;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import toast.ToastUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginRepositoryTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void tokenIsStoredAndTheProfileFetchedWithIt() {
        AtomicReference<DataResult<UserInfoAndToken>> result = new AtomicReference<>();
        LoginRepository.getInstance().fetchTokenInfo(result::set);
        UserInfoAndToken login = ApiServerRule.await(result::get).getResult();

        assertFalse(login.getTokenInfo().token.isEmpty());
        // The token is also stored in UserAccountUtils, and a non-empty nickname shows the profile
        // came back as well.
        assertEquals(login.getTokenInfo().token, UserAccountUtils.getToken());
        assertFalse(login.getUserInfo().nickname.isEmpty());
    }

    @Test
    public void aRefusedTokenRequestIsReportedAsFailed() throws Exception {
        // A host whose token request answers a refusal with its message (the stand-in always issues one).
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path gets the same reply, so whatever route the token request takes meets the
        // refusal.
        refusing.createContext("/", exchange -> {
            byte[] body = "{\"code\":403,\"message\":\"device refused\",\"server_time\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // HTTP 200 with a 403 code in the JSON body means the transport succeeds and the
            // refusal is carried only in the payload.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            // Order matters: the cached host is cleared, the local server is saved as the host,
            // and then the Retrofit client is rebuilt so the next request goes to that host and
            // not to one already built in.
            SwitchHostUtil.INSTANCE.clearHostCache();
            SwitchHostUtil.INSTANCE.saveHosts("http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
            RetrofitClient.reset();
            ToastUtils.init(RuntimeEnvironment.getApplication());
            AtomicReference<DataResult<UserInfoAndToken>> result = new AtomicReference<>();
            LoginRepository.getInstance().fetchTokenInfo(result::set);
            DataResult<UserInfoAndToken> refused = ApiServerRule.await(result::get);
            assertFalse(refused.getResponseStatus().isSuccess());
            // The server's 403 is not passed through; the failed result carries "-1".
            assertEquals("-1", refused.getResponseStatus().getResponseCode());
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            refusing.stop(0);
        }
    }

    @Test
    public void aWrongSmsCodeLogsNobodyIn() {
        AtomicReference<DataResult<EmptyResponse>> sent = new AtomicReference<>();
        LoginRepository.getInstance().sendSmsCode("13800000000", sent::set);
        DataResult<EmptyResponse> smsSent = ApiServerRule.await(sent::get);
        // The response code is used as the assertion message, so a failed send names its code.
        assertTrue(smsSent.getResponseStatus().getResponseCode(), smsSent.getResponseStatus().isSuccess());

        // The server's refusal is shown as a toast, as the app's start sets up.
        ToastUtils.init(RuntimeEnvironment.getApplication());
        AtomicReference<DataResult<UserInfoAndToken>> login = new AtomicReference<>();
        // 1_000_000 is a code the server does not accept, so the result is a failure with code
        // "-1", like the refused token request.
        LoginRepository.getInstance().loginWithMobile("13800000000", 1_000_000, "", login::set);
        DataResult<UserInfoAndToken> refused = ApiServerRule.await(login::get);
        assertFalse(refused.getResponseStatus().isSuccess());
        assertEquals("-1", refused.getResponseStatus().getResponseCode());
    }

    @Test
    public void aRefusedOneClickLoginLogsNobodyIn() {
        ToastUtils.init(RuntimeEnvironment.getApplication());
        AtomicReference<DataResult<UserInfoAndToken>> login = new AtomicReference<>();
        // These one-click credentials are made up and the server refuses them. ToastUtils is set
        // up first, for the same refusal toast as the SMS login.
        LoginRepository.getInstance().loginWithGyToken("gy-uid", "gy-token", 0, null, login::set);
        DataResult<UserInfoAndToken> refused = ApiServerRule.await(login::get);
        assertFalse(refused.getResponseStatus().isSuccess());
        assertEquals("-1", refused.getResponseStatus().getResponseCode());
    }
}
