/*
 * Lets the signed-in user write a private message to another user, whose id arrives as a long
 * extra in the launching Intent. The menu item is relabelled as a submit action. Selecting it
 * checks the text field and passes the sender id, receiver id and message to the presenter, which
 * calls back SendProvateMsgSuccess to close the screen.
 */
package com.brilanix.huayu.huayulive.activity.sendprivatemsg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.utils.ToastUtil;

public class SendPrivateMsgAct extends AjinBaseAct<SendPrivatePresenter> implements SendProvateMsgContact.SendProvateMsgView{

    /**
     * Extra key shared by newIntent and initView; both must use it for the receiver id to arrive.
     */
    public static final String UserID = "UserID";
    Menu mMenu;
    EditText msg_edt;
    private long userid;
    public static void newIntent(Context context, long userid) {
        Intent intent = new Intent(context, SendPrivateMsgAct.class);
        intent.putExtra(UserID, userid);
        context.startActivity(intent);
    }

    @Override
    protected SendPrivatePresenter bindPresenter() {
        return new SendPrivatePresenter(this);
    }
    @Override
    public void initView() {
        // Falls back to 0 when the extra is missing, for example if the activity is started
        // without newIntent.
        userid = getIntent().getLongExtra(UserID,0);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_jubao, menu);
        mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Reuses the report menu resource, but shows its item and renames it so it acts as the
        // send button.
        menu.findItem(R.id.jubao).setVisible(true);
        menu.findItem(R.id.jubao).setTitle("提交");
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Trimming means input of only spaces counts as empty and gets a toast instead of being
        // sent.
        String s = msg_edt.getText().toString().trim();
        if(TextUtils.isEmpty(s)){
            ToastUtil.showToast("请输入信息内容");
        }else {
            // The sender id comes from the user record stored locally.
            mPresenter.SendPrivteMsg(DaoManager.getInstance().getUserBean().getId(),userid,s);
        }
        return  super.onOptionsItemSelected(item);
    }
    @Override
    public void SendProvateMsgSuccess() {
        finish();
    }
    @Override
    public int LayoutRes() {
        return R.layout.activity_send_private_msg;
    }


    @Override
    public String setTitleStr() {
        return "私信Ta";
    }
}
