/*
 * Binds media-report rows to item_media_coverage views and can cap how many rows appear without
 * changing the data.
 */
package com.obranix.jikejiayou.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obranix.jikejiayou.R;
import com.obranix.jikejiayou.net.response.MediaCoverageResponse;

/** Rows of media reports: title and source. With setLimit(true) only the first rows show. */
public class MediaCoverageAdapter extends BaseQuickAdapter<MediaCoverageResponse.Rows, BaseViewHolder> {

    private static final int LIMIT = 3;
    private boolean limit;

    public MediaCoverageAdapter() {
        super(R.layout.item_media_coverage);
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
        // The row count depends on the flag, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Capping the count rather than the data keeps every row stored; e.g. with 5 rows and the
        // limit on it returns 3, and with 2 rows it returns 2.
        return limit ? Math.min(LIMIT, super.getItemCount()) : super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaCoverageResponse.Rows item) {
        helper.setText(R.id.tvTitle, item.title).setText(R.id.tvSource, item.source);
    }
}
