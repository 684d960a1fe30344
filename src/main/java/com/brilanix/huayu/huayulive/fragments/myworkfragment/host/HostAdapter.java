/*
 * Binds each DynamicBean into an item_host row: title and content text with placeholder fallbacks,
 * a read-state icon and a logo picture. The logo is set at once from the bean's first article URL.
 * initurl then works out the picture list again off the main thread through inithtml, which either
 * pulls the first image source out of the HTML content or prefixes relative URLs, and list shows
 * that picture or a default logo. The ImageView's tag ties each async result to the bean it was
 * started for, so a recycled row never takes another item's picture.
 */
package com.brilanix.huayu.huayulive.fragments.myworkfragment.host;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HostAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {


    public HostAdapter(){
        super(R.layout.item_host);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DynamicBean item) {
        // A null title is replaced by fixed placeholder text.
        helper.setText(R.id.title,item.getTitle()==null?"暂无标题":item.getTitle());
        // When getContent is null a placeholder is shown; otherwise the text comes from
        // getFirstContent.
        helper.setText(R.id.content,item.getContent()==null?"暂无详情":item.getFirstContent());
        final ImageView imageView = helper.getView(R.id.logo);
        // An empty list skips the immediate load; the async path below still sets a picture or the
        // default logo.
        if (item.getArticleUrl().size() > 0) {
            ImageUtil.displayPic(mContext, item.getArticleUrl().get(0), imageView);
        }
        initurl(item,imageView);
        ImageView state = helper.getView(R.id.state);
        // An isRead of 0 picks bg_sure and any other value picks bg_witle; the fragment's
        // onItemClick sets it to 1.
        if (item.getIsRead()==0){
            state.setImageResource(R.drawable.bg_sure);
        }else {
            state.setImageResource(R.drawable.bg_witle);
        }
    }
    /**
     * Tags the view with the bean, maps the bean to a picture list on the io scheduler and
     * delivers it on the main thread; an error is only logged, leaving whatever picture convert
     * already set.
     */
    private void initurl(final DynamicBean userBean, final ImageView imageView) {
        imageView.setTag(R.id.logo, userBean);
        Observable.just(userBean)
                .subscribeOn(Schedulers.io())
                .map(new Function<DynamicBean, List<String>>() {
                    @Override
                    public List<String> apply(DynamicBean userBean) throws Exception {
                        KLog.i(userBean.getTitle());
                        return inithtml(userBean);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> s) throws Exception {
                        // Reference check: if the row was rebound to another bean before this
                        // result arrived, the stale list is dropped.
                        if (imageView.getTag(R.id.logo) != userBean) {
                            return;
                        }
                        KLog.i("size:" + s.size());
                        for (String i : s) {
                            KLog.i("··：" + i);
                        }
                        list(s, imageView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.e(throwable);
                    }
                });
    }
    /**
     * A null or empty list shows the bundled logo; otherwise only the first URL is loaded.
     */
    private void list(List<String> s, ImageView imageView){
        if (s == null || s.size() == 0){
            ImageUtil.displayResource(mContext, R.mipmap.logo, imageView);
        }else {
            ImageUtil.displayPicWithImg(mContext, s.get(0), imageView);
        }
    }




    /**
     * Rewrites the bean's article URL list in place and returns that same list, so later binds of
     * the same bean see the rewritten entries.
     */
    private List<String> inithtml(DynamicBean userBean) {
        // The HTML scan runs when there are no URLs or when the first entry is the literal string
        // "false".
        if (userBean.getArticleUrl().size()==0||TextUtils.equals(userBean.getArticleUrl().get(0),"false")){
            KLog.i("没得图片");
            // Collect only the first image source found in the HTML content
            final List<String> strings = new ArrayList<>();
            Html.fromHtml(userBean.getContent(), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String s) {

                    if (strings.size()<1){
                        strings.add(s);
                    }
                    // Returning null builds no drawable; the getter is used only to see each image
                    // source.
                    return null;
                }
            }, null);
            // If the content has no image the list stays empty, so the next bind scans again and
            // list shows the default logo.
            userBean.setArticleUrl(strings);
        }else {
            KLog.i("有图片");
            for (int i = 0; i < userBean.getArticleUrl().size(); i++){
                String s = userBean.getArticleUrl().get(i);
                // An entry lacking the site prefix gets it prepended, so a stored "/img/a.jpg"
                // becomes the prefix followed by "/img/a.jpg". An entry that already contains the
                // prefix is left alone, so repeated binds don't add it twice.
                if (!s.contains("http://web.example")){
                    s = "http://web.example"+s;
                    userBean.getArticleUrl().set(i,s);
                }

            }
        }
        return userBean.getArticleUrl();
    }
}
