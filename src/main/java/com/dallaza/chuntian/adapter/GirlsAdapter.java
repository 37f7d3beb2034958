/*
 * Builds the home page as one RecyclerView row per section in data, where each section's secid
 * picks the row layout in getItemViewType and onCreateViewHolder. onBindViewHolder fills each row:
 * the banner row shows cover images and loads a ranking grid over the network through BangdanData,
 * and the section rows hand the shared data list to their own child adapters. Clicks on books and
 * on each row's two buttons go out through the GItemClick listener, which callers register with
 * setItemClick. setDataa writes new books into the matching section and redraws the whole list, so
 * data, context and itemClick are shared by every row and listener.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dallaza.chuntian.ClassificationActivity;
import com.dallaza.chuntian.DetailsActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.HomePagerInfo;
import com.dallaza.chuntian.bean.LianGengBean;
import com.dallaza.chuntian.util.CreateSign;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*首页分区列表适配器*/
public class GirlsAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, run Glide loads, start activities, show toasts and get the Retrofit
     * helper.
     */
    Context context;
    /**
     * Stays null until setItemClick runs. Every row listener checks it at click time, so clicks
     * made before registration do nothing.
     */
    GItemClick itemClick;
    /**
     * The section list is kept by reference. setDataa changes its items in place, getItemCount
     * reads its size, and every section row's child adapter receives this same list.
     */
    List<HomePagerInfo.DataBean> data;
    /**
     * Keeps the list most recently passed to setDataa. The same list is also stored as the books
     * of the matching section in data.
     */
    List<HomePagerInfo.DataBean.BookinfoBean> dataa;
    /**
     * Row view types. getItemViewType produces them from secid and onCreateViewHolder switches on
     * them, so the two methods must agree on all seven values.
     */
    private final int TYPE_BANNER = 1;
    private final int TYPE_RENQI = 2;
    private final int TYPE_XIHUAN = 3;
    private final int TYPE_DOUAI = 4;
    private final int TYPE_REXUE = 5;
    private final int TYPE_RUKENG = 6;
    private final int TYPE_LIKE = 7;

    /**
     * Both arguments are stored as given. A null list is allowed and yields zero rows.
     */
    public GirlsAdapter(Context context, List<HomePagerInfo.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the section id. For example, secid 16 gives TYPE_XIHUAN (3),
        // and secid 20 or any id outside 14 to 19 falls through to TYPE_LIKE (7).
        int secid = data.get(position).getSecid();
        if (secid == 14) {
            return TYPE_BANNER;
        } else if (secid == 15) {
            return TYPE_RENQI;
        } else if (secid == 16) {
            return TYPE_XIHUAN;
        } else if (secid == 17) {
            return TYPE_DOUAI;
        } else if (secid == 18) {
            return TYPE_REXUE;
        } else if (secid == 19) {
            return TYPE_RUKENG;
        } else {
            return TYPE_LIKE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own layout with attachToRoot false, because the RecyclerView
        // attaches the row itself.
        switch (viewType) {
            case TYPE_BANNER:
                return new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.boys_banner, parent, false));
            case TYPE_RENQI:
                return new RenQiViewHolder(LayoutInflater.from(context).inflate(R.layout.boys_renqi, parent, false));
            case TYPE_XIHUAN:
                return new XiHuanViewHolder(LayoutInflater.from(context).inflate(R.layout.boys_xihuan, parent, false));
            case TYPE_DOUAI:
                return new DouAiViewHolder(LayoutInflater.from(context).inflate(R.layout.boys_douai, parent, false));
            case TYPE_REXUE:
                return new ReXueViewHolder(LayoutInflater.from(context).inflate(R.layout.boys_rexue, parent, false));
            case TYPE_RUKENG:
                return new RuKengViewHolder(LayoutInflater.from(context).inflate(R.layout.boys_rukeng, parent, false));
            case TYPE_LIKE:
                return new LikeViewHolder(LayoutInflater.from(context).inflate(R.layout.like_item, parent, false));
        }
        // Reached only for a viewType outside 1 to 7, which getItemViewType never returns.
        return null;
    }


    /*替换指定分区的书籍数据*/
    public void setDataa(List<HomePagerInfo.DataBean.BookinfoBean> dataa, int secId) {
        // The books are not copied. Later edits to this list show up in the section that receives
        // it.
        this.dataa = dataa;
        // Every section whose secid matches receives the same list. If none match, data is left as
        // it was but the list is still redrawn.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getSecid() == secId) {
                data.get(i).setBookinfo(dataa);
            }
        }
        // A full refresh rebinds every row. That rebuilds each child adapter and sends the banner
        // row's ranking request again, back on its 推荐 tab.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row type is worked out again from the section id rather than taken from the holder.
        int itemViewType = getItemViewType(position);
        // This section's books. The banner branch builds its image list from them and its click
        // listener reads them later by page index.
        List<HomePagerInfo.DataBean.BookinfoBean> dataBeans = data.get(position).getBookinfo();
        // Corners rounded by 20 pixels, applied only to the single cover in the RENQI row.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        switch (itemViewType) {
            case TYPE_BANNER:
                /*BannerViewHolder*/
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                // The image URLs follow book order, so banner page i matches dataBeans index i,
                // and the click listener depends on that match.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < dataBeans.size(); i++) {
                    list.add(dataBeans.get(i).getPic());
                }
                bannerViewHolder.banner.setImages(list)
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                // A failed or empty image load shows the fengmian drawable
                                // instead.
                                Glide.with(context).load(path).error(R.drawable.fengmian).into(imageView);
                            }
                        })
                        .start();
                /*轮播图点击事件*/
                bannerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The position here is the banner page index, which hides the adapter
                        // position. It selects the book whose id opens the details screen.
                        Intent intent = new Intent(context, DetailsActivity.class);
                        // Concatenating with the empty string turns the book id into text, which
                        // is sent under the key "bookid".
                        intent.putExtra("bookid", "" + dataBeans.get(position).getBookid());
                        context.startActivity(intent);
                    }
                });
                /*分类；完整榜单点击事件*/
                bannerViewHolder.wanzheng_bangdan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ClassificationActivity.class));
                    }
                });
                /*榜单部分，默认加载类型12*/
                bannerViewHolder.tuijian.setBackgroundResource(R.drawable.boys_title_kuang);
                bannerViewHolder.wanben.setBackgroundResource(0);
                bannerViewHolder.dashang.setBackgroundResource(0);
                bannerViewHolder.renqi.setBackgroundResource(0);
                // Loads the default ranking type "12" into the banner row's inner grid.
                BangdanData("12", bannerViewHolder.recycle);
                // Each of the four tabs highlights itself, clears the other three and requests its
                // own type string: tuijian "12", wanben "15", dashang "6", renqi "9". Every bind
                // replaces these listeners.
                bannerViewHolder.tuijian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bannerViewHolder.tuijian.setBackgroundResource(R.drawable.boys_title_kuang);
                        bannerViewHolder.wanben.setBackgroundResource(0);
                        bannerViewHolder.dashang.setBackgroundResource(0);
                        bannerViewHolder.renqi.setBackgroundResource(0);
                        BangdanData("12", bannerViewHolder.recycle);
                    }
                });
                bannerViewHolder.wanben.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bannerViewHolder.tuijian.setBackgroundResource(0);
                        bannerViewHolder.wanben.setBackgroundResource(R.drawable.boys_title_kuang);
                        bannerViewHolder.dashang.setBackgroundResource(0);
                        bannerViewHolder.renqi.setBackgroundResource(0);
                        BangdanData("15", bannerViewHolder.recycle);
                    }
                });
                bannerViewHolder.dashang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bannerViewHolder.tuijian.setBackgroundResource(0);
                        bannerViewHolder.wanben.setBackgroundResource(0);
                        bannerViewHolder.dashang.setBackgroundResource(R.drawable.boys_title_kuang);
                        bannerViewHolder.renqi.setBackgroundResource(0);
                        BangdanData("6", bannerViewHolder.recycle);
                    }
                });
                bannerViewHolder.renqi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bannerViewHolder.tuijian.setBackgroundResource(0);
                        bannerViewHolder.wanben.setBackgroundResource(0);
                        bannerViewHolder.dashang.setBackgroundResource(0);
                        bannerViewHolder.renqi.setBackgroundResource(R.drawable.boys_title_kuang);
                        BangdanData("9", bannerViewHolder.recycle);
                    }
                });
                break;
            case TYPE_RENQI:
                /*RenQiViewHolder*/
                RenQiViewHolder renQiHolder = (RenQiViewHolder) holder;
                // Each pass writes into the same views. After the loop they show the last book,
                // and the click listener left in place is the one for that last index. The title
                // is read from index 1 of data, so the list must hold at least two sections.
                if (data.get(position).getSecid() == 15) {
                    for (int i = 0; i < data.get(position).getBookinfo().size(); i++) {
                        renQiHolder.boys_title.setText(data.get(1).getSectitle());
                        renQiHolder.book_name.setText(data.get(position).getBookinfo().get(i).getBookname());
                        renQiHolder.book_zuuozhe.setText(data.get(position).getBookinfo().get(i).getAuthor());
                        renQiHolder.book_jianjie.setText(data.get(position).getBookinfo().get(i).getBriefintro());
                        renQiHolder.book_tags.setText(data.get(position).getBookinfo().get(i).getTags());
                        Glide.with(context).load(data.get(position).getBookinfo().get(i).getPic()).error(R.drawable.fengmian).apply(requestOptions).into(renQiHolder.book_img);
                        // An effectively final copy of the loop index, so the anonymous listener
                        // can capture it.
                        int finalI = i;
                        renQiHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClick != null) {
                                    // Passes the book's numeric id to the listener. The id is
                                    // looked up in data at click time, not at bind time.
                                    itemClick.GItemClick(data.get(position).getBookinfo().get(finalI).getBookid());
                                }
                            }
                        });
                    }
                }
                /*女神最爱*/
                renQiHolder.renqi_recycle.setLayoutManager(new GridLayoutManager(context, 3));
                NvshenZuiAiAdapter nvshenZuiAiAdapter = new NvshenZuiAiAdapter(data, context);
                renQiHolder.renqi_recycle.setAdapter(nvshenZuiAiAdapter);
                // The more button passes this row's secid to GButbClick. The adapter itself does
                // nothing more.
                renQiHolder.but_gengduo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.GButbClick(data.get(position).getSecid());
                        }
                    }
                });
                // The swap button passes the secid to GButaClick and then refreshes only this
                // row's child adapter.
                renQiHolder.but_huan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.GButaClick(data.get(position).getSecid());
                            // Runs right after the callback returns, so new books appear here only
                            // if they are already in data by then. A later setDataa call redraws
                            // every row anyway.
                            nvshenZuiAiAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case TYPE_XIHUAN:
                /*XiHuanViewHolder*/
                XiHuanViewHolder xiHuanHolder = (XiHuanViewHolder) holder;
                // The title comes from the section at index 2 of data, and the books appear in a
                // vertical list.
                if (data.get(position).getSecid() == 16) {
                    xiHuanHolder.boys_title.setText(data.get(2).getSectitle());
                }
                xiHuanHolder.xihuan_recycle.setLayoutManager(new LinearLayoutManager(context));
                // Like the other section rows, this child adapter is built again on every bind,
                // and the button listeners below capture the new instance.
                MeiZiAdapter meiZiAdapter = new MeiZiAdapter(data, context);
                xiHuanHolder.xihuan_recycle.setAdapter(meiZiAdapter);
                xiHuanHolder.but_gengduo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.GButbClick(data.get(position).getSecid());
                        }
                    }
                });
                xiHuanHolder.but_huan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.GButaClick(data.get(position).getSecid());
                            meiZiAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case TYPE_DOUAI:
                /*DouAiViewHolder*/
                DouAiViewHolder douAiHolder = (DouAiViewHolder) holder;
                // The title comes from the section at index 3. The books appear in a three-column
                // grid.
                if (data.get(position).getSecid() == 17) {
                    douAiHolder.boys_title.setText(data.get(3).getSectitle());
                }
                douAiHolder.douai_recycle.setLayoutManager(new GridLayoutManager(context, 3));
                NvKouAdapter nvKouAdapter = new NvKouAdapter(data, context);
                douAiHolder.douai_recycle.setAdapter(nvKouAdapter);
                douAiHolder.but_gengduo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.GButbClick(data.get(position).getSecid());
                        }
                    }
                });
                douAiHolder.but_huan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.GButaClick(data.get(position).getSecid());
                            nvKouAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case TYPE_REXUE:
                /*ReXueViewHolder*/
                ReXueViewHolder reXueHolder = (ReXueViewHolder) holder;
                // The title comes from the section at index 4. The books appear in a vertical
                // list.
                if (data.get(position).getSecid() == 18) {
                    reXueHolder.boys_title.setText(data.get(4).getSectitle());
                }
                reXueHolder.rexue_recycle.setLayoutManager(new LinearLayoutManager(context));
                PianPianAdapter pianPianAdapter = new PianPianAdapter(data, context);
                reXueHolder.rexue_recycle.setAdapter(pianPianAdapter);
                reXueHolder.but_gengduo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.GButbClick(data.get(position).getSecid());
                        }
                    }
                });
                reXueHolder.but_huan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.GButaClick(data.get(position).getSecid());
                            pianPianAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case TYPE_RUKENG:
                /*RuKengViewHolder*/
                RuKengViewHolder ruKengHolder = (RuKengViewHolder) holder;
                // Unlike the other section rows, this title is read from the row's own position.
                if (data.get(position).getSecid() == 19) {
                    ruKengHolder.boys_title.setText(data.get(position).getSectitle());
                }
                ruKengHolder.rukeng_recycle.setLayoutManager(new LinearLayoutManager(context));
                ChaoRenAdapter chaoRenAdapter = new ChaoRenAdapter(data, context);
                ruKengHolder.rukeng_recycle.setAdapter(chaoRenAdapter);
                ruKengHolder.but_gengduo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.GButbClick(data.get(position).getSecid());
                        }
                    }
                });
                ruKengHolder.but_huan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.GButaClick(data.get(position).getSecid());
                            chaoRenAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case TYPE_LIKE:
                /*LikeViewHolder*/
                LikeViewHolder likeViewHolder = (LikeViewHolder) holder;
                // Only secid 20 fills the list. Any other id that fell back to TYPE_LIKE sets
                // nothing, so a new holder's list stays empty and a recycled one keeps its earlier
                // adapter.
                if (data.get(position).getSecid() == 20) {
                    List<HomePagerInfo.DataBean.BookinfoBean> bookinfo = data.get(position).getBookinfo();
                    likeViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // Unlike the section rows, this adapter receives only this section's books.
                    likeViewHolder.recyclerView.setAdapter(new BookLikeAdapter(bookinfo, context));
                }
                break;
        }
    }

    /**
     * Requests one ranking list and shows it in the given grid. The request runs on the io
     * scheduler and results come back on the main thread, which lets onNext and onError touch
     * views and show toasts.
     */
    private void BangdanData(String type, RecyclerView recyclerView) {
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("userid", "0");
        stringMap.put("type", type);
        // The signature covers exactly the keys in stringMap. Any new request parameter must be
        // added before this line, or it will be sent without being signed.
        String sign = CreateSign.createSign(stringMap, "secret");
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("sign", sign);
        // The parameters and the signature go to getLianGengData as two separate maps.
        RetrofitHelper.getInstance(context).getServer().getLianGengData(stringMap, signMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<LianGengBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull LianGengBean lianGengBean) {
                        List<LianGengBean.DataBean> data = lianGengBean.getData();
                        // If data is null, or the request fails (onError only says so), the grid
                        // keeps its previous adapter. Quick tab switches can finish out of order, and
                        // the last response to arrive fills the grid.
                        if (data != null) {
                            // Nested scrolling is off so the inner grid moves with the outer list.
                            // Each response installs a new two-column grid and a new adapter.
                            recyclerView.setNestedScrollingEnabled(false);
                            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                            recyclerView.setAdapter(new BoyListAdapter(context, data));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Runs on the main thread because of observeOn. The grid keeps whatever it
                        // showed before.
                        Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null section list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    /*设置点击事件*/
    public void setItemClick(GItemClick itemClick) {
        // Replacing the listener takes effect at the next click without a rebind, because every
        // handler reads this field when clicked.
        this.itemClick = itemClick;
    }

    /*点击回调接口*/
    public interface GItemClick {
        /**
         * Receives the numeric book id of the cover clicked in the RENQI row.
         */
        void GItemClick(int type);

        /**
         * Receives the secid of the row whose swap button was clicked. The adapter refreshes that
         * row's child list after this returns.
         */
        void GButaClick(int type);

        /**
         * Receives the secid of the row whose more button was clicked.
         */
        void GButbClick(int type);
    }

    /*猜你喜欢*/
    private class LikeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public LikeViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once, when the holder is created, and reused on every bind.
            recyclerView = itemView.findViewById(R.id.like_recycle);
        }
    }

    /*入坑分区*/
    private class RuKengViewHolder extends RecyclerView.ViewHolder {
        TextView boys_title, but_huan, but_gengduo;
        RecyclerView rukeng_recycle;

        /**
         * Finds the title, the list and the two buttons in the boys_rukeng layout.
         */
        public RuKengViewHolder(@NonNull View itemView) {
            super(itemView);
            boys_title = itemView.findViewById(R.id.boys_title_rukeng);
            rukeng_recycle = itemView.findViewById(R.id.boys_rukeng_recycle);
            but_huan = itemView.findViewById(R.id.boys_rukeng_huanyipi);
            but_gengduo = itemView.findViewById(R.id.boys_rukeng_gengduo);
        }
    }

    /*热血分区*/
    private class ReXueViewHolder extends RecyclerView.ViewHolder {
        TextView boys_title, but_huan, but_gengduo;
        RecyclerView rexue_recycle;
        TextView gengduo;

        /**
         * Finds the title, the list and the two buttons in the boys_rexue layout.
         */
        public ReXueViewHolder(@NonNull View itemView) {
            super(itemView);
            boys_title = itemView.findViewById(R.id.boys_title_rexue);
            rexue_recycle = itemView.findViewById(R.id.boys_rexue_recycle);
            but_huan = itemView.findViewById(R.id.boys_rexue_huanyipi);
            but_gengduo = itemView.findViewById(R.id.boys_rexue_gengduo);
        }
    }

    /*都爱分区*/
    private class DouAiViewHolder extends RecyclerView.ViewHolder {
        TextView boys_title, but_huan, but_gengduo;
        RecyclerView douai_recycle;

        /**
         * Finds the title, the grid and the two buttons in the boys_douai layout.
         */
        public DouAiViewHolder(@NonNull View itemView) {
            super(itemView);
            boys_title = itemView.findViewById(R.id.boys_title_douai);
            douai_recycle = itemView.findViewById(R.id.boys_douai_recycle);
            but_huan = itemView.findViewById(R.id.boys_douai_huanyipi);
            but_gengduo = itemView.findViewById(R.id.boys_douai_gengduo);
        }
    }

    /*喜欢分区*/
    private class XiHuanViewHolder extends RecyclerView.ViewHolder {
        TextView boys_title, but_huan, but_gengduo;
        RecyclerView xihuan_recycle;

        /**
         * Finds the title, the list and the two buttons in the boys_xihuan layout.
         */
        public XiHuanViewHolder(@NonNull View itemView) {
            super(itemView);
            boys_title = itemView.findViewById(R.id.boys_title_xihuan);
            xihuan_recycle = itemView.findViewById(R.id.boys_xihuan_recycle);
            but_huan = itemView.findViewById(R.id.boys_xihuan_huanyipi);
            but_gengduo = itemView.findViewById(R.id.boys_xihuan_gengduo);
        }
    }

    /*人气分区*/
    private class RenQiViewHolder extends RecyclerView.ViewHolder {
        ImageView book_img;
        TextView boys_title, book_name, book_zuuozhe, book_jianjie, book_tags, but_huan, but_gengduo;
        RecyclerView renqi_recycle;

        /**
         * Finds the featured book's text and cover views, the grid and the two buttons in the
         * boys_renqi layout.
         */
        public RenQiViewHolder(@NonNull View itemView) {
            super(itemView);
            boys_title = itemView.findViewById(R.id.boys_title_renqi);
            book_name = itemView.findViewById(R.id.book_name_renqi);
            book_zuuozhe = itemView.findViewById(R.id.zuozhe_name_renqi);
            book_jianjie = itemView.findViewById(R.id.briefintro_renqi);
            book_tags = itemView.findViewById(R.id.tags_renqi);
            book_img = itemView.findViewById(R.id.image_renqi);
            renqi_recycle = itemView.findViewById(R.id.boys_renqi_recycle);
            but_huan = itemView.findViewById(R.id.boys_renqi_huanyipi);
            but_gengduo = itemView.findViewById(R.id.boys_renqi_gengduo);
        }
    }

    /*轮播图*/
    private class BannerViewHolder extends RecyclerView.ViewHolder {
        Banner banner;
        ConstraintLayout wanzheng_bangdan;
        RecyclerView recycle;
        TextView tuijian, wanben, dashang, renqi;

        /**
         * Finds the banner, the full ranking link, the ranking grid and the four tab labels that
         * BangdanData and the tab listeners use.
         */
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            wanzheng_bangdan = itemView.findViewById(R.id.boys_wanzheng);
            recycle = itemView.findViewById(R.id.boys_recycle);
            tuijian = itemView.findViewById(R.id.boys_title_recommend);
            wanben = itemView.findViewById(R.id.boys_title_endbook);
            dashang = itemView.findViewById(R.id.boys_title_reward);
            renqi = itemView.findViewById(R.id.boys_title_popularity);
        }
    }
}
