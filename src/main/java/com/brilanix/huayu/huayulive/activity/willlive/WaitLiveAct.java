/*
 * Screen for scheduling a live broadcast and managing the one already booked, built on
 * WillLiveAct. initView shows the time row and relabels the start button before querying. Once the
 * category list arrives in classsuress, getPrLive fetches the user's appointment. It then either
 * fills the form and shows the bottom layout, or shows the schedule button alone. The clicks in
 * ViewClicked send a new booking through the presenter, start the booked broadcast, cancel it, or
 * resend it with the current form values. The time in time_long is shared across these paths.
 */
package com.brilanix.huayu.huayulive.activity.willlive;

import android.view.View;

import butterknife.OnClick;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.liveing.permission.MPermission;
import com.brilanix.huayu.huayulive.activity.willlive.base.WillLiveAct;
import com.brilanix.huayu.huayulive.api.FmApi;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.multiadapter.MultiBean;
import com.solvovia.ystartlibrary.net.exception.ResponeThrowable;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseObserver;
import com.solvovia.ystartlibrary.net.rx.RxTransformer;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WaitLiveAct extends WillLiveAct {

    /**
     * Formats milliseconds as year-month-day hours:minutes:seconds in the default time zone. Any
     * exception yields a fixed fallback message instead of being thrown.
     */
    private String getTimeStr(final long time) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(time);

             return   sdf.format(date);
        }catch (Exception e){

            return "时间有误";
        }





    }


    protected void requestLivePermission() {
        MPermission.with(this).addRequestCode(100).permissions(LIVE_PERMISSIONS).request();
    }

    @Override
    public String setTitleStr() {
        // As in the immediate-start screen, supplying the title also triggers the permission
        // request with code 100.
        requestLivePermission();
        return "预约直播";
    }


    @Override
    public void initView() {
        super.initView();
        livetime.setVisibility(View.VISIBLE);
        start_live.setText("预约直播");


        //先查询预约的直播
        query();

    }

    @OnClick({R.id.start_live,R.id.chosecover,R.id.livetime,R.id.start_pr_live,R.id.delet_pr_live,R.id.resume_pr_live})
    public void ViewClicked(View view) {

        // Both fields are read up front because the schedule, start and reschedule branches all
        // send them.
        final String titlestr = titleEdt.getText().toString().trim();
        final String conversationstr = conversationEdt.getText().toString().trim();

        if (view.getId() == R.id.start_live) {

            // Validation here also checks the shown time text, but the booking itself sends
            // time_long, which must already hold the chosen time.
            if (judgeInputIsOk(titlestr, livetime_tv.getText().toString())) {


                mPresenter.WaitLive(this, time_long, titlestr, conversationstr, DaoManager.getInstance().getUserBean().getId(), getClassChoised(), aSwitch.isChecked() ? 0 : 1);

            }


        } else if (view.getId() == R.id.start_pr_live) {

            //预约直播的直播
            mPresenter.StartLive(this, titlestr, conversationstr, DaoManager.getInstance().getUserBean().getId(), getClassChoised(), aSwitch.isChecked() ? 0 : 1);

        } else if (view.getId() == R.id.delet_pr_live) {

            //取消本次预约
            deletePrLive();

        } else if (view.getId() == R.id.resume_pr_live) {

            //重置本次预约
            resumPrLive(time_long, titlestr, conversationstr, DaoManager.getInstance().getUserBean().getId(), getClassChoised(), aSwitch.isChecked() ? 0 : 1);
        } else {


            super.OtherClick(view);
        }

    }


    @Override
    public void classsuress(List<MultiBean> datas) {
        // The appointment is fetched only after the categories arrive, so that its category can be
        // ticked in the adapter's list.
        super.classsuress(datas);

        //获取预约的直播

        getPrLive();


    }




    private void getPrLive() {


        FmApi.Factory.createService().findAppointment(DaoManager.getInstance().getUserBean().getId())
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object it) {

                        // queryComplete runs on both success and failure, before the result is
                        // examined.
                        queryComplete();

                        // Any result that is not a WillLIveBean is treated as no appointment and
                        // restores the single schedule button.
                        if (it instanceof WillLIveBean) {

                            WillLIveBean beans = (WillLIveBean) it;

                            time_long = beans.getBeginTime();
                            // Times below the threshold are scaled by 1000 by appending three
                            // zeros. For example, 1500000000 becomes 1500000000000, which
                            // getTimeStr then formats; values at or above the threshold are kept
                            // as they are.
                            if (time_long<12345678910L){

                                String timestr = time_long+"000";
                                time_long = Long.parseLong(timestr);

                            }

                            livetime_tv.setText(getTimeStr(time_long));

                            System.out.println("time="+time_long);
                            System.out.println("id="+DaoManager.getInstance().getUserBean().getId());
                            ImageUtil.displayPic(WaitLiveAct.this,beans.getUrl(),cover_img);
                            // The server's cover URL is kept in httppath as well as being
                            // displayed in cover_img.
                            httppath = beans.getUrl();

                            //标题 话题

                            titleEdt.setText(beans.getTitle());
                            conversationEdt.setText(beans.getTheme());

                            // Exactly one category ends up ticked if its id matches classifyId; if
                            // none matches, every category is unticked.
                            for (int i = 0; i < adapter.getData().size(); i++) {

                                MultiBean bean = adapter.getItem(i);

                                if (bean.getId() == beans.getClassifyId()) {

                                    bean.isChecked = true;
                                } else {

                                    bean.isChecked = false;
                                }


                            }


                            adapter.notifyDataSetChanged();

                            // With a booking present, the schedule button is hidden and the bottom
                            // layout is shown in its place.
                            start_live.setVisibility(View.GONE);
                            bottom_layout.setVisibility(View.VISIBLE);
                        } else {

                            start_live.setVisibility(View.VISIBLE);
                            bottom_layout.setVisibility(View.GONE);

                        }

                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);

                        queryComplete();

                    }
                });


    }

    private void deletePrLive() {

        showLoading("取消预约直播");
        // Cancels by user id. On success the screen switches back to the single schedule button,
        // while the form fields keep their values.
        FmApi.Factory.createService().cancelAppointment(DaoManager.getInstance().getUserBean().getId())
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse it) {


                        closeLoading();

                        start_live.setVisibility(View.VISIBLE);
                        bottom_layout.setVisibility(View.GONE);

                        ToastUtil.showToastCenter("取消预约直播成功");

                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);

                        closeLoading();
                    }
                });

    }

    private void resumPrLive(long time, String title, String theme, long id, long clssizid, int i) {

        showLoading("重置预约直播");

        // Arguments are sent in this order: title, theme, user id, category, time, then the switch
        // value.
        FmApi.Factory.createService().updateAppointment(title, theme, id, clssizid, time, i)
                .compose(RxTransformer.errorHandle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoDataResponse>() {
                    @Override
                    protected void onSuccess(NoDataResponse it) {

                        ToastUtil.showToastCenter("重置预约直播成功");
                        closeLoading();
                    }

                    @Override
                    public void onFailure(ResponeThrowable responeThrowable) {
                        super.onFailure(responeThrowable);

                        closeLoading();
                    }
                });


    }




}
