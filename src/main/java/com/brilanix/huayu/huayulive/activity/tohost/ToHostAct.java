/*
 * Screen where a user enters a certificate type, name and number and picks front and back photos
 * to apply as host. The type comes from Pop_CertificatesChose through onPopItemClick, which shows
 * the label and keeps the code in cardClassify. Each photo picker starts with its own request
 * code, and onActivityResult stores the compressed path of the first picked image. Submit checks
 * every field and both paths, then passes the paths in front-then-back order to ToHostPresenter,
 * which closes the screen through ToHostsucrss.
 */
package com.brilanix.huayu.huayulive.activity.tohost;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.model.ChoseCertificatesBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.brilanix.huayu.huayulive.utils.ChoseImgUtils;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ToHostAct extends AjinBaseAct<ToHostPresenter> implements ToHostContact.ToHostview,
        Pop_CertificatesChose.ItemClick {
    @BindView(R.id.certificatestitle)
    TextView certificatestitle;
    @BindView(R.id.chosecertificateslayout)
    LinearLayout CertificatesLayout;
    @BindView(R.id.lineview)
    View lineview;
    @BindView(R.id.chose_positive_img)
    ImageView postiveimg;
    @BindView(R.id.certificate_no_edt)
    TextView CertificattNoEdt;
    @BindView(R.id.name_edt)
    TextView NameEdt;
    @BindView(R.id.chose_back_img)
    ImageView backimg;
    /**
     * Request codes that tell onActivityResult which photo slot a picker result belongs to.
     */
    private int CHOSEPOSTITIVE = 100;
    private int CHOSEBACK = 101;
    private Pop_CertificatesChose pop;
    /**
     * Both paths stay null until a picture comes back, and DataIsOk blocks submit while either is
     * null.
     */
    private String PostiveFilestr;
    private String BackFilestr;
    /**
     * Stays 0 until a type is chosen in the popup.
     */
    private int cardClassify;


    @Override
    public int LayoutRes() {
        return R.layout.activity_to_host;
    }

    @Override
    public String setTitleStr() {
        return "个人资料上传";
    }

    @Override
    public void initView() {
        // The popup is built once and reused, so its chosen row carries over between openings.
        pop = new Pop_CertificatesChose(this);
        pop.setOnItemClick(this);
    }

    @Override
    protected ToHostPresenter bindPresenter() {
        // The activity serves both as the Context the compressor needs and as the view.
        return new ToHostPresenter(this, this);
    }

    @Override
    public void ToHostsucrss() {
        finish();
    }

    @OnClick({R.id.chose_back, R.id.chose_positive, R.id.chosecertificateslayout, R.id.updata})
    public void ViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chose_back://上传反面
                ChoseImgUtils.OpenImgSql(this, CHOSEBACK);
                break;
            case R.id.chose_positive://选择正面
                ChoseImgUtils.OpenImgSql(this, CHOSEPOSTITIVE);

                break;
            case R.id.chosecertificateslayout://选择证件类型
                // Opens the list below the divider view rather than directly under the tapped row.
                pop.showAsDropDown(lineview);
                break;
            case R.id.updata:
                String certificateType = certificatestitle.getText().toString().trim();
                String certificateNo = CertificattNoEdt.getText().toString().trim();
                String name = NameEdt.getText().toString().trim();

                if (DataIsOk(certificateType, name, certificateNo)) {
                    List<String> filepaths = new ArrayList<>();
                    // Order matters: the presenter names the upload parts pic1, pic2 by list
                    // position, so front comes first and back second.
                    filepaths.add(PostiveFilestr);
                    filepaths.add(BackFilestr);
                    // Needs a user stored in DaoManager, whose id is sent with the application.
                    mPresenter.Authentication(filepaths, DaoManager.getInstance().getUserBean().getId(), cardClassify, certificateNo, name);
                }

                break;
        }

    }


    /**
     * 判断数据是否填完成
     */
    private boolean DataIsOk(String certificateType, String name, String certificateNo) {
        if (TextUtils.isEmpty(certificateType)) {
            ToastUtil.showToast("请选择身份证类型");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(certificateNo)) {
            ToastUtil.showToast("请输入证件号");
            return false;
        }
        if (PostiveFilestr == null) {
            ToastUtil.showToast("请上传身份证正面照");
            return false;
        }
        if (BackFilestr == null) {
            ToastUtil.showToast("请上传身份证反面照");
            return false;
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves both stored paths unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images != null && images.size() > 0) {
                // Only the first picked item is used, and only when it has a compressed path;
                // otherwise the result is ignored.
                if (images.get(0).getCompressPath() != null) {
                    if (requestCode == CHOSEPOSTITIVE) {
                        PostiveFilestr = images.get(0).getCompressPath();
                        setImg(PostiveFilestr, postiveimg);

                    } else {
                        // Any request code other than CHOSEPOSTITIVE fills the back slot.
                        BackFilestr = images.get(0).getCompressPath();
                        setImg(BackFilestr, backimg);
                    }
                }
            }

        }
    }

    /**
     * Sizes the preview as a square a quarter of DensityUtil.getWidth wide, for example 270 by 270
     * when that returns 1080, then loads the file into it. The cast needs the image to sit inside
     * a LinearLayout.
     */
    private void setImg(String path, ImageView postiveimg) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) postiveimg.getLayoutParams();
        layoutParams.width = DensityUtil.getWidth(mActivity) / 4;
        layoutParams.height = layoutParams.width;
        postiveimg.setLayoutParams(layoutParams);
        ImageUtil.displayDisk(this, path, postiveimg);
    }

    @Override
    public void onPopItemClick(ChoseCertificatesBean choseCertificatesBean) {
        certificatestitle.setText(choseCertificatesBean.str);
        // Only the label is shown on screen; this code is what gets submitted.
        cardClassify = choseCertificatesBean.cardClassify;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
