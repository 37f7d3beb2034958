/*
 * Reads the user id from the "uid" extra and gets the API service once in initView. Every request
 * then goes through call, which subscribes on io, delivers on the main thread and only prints
 * failures. Each request is signed by CreateSign.signHeader over the same map it sends. The
 * balance and the products load at start. The four record tabs share one RecyclerView: each tab's
 * loader first recolours the tabs through select, then swaps that list's adapter when its response
 * comes.
 */
package com.dallaza.chuntian.fragment.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.ConsumptionBean;
import com.dallaza.chuntian.bean.GoldGetBean;
import com.dallaza.chuntian.databinding.ActivityAccountBinding;
import com.dallaza.chuntian.fragment.mine.adapter.ConsumptionAdapter;
import com.dallaza.chuntian.fragment.mine.adapter.GoldGetAdapter;
import com.dallaza.chuntian.fragment.mine.adapter.GoldUseAdapter;
import com.dallaza.chuntian.fragment.mine.adapter.MemberAdapter;
import com.dallaza.chuntian.fragment.mine.adapter.RechargeAdapter;
import com.dallaza.chuntian.interfaces.AppApiService;
import com.dallaza.chuntian.util.CreateSign;
import com.t.y.mvp.base.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

/**
 * The user's account (extra "uid"): the book-coin balance, the recharge products, and four record
 * lists (recharges, book-coin spending, gold coins earned and used), one tab at a time. A recharge
 * makes an order on the server, which stays unpaid until its payment arrives.
 */
public class AccountActivity extends BaseActivity {
    private ActivityAccountBinding binding;
    private String uid;
    /**
     * Fetched once in initView and reused by every request.
     */
    private AppApiService server;

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        binding = ActivityAccountBinding.bind(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        uid = getIntent().getStringExtra("uid");
        server = RetrofitHelper.getInstance(this).getServer();
        binding.accountFinish.setOnClickListener(v -> finish());
        binding.accountMemberRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.accountRecordRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.accountRecharge.setOnClickListener(v -> initRechargeRecord());
        binding.accountConsumption.setOnClickListener(v -> initConsumption());
        binding.accountGoldGet.setOnClickListener(v -> initGoldGet());
        binding.accountGoldUse.setOnClickListener(v -> initGoldUse());
        initBalance();
        initMember();
        // Loading the recharge records at start also marks the recharge tab as the chosen one.
        initRechargeRecord();
    }

    private void initBalance() {
        HashMap<String, String> params = userParams();
        call(server.getBalanceData(params, CreateSign.signHeader(params)), data -> {
            // Only a 200 updates the balance. The text is the returned value followed by 书币, so
            // 120 shows as "120书币".
            if (data.getCode() == 200) {
                binding.accountBalance.setText(data.getData() + "书币");
            }
        });
    }

    private void initMember() {
        // The product list needs no user, so an empty map is sent and signed.
        HashMap<String, String> params = new HashMap<>();
        call(server.getRechargeListData(params, CreateSign.signHeader(params)), bean -> {
            if (bean.getCode() == 200) {
                MemberAdapter adapter = new MemberAdapter(this, bean.getData());
                // Of the clicked product, only p_id is used; position, price and title are
                // ignored.
                adapter.setMemberClickItem((p_id, position, price, title) -> recharge(p_id));
                binding.accountMemberRecycle.setAdapter(adapter);
            }
        });
    }

    /** Orders the product; the order stays unpaid here, so the balance is only read again. */
    private void recharge(int productId) {
        HashMap<String, String> params = userParams();
        params.put("productid", String.valueOf(productId));
        call(server.getRechargeOrderData(params, CreateSign.signHeader(params)), bean -> {
            // The server's message is shown whatever the code, and the balance is fetched again.
            showToast(bean.getMsg());
            initBalance();
        });
    }

    private void initRechargeRecord() {
        // The tab colour changes at once, before the response. If the request fails, the list
        // keeps showing the previous tab's rows.
        select(binding.accountRecharge);
        HashMap<String, String> params = userParams();
        call(server.getRechargeRecordData(params, CreateSign.signHeader(params)), bean -> {
            // A 200 with null data also leaves the previous adapter in place.
            if (bean.getCode() == 200 && bean.getData() != null) {
                binding.accountRecordRecycle.setAdapter(new RechargeAdapter(this, bean.getData()));
            }
        });
    }

    private void initConsumption() {
        select(binding.accountConsumption);
        HashMap<String, String> params = userParams();
        call(server.getConsumptionData(params, CreateSign.signHeader(params)), (ConsumptionBean bean) -> {
            if (bean.getCode() == 200) {
                binding.accountRecordRecycle.setAdapter(new ConsumptionAdapter(this, bean.getData()));
            }
        });
    }

    private void initGoldGet() {
        select(binding.accountGoldGet);
        HashMap<String, String> params = userParams();
        // Gold earned and gold used both answer with GoldGetBean but are shown by different
        // adapters.
        call(server.getGoldGetData(params, CreateSign.signHeader(params)), (GoldGetBean bean) -> {
            if (bean.getCode() == 200 && bean.getData() != null) {
                binding.accountRecordRecycle.setAdapter(new GoldGetAdapter(this, bean.getData()));
            }
        });
    }

    private void initGoldUse() {
        select(binding.accountGoldUse);
        HashMap<String, String> params = userParams();
        call(server.getGoldUseData(params, CreateSign.signHeader(params)), (GoldGetBean bean) -> {
            if (bean.getCode() == 200) {
                binding.accountRecordRecycle.setAdapter(new GoldUseAdapter(this, bean.getData()));
            }
        });
    }

    /** The chosen record tab shows in the accent colour. */
    private void select(TextView tab) {
        TextView[] tabs = {binding.accountRecharge, binding.accountConsumption, binding.accountGoldGet, binding.accountGoldUse};
        for (TextView t : tabs) {
            // Tabs are compared by reference, so the passed tab gets home_tab_selected and the
            // other three get black.
            t.setTextColor(ContextCompat.getColor(this, t == tab ? R.color.home_tab_selected : R.color.black));
        }
    }

    private HashMap<String, String> userParams() {
        // Each call makes a fresh map, so the productid added in recharge does not reach other
        // requests.
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", uid);
        return params;
    }

    private <T> void call(Observable<T> observable, Consumer<T> onNext) {
        // Passing an error consumer keeps failures away from RxJava's global error handler. They
        // are only printed, and the screen is left as it was.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, Throwable::printStackTrace);
    }
}
