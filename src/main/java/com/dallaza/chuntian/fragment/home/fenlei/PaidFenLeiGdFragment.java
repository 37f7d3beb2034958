/*
 * Loads one category's books page by page from the server, with a vip value of "2", and lists them
 * with a name, author, description, keyword and cover. initView reads cate_id and calls initData,
 * which asks for page 1 and, on the reply, builds the layout manager, the adapter and a scroll
 * listener. When the user scrolls down to the last row and the list stops, initSmart turns on
 * load-more, and its listener asks for the next page and appends the rows to the same list the
 * adapter holds. The page counter and that list are fields shared by these calls. Every request
 * sends a sign header computed from its params.
 */
package com.dallaza.chuntian.fragment.home.fenlei;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallaza.chuntian.DetailsActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.FenLeiGDZhanKaiBean;
import com.dallaza.chuntian.databinding.FragmentAllfenleiBinding;
import com.dallaza.chuntian.util.CreateSign;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.t.y.mvp.base.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class PaidFenLeiGdFragment extends BaseFragment {

    private FragmentAllfenleiBinding binding;
    /**
     * The adapter holds this list by reference, so rows that load-more appends show after
     * notifyDataSetChanged; it stays null until the first reply.
     */
    private List<FenLeiGDZhanKaiBean.DataBean> data;
    private AllFenLeiAdapter allFenLeiAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allfenlei;
    }

    private String cate_id;
    /**
     * Number of the last page asked for: initData sets it to 1, and each load-more raises it
     * before its request.
     */
    private int page = 1;
    /** The first page's request, disposed with the view so a late reply touches no closed page. */
    private Disposable disposable;

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        binding = FragmentAllfenleiBinding.bind(view);
    }

    @Override
    protected void initView() {
        super.initView();
        // The caller must put the category under "cate_id" in the arguments; every page request
        // sends it.
        cate_id = getArguments().getString("cate_id");
        initData();
    }

    private void initData() {
        page = 1;
        // Page 1 sends cate_id, vip "2" and page "1"; load-more builds the same map with only the
        // page number changed.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("cate_id", cate_id);
        params.put("vip", "2");
        params.put("page", "" + page);
        String secret = "secret";
        // The sign is derived from the params map, so every param is put before signing and the
        // same map is then sent.
        String sign = CreateSign.createSign(params, secret);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("sign", sign);
        // The request runs on an IO thread and the callbacks on the main thread, which lets onNext
        // touch the views.
        RetrofitHelper.getInstance(getActivity()).getServer()
                .getFLGDFZhanKaiLData(params, headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<FenLeiGDZhanKaiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(FenLeiGDZhanKaiBean fenLeiGDZhanKaiBean) {
                        // The list and its adapter are created only here, so nothing shows before
                        // the first reply; a null list gives zero rows.
                        data = fenLeiGDZhanKaiBean.getData();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        binding.allFenleiRecycle.setLayoutManager(linearLayoutManager);
                        allFenLeiAdapter = new AllFenLeiAdapter(data, getActivity());
                        binding.allFenleiRecycle.setAdapter(allFenLeiAdapter);
                        // Added once, since initData runs only from initView; it remembers the
                        // direction of the last movement and acts when scrolling stops.
                        binding.allFenleiRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            boolean isSlidingToLast = false;

                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    // Example: with 20 rows, the last visible position 19 equals
                                    // 20 - 1, and if the last movement was downward, initSmart
                                    // enables load-more; stopping there after an upward movement
                                    // instead hides the end marker.
                                    if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1 && isSlidingToLast) {//到底了
                                        initSmart();
                                    } else {//没到底
                                        binding.xian.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                if (dy > 0) {
                                    //大于0表示正在向下滚动
                                    isSlidingToLast = true;
                                } else {
                                    //小于等于0表示停止或向上滚动
                                    isSlidingToLast = false;
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initSmart() {
        // Runs each time the list stops at its end; setting the listener again replaces the
        // earlier one instead of adding another.
        binding.moreSmartRefreshLayout.setEnableRefresh(false);
        binding.moreSmartRefreshLayout.setEnableLoadMore(true);
        binding.moreSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            private HashMap<String, String> params;

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The request below is asynchronous, so the calls to finishLoadMore here run right
                // after it is sent, not after its reply.
                refreshLayout.finishLoadMore(5000);
                // Raised before the params are built, so the first load-more asks for page 2.
                page++;
                params = new HashMap<String, String>();
                params.put("cate_id", cate_id);
                params.put("vip", "2");
                params.put("page", "" + page);
                String secret = "secret";
                String sign = CreateSign.createSign(params, secret);
                HashMap<String, String> headers = new HashMap<>();
                headers.put("sign", sign);
                RetrofitHelper.getInstance(getActivity()).getServer()
                        .getFLGDFZhanKaiLData(params, headers)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new Observer<FenLeiGDZhanKaiBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(FenLeiGDZhanKaiBean fenLeiGDZhanKaiBean) {
                                // A reply with null data is taken as the end of the list:
                                // load-more is turned off and the end marker is shown. Otherwise
                                // each item is appended in the order the server gave it.
                                if (fenLeiGDZhanKaiBean.getData() != null) {
                                    for (FenLeiGDZhanKaiBean.DataBean item : fenLeiGDZhanKaiBean.getData()) {
                                        data.add(item);
                                    }
                                    allFenLeiAdapter.notifyDataSetChanged();
                                } else {
                                    binding.moreSmartRefreshLayout.setEnableLoadMore(false);
                                    binding.xian.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // This page was not loaded, so the next load-more asks for it again.
                                page--;
                            }

                            @Override
                            public void onComplete() {

                            }
                        });


                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the first page's subscription is stored, so only that request is cancelled here;
        // load-more requests are not tracked.
        disposable.dispose();
    }

    /**
     * A tap on a row opens DetailsActivity with that row's book id.
     */
    private class AllFenLeiAdapter extends RecyclerView.Adapter<AllFenLeiAdapter.ViewHolder> {

        List<FenLeiGDZhanKaiBean.DataBean> dataBeans;
        Context context;

        public AllFenLeiAdapter(List<FenLeiGDZhanKaiBean.DataBean> dataBeans, Context context) {
            this.dataBeans = dataBeans;
            this.context = context;
        }

        @NonNull
        @Override
        public AllFenLeiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.all_fenlei_g_d_item, parent, false);
            return new AllFenLeiAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AllFenLeiAdapter.ViewHolder holder, int position) {
            // Rows are recycled, so every field is set again on each bind, and the click listener
            // captures this position's item.
            FenLeiGDZhanKaiBean.DataBean dataBean = dataBeans.get(position);
            holder.book_name.setText(dataBean.getName());
            holder.zuozhe_name.setText(dataBean.getAuthor());
            holder.jianjie.setText(dataBean.getDesc());
            holder.tags_name.setText(dataBean.getKeyword());
            // Glide loads the cover asynchronously into the row's image view.
            Glide.with(context).load(dataBean.getPic()).into(holder.book_img);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    // The id is turned into a string by concatenation, so DetailsActivity gets it
                    // as a String extra named "bookid".
                    intent.putExtra("bookid", "" + dataBean.getBook_id());
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of throwing.
            return dataBeans == null ? 0 : dataBeans.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView book_img;
            TextView book_name, zuozhe_name, jianjie, tags_name;

            /**
             * Each row's views are found once, when the row is inflated, and reused on every bind.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                book_img = itemView.findViewById(R.id.all_fenlei_item_img);
                book_name = itemView.findViewById(R.id.all_fenlei_item_shuming);
                zuozhe_name = itemView.findViewById(R.id.all_fenlei_item_zuozhe);
                tags_name = itemView.findViewById(R.id.all_fenlei_item_tags);
                jianjie = itemView.findViewById(R.id.all_fenlei_item_jianjie);
            }
        }
    }
}
