/*
 * Shows the app's confirmation dialogs. The four CircleDialog builders share one look: outside
 * touch and cancel are disabled, corners are radius 5, the background is white, the message is
 * centered and black, and the buttons are black. Each is shown through the support FragmentManager
 * of the RxAppCompatActivity passed in, which also supplies the strings and colors. Cancel either
 * has no callback or, in buydialog, finishes a screen, while OK forwards the dialog's values to
 * one of the nested listener interfaces. customDialog is a plain AlertDialog variant with a single
 * button.
 */
package com.brilanix.huayu.huayulive.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Holds only static methods and nested listener types; no state is kept between calls, and each
 * call builds a fresh dialog.
 */
public class DialogUtil {

    /**
     * Callback for the purchase dialogs. buydialog calls the (int, long) overload with a type and
     * record id, and buydialogWithDy calls the (long, long, int) overload with album id, item id
     * and list position.
     */
    public interface BuyWhithNoBuyLister {
        //购买
        void OnBuyWhithBuyLister(int type,long recordId);
        //动态购买
        void OnBuyWhithBuyLister(long albumid,long itemid,int positon);
    }

    /**
     * Callback fired only by the OK button of buynomoey.
     */
    public interface BuyWhithNoMoneyLister {
        //余额不足时确认
        void OnBuyWhithNoMoneyLister();

    }

    /**
     * Asks the user to confirm when the balance is short. Cancel has no listener attached, and OK
     * calls the listener, which must be non-null by then.
     */
    public static void buynomoey(RxAppCompatActivity context, BuyWhithNoMoneyLister buyWhithNoMoneyLister) {

        // With both cancel flags off, the user leaves the dialog through one of its two buttons.
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)// 点击外部Dismiss
                .setCancelable(false)// 能否取消
                .setRadius(5)                          // 设置圆角
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        // The other three builders repeat this same set of config callbacks, so a
                        // style change has to be made in all four.
                        params.backgroundColor = Color.WHITE;
                    }
                })
                .setText(context.getString(R.string.no_emoufmoney))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding= new int[]{100, 0, 100, 0};
                        params.textColor=context.getResources().getColor(R.color.black);
                    }
                })
                .setNegative(context.getString(R.string.cancel), null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor=context.getResources().getColor(R.color.black);
                    }
                })
                .setPositive(context.getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyWhithNoMoneyLister.OnBuyWhithNoMoneyLister();
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor=context.getResources().getColor(R.color.black);
                    }
                })
                .show(context.getSupportFragmentManager());
    }

    /**
     * 购买动态
     * @param context
     * @param recodingId
     * @param alubmId
     * @param position
     * @param buyWhithNoBuyLister
     */
    public static void  buydialogWithDy(RxAppCompatActivity context,long recodingId, long alubmId, int position, BuyWhithNoBuyLister buyWhithNoBuyLister) {

        // OK passes the album id first and recodingId second, the reverse of the parameter order.
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)// 点击外部Dismiss
                .setCancelable(false)// 能否取消
                .setRadius(5)                          // 设置圆角
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;
                    }
                })
                .setText(context.getString(R.string.alumb_buy))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding= new int[]{100, 0, 100, 0};
                        params.textColor=context.getResources().getColor(R.color.black);
                    }
                })
                .setNegative(context.getString(R.string.cancel), null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor=context.getResources().getColor(R.color.black);
                    }
                })
                .setPositive(context.getString(R.string.ok), new View.OnClickListener() {
                    // Resolves to the three-argument listener overload, the one for dynamic items,
                    // because the ids are long and the position is int.
                    @Override
                    public void onClick(View v) {
                        //动态购买栏目
                        buyWhithNoBuyLister.OnBuyWhithBuyLister(alubmId,recodingId,position);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor=context.getResources().getColor(R.color.black);
                    }
                })
                .show(context.getSupportFragmentManager());
    }


    /**
     * 购买动态和资讯的
     * @param activity
     * @param context
     * @param recordid
     * @param buyWhithNoBuyLister
     */
    public static void buydialog(Activity activity,RxAppCompatActivity context,int type,long  recordid, BuyWhithNoBuyLister buyWhithNoBuyLister) {

        // Unlike the other purchase dialog, the message here is a literal rather than a string
        // resource. Cancel finishes the separate activity argument, so declining leaves that
        // screen.
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)// 点击外部Dismiss
                .setCancelable(false)// 能否取消
                .setRadius(5)                          // 设置圆角
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;
                    }
                })
                .setText("尚未购买此音频,是否购买")
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding= new int[]{100, 0, 100, 0};
                        params.textColor=context.getResources().getColor(R.color.black);
                    }
                })
                .setNegative(context.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the screen passed as activity; the listener is not told about the
                        // cancel.
                        activity.finish();
                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor=context.getResources().getColor(R.color.black);
                    }
                })
                .setPositive(context.getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Forwards type and recordid unchanged to the two-argument listener
                        // overload.
                        buyWhithNoBuyLister.OnBuyWhithBuyLister(type,recordid);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor=context.getResources().getColor(R.color.black);
                    }
                })
                .show(context.getSupportFragmentManager());

    }



    /**
     * Callback for ShowDeletedialog, receiving the item's id and its list position.
     */
    public interface DeletedLister{
        void DeletedLister(long id ,int positon);
    }

    /**
     * 删除
     *
     *
     * @param context
     * @param dynamicBean
     * @param position
     * @param deletedLister
     */
    public static void ShowDeletedialog(RxAppCompatActivity context, DynamicBean dynamicBean, int position, DeletedLister
            deletedLister) {

        // Deletion is only requested through the listener; this dialog removes nothing itself.
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)// 点击外部Dismiss
                .setCancelable(false)// 能否取消
                .setRadius(5)                          // 设置圆角
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;
                    }
                })
                .setText(context.getString(R.string.finish_delete))
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.gravity = Gravity.CENTER;
                        params.padding= new int[]{100, 0, 100, 0};
                        params.textColor=context.getResources().getColor(R.color.black);
                    }
                })
                .setNegative(context.getString(R.string.cancel), null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor=context.getResources().getColor(R.color.black);
                    }
                })
                .setPositive(context.getString(R.string.ok), new View.OnClickListener() {
                    // dynamicBean.getId() is read when OK is tapped, not when the dialog is built,
                    // so it reflects the bean's id at that moment.
                    @Override
                    public void onClick(View v) {
                        //删除动态
                        deletedLister.DeletedLister(dynamicBean.getId(),position);
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor=context.getResources().getColor(R.color.black);
                    }
                })
                .show(context.getSupportFragmentManager());
    }



    /**
     * Callback for customDialog's only button; it takes no arguments.
     */
    public interface DialogLister{
        void onClick();
    }
    /**
     * Plain AlertDialog whose single button, added as the negative button but labeled 确定, calls
     * the listener. Only outside touches are blocked. The dialog stays cancelable by the back key,
     * which dismisses it without calling the listener.
     */
    public static void customDialog(Activity activity, String msg, DialogLister lister) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setMessage(msg);
        alertDialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                lister.onClick();
            }
        });
        AlertDialog show = alertDialog.create();
        show.show();
        //点击外部不可取消
        show.setCanceledOnTouchOutside(false);
    }


}
