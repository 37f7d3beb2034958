package com.dallaza.chuntian.adapter;

import android.content.Context;
import android.view.View;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.FLListBean;

import java.util.List;

/**
 * The filtered books of the category page. It reads the list it was given, so pages appended to
 * that list show after notifyDataSetChanged. A tap opens the book's details.
 */
public class FenLeiAdapter extends BookListAdapter<FLListBean.DataBean> {

    public FenLeiAdapter(List<FLListBean.DataBean> list, Context context) {
        super(context, list, R.layout.all_fenlei_g_d_item);
    }

    @Override
    protected BookViewHolder holder(View itemView) {
        return new BookViewHolder(itemView, itemView.findViewById(R.id.all_fenlei_item_img),
                itemView.findViewById(R.id.all_fenlei_item_shuming), itemView.findViewById(R.id.all_fenlei_item_zuozhe),
                itemView.findViewById(R.id.all_fenlei_item_jianjie), itemView.findViewById(R.id.all_fenlei_item_tags));
    }

    @Override
    protected void bind(BookViewHolder holder, FLListBean.DataBean book, int position) {
        bindBook(holder, book.getBookid(), book.getBookname(), book.getAuthor(), book.getBriefintro(),
                book.getTags(), book.getPic(), false);
    }
}
