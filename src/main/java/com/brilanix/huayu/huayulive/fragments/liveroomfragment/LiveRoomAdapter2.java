/*
 * Binds server-side LiveListBean rows into a list with a follow toggle on each row. convert fills
 * the image and texts, picks the button label from focusStatus, and installs a click listener. A
 * click checks isLogin and then goes to isGuanzhu, which picks guanzhu or cancelFocus from the
 * button's current label. A successful response flips that label. The target user id is read from
 * liveListBeans at the holder's layout position, so setData must get the same list, in the same
 * order, that the adapter shows.
 */
package com.brilanix.huayu.huayulive.fragments.liveroomfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.loginact.LoginActivity;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.LiveListBean;
import com.brilanix.huayu.huayulive.utils.viewrecording.LineWaveVoiceView2;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for LiveListBean rows, with a follow/unfollow button on each row. The (Context,
 * Activity) constructor sets context and activity, which isLogin and the login redirects depend
 * on. Otherwise convert takes them from the adapter's own context.
 */
public class LiveRoomAdapter2 extends BaseQuickAdapter<LiveListBean, BaseViewHolder> {
    private boolean isShowState = true;
    private int type = 0;
    private List<LiveListBean> liveListBeans = new ArrayList<>();
    private Context context;
    private Activity activity;

    /**
     * Keeps the caller's list reference as is, so later changes to that list are seen by
     * isGuanzhu.
     */
    public void setData(List<LiveListBean> liveListBeans){
        this.liveListBeans = liveListBeans;
    }


    public LiveRoomAdapter2(Context context, Activity activity) {
        super(R.layout.item_live_lineear_room2);
        this.context = context;
        this.activity = activity;
    }

    public LiveRoomAdapter2(int type) {
        // Uses item_live_room2, while the two-argument constructor uses item_live_lineear_room2.
        // Only this constructor sets type.
        super(R.layout.item_live_room2);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean item) {
        // The fields are filled once, on the first bind. activity is set only if mContext is an
        // Activity.
        if (context == null) {
            context = mContext;
            if (mContext instanceof Activity) activity = (Activity) mContext;
        }
        ((LineWaveVoiceView2) helper.getView(R.id.lineview)).startRecord();

        ImageView imageView = helper.getView(R.id.lving_img);
        if (type == 1) {
            ImageUtil.displayPic(mContext,item.getHeadUrl(), imageView);
        } else {
            // With type 1 the head URL goes to the loader as is. Otherwise an empty URL shows the
            // default head picture.
            if (TextUtils.isEmpty(item.getHeadUrl())) {
                imageView.setImageResource(R.mipmap.pic_default_head);
            } else {
                ImageUtil.displayPic(mContext, item.getHeadUrl(), imageView);
            }

        }
        // Concatenating with an empty string turns a null value into the text "null" instead of
        // failing.
        helper.setText(R.id.lving_anchor, "" + item.getUsername());
        helper.setText(R.id.lving_classfify, "" + item.getClassifyId());
        helper.setText(R.id.title, ""+item.getTitle());
        helper.setText(R.id.person_cpunt, "" + item.getPersonCount());
        // focusStatus 0 shows 关注. Any other value, such as 1 or -1, shows 取消关注. After this, the
        // label is the only follow state that isGuanzhu reads.
        if (item.getFocusStatus() == 0){
            helper.setText(R.id.tv_guanzu, "关注");
        }else {
            helper.setText(R.id.tv_guanzu, "取消关注");
        }

        // Each rebind replaces the listener. The position is read at click time through
        // getLayoutPosition, so it matches the row as it is currently laid out.
        helper.setOnClickListener(R.id.tv_guanzu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Not logged in according to the preference flag. LoginActivity is started through
                // the context field.
                if (!isLogin()) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    isGuanzhu(helper, helper.getLayoutPosition());
                }
            }
        });
        TextView classifyView = helper.getView(R.id.lving_classfify);
        classifyView.setText(""+item.getClassifyName());
    }

    //判断是否已经关注
    private void isGuanzhu(BaseViewHolder helper, int position) {

        TextView viewById = helper.getView(R.id.tv_guanzu);

        // A null token on the stored user sends the user to login before the preference flag is
        // consulted.
        if (DaoManager.getInstance().getUserBean().getToken()==null || DaoManager.getInstance().getUserBean().getToken().equals(null)) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } else {
            // Add or cancel is decided from the visible text, not from item.getFocusStatus. So it
            // follows whatever the last successful request set.
            if (viewById.getText().toString().equals("关注")) {
                if (!isLogin()) {
                    Utils.startIntent(activity, LoginActivity.class);
                } else {
                    // For example, a click on the third row reads index 2 of liveListBeans for the
                    // target user id.
                    guanzhu(liveListBeans.get(position).getUserId(), viewById);
                }
            } else {
                if (!isLogin()) {
                    Utils.startIntent(activity, LoginActivity.class);
                } else {
                    cancelFocus(liveListBeans.get(position).getUserId(), viewById);
                }
            }
        }

    }
    //添加关注
    public void guanzhu(int uId, TextView textView) {

        // Sends the signed-in user's id first, then the target id. The label changes only in
        // onSuccess, on the main thread.
        FmApi.Factory.createService().addFocus(DaoManager.getInstance().getUserBean().getId(), uId)
                .compose(RxTransformer.<NoDataResponse>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse noDataResponse) {
                        textView.setText("取消关注");
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        // Only the base observer's failure handling runs. The label keeps its old
                        // text, so the next click tries the same action again.
                        super.onFailure(throwable);
                    }
                });

    }
    //取消关注
    public void cancelFocus(long uId, TextView textView) {

        // The argument order is the target id first, then the signed-in user's id, which is the
        // reverse of addFocus. The id here is a long, while guanzhu takes an int.
        FmApi.Factory.createService().cancelFocus(uId, DaoManager.getInstance().getUserBean().getId())
                .compose(RxTransformer.<NoDataResponse>errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse noDataResponse) {
                        // Restores 关注, so the next click on this row goes to guanzhu.
                        textView.setText("关注");
                    }

                    @Override
                    public void onFailure(ResponeThrowable throwable) {
                        super.onFailure(throwable);
                    }
                });

    }
    public boolean isLogin() {
        // Reads Config.ISLOGIN with false as the default, so a missing entry counts as logged out.
        // The branches below return exactly this flag.
        boolean mIsLoginSta = GeneralPreferencesUtils.getSharedPreference(context, Config.ISLOGIN, false);

        if (!mIsLoginSta) {

            return false;

        } else {

            return true;
        }
    }
}
