/*
 * Binds each certificate-type row: the label comes from the bean's str field, and the marker image
 * shows only when the row's ischosed flag is set.
 */
package com.brilanix.huayu.huayulive.activity.tohost;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.model.ChoseCertificatesBean;

public class CertificatesChoseAdapter extends BaseQuickAdapter<ChoseCertificatesBean, BaseViewHolder> {
    public CertificatesChoseAdapter() {
        super(R.layout.item_certificateschose);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseCertificatesBean item) {
        helper.setText(R.id.title, item.str);
        // GONE rather than INVISIBLE, so unselected rows reserve no space for the marker; the
        // popup flips the flag and calls notifyItemChanged to rerun this binding.
        if (item.ischosed) {
            //选中
            helper.getView(R.id.zuanzhongimg).setVisibility(View.VISIBLE);
        } else {
            //未选中
            helper.getView(R.id.zuanzhongimg).setVisibility(View.GONE);
        }
    }
}
