/*
 * Binds history event rows: each row loads its cover with Glide and shows a status badge chosen by
 * the row's status. ActiveListActivity also uses that status to decide whether a tap opens
 * anything.
 */
package com.obranix.jikejiayou.ui.find;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.net.response.HistoryEventResponse;

public class FindPageListAdapter extends BaseQuickAdapter<HistoryEventResponse.Rows, BaseViewHolder> {

    /**
     * One RequestOptions is shared by every bind, so each cover shows ic_banner_loading while it
     * loads.
     */
    private RequestOptions requestOptions = new RequestOptions();

    public FindPageListAdapter() {
        super(R.layout.fragment_find_item);
        requestOptions.placeholder(R.drawable.ic_banner_loading);

    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryEventResponse.Rows item) {
        Glide.with(mContext).load(item.cover).apply(requestOptions).into((ImageView) helper.getView(R.id.round_img));
        CardView cardView = helper.getView(R.id.cardStatus);
        // Status 0 hides the badge, 1 shows it labelled as ended and 2 as coming soon, each on its
        // own card colour. Badge visibility is set in every listed case because holders are
        // reused.
        switch (item.status) {
            case 0:
                helper.setVisible(R.id.cardStatus, false);
                break;
            case 1:
                helper.setVisible(R.id.cardStatus, true);
                cardView.setCardBackgroundColor(Color.parseColor("#737070"));
                helper.setText(R.id.tvStatus, "已结束");
                break;
            case 2:
                helper.setVisible(R.id.cardStatus, true);
                cardView.setCardBackgroundColor(Color.parseColor("#6FADDB"));
                helper.setText(R.id.tvStatus, "敬请期待");
                break;
        }
    }
}
