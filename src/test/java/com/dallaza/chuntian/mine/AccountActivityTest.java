/*
 * Robolectric tests of the account screen. Each test instance gets a fresh BookServer and one
 * user, and open() passes that user's uid as the "uid" extra. Tests set the user's balance and
 * records directly on the server object before opening the screen, then wait for the replies to
 * show. row() waits for a list row by forcing a measure and layout on each poll, and text() reads
 * a TextView in that row. The second test also drives an order through the server's pay call and
 * reopens the screen to see the result.
 */
package com.dallaza.chuntian.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.Waits;
import com.dallaza.chuntian.fragment.mine.activity.AccountActivity;
import com.dallaza.chuntian.fragment.mine.adapter.ConsumptionAdapter;
import com.dallaza.chuntian.fragment.mine.adapter.GoldGetAdapter;
import com.dallaza.chuntian.fragment.mine.adapter.GoldUseAdapter;
import com.dallaza.chuntian.server.AccountRoutes;
import com.dallaza.chuntian.server.BookServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /**
     * JUnit creates a new instance for each test, so these initializers give each test its own
     * server and user; the server must come first because the user is made from it.
     */
    private final BookServer server = BookServer.fresh();
    private final BookServer.User user = server.createUser("读者");

    private AccountActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class).putExtra("uid", user.uid);
        return Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
    }

    /** Row pos of a list, waited for until the server's reply has filled it. */
    static View row(RecyclerView list, int pos) {
        // The list only binds view holders during layout, so each poll measures and lays it out
        // again at a fixed 1080x1920 until row pos exists.
        Waits.until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(pos) != null;
        });
        // Looked up again after the wait, when it is known to be non-null.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBalanceProductsAndEachRecordList() {
        // A balance of 500 with one spend of 30 should show 470; the gold gain of 50 and use of
        // -20 each give one row in their own list.
        user.balance = 500;
        user.spend("万古神帝", "第2章 风起", 30);
        user.addGold(50, "签到");
        user.addGold(-20, "金币兑换");
        AccountActivity account = open();
        TextView balance = account.findViewById(R.id.account_balance);
        // 500 - 30 = 470, so the spend is deducted before the balance reaches the screen.
        Waits.until(() -> balance.getText().toString().equals("470书币"));

        RecyclerView products = account.findViewById(R.id.account_member_recycle);
        assertEquals("600书币", text(row(products, 0), R.id.member_title_monthly));
        assertEquals("6.00", text(row(products, 0), R.id.member_price_monthly));
        // The product list holds four entries.
        assertEquals(4, products.getAdapter().getItemCount());

        RecyclerView records = account.findViewById(R.id.account_record_recycle);
        // The record list gets an adapter before any tab is picked, and that adapter starts empty.
        Waits.until(() -> records.getAdapter() != null);
        assertEquals(0, records.getAdapter().getItemCount());
        account.findViewById(R.id.account_consumption).performClick();
        // Each tab swaps in its own adapter type once the reply arrives, so the wait is on the
        // adapter class.
        Waits.until(() -> records.getAdapter() instanceof ConsumptionAdapter);
        View spent = row(records, 0);
        assertEquals("万古神帝", text(spent, R.id.consumption_book_name));
        assertEquals("第2章 风起", text(spent, R.id.consumption_book_chapter));
        // Spends show with a minus sign and the 书币 unit.
        assertEquals("-30书币", text(spent, R.id.consumption_book_price));
        account.findViewById(R.id.account_gold_get).performClick();
        Waits.until(() -> records.getAdapter() instanceof GoldGetAdapter);
        assertEquals("50金币", text(row(records, 0), R.id.recharge_book_amount));
        assertEquals("签到", text(row(records, 0), R.id.recharge_book_method));
        account.findViewById(R.id.account_gold_use).performClick();
        Waits.until(() -> records.getAdapter() instanceof GoldUseAdapter);
        // Gold use shows the signed amount with no unit.
        assertEquals("-20", text(row(records, 0), R.id.gold_use_book_price));
    }

    @Test
    public void aRechargeStaysUnpaidUntilItsPaymentArrives() {
        user.balance = 100;
        AccountActivity account = open();
        RecyclerView products = account.findViewById(R.id.account_member_recycle);
        // Index 1 is the product whose name, 3000书币, is checked on the order below.
        row(products, 1).findViewById(R.id.member_button_monthly).performClick();
        Waits.until(() -> "订单已创建，等待支付".equals(ShadowToast.getTextOfLatestToast()));

        // Exactly one order exists, so the first value is the one just created.
        AccountRoutes.Order order = server.account.orders.values().iterator().next();
        assertEquals("3000书币", order.product.vc2prdname);
        assertFalse(order.paid);
        // The unpaid order leaves the balance at 100, both on the server and on screen, and the
        // record list stays empty.
        assertEquals(100, user.balance);
        assertEquals("100书币", ((TextView) account.findViewById(R.id.account_balance)).getText().toString());
        assertEquals(0, ((RecyclerView) account.findViewById(R.id.account_record_recycle)).getAdapter().getItemCount());

        // The payment arrives (the test's own call): the order is paid and listed.
        server.account.pay(order.orderid);
        // A new screen is opened to read the account after the payment: 100 + 3000 = 3100.
        AccountActivity again = open();
        TextView balance = again.findViewById(R.id.account_balance);
        Waits.until(() -> balance.getText().toString().equals("3100书币"));
        // The first recharge row now shows the paid order's amount and method.
        View paid = row(again.findViewById(R.id.account_record_recycle), 0);
        assertEquals("3000书币", text(paid, R.id.recharge_book_amount));
        assertEquals("微信支付", text(paid, R.id.recharge_book_method));
    }
}
