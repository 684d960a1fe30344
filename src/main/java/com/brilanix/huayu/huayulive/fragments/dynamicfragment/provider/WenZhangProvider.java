/*
 * Renders an article post: the title in the content view, author, time, counts, likers, and a
 * three-column grid of at most three images. Tapping any image opens WenzhangActivity for the
 * post. inithtml can pull up to three img sources out of the HTML content and write them back onto
 * the bean, or prefix the host to stored paths. initurl runs inithtml on an io thread and passes
 * its result to list on the main thread. The imageAdaper and mUrl fields are rebuilt on binds and
 * shared with list and setlister.
 */
package com.brilanix.huayu.huayulive.fragments.dynamicfragment.provider;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.wenzhang.WenzhangActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DianzanBean;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.adapter.ImageAdaper;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.CalendarUtils;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.Utils;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WenZhangProvider extends BaseItemProvider<DynamicBean, BaseViewHolder> {
    /**
     * Assigned by list on each non-empty bind; setlister attaches to whatever this holds, so list
     * creates it first.
     */
    ImageAdaper imageAdaper;
    /**
     * Replaced on every bind, and this list object itself is handed to the grid adapter.
     */
    private List<String> mUrl;

    @Override
    public int viewType() {
        // The owning multi-type adapter routes a DynamicBean to this provider by this key. The
        // provider shares the item_textandimg layout with the text-and-image provider.
        return 300;
    }

    @Override
    public int layout() {
        return R.layout.item_textandimg;
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicBean data, int position) {
        helper.addOnClickListener(R.id.isdianzanbt);
        helper.addOnClickListener(R.id.punglun_bt);
        helper.addOnClickListener(R.id.head_icon);
        helper.addOnClickListener(R.id.delete_img);

        ImageView delete = helper.getView(R.id.delete_img);
        if (GeneralPreferencesUtils.getSharedPreference(mContext, Config.ISLOGIN, false)) {
            if (DaoManager.getInstance().getUserBean().getId() == data.getUserId()) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }
        } else {
            delete.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycleivew);

        // show at most the first three images
        try {
            // A missing list or the "false" marker means no images; an empty list reaches list,
            // which hides the grid. Paths stay relative, as displayPic adds the host.
            mUrl = new ArrayList<>();
            List<String> urls = data.getArticleUrl();
            if (urls == null || (urls.size() > 0 && TextUtils.equals("false", urls.get(0)))) {
                urls = new ArrayList<>();
            }
            // Copies only indices 0, 1 and 2: a five-entry list yields its first three entries,
            // and a two-entry list yields both.
            for (int i = 0; i < urls.size(); i++) {
                if (i == 3) break;
                else mUrl.add(urls.get(i));
            }
            // If a NullPointerException escapes this block, inithtml runs instead. Its returned
            // list is not used here; only its change to the bean's article URLs remains for later
            // binds.
            list(mUrl, data, recyclerView);
        } catch (NullPointerException e) {
            inithtml(data);
        }
        CircleImageView headIcon = helper.getView(R.id.head_icon);
        ImageView isDianzan = helper.getView(R.id.isdianzanbt);
        helper.setText(R.id.nick, data.getUsername());
        // The title goes into the content view; a null title shows as empty text.
        helper.setText(R.id.content, data.getTitle() == null ? "" : data.getTitle());

        ImageUtil.displayPic(mContext, data.getUrl(), headIcon);
        helper.setText(R.id.time, CalendarUtils.friendlyDate(data.getCreateTime() - 5000));
        helper.setText(R.id.pingluncount, "" + data.getCommentCount());
        // A point status of 0 shows the unliked icon; any other value shows the liked icon.
        if (data.getPointStatus() == 0) {
            isDianzan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dianzan));
        } else {
            isDianzan.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.yidianzan));
        }
        helper.setText(R.id.dianzancount, "" + data.getRedPoint());

        ((TextView) helper.getView(R.id.nick)).setTextColor(mContext.getResources().getColor(R.color.theme_oranger));

        // Likers are joined as "a,b," and shown as "a,b" with the last comma removed. An empty
        // builder hides the liker row.
        StringBuilder names = new StringBuilder();
        if (data.getPoints() != null && data.getPoints().size() > 0) {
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
     * Every image tap opens WenzhangActivity with the post id under Config.UID. The tapped
     * position is not passed, so each image leads to the same article.
     */
    private void setlister(DynamicBean dynamicBean) {
        imageAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putLong(Config.UID, dynamicBean.getId());
                Utils.startIntent(mContext, WenzhangActivity.class, bundle);
            }
        });
    }


    /**
     * The extraction runs on the io scheduler, and observeOn moves the result back to the main
     * thread, where list changes views. The recycler view used is the one passed in at call time.
     */
    private void initurl(DynamicBean data, RecyclerView recyclerView) {
        Observable.just(data)
                .subscribeOn(Schedulers.io())                        //指定线程
                .map(new Function<DynamicBean, List<String>>() {
                    @Override
                    public List<String> apply(DynamicBean data)
                            throws Exception {

                        KLog.i(data.getTitle());
                        return inithtml(data);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())          //指定线程
                .subscribe(new Consumer<List<String>>() {        //消费事件

                    @Override
                    public void accept(List<String> s) throws Exception {
                        // The size and each extracted source are only logged; the list goes
                        // unchanged to list.
                        KLog.i("size:" + s.size());
                        for (String string : s) {
                            KLog.i("··：" + string);
                        }
                        list(s, data, recyclerView);
                    }
                });

    }

    /**
     * A null or empty list hides the grid. Otherwise it builds a fresh ImageAdaper with isDY false
     * (loading through displayPic) in a 3-column grid, then wires the article-opening click.
     */
    private void list(List<String> articleUrl, DynamicBean data, RecyclerView recyclerView) {
        if (articleUrl != null && articleUrl.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            imageAdaper = new ImageAdaper(articleUrl, false);
            DiverItemDecoration decoration = new DiverItemDecoration(1);
            decoration.setSize(DensityUtil.dip2px(mContext, 0));
            decoration.setColor(ContextCompat.getColor(mContext, R.color.transparent));
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.addItemDecoration(decoration);
            recyclerView.setAdapter(imageAdaper);
            setlister(data);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private List<String> inithtml(DynamicBean dynamicBean) {
        // Three cases count as "no images": a null list, an empty list, or a first entry of
        // "false".
        if (dynamicBean.getArticleUrl() == null || dynamicBean.getArticleUrl().size() <= 0 || TextUtils.equals(dynamicBean.getArticleUrl().get(0), "false")) {
            KLog.i("没得图片");

            // collect up to three image sources from the html content
            final List<String> strings = new ArrayList<>();
            try {
                // The ImageGetter is called for each img tag as fromHtml parses. It records the
                // first three sources and returns null, so no drawable is loaded. Content with
                // four img tags keeps the first three sources.
                Html.fromHtml(dynamicBean.getContent(), new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {

                        if (strings.size() < 3) {
                            strings.add(source);
                        }
                        return null;
                    }
                }, null);
            } catch (NullPointerException e) {
            }
            // A NullPointerException during parsing is swallowed, leaving whatever sources were
            // collected, possibly none. The bean's list is then replaced: a non-empty result sends
            // later calls to the other branch, and an empty one brings them back here.
            dynamicBean.setArticleUrl(strings);
        } else {
            KLog.i("有图片");
            // Entries without the host prefix get it prepended, editing the bean's list in place.
            // For example, a stored "/img/a.jpg" becomes the host followed by "/img/a.jpg".
            // Entries already containing the host are left alone, so repeated calls do not double
            // the prefix.
            List<String> urls = dynamicBean.getArticleUrl();
            for (int i = 0; i < urls.size(); i++) {
                String str = urls.get(i);
                if (!str.contains("http://web.site.example")) {
                    String url = "http://web.site.example" + str;
                    urls.set(i, url);
                }
            }
        }
        // Returns the bean's own list object, so the caller and the bean share it.
        return dynamicBean.getArticleUrl();
    }


}
