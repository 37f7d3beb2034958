/*
 * Builds a channel's home page as a vertical list in which each HomePagerInfo.DataBean row becomes
 * one section, chosen by the row's secid. Secid 8 is the banner row, 9 to 13 are book sections,
 * and every other secid uses the like layout. Section rows set a header, then give the whole
 * shared data list to a child adapter in a nested RecyclerView. Their two buttons report the row's
 * secid through the BItemClick callback set by the host, which can push new books back through
 * setDataa. The banner row also holds a ranking board with four tabs; each tab sends a Retrofit
 * request on the io scheduler and, on the main thread, installs a two-column grid adapter.
 */
package com.dallaza.chuntian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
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

/*
* 男频道适配器
* */
public class BoysAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate layouts, load images with Glide, start activities and show toasts, so it
     * must stay valid while rows are bound.
     */
    Context context;
    /**
     * One element per row, kept by reference. setDataa changes it in place, and the section child
     * adapters receive this same list, so they see those changes too.
     */
    List<HomePagerInfo.DataBean> data;
    /**
     * Holds the last batch passed to setDataa.
     */
    List<HomePagerInfo.DataBean.BookinfoBean> dataa;
    /**
     * View type ids; getItemViewType maps secids to them and onCreateViewHolder switches on them,
     * so they only need to be distinct.
     */
    private final int TYPE_BANNER = 1;
    private final int TYPE_RENQI = 2;
    private final int TYPE_XIHUAN = 3;
    private final int TYPE_DOUAI = 4;
    private final int TYPE_REXUE = 5;
    private final int TYPE_RUKENG = 6;
    private final int TYPE_LIKE = 7;

    /**
     * The list is kept as given, not copied; null data is allowed and gives an item count of zero.
     */
    public BoysAdapter(Context context, List<HomePagerInfo.DataBean> data) {
        this.context = context;
        this.data = data;
    }
    //刷新当前局部数据
    public void setDataa(List<HomePagerInfo.DataBean.BookinfoBean> dataa,int secid){
        // Every row whose secid matches gets the new books; duplicates all get them, and when none
        // match only the full refresh below happens. Example: setDataa(books, 10) replaces the
        // books of the 喜欢 row.
        this.dataa=dataa;
        for (int j = 0; j < data.size(); j++) {
            if (data.get(j).getSecid()==secid){
                data.get(j).setBookinfo(dataa);
            }
        }
        // A full refresh rebinds every row. That creates new child adapters and sends the list
        // request for the banner row again, back on its 推荐 tab.
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // The chain below always assigns a value, so the -1 start value is never returned.
        int itemViewType=-1;
        // Example: secid 8 gives 1 (banner), 12 gives 5 (热血), and 14 or any other unlisted secid,
        // such as 20, gives 7.
        int secid = data.get(position).getSecid();
        if (secid==8){
            itemViewType=TYPE_BANNER;
        }else if (secid==9){
            itemViewType=TYPE_RENQI;
        }else if (secid==10){
            itemViewType=TYPE_XIHUAN;
        }else if (secid==11){
            itemViewType=TYPE_DOUAI;
        }else if (secid==12){
            itemViewType=TYPE_REXUE;
        }else if (secid==13){
            itemViewType=TYPE_RUKENG;
        } else{
            // onBindViewHolder fills this layout only when secid is 14, so rows with other
            // unlisted secids are inflated but get no adapter from this code.
            itemViewType=TYPE_LIKE;
        }
        return itemViewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder=null;
        // Each case inflates against parent without attaching (false), because RecyclerView
        // attaches the view itself.
        switch (viewType) {
            case TYPE_BANNER:
                view = LayoutInflater.from(context).inflate(R.layout.boys_banner, parent, false);
                return new BannerViewHolder(view);
            case TYPE_RENQI:
                view = LayoutInflater.from(context).inflate(R.layout.boys_renqi, parent, false);
                return new RenQiViewHolder(view);
            case TYPE_XIHUAN:
                view = LayoutInflater.from(context).inflate(R.layout.boys_xihuan, parent, false);
                return new XiHuanViewHolder(view);
            case TYPE_DOUAI:
                view = LayoutInflater.from(context).inflate(R.layout.boys_douai, parent, false);
                return new DouAiViewHolder(view);
            case TYPE_REXUE:
                view = LayoutInflater.from(context).inflate(R.layout.boys_rexue, parent, false);
                return new ReXueViewHolder(view);

            case TYPE_RUKENG:
                view = LayoutInflater.from(context).inflate(R.layout.boys_rukeng, parent, false);
                return new RuKengViewHolder(view);
            case TYPE_LIKE:
                view = LayoutInflater.from(context).inflate(R.layout.like_item, parent, false);
                return new LikeViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The books of this row; the banner case uses them both for images and for the book id on
        // click.
        List<HomePagerInfo.DataBean.BookinfoBean> dataBeans = data.get(position).getBookinfo();//每个模块图书的信息
        //人气模块封面圆角
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        // Recomputed from the same secid mapping used at creation, so the holder casts in each
        // case match the inflated holder type.
        int itemViewType = getItemViewType(position);
        switch (itemViewType){
            case TYPE_BANNER:
                //轮播图
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                //图片集合
                ArrayList<String> list = new ArrayList<>();
                // Images are added in the same order as dataBeans, so the banner position given on
                // click indexes dataBeans directly.
                for (int i = 0; i < dataBeans.size(); i++) {
                    list.add(dataBeans.get(i).getPic());
                }
                //实现圆角显示
                bannerViewHolder.banner.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // Rounds the outline with an 8f radius over the view's current size;
                        // setClipToOutline below is what makes the banner content follow it.
                        outline.setRoundRect(0,0,view.getWidth(),view.getHeight(),8f);
                    }
                });
                bannerViewHolder.banner.setClipToOutline(true);
                //图片加载
                bannerViewHolder.banner.setImages(list).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Shows the fengmian drawable when a cover fails to load.
                        Glide.with(context).load(path).error(R.drawable.fengmian).into(imageView);
                    }
                }).start();
                //监听
                bannerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        //轮播图点击跳转详情
                        Intent intent = new Intent(context, DetailsActivity.class);
                        // The book id is turned into a String by concatenation before it is put
                        // under the "bookid" extra.
                        intent.putExtra("bookid",dataBeans.get(position).getBookid()+"");
                        context.startActivity(intent);
                    }
                });
                //点击此处跳转分类详情
                bannerViewHolder.wanzheng_bangdan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ClassificationActivity.class));
                    }
                });
                //初始加载状态--------------------------
                bannerViewHolder.tuijian.setBackgroundResource(R.drawable.boys_title_kuang);
                bannerViewHolder.wanben.setBackgroundResource(0);
                bannerViewHolder.dashang.setBackgroundResource(0);
                bannerViewHolder.renqi.setBackgroundResource(0);
                // The request is asynchronous; the grid in recycle is replaced only when a
                // response with data arrives.
                BangdanData("12",bannerViewHolder.recycle);
                //完整榜单按钮推荐榜单
                bannerViewHolder.tuijian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bannerViewHolder.tuijian.setBackgroundResource(R.drawable.boys_title_kuang);
                        bannerViewHolder.wanben.setBackgroundResource(0);
                        bannerViewHolder.dashang.setBackgroundResource(0);
                        bannerViewHolder.renqi.setBackgroundResource(0);
                        BangdanData("12",bannerViewHolder.recycle);
                    }
                });
                //完结榜
                bannerViewHolder.wanben.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bannerViewHolder.tuijian.setBackgroundResource(0);
                        bannerViewHolder.wanben.setBackgroundResource(R.drawable.boys_title_kuang);
                        bannerViewHolder.dashang.setBackgroundResource(0);
                        bannerViewHolder.renqi.setBackgroundResource(0);
                        // The 完结榜 tab requests type "15" into the same RecyclerView, replacing the
                        // current grid.
                        BangdanData("15",bannerViewHolder.recycle);
                    }
                });
                //打赏榜
                bannerViewHolder.dashang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bannerViewHolder.tuijian.setBackgroundResource(0);
                        bannerViewHolder.wanben.setBackgroundResource(0);
                        bannerViewHolder.dashang.setBackgroundResource(R.drawable.boys_title_kuang);
                        bannerViewHolder.renqi.setBackgroundResource(0);
                        // The 打赏榜 tab requests type "6".
                        BangdanData("6",bannerViewHolder.recycle);
                    }
                });
                //人气榜
                bannerViewHolder.renqi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bannerViewHolder.tuijian.setBackgroundResource(0);
                        bannerViewHolder.wanben.setBackgroundResource(0);
                        bannerViewHolder.dashang.setBackgroundResource(0);
                        bannerViewHolder.renqi.setBackgroundResource(R.drawable.boys_title_kuang);
                        // The 人气榜 tab requests type "9".
                        BangdanData("9",bannerViewHolder.recycle);
                    }
                });
                break;
            //人气
            case TYPE_RENQI:
                RenQiViewHolder renQiHolder = (RenQiViewHolder) holder;
                // Checks the row's own secid again before filling the single large book header.
                int secid = data.get(position).getSecid();//获取当前模块的id
                if (secid==9){
                    // Each pass writes into the same views and replaces the click listener, so the
                    // header ends up showing, and on click opening, the last book of the row. With
                    // an empty list the views keep what the recycled holder last showed.
                    for (int i = 0; i < data.get(position).getBookinfo().size(); i++) {
                        renQiHolder.boys_title.setText(data.get(1).getSectitle());
                        renQiHolder.book_name.setText(data.get(position).getBookinfo().get(i).getBookname());
                        renQiHolder.book_zuuozhe.setText(data.get(position).getBookinfo().get(i).getAuthor());
                        renQiHolder.book_jianjie.setText(data.get(position).getBookinfo().get(i).getBriefintro());
                        // Tags are written only when non-null, so a recycled holder keeps its
                        // previous tags text when a book has none.
                        if(data.get(position).getBookinfo().get(i).getTags()!=null){
                            renQiHolder.book_tags.setText(data.get(position).getBookinfo().get(i).getTags());
                        }

                        Glide.with(context).load(data.get(position).getBookinfo().get(i).getPic()).error(R.drawable.fengmian).apply(options).into(renQiHolder.book_img);
                        // The anonymous listener needs an effectively final copy of the loop
                        // index.
                        final int finalI = i;
                        renQiHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The callback is optional; without setItemClick, clicks do
                                // nothing.
                                if (itemClick!=null){
                                    itemClick.BItemClick(data.get(position).getBookinfo().get(finalI).getBookid());
                                }
                            }
                        });
                    }
                }
                // A new three-column grid and child adapter are made on every bind; the adapter
                // gets the whole data list, not just this row.
                renQiHolder.renqi_recycle.setLayoutManager(new GridLayoutManager(context,3));
                RenQiAdapter renQiAdapter = new RenQiAdapter(data,context);
                renQiHolder.renqi_recycle.setAdapter(renQiAdapter);
                //换一批更多的监听
                renQiHolder.but_gengduo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick!=null){
                            // 更多 reports the row's current secid and leaves all handling to the
                            // host.
                            itemClick.BButbClick(data.get(position).getSecid());
                        }
                    }
                });
                renQiHolder.but_huan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick!=null){
                            // 换一批 reports the secid, then refreshes the child adapter right after
                            // the callback returns, so it shows whatever the callback has already
                            // written into data.
                            itemClick.BButaClick(data.get(position).getSecid());
                            renQiAdapter.notifyDataSetChanged();
                        }
                    }
                });

                break;
            //喜欢
            case TYPE_XIHUAN:
                XiHuanViewHolder xiHuanHolder = (XiHuanViewHolder) holder;
                int xiHuanSecid = data.get(position).getSecid();//获取当前模块的id
                // The title is set only when the secid is 10 and the row has at least one book;
                // writing it once per book gives the same result.
                if (xiHuanSecid==10){
                    for (int i = 0; i < data.get(position).getBookinfo().size(); i++) {
                        xiHuanHolder.boys_title.setText(data.get(2).getSectitle());
                    }
                }
                // Single-column vertical list; this child adapter also gets the whole data list.
                xiHuanHolder.xihuan_recycle.setLayoutManager(new LinearLayoutManager(context));
                XiHuanAdapter xiHuanAdapter = new XiHuanAdapter(data, context);
                xiHuanHolder.xihuan_recycle.setAdapter(xiHuanAdapter);
                //换一批更多的监听
                xiHuanHolder.but_gengduo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick!=null){
                            itemClick.BButbClick(data.get(position).getSecid());
                        }
                    }
                });
                xiHuanHolder.but_huan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick!=null){
                            // Uses the secid read at bind time, which is the same value while this
                            // row is unchanged.
                            itemClick.BButaClick(xiHuanSecid);
                            xiHuanAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            //都爱
            case TYPE_DOUAI:
                DouAiViewHolder douAiHolder = (DouAiViewHolder) holder;
                int douAiSecid = data.get(position).getSecid();//获取当前模块的id
                // As in the 喜欢 row, the title is written only when secid is 11 and the row has
                // books.
                if (douAiSecid==11){
                    for (int i = 0; i < data.get(position).getBookinfo().size(); i++) {
                        douAiHolder.boys_title.setText(data.get(3).getSectitle());
                    }
                }
                // Three-column grid like the 人气 row, with a new child adapter on each bind.
                douAiHolder.douai_recycle.setLayoutManager(new GridLayoutManager(context,3));
                DouAiAdapter douAiAdapter = new DouAiAdapter(data, context);
                douAiHolder.douai_recycle.setAdapter(douAiAdapter);
                //换一批更多的监听
                douAiHolder.but_gengduo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick!=null){
                            itemClick.BButbClick(data.get(position).getSecid());
                        }
                    }
                });
                douAiHolder.but_huan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick!=null){
                            // Reports the bound secid, then refreshes this row's child grid.
                            itemClick.BButaClick(douAiSecid);
                            douAiAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            //热血
            case TYPE_REXUE:
                ReXueViewHolder reXueHolder = (ReXueViewHolder) holder;
                int reXueSecid = data.get(position).getSecid();//获取当前模块的id
                // The title is written only when secid is 12 and the row has books.
                if (reXueSecid==12){
                    for (int i = 0; i < data.get(position).getBookinfo().size(); i++) {
                        reXueHolder.boys_title.setText(data.get(4).getSectitle());
                    }
                }
                reXueHolder.rexue_recycle.setLayoutManager(new LinearLayoutManager(context));
                ReXueAdapter reXueAdapter = new ReXueAdapter(data, context);
                reXueHolder.rexue_recycle.setAdapter(reXueAdapter);
                //换一批更多的监听
                reXueHolder.but_gengduo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick!=null){
                            itemClick.BButbClick(data.get(position).getSecid());
                        }
                    }
                });
                reXueHolder.but_huan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick!=null){
                            // Reports the row's secid, then refreshes the 热血 child list.
                            itemClick.BButaClick(data.get(position).getSecid());
                            reXueAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            //入坑
            case TYPE_RUKENG:
                RuKengViewHolder ruKengHolder = (RuKengViewHolder) holder;
                int ruKengSecid = data.get(position).getSecid();//获取当前模块的id
                // The title is written only when secid is 13 and the row has books.
                if (ruKengSecid==13){
                    for (int i = 0; i < data.get(position).getBookinfo().size(); i++) {
                        ruKengHolder.boys_title.setText(data.get(5).getSectitle());
                    }
                }
                ruKengHolder.rukeng_recycle.setLayoutManager(new LinearLayoutManager(context));
                RuKengAdapter ruKengAdapter = new RuKengAdapter(data, context);
                ruKengHolder.rukeng_recycle.setAdapter(ruKengAdapter);
                //换一批更多的监听
                ruKengHolder.but_gengduo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick!=null){
                            itemClick.BButbClick(data.get(position).getSecid());
                        }
                    }
                });
                ruKengHolder.but_huan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick!=null){
                            // Reports the row's secid, then refreshes the 入坑 child list.
                            itemClick.BButaClick(data.get(position).getSecid());
                            ruKengAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            //猜你喜欢
            case TYPE_LIKE:
                LikeViewHolder likeViewHolder = (LikeViewHolder) holder;
                int likeSecid = data.get(position).getSecid();
                // Only secid 14 gets a list; other secids mapped to TYPE_LIKE keep whatever
                // adapter their recycled view had.
                if (likeSecid==14){
                    List<HomePagerInfo.DataBean.BookinfoBean> bookinfo = data.get(position).getBookinfo();
                    likeViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // Unlike the section rows, this adapter gets only this row's books.
                    likeViewHolder.recyclerView.setAdapter(new BookLikeAdapter(bookinfo, context));
                }
                break;
                default:
                    break;
        }
    }
    //完成榜单的数据请求--------------------------------
    private void BangdanData(String type,RecyclerView recyclerView) {
        // The request parameters are a fixed userid of "0" and the tab type; the signature is
        // computed over exactly these entries and sent as a separate map.
        HashMap<String, String> map = new HashMap<>();
        map.put("userid","0");
        map.put("type",type);
        String sign = CreateSign.createSign(map, "secret");
        HashMap<String, String> map1= new HashMap<>();
        map1.put("sign",sign);
        //获取到数据
        RetrofitHelper.getInstance(context).getServer().getLianGengData(map,map1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<LianGengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LianGengBean bean) {
                        // This local list shadows the adapter's data field and holds only the
                        // ranking results.
                        List<LianGengBean.DataBean> data = bean.getData();
                        // A null list leaves the grid as it was, so the previous tab's books stay
                        // visible.
                        if (data!=null){
                            // Nested scrolling is turned off so that scrolling is left to the
                            // outer list.
                            recyclerView.setNestedScrollingEnabled(false);//禁用嵌套滑动
                            // A new two-column grid and adapter are installed for each response,
                            // discarding the previous ones.
                            recyclerView.setLayoutManager(new GridLayoutManager(context,2));
                            recyclerView.setAdapter(new BoyListAdapter(context,data));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; the grid keeps its previous content
                        // and no retry is made.
                        Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    @Override
    public int getItemCount() {
        // Null data counts as zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }
    //Banner轮播图
    private class BannerViewHolder extends RecyclerView.ViewHolder {
        Banner banner;
        ConstraintLayout wanzheng_bangdan;
        RecyclerView recycle;
        /**
         * The four ranking tabs; exactly one gets the boys_title_kuang background at a time.
         */
        TextView tuijian, wanben, dashang, renqi;
        public BannerViewHolder(View view) {
            super(view);
            banner = view.findViewById(R.id.banner);
            wanzheng_bangdan = view.findViewById(R.id.boys_wanzheng);
            recycle = view.findViewById(R.id.boys_recycle);
            tuijian = view.findViewById(R.id.boys_title_recommend);
            wanben = view.findViewById(R.id.boys_title_endbook);
            dashang = view.findViewById(R.id.boys_title_reward);
            renqi = view.findViewById(R.id.boys_title_popularity);
        }
    }

    //人气
    private class RenQiViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the large header book shown above the 人气 grid.
         */
        TextView boys_title,book_name,book_zuuozhe,book_jianjie,book_tags;
        ImageView book_img;
        RecyclerView renqi_recycle;
        /**
         * but_huan triggers 换一批 and but_gengduo triggers 更多.
         */
        TextView but_huan,but_gengduo;

        public RenQiViewHolder(View view) {
            super(view);
            boys_title = view.findViewById(R.id.boys_title_renqi);
            book_name = view.findViewById(R.id.book_name_renqi);
            book_zuuozhe = view.findViewById(R.id.zuozhe_name_renqi);
            book_jianjie = view.findViewById(R.id.briefintro_renqi);
            book_tags = view.findViewById(R.id.tags_renqi);
            book_img = view.findViewById(R.id.image_renqi);
            renqi_recycle = view.findViewById(R.id.boys_renqi_recycle);
            but_huan=view.findViewById(R.id.boys_renqi_huanyipi);
            but_gengduo=view.findViewById(R.id.boys_renqi_gengduo);
        }
    }

    //喜欢
    private class XiHuanViewHolder extends RecyclerView.ViewHolder {
        TextView boys_title;
        RecyclerView xihuan_recycle;
        TextView but_huan,but_gengduo;

        public XiHuanViewHolder(View view) {
            super(view);
            boys_title = view.findViewById(R.id.boys_title_xihuan);
            xihuan_recycle = view.findViewById(R.id.boys_xihuan_recycle);
            but_huan=view.findViewById(R.id.boys_xihuan_huanyipi);
            but_gengduo=view.findViewById(R.id.boys_xihuan_gengduo);
        }
    }

    //都爱
    private class DouAiViewHolder extends RecyclerView.ViewHolder {
        TextView boys_title;
        RecyclerView douai_recycle;
        TextView but_huan,but_gengduo;
        public DouAiViewHolder(View view) {
            super(view);
            boys_title = view.findViewById(R.id.boys_title_douai);
            douai_recycle = view.findViewById(R.id.boys_douai_recycle);
            but_huan=view.findViewById(R.id.boys_douai_huanyipi);
            but_gengduo=view.findViewById(R.id.boys_douai_gengduo);
        }
    }

    //热血
    private class ReXueViewHolder extends RecyclerView.ViewHolder {
        TextView boys_title;
        RecyclerView rexue_recycle;
        TextView but_huan,but_gengduo;

        public ReXueViewHolder(View view) {
            super(view);
            boys_title = view.findViewById(R.id.boys_title_rexue);
            rexue_recycle = view.findViewById(R.id.boys_rexue_recycle);
            but_huan=view.findViewById(R.id.boys_rexue_huanyipi);
            but_gengduo=view.findViewById(R.id.boys_rexue_gengduo);
        }
    }

    //入坑
    private class RuKengViewHolder extends RecyclerView.ViewHolder {
        TextView boys_title;
        RecyclerView rukeng_recycle;
        TextView but_huan,but_gengduo;

        public RuKengViewHolder(View view) {
            super(view);
            boys_title = view.findViewById(R.id.boys_title_rukeng);
            rukeng_recycle = view.findViewById(R.id.boys_rukeng_recycle);
            but_huan=view.findViewById(R.id.boys_rukeng_huanyipi);
            but_gengduo=view.findViewById(R.id.boys_rukeng_gengduo);
        }
    }
    //猜你喜欢
    private class LikeViewHolder extends RecyclerView.ViewHolder{
        RecyclerView recyclerView;
        public LikeViewHolder(View view) {
            super(view);
            recyclerView=view.findViewById(R.id.like_recycle);
        }
    }
    //接口回调
    BItemClick itemClick;
    public void setItemClick(BItemClick itemClick) {
        this.itemClick = itemClick;
    }
    /**
     * BItemClick gets the book id of the 人气 header book, BButaClick gets the secid from 换一批, and
     * BButbClick gets the secid from 更多.
     */
    public interface BItemClick {
        void BItemClick(int bookId);
        void BButaClick(int secId);
        void BButbClick(int secId);
    }

}
