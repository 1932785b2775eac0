/*
 * Drives the tip screens through the amount field, a payment-method row and the pay button, then
 * checks the toast, the method icons, the thank-you area and the ad-off preference. tip idles the
 * main looper after the click because BP.pay posts its answer there, and only then reads the
 * latest toast.
 */
package com.free.mp3.search;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.free.mp3.search.activity.BaseActivity;
import com.free.mp3.search.activity.PayActivity;
import com.free.mp3.search.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** Tips the amount by the method (0 for none) on the screen, and gives the last toast. */
    private static String tip(BaseActivity screen, String amount, int method) {
        ((EditText) screen.findViewById(R.id.et_money)).setText(amount);
        // A method of 0 skips choosing a payment row, which reaches the check for "no method
        // chosen".
        if (method != 0) {
            screen.findViewById(method).performClick();
        }
        screen.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static PayActivity open() {
        return Robolectric.buildActivity(PayActivity.class).setup().get();
    }

    @Test
    public void invalidTipsAreRefusedBeforeBilling() {
        // Four refusals, each from a fresh screen: an amount of only a space, a malformed number,
        // no method chosen, and a zero amount. None of them reaches billing.
        assertEquals("请输入充值金额", tip(open(), " ", R.id.ll_alipay));
        assertEquals("输入有误", tip(open(), "1.2.3", R.id.ll_alipay));
        assertEquals("请选择一种支付方式", tip(open(), "5", 0));
        assertEquals("不合法金额", tip(open(), "0", R.id.ll_wechatpay));
    }

    @Test
    public void unpaidTipFailsAndLeavesAdsOn() {
        // Uses the other package's screen with BP itself, whose pay always answers fail.
        com.ixrotec.drtika.lobos.activity.PayActivity screen =
                Robolectric.buildActivity(com.ixrotec.drtika.lobos.activity.PayActivity.class).setup().get();
        assertEquals("打赏失败", tip(screen, "50", R.id.ll_wechatpay));
        // After ll_wechatpay is chosen its icon shows yixz and the alipay icon shows weixz, so the
        // choice stays visible even though payment failed.
        assertEquals(R.drawable.yixz, shadowOf(((ImageView) screen.findViewById(R.id.iv_wechatpay)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.weixz, shadowOf(((ImageView) screen.findViewById(R.id.iv_alipay)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_show).getVisibility());
        assertFalse(Preferences.getAdStatus());
    }

    /**
     * ShadowPaidBP replaces BP.pay for this test only; instrumentedPackages lets Robolectric
     * shadow a class outside the Android framework.
     */
    @Test
    @Config(shadows = ShadowPaidBP.class, instrumentedPackages = "c.b")
    public void paidTipOf30TurnsAdsOffAndLessLeavesThemOn() {
        PayActivity screen = open();
        assertEquals("感谢您的打赏", tip(screen, "10", R.id.ll_alipay));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_show).getVisibility());
        assertFalse(Preferences.getAdStatus());
        // The same screen is reused. A tip of 10 only thanks the user, while 30 also stores the
        // ad-off flag, so the threshold lies above 10 and at most 30.
        tip(screen, "30", R.id.ll_alipay);
        assertTrue(Preferences.getAdStatus());
    }
}
