/*
 * Renders a text post whose article URLs fill a nested three-column image grid, plus author, time,
 * comment and like counts, and liker names. Each bind that has images creates a fresh ImageAdaper
 * and stores it in a field. setlister then attaches the picture-viewer click to that adapter, so
 * the two steps must run in that order. The delete-button and liker rules match the recording
 * provider.
 */
package com.brilanix.huayu.huayulive.fragments.dynamicfragment.provider;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DianzanBean;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.adapter.ImageAdaper;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.solvovia.ystartlibrary.utils.CalendarUtils;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TextandImgProvider extends BaseItemProvider<DynamicBean, BaseViewHolder> {
    /**
     * Holds the grid adapter from the most recent bind that had images. It is overwritten on each
     * such bind and read by setlister immediately afterwards.
     */
    ImageAdaper imageAdaper;
    /**
     * Set to the tapped grid's data just before that list is sent to the picture viewer.
     */
    List<String> strings;

    @Override
    public int viewType() {
        // The owning multi-type adapter routes a DynamicBean to this provider by this key.
        return 100;
    }

    @Override
    public int layout() {
        return R.layout.item_textandimg;
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicBean data, int position) {
        // These taps go to the owning adapter; taps on images inside the grid are handled by
        // setlister instead.
        helper.addOnClickListener(R.id.isdianzanbt);

        helper.addOnClickListener(R.id.punglun_bt);
        helper.addOnClickListener(R.id.head_icon);
        helper.addOnClickListener(R.id.delete_img);
        ImageView delete= helper.getView(R.id.delete_img);
        // The delete button is shown only to the logged-in author whose stored id equals the
        // post's user id; otherwise it is hidden.
        if (GeneralPreferencesUtils.getSharedPreference(mContext,Config.ISLOGIN,false)){
            if (DaoManager.getInstance().getUserBean().getId()==data.getUserId()){
                delete.setVisibility(View.VISIBLE);
            }else {
                delete.setVisibility(View.GONE);
            }
        }else {
            delete.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycleivew);
        /**
         * 初始化图片
         */

        if (data.getArticleUrl() != null && data.getArticleUrl().size() > 0) {
            // A first entry of "false" marks a post without pictures, as does a null or empty
            // list. Each of these hides the grid.
            if (!TextUtils.equals("false", data.getArticleUrl().get(0))) {
                recyclerView.setVisibility(View.VISIBLE);
                // Each bind builds a new one-argument adapter (isDY false) over the bean's own
                // list, in a 3-column grid. The zero-size transparent decoration adds no visible
                // gap.
                imageAdaper = new ImageAdaper(data.getArticleUrl());
                DiverItemDecoration decoration = new DiverItemDecoration(1);
                decoration.setSize(DensityUtil.dip2px(mContext, 0));
                decoration.setColor(ContextCompat.getColor(mContext, R.color.transparent));
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.addItemDecoration(decoration);
                recyclerView.setAdapter(imageAdaper);
                setlister();
            } else {
                recyclerView.setVisibility(View.GONE);
            }

        } else {
            recyclerView.setVisibility(View.GONE);
        }

        CircleImageView headIcon = helper.getView(R.id.head_icon);
        ImageView isDianzan = helper.getView(R.id.isdianzanbt);
        ImageUtil.displayPic(mContext, data.getUrl(), headIcon);
            helper.setText(R.id.nick,data.getUsername());
        helper.setText(R.id.content,data.getContent());
        // The create time is shifted back by 5000 before formatting, as in the other providers.
        helper.setText(R.id.time, CalendarUtils.friendlyDate(data.getCreateTime() - 5000));
        helper.setText(R.id.pingluncount,""+data.getCommentCount());
        if (data.getPointStatus() == 0) {
            ImageUtil.displayResource(mContext, R.mipmap.dianzan, isDianzan);
        } else {
            ImageUtil.displayResource(mContext, R.mipmap.yidianzan, isDianzan);
        }
        helper.setText(R.id.dianzancount,""+data.getRedPoint());
        // Likers are joined as "a,b," and shown as "a,b" with the last comma removed. An empty
        // result hides the liker row.
        StringBuilder names = new StringBuilder();
        if (data.getPoints()!=null &&data.getPoints().size()>0){
            for (DianzanBean bean : data.getPoints()) {
                names.append(bean.getUsername());
                names.append(",");
            }
        }
        if (TextUtils.isEmpty(names) || TextUtils.equals("", names.toString())) {
            helper.getView(R.id.diazanrentext_lyaout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.diazanrentext_lyaout).setVisibility(View.VISIBLE);
            helper.setText(R.id.diazanrentext, names.substring(0, names.length() - 1) + "");
        }
    }

    /**
     * On a tap, the adapter's whole URL list and the tapped index are sent as "data" and
     * "position" to whatever activity answers the "com.intent.action.PicActivity" action. The cast
     * requires that list to be an ArrayList; any other List type throws ClassCastException.
     */
    private void setlister(){
        imageAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                strings = adapter.getData();
                Intent intent = new Intent("com.intent.action.PicActivity");
                intent.putStringArrayListExtra("data", (ArrayList<String>) strings);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }
}
