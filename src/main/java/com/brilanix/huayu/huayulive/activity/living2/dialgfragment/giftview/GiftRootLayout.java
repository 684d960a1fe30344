/*
 * Vertical stack of gift banners. loadGift either reuses the banner already showing the same
 * sender and gift or inflates a new one, dropping the oldest when the stack is full. Each banner
 * keeps two tags: the ShowGiftBean it shows, which findItem matches against, and its pending
 * dismiss Runnable, which is cancelled and reposted whenever the banner is updated.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.huayu.huayulive.R;
import com.solvovia.ystartlibrary.utils.ImageUtil;

/**
 * 送礼横幅：最多同时显示两条，同一人连送同一礼物时累加数量，3 秒无新礼物后消失
 */
public class GiftRootLayout extends LinearLayout {
    private static final int MAX_ITEMS = 2;
    private static final long SHOW_TIME = 3000;

    public GiftRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void loadGift(ShowGiftBean gift) {
        View item = findItem(gift);
        if (item == null) {
            // The oldest banner sits at index 0 because new ones are appended.
            if (getChildCount() >= MAX_ITEMS) {
                removeViewAt(0);
            }
            item = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_show, this, false);
            ImageUtil.displayPic(getContext(), gift.getUserAvatar(), (ImageView) item.findViewById(R.id.gift_show_avatar));
            ((TextView) item.findViewById(R.id.gift_show_name)).setText(gift.getUserName());
            ((TextView) item.findViewById(R.id.gift_show_gift)).setText("送出 " + gift.getGiftName());
            ImageUtil.displayPic(getContext(), gift.getGiftImage(), (ImageView) item.findViewById(R.id.gift_show_img));
            addView(item);
        } else {
            ShowGiftBean shown = (ShowGiftBean) item.getTag();
            // Counts add up: 3 shown plus 2 incoming gives 5. The incoming bean, now holding 5,
            // replaces the tag, so the next repeat adds to 5.
            gift.setGroup(shown.getGroup() + gift.getGroup());
            // Cancelling the old Runnable restarts the 3-second timer from this gift.
            removeCallbacks((Runnable) item.getTag(R.id.gift_show_count));
        }
        item.setTag(gift);
        ((TextView) item.findViewById(R.id.gift_show_count)).setText("x" + gift.getGroup());
        final View shownItem = item;
        Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                removeView(shownItem);
            }
        };
        item.setTag(R.id.gift_show_count, dismiss);
        postDelayed(dismiss, SHOW_TIME);
    }

    /**
     * 正在显示的同一人同一礼物
     */
    private View findItem(ShowGiftBean gift) {
        // Every child must carry a ShowGiftBean tag. That holds as long as children are added only
        // by loadGift.
        for (int i = 0; i < getChildCount(); i++) {
            ShowGiftBean shown = (ShowGiftBean) getChildAt(i).getTag();
            if (shown.getSortNum() == gift.getSortNum() && TextUtils.equals(shown.getGiftName(), gift.getGiftName())) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
