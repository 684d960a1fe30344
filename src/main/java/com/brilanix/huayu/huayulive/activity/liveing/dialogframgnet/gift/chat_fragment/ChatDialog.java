/*
 * Bottom-anchored chat input dialog with an emoji grid that hands finished messages to the rest of
 * the app over EventBus. It posts MessageEvent 1011 in onCreate and 1010 in onDestroyView. Text
 * goes out through sendmessagefor5sens. That method is reached from the send button, which also
 * dismisses the dialog, or from the keyboard send action, which keeps it open. It posts the
 * trimmed text as event 1017 and uses firstTime to allow one message per 5 seconds. Tapping an
 * emoji cell inserts it at the cursor through input, and the style button toggles the grid.
 */
package com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.chat_fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import io.github.rockerhieu.emojicon.EmojiconGridView;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import org.greenrobot.eventbus.EventBus;

public class ChatDialog extends BaseCircleDialog implements View.OnClickListener, TextView.OnEditorActionListener, AdapterView.OnItemClickListener {

    @BindView(R.id.mrecyclerview)
    EmojiconGridView mrecyclerview;
    @BindView(R.id.fasong_editetext)
    EditText fasongEditetext;
    @BindView(R.id.fasong_bt)
    TextView fasongBt;
    @BindView(R.id.fasong_style)
    ImageView fasongStyle;


    /**
     * Millis of the last accepted send, or 0 before any. Each new instance starts at 0, so its
     * first message is never throttled.
     */
    private long firstTime = 0;

    private String roomID;

    /**
     * Static, so setType sets one value shared by every ChatDialog.
     */
    private static int typeF;


    /**
     * Makes an undimmed, bottom-gravity dialog with width factor 1f that closes on back or an
     * outside tap. The room id is set afterwards through setRoomId.
     */
    public static ChatDialog getInstance() {
        ChatDialog dialog = new ChatDialog();
        dialog.setDimEnabled(false);
        dialog.setCanceledBack(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setWidth(1f);
        return dialog;
    }

    public void setRoomId(String roomId) {
        this.roomID = roomId;
    }

    Unbinder unbinder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //发布通知
        EventBus.getDefault().post(new MessageEvent(1011));
    }

    public ChatDialog() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.itme_editext, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Together with SOFT_INPUT_STATE_VISIBLE below, focusing the field opens the keyboard as
        // the dialog appears.
        fasongEditetext.requestFocus();//获取焦点
        getDialog().getWindow().

                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //发射
        fasongEditetext.setOnEditorActionListener(this);
        // Create empty page
        mrecyclerview.setEmojiData(1, null, false);
        // Listen to every emojicon clicked event

        mrecyclerview.setOnItemClickListener(this);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, and a second unbind throws
        // IllegalStateException.
        unbinder.unbind();

        EventBus.getDefault().post(new MessageEvent(1010));
    }

    @Override
    public void onClick(View v) {


    }

    public static void setType(int type) {
        typeF = type;
    }


    @OnClick({R.id.fasong_bt, R.id.fasong_style})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fasong_bt://发射
                // Dismisses even when sendmessagefor5sens refuses the text as blank or too soon.
                sendmessagefor5sens();
                dismiss();
                break;
            case R.id.fasong_style:
                Utils.tag(getActivity());
                if (mrecyclerview.getVisibility() == View.GONE) {
                    mrecyclerview.setVisibility(View.VISIBLE);
                    ImageUtil.displayResource(getActivity(), R.mipmap.jianpan, fasongStyle);
                } else {
                    mrecyclerview.setVisibility(View.GONE);
                    ImageUtil.displayResource(getActivity(), R.mipmap.biaoqing, fasongStyle);
                }
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the IME send action is consumed. Any other action returns false so the editor's
        // default handling runs.
        if (i == EditorInfo.IME_ACTION_SEND) {
            sendmessagefor5sens();
            return true;
        }
        return false;
    }

    /**
     * 发射弹幕
     */
    private void sendmessagefor5sens() {
        // Trace: a send at t=1000 posts the text and sets firstTime to 1000. At t=5500 the gap is
        // 4500, not over 5000, so the too-fast toast shows. At t=6001 the gap of 5001 passes and
        // firstTime becomes 6001.
        if (firstTime == 0) {
            // Blank or whitespace-only text is refused without setting firstTime, so it starts no
            // wait.
            if (TextUtils.isEmpty(fasongEditetext.getText().toString().trim())) {
                ToastUtil.showToast("还是说点什么");
                return;
            }
            EventBus.getDefault().post(new MessageEvent(1017, fasongEditetext.getText().toString().trim()));
            firstTime = System.currentTimeMillis();
            fasongEditetext.setText("");
        } else {
            long currentTime = System.currentTimeMillis();
            // The time check runs before the blank check, so inside the wait even blank text gets
            // the too-fast toast.
            if (currentTime - firstTime > 5000) {//反之5s内无法发送弹幕
                if (TextUtils.isEmpty(fasongEditetext.getText().toString().trim())) {
                    ToastUtil.showToast("还是说点什么");
                    return;
                }
                KLog.a("sendmessagefor5sens");
                EventBus.getDefault().post(new MessageEvent(1017, fasongEditetext.getText().toString().trim()));
                firstTime = currentTime;
                fasongEditetext.setText("");
            } else {
                ToastUtil.showToast("发言速度太快，我支持不住了");

            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Emojicon emojicon = (Emojicon) adapterView.getItemAtPosition(i);
        input(fasongEditetext, emojicon);
    }

    //表情实现
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A negative start means there is no cursor, so the emoji is appended. Otherwise the
        // selection is replaced, taken in min/max order so backwards selections work; e.g. "abc"
        // with selection 1..2 becomes "a", the emoji, then "c".
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            editText.getText().replace(Math.min(start, end),
                    Math.max(start, end),
                    emojicon.getEmoji(), 0,
                    emojicon.getEmoji().length());
        }
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
