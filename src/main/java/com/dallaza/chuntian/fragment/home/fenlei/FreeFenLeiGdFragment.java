/*
 * Lists the books of one category and loads more pages when the list is scrolled to its end.
 * initView reads "cate_id", and initData requests page 1 with that id and vip "1", signing the
 * parameters into a "sign" header. The first reply sets up the list, its adapter and a scroll
 * listener. When scrolling stops on the last row after a downward scroll, initSmart turns on
 * load-more in the refresh layout. Each load-more asks for the next page and appends its rows to
 * the same list the adapter reads; a page with null data turns load-more off and shows the end
 * marker. The page counter and the data list are shared by both request paths, so load-more only
 * works after the first reply has set data and allFenLeiAdapter.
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

public class FreeFenLeiGdFragment extends BaseFragment {

    private FragmentAllfenleiBinding binding;
    private AllFenLeiAdapter allFenLeiAdapter;
    /**
     * This is the list object the adapter was built with. Load-more appends to it in place, which
     * is how new rows reach the adapter.
     */
    private List<FenLeiGDZhanKaiBean.DataBean> data;
    private String cate_id;
    /**
     * Last page number requested. A new view starts again at 1, and a failed load-more lowers it
     * again.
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
        cate_id = getArguments().getString("cate_id");
        initData();
    }

    private void initData() {
        page = 1;
        HashMap<String, String> maps = new HashMap<>();
        maps.put("cate_id",cate_id);
        maps.put("vip","1");
        // Every value in the map is a string, so the page number is sent as a string.
        maps.put("page",""+page);
        // The sign is computed from this exact map, so any parameter added to maps later is sent
        // without having been given to createSign.
        String header_sign = CreateSign.createSign(maps,"secret");
        HashMap<String, String> header = new HashMap<>();
        header.put("sign",header_sign);
        RetrofitHelper.getInstance(getActivity()).getServer().getFLGDFZhanKaiLData(maps,header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<FenLeiGDZhanKaiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(FenLeiGDZhanKaiBean fenLeiGDZhanKaiBean) {
                        // The reply's list is used as it is and later grown by load-more; a new
                        // view replaces it.
                        data = fenLeiGDZhanKaiBean.getData();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        binding.allFenleiRecycle.setLayoutManager(linearLayoutManager);
                        allFenLeiAdapter = new AllFenLeiAdapter(data, getActivity());
                        binding.allFenleiRecycle.setAdapter(allFenLeiAdapter);

                        // One listener is added per first-page reply, and initData runs once per
                        // view, so each list gets a single listener.
                        binding.allFenleiRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            // Direction of the latest scroll step: true only when the last
                            // onScrolled had a dy above 0, that is, the content moved toward later
                            // rows.
                            boolean isSlidingToLast = false;

                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                if (dy > 0) {
                                    isSlidingToLast = true;
                                } else {
                                    isSlidingToLast = false;
                                }
                            }

                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                // The check runs only when scrolling comes to rest, not on every
                                // scroll frame.
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    // 滑动停止，检测是否滑动到底部
                                    if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount()-1 && isSlidingToLast) {
                                        // 此时页面已经滑动到底部
                                        initSmart();
                                    }else{
                                        // Example: with 20 rows, stopping with row 19 visible
                                        // after a downward scroll calls initSmart; stopping
                                        // anywhere else, or after an upward last step, hides the
                                        // end marker again.
                                        binding.xian.setVisibility(View.GONE);
                                    }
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
        // Pull-to-refresh stays off and only the bottom load-more gesture is used. This runs each
        // time the bottom is reached: it sets a new listener in place of the old one, turns
        // load-more back on, and the page counter carries on.
        binding.moreSmartRefreshLayout.setEnableRefresh(false);
        binding.moreSmartRefreshLayout.setEnableLoadMore(true);
        binding.moreSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // finishLoadMore(5000) asks the layout to leave the loading state after 5000 ms.
                // The plain finishLoadMore at the end of this method ends it as soon as the
                // request is sent, without waiting for the reply.
                refreshLayout.finishLoadMore(5000);
                // The counter is raised before the map is built, so the request carries the next
                // page, for example 2 right after the first page.
                page++;
                HashMap<String, String> maps = new HashMap<>();
                maps.put("cate_id",cate_id);
                maps.put("vip","1");
                maps.put("page",""+page);
                String sign = CreateSign.createSign(maps, "secret");
                HashMap<String, String> header = new HashMap<>();
                header.put("sign",sign);
                // Same endpoint and parameters as the first page; only the page number differs.
                RetrofitHelper.getInstance(getActivity()).getServer().getFLGDFZhanKaiLData(maps,header)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new Observer<FenLeiGDZhanKaiBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(FenLeiGDZhanKaiBean fenLeiGDZhanKaiBean) {
                                List<FenLeiGDZhanKaiBean.DataBean> pageData = fenLeiGDZhanKaiBean.getData();
                                // The rows are appended to data, the list allFenLeiAdapter holds,
                                // so notifyDataSetChanged redraws the list with the new rows at
                                // the end.
                                if (pageData!=null){
                                    for (FenLeiGDZhanKaiBean.DataBean item:pageData){
                                        data.add(item);
                                    }
                                    allFenLeiAdapter.notifyDataSetChanged();
                                }else{
                                    // A reply with null data counts as the end: load-more is
                                    // turned off and the end marker is shown, until a later stop
                                    // at the bottom calls initSmart and turns load-more on again.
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
    protected int getLayoutId() {
        return R.layout.fragment_allfenlei;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposable.dispose();
    }
    /**
     * Binds book rows. Each row shows the cover, name, author, description and keyword, and a tap
     * opens DetailsActivity for that book. The adapter keeps the list reference it is given, so
     * rows appended to data show up after notifyDataSetChanged.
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
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.all_fenlei_g_d_item, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            FenLeiGDZhanKaiBean.DataBean dataBean = dataBeans.get(position);
            holder.book_name.setText(dataBean.getName());
            holder.zuozhe_name.setText(dataBean.getAuthor());
            holder.jianjie.setText(dataBean.getDesc());
            holder.tags_name.setText(dataBean.getKeyword());
            // The cover loads with Glide's default caching, unlike the category pictures in
            // FLLieBiaoAdapter, which skip both caches.
            Glide.with(context).load(dataBean.getPic()).into(holder.book_img);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    // The book id is sent as a string under "bookid".
                    intent.putExtra("bookid",""+dataBean.getBook_id());
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows rather than a crash.
            return dataBeans == null ? 0 : dataBeans.size();
        }
        /**
         * Looks up the five views once per inflated row, so each bind only sets their contents.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{
            ImageView book_img;
            TextView book_name;
            TextView zuozhe_name;
            TextView tags_name;
            TextView jianjie;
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
