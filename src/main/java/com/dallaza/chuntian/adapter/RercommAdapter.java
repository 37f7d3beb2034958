/*
 * Drives a home page RecyclerView built from sections. Each section is a HomePagerInfo.DataBean,
 * and its secid picks one of eight row layouts in getItemViewType. onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills it, mostly by giving the row a nested
 * RecyclerView whose own adapter receives the whole section list. The list passed to the
 * constructor is kept, changed in place by setDataBeans and setDataBean, and followed by a full
 * refresh. Button presses are forwarded with the row's secid to the RItemClick set through
 * setItemClick; while it is null those presses do nothing.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dallaza.chuntian.bean.HomePagerInfo;
import com.dallaza.chuntian.fragment.bangdan.LianGengBangActivity;
import com.dallaza.chuntian.fragment.home.newbook.XinShuBangActivity;
import com.dallaza.chuntian.fragment.home.tingshu.TingShuActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder to the class that
 * onCreateViewHolder built for the same view type.
 */
public class RercommAdapter extends RecyclerView.Adapter {
    /**
     * Ordered sections, one per row, with row position equal to list index. This list is handed to
     * most child adapters and read again inside click listeners at click time.
     */
    List<HomePagerInfo.DataBean> dataBeans;
    Context context;
    /**
     * Receiver for button presses; stays null until setItemClick is called.
     */
    RItemClick itemClick;
    private BiKanAdapter biKanAdapter;
    private LinearLayoutManager linearLayoutManager;
    int offsetY = 0;//scrollview滚动距离
    int viewHeight = 0;//效果图中view高度值

    private int like_page = 1;
    /**
     * Holds the book list most recently passed to setDataBean.
     */
    List<HomePagerInfo.DataBean.BookinfoBean> dataa;
    /**
     * These view-type codes are internal to the adapter and differ from secid. For example, secid
     * 1 maps to TYPE_BANNER (7) and secid 2 maps to TYPE_BIKAN (1).
     */
    private final int TYPE_BIKAN = 1;
    private final int TYPE_HAOKAN = 2;
    private final int TYPE_KOUBEI = 3;
    private final int TYPE_TUIJIAN = 4;//推荐榜，完结榜
    private final int TYPE_SUJIAN = 5;//速递
    private final int TYPE_ZUIXIN = 6;//最新上架
    private final int TYPE_BANNER = 7;//轮播。banner
    private final int TYPE_LIKE = 8;//猜你喜欢

    /**
     * The list is stored without copying, so later changes the caller makes to it show up here
     * after the next notify.
     */
    public RercommAdapter(List<HomePagerInfo.DataBean> dataBeans, Context context) {
        this.dataBeans = dataBeans;
        this.context = context;
    }

    /**
     * Appends one section as a new last row, then redraws every row. The list given to the
     * constructor must therefore be non-null and support add.
     */
    public void setDataBeans(HomePagerInfo.DataBean dataBean) {
        dataBeans.add(dataBean);
        notifyDataSetChanged();
    }

    /**
     * Swaps the book list of every section whose secid matches. If two sections share a secid,
     * both receive the same list object. Unmatched secids change nothing, but the full refresh
     * still runs.
     */
    public void setDataBean(List<HomePagerInfo.DataBean.BookinfoBean> data, int secid) {
        dataa = data;
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).getSecid() == secid) {
                dataBeans.get(i).setBookinfo(dataa);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type depends only on secid, so whatever order the sections arrive in, each one
        // still gets its own layout.
        int secid = dataBeans.get(position).getSecid();
        if (secid == 1) {
            return TYPE_BANNER;
        } else if (secid == 2) {
            return TYPE_BIKAN;
        } else if (secid == 3) {
            return TYPE_HAOKAN;
        } else if (secid == 4) {
            return TYPE_KOUBEI;
        } else if (secid == 5) {
            return TYPE_TUIJIAN;
        } else if (secid == 6) {
            return TYPE_SUJIAN;
        } else if (secid == 7) {
            return TYPE_ZUIXIN;
        } else {
            Log.v("kkkkkkkkkkkkkk", "" + dataBeans.get(position).getSecid());
            return TYPE_LIKE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only the eight constants handled below, so viewHolder is always
        // assigned before it is returned.
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_BANNER:
                // Passing false for attachToRoot leaves attaching the inflated row to the
                // RecyclerView, while parent still supplies the layout params.
                view = LayoutInflater.from(context).inflate(R.layout.banner_item, parent, false);
                viewHolder = new BannerViewHolder(view);
                break;
            case TYPE_BIKAN:
                view = LayoutInflater.from(context).inflate(R.layout.bikan_item, parent, false);
                viewHolder = new BiKanViewHolder(view);
                break;
            case TYPE_HAOKAN:
                view = LayoutInflater.from(context).inflate(R.layout.haokan_item, parent, false);
                viewHolder = new HaoKanViewHolder(view);
                break;
            case TYPE_KOUBEI:
                view = LayoutInflater.from(context).inflate(R.layout.koubei_item, parent, false);
                viewHolder = new KouBeiViwHolder(view);
                break;
            case TYPE_TUIJIAN:
                view = LayoutInflater.from(context).inflate(R.layout.tui_zuixin_item, parent, false);
                viewHolder = new TuiJianViewHolder(view);
                break;
            case TYPE_SUJIAN:
                view = LayoutInflater.from(context).inflate(R.layout.sujian_item, parent, false);
                viewHolder = new SuJianViewHolder(view);
                break;
            case TYPE_ZUIXIN:
                view = LayoutInflater.from(context).inflate(R.layout.zuixin_item, parent, false);
                viewHolder = new ZuiXinViewHolder(view);
                break;
            case TYPE_LIKE:
                view = LayoutInflater.from(context).inflate(R.layout.like_item, parent, false);
                viewHolder = new LikeViewHolder(view);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // This row's own book list. The banner case reads it when a slide is tapped; the other
        // cases pass the whole section list on instead.
        List<HomePagerInfo.DataBean.BookinfoBean> data = dataBeans.get(position).getBookinfo();
        // Glide's RoundedCorners radius is in pixels. Only the single-book header in the SuJian
        // row applies these options.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));//圆角角度
        // The type is recomputed from secid rather than read from the holder; both come from the
        // same mapping, so the casts below match.
        int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case TYPE_BANNER:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                // Every section with secid 1 is scanned, so with one banner section this body runs
                // once per bind and rebuilds the slides each time.
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (dataBeans.get(i).getSecid() == 1) {
                        // Collects one picture URL per book, in book order, so slide index i lines
                        // up with book i in data.
                        List<String> banner_list = new ArrayList<>();
                        for (int j = 0; j < dataBeans.get(i).getBookinfo().size(); j++) {
                            banner_list.add(dataBeans.get(i).getBookinfo().get(j).getPic());
                        }
                        // Clips the banner to a rectangle with 8-pixel rounded corners that
                        // follows the view's current size, so it stays correct after a resize.
                        bannerViewHolder.banner_img.setOutlineProvider(new ViewOutlineProvider() {
                            @Override
                            public void getOutline(View view, Outline outline) {
                                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 8);
                            }
                        });
                        bannerViewHolder.banner_img.setClipToOutline(true);
                        // The loader draws each slide with Glide and shows the fengmian drawable
                        // if loading fails. start() begins playback once images and loader are
                        // set.
                        bannerViewHolder.banner_img.setImages(banner_list).
                                setImageLoader(new ImageLoader() {
                                    @Override
                                    public void displayImage(Context context, Object path, ImageView imageView) {
                                        (Glide.with(context).load(path).error(R.drawable.fengmian)).into(imageView);

                                    }
                                }).start();
                        // The slide index picks the matching book from data, because both lists
                        // share the same order. For example, tapping slide 2 opens the book at
                        // index 2. The id is sent as a String extra.
                        bannerViewHolder.banner_img.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                Intent intent = new Intent(context, DetailsActivity.class);
                                intent.putExtra("bookid", "" + data.get(position).getBookid());
                                context.startActivity(intent);
                            }
                        });
                        // Each of the four shortcut tiles opens a different screen. The extras
                        // differ in both key and value: type "1", type "2", types "推", and none
                        // for the listening screen.
                        bannerViewHolder.con_lian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, LianGengBangActivity.class);
                                intent.putExtra("type","1");
                                context.startActivity(intent);
                            }
                        });
                        bannerViewHolder.con_yuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, ClassificationActivity.class);
                                intent.putExtra("type","2");
                                context.startActivity(intent);
                            }
                        });
                        bannerViewHolder.con_xinshu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, XinShuBangActivity.class);
                                intent.putExtra("types","推" );
                                context.startActivity(intent);
                            }
                        });
                        bannerViewHolder.con_tingshu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, TingShuActivity.class));
                            }
                        });
                    }
                }
                break;
            case TYPE_BIKAN:
            BiKanViewHolder biKanViewHolder = (BiKanViewHolder) holder;
            // Runs once for each secid 2 section, but every pass binds this same holder using the
            // data at position.
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i).getSecid() == 2) {
                    biKanViewHolder.title_bikan.setText(dataBeans.get(position).getSectitle());
                    // Three columns. A new child adapter is built on every bind and kept in the
                    // biKanAdapter field, so the refresh listener below refreshes the adapter from
                    // the most recent bind.
                    biKanViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                    biKanAdapter = new BiKanAdapter(context, dataBeans);
                    biKanViewHolder.recyclerView.setAdapter(biKanAdapter);
                    // The secid is read from dataBeans when the button is clicked, not when the
                    // row is bound, so it reflects the list as it is at that moment.
                    biKanViewHolder.but1_huanyipi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClick != null) {
                                itemClick.RButaClick(dataBeans.get(position).getSecid());
                                // This runs right after the callback returns, so it shows only the
                                // changes the callback has already made to the shared list. Later
                                // changes arrive through setDataBean, which refreshes the outer
                                // list.
                                biKanAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    // The "more" button only reports the secid; opening any other screen is left
                    // to the listener.
                    biKanViewHolder.but2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClick != null) {
                                itemClick.RButbClick(dataBeans.get(position).getSecid());
                            }
                        }
                    });


                }

            }
            break;

            case TYPE_TUIJIAN:
                TuiJianViewHolder tuijianViewHolder = (TuiJianViewHolder) holder;
                // Single-column vertical list. The child adapter and both listeners are rebuilt on
                // every bind, replacing whatever a recycled holder had before.
                tuijianViewHolder.title_tuijian.setText(dataBeans.get(position).getSectitle());
                tuijianViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                TuiJInaAdapter tuijianAdapter = new TuiJInaAdapter(dataBeans, context);
                tuijianViewHolder.recyclerView.setAdapter(tuijianAdapter);

                tuijianViewHolder.but2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.RButbClick(dataBeans.get(position).getSecid());
                        }
                    }
                });
                tuijianViewHolder.but1_huanyipi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.RButaClick(dataBeans.get(position).getSecid());
                            // Refreshes the local adapter captured at bind time, which is the same
                            // one attached to this row.
                            tuijianAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case TYPE_KOUBEI:
                KouBeiViwHolder kouBeiViwHolder = (KouBeiViwHolder) holder;
                kouBeiViwHolder.title_koubei.setText(dataBeans.get(position).getSectitle());
                kouBeiViwHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                // Turns off nested scrolling so this grid does not claim scroll gestures from the
                // outer list.
                kouBeiViwHolder.recyclerView.setNestedScrollingEnabled(false);
                KouBeiAdapter kouBeiAdapter = new KouBeiAdapter(context, dataBeans);
                kouBeiViwHolder.recyclerView.setAdapter(kouBeiAdapter);
                kouBeiViwHolder.but1_huanyipi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.RButaClick(dataBeans.get(position).getSecid());
                            kouBeiAdapter.notifyDataSetChanged();
                        }
                    }
                });
                kouBeiViwHolder.but2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.RButbClick(dataBeans.get(position).getSecid());
                        }
                    }
                });

                break;
            case TYPE_HAOKAN:

                // Unlike the other section rows, this row sets no title here.
                HaoKanViewHolder haokanViewHolder = ((HaoKanViewHolder) holder);
                haokanViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                HaokanAdapter haokanAdapter = new HaokanAdapter(context, dataBeans);
                haokanViewHolder.recyclerView.setAdapter(haokanAdapter);
                haokanViewHolder.but2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.RButbClick(dataBeans.get(position).getSecid());
                        }
                    }
                });
                haokanViewHolder.but1_huanyipi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.RButaClick(dataBeans.get(position).getSecid());
                            haokanAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;

            case TYPE_ZUIXIN:
                // Like the HaoKan row, no title is set. Only the nested list and the two buttons
                // are bound.
                ZuiXinViewHolder zuiXinViewHolder = (ZuiXinViewHolder) holder;
                zuiXinViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                ZuiXinAdapter zuiXinAdapter = new ZuiXinAdapter(dataBeans, context);
                zuiXinViewHolder.recyclerView.setAdapter(zuiXinAdapter);
                zuiXinViewHolder.but2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.RButbClick(dataBeans.get(position).getSecid());
                        }
                    }
                });
                zuiXinViewHolder.but1_huanyipi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.RButaClick(dataBeans.get(position).getSecid());
                            zuiXinAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;

            case TYPE_SUJIAN:
                SuJianViewHolder suJianViewHolder = (SuJianViewHolder) holder;
                // This check always passes, because only secid 6 maps to TYPE_SUJIAN. An empty
                // book list leaves the header views as they were in a recycled holder.
                if (dataBeans.get(position).getSecid() == 6) {
                    // Every book is written into the same single set of header views, so the last
                    // book is what remains visible. With three books, the header shows book index
                    // 2, and tapping the row opens book 2.
                    for (int j = 0; j < dataBeans.get(position).getBookinfo().size(); j++) {
                        (Glide.with(context).load(dataBeans.get(position).getBookinfo().get(j).getPic()).error(R.drawable.fengmian)).apply(options).into(suJianViewHolder.book_img);
                        suJianViewHolder.book_name.setText(dataBeans.get(position).getBookinfo().get(j).getBookname());
                        suJianViewHolder.zuozhe_name.setText(dataBeans.get(position).getBookinfo().get(j).getAuthor());
                        suJianViewHolder.tags_name.setText(dataBeans.get(position).getBookinfo().get(j).getTags());
                        suJianViewHolder.jianjie.setText(dataBeans.get(position).getBookinfo().get(j).getBriefintro());
                        // Copies the loop index into an effectively final local so the anonymous
                        // listener can capture it.
                        int finalJ = j;
                        suJianViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, DetailsActivity.class);
                                // Both the book list and the index are read when the row is
                                // tapped, so the tap follows any replacement made by setDataBean
                                // since binding.
                                intent.putExtra("bookid", "" + dataBeans.get(position).getBookinfo().get(finalJ).getBookid());
                                context.startActivity(intent);
                            }
                        });
                    }
                }
                // Below the header, a three-column grid child adapter is built over the whole
                // section list.
                suJianViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                SuJianAdapter suJianAdapter = new SuJianAdapter(dataBeans, context);
                suJianViewHolder.recyclerView.setAdapter(suJianAdapter);

                suJianViewHolder.but2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.RButbClick(dataBeans.get(position).getSecid());
                        }
                    }
                });
                suJianViewHolder.but1_huanyipi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClick != null) {
                            itemClick.RButaClick(dataBeans.get(position).getSecid());
                            suJianAdapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case TYPE_LIKE:

                LikeViewHolder likeViewHolder = (LikeViewHolder) holder;
                // Only secid 8 is bound. Other unknown secids mapped to TYPE_LIKE keep whatever
                // adapter a recycled holder already had.
                if (dataBeans.get(position).getSecid() == 8) {
                    List<HomePagerInfo.DataBean.BookinfoBean> bookinfo = dataBeans.get(position).getBookinfo();
                    likeViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    //适配器
                    likeViewHolder.recyclerView.setAdapter(new BookLikeAdapter(bookinfo, context));
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported and counted as zero rows, so the RecyclerView shows nothing
        // rather than failing.
        Log.v("首页数据size", "" + (dataBeans == null ? 0 : dataBeans.size()));
        return dataBeans == null ? 0 : dataBeans.size();
    }

    /**
     * The four shortcut tiles map to layout ids out of order: yuan is con4, lian is con1, xinshu
     * is con3 and tingshu is con2.
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {
        Banner banner_img;
        ImageView manhua, pk_bang, xinshu, liangengbang;
        ConstraintLayout con_yuan,con_lian,con_xinshu,con_tingshu;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            banner_img = itemView.findViewById(R.id.banner);
            con_yuan = itemView.findViewById(R.id.con4_banner);
            con_lian = itemView.findViewById(R.id.con1_banner);
            con_xinshu = itemView.findViewById(R.id.con3_banner);
            con_tingshu = itemView.findViewById(R.id.con2_banner);

        }
    }

    /**
     * Fields are looked up once per inflated row and reused each time the holder is rebound.
     */
    private class BiKanViewHolder extends RecyclerView.ViewHolder {
        TextView title_bikan;
        TextView but1_huanyipi, but2;
        RecyclerView recyclerView;

        public BiKanViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycle_bi);
            title_bikan = itemView.findViewById(R.id.title_bi);
            but1_huanyipi = itemView.findViewById(R.id.bi_huanyipi);
            but2 = itemView.findViewById(R.id.bi_gengduo);
        }
    }

    private class HaoKanViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView but1_huanyipi, but2;

        public HaoKanViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.haokan_recycle);
            but2 = itemView.findViewById(R.id.haokan_gengduo);
            but1_huanyipi = itemView.findViewById(R.id.haokan_huanyipi);
        }
    }

    private class KouBeiViwHolder extends RecyclerView.ViewHolder {
        TextView title_koubei;
        RecyclerView recyclerView;
        TextView but1_huanyipi, but2;

        public KouBeiViwHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycle_koubei);
            title_koubei = itemView.findViewById(R.id.title_koubei);
            but1_huanyipi = itemView.findViewById(R.id.koubei_huanyipi);
            but2 = itemView.findViewById(R.id.koubei_gengduo);
        }
    }

    private class TuiJianViewHolder extends RecyclerView.ViewHolder {
        TextView title_tuijian;
        RecyclerView recyclerView;
        TextView but1_huanyipi, but2;

        public TuiJianViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.tui_recycle);
            title_tuijian = itemView.findViewById(R.id.tit_tui);
            but1_huanyipi = itemView.findViewById(R.id.tui_huanyipi);
            but2 = itemView.findViewById(R.id.tui_gengduo);
        }
    }

    private class ZuiXinViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView but1_huanyipi, but2;

        public ZuiXinViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.zuixin_recycle);

            but1_huanyipi = itemView.findViewById(R.id.zuixin_huanyipi);
            but2 = itemView.findViewById(R.id.zuixin_gengduo);
        }
    }


    /**
     * Besides the usual list and buttons, holds one book's cover, name, author, tags and intro,
     * which onBindViewHolder fills from the section's books.
     */
    private class SuJianViewHolder extends RecyclerView.ViewHolder {
        TextView book_name, zuozhe_name, tags_name, jianjie;
        ImageView book_img;
        RecyclerView recyclerView;
        TextView but1_huanyipi, but2;

        public SuJianViewHolder(@NonNull View itemView) {
            super(itemView);
            book_img = itemView.findViewById(R.id.image_sudi);
            book_name = itemView.findViewById(R.id.book_name_sudi);
            zuozhe_name = itemView.findViewById(R.id.zuozhe_name_sudi);
            tags_name = itemView.findViewById(R.id.tags_sudi);
            jianjie = itemView.findViewById(R.id.briefintro_sudi);
            recyclerView = itemView.findViewById(R.id.sujian_recycle);
            but1_huanyipi = itemView.findViewById(R.id.sujian_huanyipi);
            but2 = itemView.findViewById(R.id.sujian_gengduo);
        }
    }


    /**
     * Holds only the nested list; onBindViewHolder gives it an adapter over the secid 8 books.
     */
    private class LikeViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public LikeViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.like_recycle);

        }
    }

    /**
     * May be called at any time. Listeners from earlier binds read the itemClick field when
     * clicked, so they use the latest value.
     */
    public void setItemClick(RItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Each method receives the secid of the row whose control was used. The adapter passes only
     * that id, so the implementer must look up the section itself.
     */
    public interface RItemClick {
        void RItemClick(int secid);

        void RButaClick(int secid);//换一批

        void RButbClick(int secid);//查看更多


    }
}
