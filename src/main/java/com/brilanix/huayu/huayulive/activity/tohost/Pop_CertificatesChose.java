/*
 * Drop-down popup that lists four fixed certificate types and allows a single selection. The
 * constructor inflates a RecyclerView layout, fills it with label and cardClassify pairs, and
 * attaches CertificatesChoseAdapter with a divider. It also makes the window full width and as
 * tall as its content. A row click updates the ischosed flags so only that row stays chosen, then
 * hands the chosen bean to the registered ItemClick and closes the window.
 */
package com.brilanix.huayu.huayulive.activity.tohost;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.ChoseCertificatesBean;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class Pop_CertificatesChose extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {
    private View pop_View;
    private RecyclerView recyclerView;
    private CertificatesChoseAdapter adapter;
    /**
     * Backing list handed to the adapter; its beans are the same objects that the click handler
     * mutates.
     */
    private List<ChoseCertificatesBean> data = new ArrayList<>();
    private AnimatorSet animatorSet;
    private ItemClick onItemClick;

    public Pop_CertificatesChose(Context context) {
        super(context);
        // Lets the window be drawn past the screen edges instead of being clamped inside them.
        setClippingEnabled(false);
        pop_View = LayoutInflater.from(context).inflate(R.layout.layout_wrap_content_recyclerview, null);
        recyclerView = (RecyclerView) pop_View.findViewById(R.id.recyclerview);
        setContentView(pop_View);
        // The number paired with each label is the cardClassify that reaches the listener, and
        // ToHostAct submits it unchanged.
        data.add(getBean("二代身份证", 100));
        data.add(getBean("台湾居民来往大陆通行证", 200));
        data.add(getBean("港澳居民来往大陆通行证", 300));
        data.add(getBean("护照", 400));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CertificatesChoseAdapter();
        recyclerView.setAdapter(adapter);
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        diverItemDecoration.setSize(DensityUtil.dip2px(context, 1));
        diverItemDecoration.setColor(ContextCompat.getColor(context, R.color.default_layout_color));
        recyclerView.addItemDecoration(diverItemDecoration);
        adapter.setNewData(data);
        setOutsideTouchable(true);
        // A background drawable is set so that outside touches dismiss the popup; on older
        // platform versions a PopupWindow without a background ignores setOutsideTouchable.
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(DensityUtil.getWidth(context));
        adapter.setOnItemClickListener(this);
        // This replaces the pixel width set above, so the window ends up MATCH_PARENT.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnItemClick(ItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private ChoseCertificatesBean getBean(String str, int cardClassify) {
        ChoseCertificatesBean choseCertificatesBean = new ChoseCertificatesBean();
        choseCertificatesBean.str = str;
        choseCertificatesBean.cardClassify = cardClassify;
        return choseCertificatesBean;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Plain pass-through: the window opens below the anchor with no animation.
        super.showAsDropDown(anchor);
    }

    private void Anmaion() {
        pop_View.setVisibility(View.VISIBLE);
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        animatorSet.playTogether(ObjectAnimator.ofFloat(pop_View, "translationY", -300, 0)
                        .setDuration(400),
                ObjectAnimator.ofFloat(pop_View, "alpha", 0, 1).setDuration(600)
        );
        animatorSet.start();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ChoseCertificatesBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ChoseCertificatesBean choseCertificatesBean = data.get(i);
            // A row flips when it is the clicked row but not yet chosen, or when it is chosen but
            // not clicked. Example: row 1 is chosen and row 2 is clicked. At i=1 the flag drops to
            // false, and at i=2 it rises to true, so only row 2 ends chosen. Clicking an already
            // chosen row changes no flags.
            if ((!choseCertificatesBean.ischosed && position == i) ||
                    (choseCertificatesBean.ischosed && position != i)) {
                choseCertificatesBean.ischosed = !choseCertificatesBean.ischosed;
                adapter.notifyItemChanged(i);
            }
            // This check runs inside the loop after the flip, so it fires for the one chosen row;
            // the loop keeps visiting later rows after dismiss. With no listener set, the
            // selection changes but the window stays open.
            if (choseCertificatesBean.ischosed && onItemClick != null) {
                onItemClick.onPopItemClick(choseCertificatesBean);
                dismiss();
            }
        }
    }

    /**
     * Receives the chosen bean, which carries both its label and its cardClassify.
     */
    public interface ItemClick {
        void onPopItemClick(ChoseCertificatesBean choseCertificatesBean);
    }
}
