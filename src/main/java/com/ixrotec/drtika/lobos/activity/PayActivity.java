/*
 * Lets the user enter an amount, choose one of two payment methods and submit through BP.pay.
 * Tapping a method row stores the choice in payType and updates the two icons. clickPay checks the
 * input in a fixed order before paying. On success the thank-you panel is shown, and amounts of 30
 * or more also call Preferences.setAdStatus.
 */
package com.ixrotec.drtika.lobos.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import c.b.BP;
import c.b.PListener;

import com.free.mp3.search.activity.BaseActivity;
import com.ixrotec.drtika.lobos.R;
import com.free.mp3.search.utils.Preferences;
import com.free.mp3.search.utils.ToastUtils;
import com.free.mp3.search.utils.binding.Bind;

public class PayActivity extends BaseActivity {
    @Bind(R.id.ll_alipay)
    private LinearLayout llAlipay;
    @Bind(R.id.ll_wechatpay)
    private LinearLayout llWechatpay;
    @Bind(R.id.et_money)
    private EditText etMoney;
    @Bind(R.id.iv_alipay)
    private ImageView ivAlipay;
    @Bind(R.id.iv_wechatpay)
    private ImageView ivWechatpay;
    @Bind(R.id.btn_pay)
    private Button btnPay;
    @Bind(R.id.ll_show)
    private LinearLayout llShow;
    /**
     * 0 means no method chosen yet. PAY_ALI and PAY_WECHAT are set by the row taps.
     */
    private int payType = 0;
    private static final int PAY_ALI=1;
    private static final int PAY_WECHAT=2;
    /**
     * Holds the amount parsed on the latest pay tap. The success callback reads it later, so a new
     * tap overwrites it.
     */
    private double money;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);


        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PAY_ALI;
                selectPay(ivAlipay);

            }
        });

        llWechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PAY_WECHAT;
                selectPay(ivWechatpay);
            }
        });

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPay();
            }
        });
    }

    private void selectPay(ImageView view){
        // Both icons are reset to the unselected image first, so only the tapped one shows as
        // selected.
        ivAlipay.setImageResource(R.drawable.weixz);
        ivWechatpay.setImageResource(R.drawable.weixz);
        view.setImageResource(R.drawable.yixz);
    }

    private void clickPay(){
        // Checks run in order: empty, then number format, then method, then amount above zero. For
        // example, "0" with no method chosen shows the method message, not the amount one.
        if(TextUtils.isEmpty(etMoney.getText().toString().trim())){
            ToastUtils.show("请输入充值金额");
            return;
        }else {
            try {
                money = Double.parseDouble(etMoney.getText().toString().trim());
            }catch (Exception e){
                ToastUtils.show("输入有误");
                return;
            }

            if(payType==0){
                ToastUtils.show("请选择一种支付方式");
                return;
            }

            if(money<=0){
                ToastUtils.show("不合法金额");
                return;
            }

            // The boolean passed here is true only for PAY_ALI.
            BP.pay("打赏支持", "感谢您的打赏", money, payType == PAY_ALI, new PListener() {
                @Override
                public void orderId(String s) {

                }

                @Override
                public void succeed() {
                    ToastUtils.show("感谢您的打赏");
                    llShow.setVisibility(View.VISIBLE);
                    // The threshold is checked against the amount that was entered. For example,
                    // 29.99 only shows the panel, while 30 also calls setAdStatus.
                    if(money>=30){
                        Preferences.setAdStatus();
                    }
                }

                @Override
                public void fail(int i, String s) {
                    ToastUtils.show("打赏失败");
                }

                @Override
                public void unknow() {
                    ToastUtils.show("打赏失败");
                }
            });
        }


    }
}
