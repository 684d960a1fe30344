/*
 * Binds music tracks to rows that show "name-artist" and marks the row whose adapter position
 * equals mposition.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.misic;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;

import java.util.List;

public class MusicAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder>{
    /**
     * -1 means no row is marked. setMposition does not refresh the list, so callers must notify
     * the adapter afterwards.
     */
    private int mposition=-1;
	public MusicAdapter(int layoutResId, @Nullable List<MusicBean> data) {
		super(layoutResId, data);

	}

	@Override
	protected void convert(BaseViewHolder helper, MusicBean item) {
		helper.setText(R.id.music_title,item.getName()+"-"+item.getActor());
        if (mposition==helper.getAdapterPosition()){
            helper.getView(R.id.music_status).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.music_status).setVisibility(View.GONE);
        }
	}

    public int getMposition() {
        return mposition;
    }

    public void setMposition(int mposition) {
        this.mposition = mposition;
    }
}
