/*
 * Checks that account deletion succeeds only with the SMS code sent for it. The phone is first
 * signed in through LoginRepository, using a code read from the SMS line the server prints. Then
 * AccountDeleteRequester asks for a deletion code, is refused with a wrong code and accepted with
 * the right one. Both replies land in the same delete-result LiveData, so the accepted reply is
 * told apart from the refused one by reference.
 */
package com.zennora.reader.wangshu.domain.request;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.AccountDeleteBean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountDeleteRequesterTest {

    private static final String PHONE = "13900000001";

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void deletionTakesOnlyTheCodeSentToTheSignedInPhone() {
        int loginCode = smsCodeAfter(() -> LoginRepository.getInstance().sendSmsCode(PHONE, null));
        AtomicReference<DataResult<UserInfoAndToken>> login = new AtomicReference<>();
        LoginRepository.getInstance().loginWithMobile(PHONE, loginCode, "", login::set);
        assertTrue(ApiServerRule.await(login::get).getResponseStatus().isSuccess());

        AccountDeleteRequester requester = new AccountDeleteRequester();
        int code = smsCodeAfter(requester::requestDelete);

        // (code + 1) % 1_000_000 always differs from the code and stays in the range 0 to 999999;
        // for example, 999999 wraps to 0.
        requester.deleteAccount((code + 1) % 1_000_000);
        DataResult<AccountDeleteBean> refused = ApiServerRule.await(requester.getDeleteResult()::getValue);
        assertFalse(refused.getResponseStatus().isSuccess());

        requester.deleteAccount(code);
        // The LiveData still holds the refused result until the new reply lands, so await treats
        // that same object as not done yet.
        DataResult<AccountDeleteBean> accepted = ApiServerRule.await(() -> requester.getDeleteResult().getValue() == refused ? null : requester.getDeleteResult().getValue());
        assertNotSame(refused, accepted);
        assertTrue(accepted.getResponseStatus().isSuccess());
        assertFalse(accepted.getResult().getMsg().isEmpty());
    }

    /** The code the server stand-in's SMS gateway (its standard output) sends to PHONE while action runs. */
    private static int smsCodeAfter(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output goes to an autoflushing buffer before the action runs, so the printed
        // SMS line is captured.
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
            // The pattern matches only a six-digit code on this phone's line, and find() takes the
            // first one printed during the action.
            Pattern sms = Pattern.compile("SMS to " + PHONE + ": (\\d{6})");
            // The line may be printed after the action returns, so the buffer is scanned again
            // until it matches.
            return Integer.parseInt(ApiServerRule.await(() -> {
                Matcher m = sms.matcher(printed.toString());
                return m.find() ? m.group(1) : null;
            }));
        } finally {
            // The original System.out is put back even when the code never appears or parsing
            // fails.
            System.setOut(out);
        }
    }
}
