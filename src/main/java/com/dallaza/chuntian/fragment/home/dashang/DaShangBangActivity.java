/*
 * Loads the reward ranking for one book once, in initView, and shows it or an empty label. The
 * params come from the two intent extras, and the sign computed from them goes in a separate
 * header map. On the main thread a non-empty reply becomes a RankAdapter, and anything else shows
 * the empty label. RankAdapter numbers rows by position, so the ranking order is the server's list
 * order.
 */
package com.dallaza.chuntian.fragment.home.dashang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.DaShangBangBean;
import com.dallaza.chuntian.util.CreateSign;
import com.t.y.mvp.base.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 打赏榜: the readers who rewarded one book, highest total first. Extras "bookid" and "book_type"
 * ("1" novel, "2" audiobook).
 */
public class DaShangBangActivity extends BaseActivity {

    /**
     * Both views are found in bindingView, which must run before initView uses them.
     */
    private RecyclerView recycle;
    private TextView empty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dashang_bang;
    }

    @Override
    protected void bindingView(View contentView) {
        super.bindingView(contentView);
        recycle = contentView.findViewById(R.id.dashang_recycle);
        empty = contentView.findViewById(R.id.dashang_empty);
        contentView.findViewById(R.id.dashang_finish).setOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        recycle.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, String> params = new HashMap<>();
        // getStringExtra returns null for a missing extra, and the HashMap stores that null as the
        // value.
        params.put("bookid", getIntent().getStringExtra("bookid"));
        params.put("type", getIntent().getStringExtra("book_type"));
        HashMap<String, String> header = new HashMap<>();
        // The sign is computed only after both params are in, so it covers the bookid and the
        // type.
        header.put("sign", CreateSign.createSign(params, "secret"));
        RetrofitHelper.getInstance(this).getServer().getDaShangBangData(params, header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<DaShangBangBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DaShangBangBean bean) {
                        List<DaShangBangBean.DataBean> data = bean.getData();
                        // A code other than 200, a null list and an empty list all show the empty
                        // label. No adapter is set in those cases, so the list stays blank.
                        if (bean.getCode() == 200 && data != null && !data.isEmpty()) {
                            recycle.setAdapter(new RankAdapter(data, DaShangBangActivity.this));
                            // The empty label is hidden only when a list arrives, because it may
                            // be showing from the layout.
                            empty.setVisibility(View.GONE);
                        } else {
                            empty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows the exception's message and leaves the empty label in
                        // whatever state the layout gave it.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The class is static, so it keeps no link to the activity except the Context passed in, which
     * it uses for inflating, strings and image loading.
     */
    static class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolder> {
        private final List<DaShangBangBean.DataBean> list;
        private final Context context;

        RankAdapter(List<DaShangBangBean.DataBean> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dashang_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            DaShangBangBean.DataBean item = list.get(position);
            // Rank is the position plus one, so the first row shows "1".
            holder.rank.setText(String.valueOf(position + 1));
            holder.name.setText(item.getUsername());
            // The amount is used as the format argument of the dashang_amount string resource.
            holder.amount.setText(context.getString(R.string.dashang_amount, item.getAmount()));
            // A corner radius of 100 pixels turns small avatars round. A failed load shows the
            // default cover.
            Glide.with(context).load(item.getPic()).error(R.drawable.fengmian)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(100))).into(holder.img);
        }

        @Override
        public int getItemCount() {
            // list is never null here, because onNext builds the adapter only with a non-empty
            // list.
            return list.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView rank, name, amount;
            final ImageView img;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                rank = itemView.findViewById(R.id.dashang_rank);
                name = itemView.findViewById(R.id.dashang_name);
                amount = itemView.findViewById(R.id.dashang_amount);
                img = itemView.findViewById(R.id.dashang_img);
            }
        }
    }
}
