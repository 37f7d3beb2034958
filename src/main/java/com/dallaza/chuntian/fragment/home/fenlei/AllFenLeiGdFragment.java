/*
 * Shows a paged list of books for the category named by the "cate_id" argument. initData loads
 * page 1, builds the adapter over the returned list, and adds a scroll listener. When the list
 * comes to rest at its last row after a downward scroll, initSmart turns on load-more. Each
 * load-more requests the next page and appends its items to the same `data` list the adapter
 * reads. A null page turns load-more off and shows `xian`. Tapping a row opens DetailsActivity
 * with that book's id.
 */
package com.dallaza.chuntian.fragment.home.fenlei;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class AllFenLeiGdFragment extends BaseFragment {
    private FragmentAllfenleiBinding binding;
    /**
     * Read from the arguments in initView and sent with every page request.
     */
    private String cate_id;
    /**
     * 1-based page number. A new view starts again at page 1. It is increased before each load-more
     * request, so the first load-more asks for page 2, and lowered again when that request fails.
     */
    private int page=1;
    /**
     * The adapter holds this same list object, so load-more adds rows by appending here and then
     * notifying the adapter.
     */
    private List<FenLeiGDZhanKaiBean.DataBean> data;
    private AllFenLeiAdapter allFenLeiAdapter;
    /** The first page's request, disposed with the view so a late reply touches no closed page. */
    private Disposable disposable;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allfenlei;
    }

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        binding = FragmentAllfenleiBinding.bind(view);
    }

    @Override
    protected void initView() {
        super.initView();
        // Requires arguments with a "cate_id" entry; getArguments() is dereferenced directly.
        cate_id = getArguments().getString("cate_id");
        initData();

    }

    private void initData() {
        // Reset so that the first request always asks for page 1, even if `page` was changed
        // before.
        page=1;
        HashMap map=new HashMap();
        map.put("cate_id",cate_id);
        map.put("vip","0");
        map.put("page",""+page);
        // The sign is computed over cate_id, vip and page, so it differs for every page number.
        String s = CreateSign.createSign(map, "secret");
        HashMap<String, String> heards = new HashMap<>();
        heards.put("sign",s);
        RetrofitHelper.getInstance(getActivity()).getServer().getFLGDFZhanKaiLData(map,heards).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<FenLeiGDZhanKaiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(FenLeiGDZhanKaiBean fenLeiGDZhanKaiBean) {
                        // Keeps the reply's list as the shared list that later pages are added to.
                        data = fenLeiGDZhanKaiBean.getData();
                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        binding.allFenleiRecycle.setLayoutManager(linearLayoutManager);
                        // The adapter is given `data` itself, not a copy, which is what lets
                        // appended pages appear.
                        allFenLeiAdapter = new AllFenLeiAdapter(data, getActivity());
                        binding.allFenleiRecycle.setAdapter(allFenLeiAdapter);
                        allFenLeiAdapter.notifyDataSetChanged();

                        binding.allFenleiRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            // Direction of the most recent scroll step, set from dy in onScrolled
                            // and read when scrolling stops.
                            boolean isSlidingToLast=false;
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                // 当不滚动时
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    // 获取最后一个可见的item位置
                                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                                    // Example: with 20 rows, when the last visible position is 19
                                    // and the last step moved down, initSmart runs; otherwise
                                    // `xian` is hidden.
                                    int itemCount = linearLayoutManager.getItemCount();
                                    // 判断是否滑动到了最后一个条目 同时是向下滑动
                                    if (lastItemPosition == (itemCount - 1) && isSlidingToLast) {
                                        // 加载更多
                                        initSmart();

                                    }else {
                                        // Hidden whenever the stop is not at the end after a
                                        // downward scroll, including upward scrolls after loading
                                        // has ended.
                                        binding.xian.setVisibility(View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                if (dy > 0) {
                                    // 大于0表示，正在向下滚动
                                    isSlidingToLast =true;
                                } else {
                                    // 小于等于0 表示停止或向上滚动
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
        // Pull-to-refresh stays off; only the load-more gesture is used.
        binding.moreSmartRefreshLayout.setEnableRefresh(false);
        binding.moreSmartRefreshLayout.setEnableLoadMore(true);
        // The listener is installed each time the end is reached, and it reads `page`, `cate_id`
        // and `data` from the fragment.
        binding.moreSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            private HashMap<String,String> hashMapm;
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(5000);
                // Advanced before the request, so the first load-more asks for page 2, then page
                // 3, and so on.
                page++;
                hashMapm=new HashMap();
                hashMapm.put("cate_id",cate_id);
                hashMapm.put("vip","0");
                hashMapm.put("page",""+page);
                // The map is re-signed with the new page value before it is sent.
                String s = CreateSign.createSign(hashMapm, "secret");
                HashMap<String, String> heards = new HashMap<>();
                heards.put("sign",s);
                RetrofitHelper.getInstance(getActivity()).getServer().getFLGDFZhanKaiLData(hashMapm,heards).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new Observer<FenLeiGDZhanKaiBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(FenLeiGDZhanKaiBean fenLeiGDZhanKaiBean) {
                                // A null list means there are no more pages. An empty but non-null
                                // list appends nothing and leaves load-more on.
                                if (fenLeiGDZhanKaiBean.getData()!=null){
                                    for(FenLeiGDZhanKaiBean.DataBean dataBean : fenLeiGDZhanKaiBean.getData()){
                                        // Adds to the list the adapter shares, so
                                        // notifyDataSetChanged then shows the new rows after the
                                        // old ones.
                                        data.add(dataBean);
                                    }
                                    allFenLeiAdapter.notifyDataSetChanged();
                                }else {
                                    // Stops further load-more and shows `xian` as the end marker.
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
                // Ends the load-more state as soon as the request has been started, without
                // waiting for its reply.
                refreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the first-page request is stored in `disposable`; the load-more requests are not
        // kept.
        disposable.dispose();
    }

    /**
     * Binds one book per row from `dataBeans` and opens its detail page on tap.
     */
    private class AllFenLeiAdapter extends RecyclerView.Adapter<AllFenLeiAdapter.ViewHolder>{
        List<FenLeiGDZhanKaiBean.DataBean> dataBeans;
        Context context;

        /**
         * Stores the list reference, so appends made through the fragment's `data` show up here.
         */
        public AllFenLeiAdapter(List<FenLeiGDZhanKaiBean.DataBean> dataBeans, Context context) {
            this.dataBeans = dataBeans;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.all_fenlei_g_d_item, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // `final` so that the click listener below can capture this row's book.
            final FenLeiGDZhanKaiBean.DataBean dataBean = dataBeans.get(position);
            holder.book_name.setText(dataBean.getName());
            holder.zuozhe_name.setText(dataBean.getAuthor());
            holder.jianjie.setText(dataBean.getDesc());
            holder.tags_name.setText(dataBean.getKeyword());
            // Loads the cover from the book's pic URL and shows the fengmian drawable if loading
            // fails.
            Glide.with(context).load(dataBean.getPic()).error(R.drawable.fengmian).into(holder.book_img);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,DetailsActivity.class);
                    // The book id is sent as a String extra under "bookid", turned into text by
                    // the "" prefix.
                    intent.putExtra("bookid",""+dataBean.getBook_id());
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows instead of throwing.
            return dataBeans==null?0:dataBeans.size();
        }
        /**
         * Holds each row's views, looked up once when the row is inflated.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
            ImageView book_img;
            TextView book_name,zuozhe_name,tags_name,jianjie;
            public ViewHolder(View itemView) {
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
