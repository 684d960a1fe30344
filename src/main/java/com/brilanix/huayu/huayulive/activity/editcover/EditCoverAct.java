/*
 * Creates a new album or edits an existing one, depending on whether an AlbumeID extra is present.
 * In edit mode, initView asks the presenter for the album; findAlbumByIdsuccess fills the form and
 * records the category name, and only then requests the category list so that classsuress can
 * check that category. In create mode the list is requested at once. The cover comes from the
 * picture selector or a bundled asset, the pricing from an EditPayMethodWay event, and the
 * category from the single checked row across the list's sections; the create button validates
 * these and calls addAlbum or updAlbum.
 */
package com.brilanix.huayu.huayulive.activity.editcover;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.editpaymethod.EdtPayMethodAct;
import com.brilanix.huayu.huayulive.activity.editpaymethod.EdtPayMethodBean;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.dialog.ChoseImgDialog;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.multiadapter.MultiAdapter;
import com.brilanix.huayu.huayulive.multiadapter.MultiBean;
import com.brilanix.huayu.huayulive.multiadapter.MultiFatherAdapter;
import com.brilanix.huayu.huayulive.multiadapter.MultiFatherBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseAct;
import com.solvovia.ystartlibrary.utils.ImageUtil;
import com.solvovia.ystartlibrary.utils.ToastUtil;
import com.solvovia.ystartlibrary.utils.Utils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class EditCoverAct extends AjinBaseAct<EditPresenter> implements EditContact.EditCoverview, BaseQuickAdapter.OnItemClickListener, ChoseImgDialog.ChoseDilogBack {
    /**
     * Intent extra keys, plus the event name on which the pricing screen sends its choice back.
     */
    public static final String AlbumeID = "AlbumeID";
    public static final String PsotionStr = "PsotionStr";
    public static final String EditPayMethodWay = "EditPayMethodWay";
    public static final String AlbumeUrl = "AlbumeUrl";

    /**
     * Pricing type codes stored in bean.type and sent as payType.
     */
    private final int allfree = 100; //全部免费
    private final int partfree = 200; // 部分免费
    private final int notfree = 300; //不免费

    /**
     * Stands for "no category selected" during input validation.
     */
    private final int classerror = -100;//类型错误


    ImageView cover_img;
    Switch aSwitch;
    EditText title_edt;
    EditText detail_edt;//简介
    RecyclerView recyclerView;//专辑分类
    private long id;
    private MultiFatherAdapter adapter;
    TextView pay_way_tv;
    TextView ceate_tv;
    /**
     * URL of the existing cover in edit mode; when no new file has been picked, it still satisfies
     * the cover check.
     */
    private String imgstr;
    private ChoseImgDialog choseImgDialog;
    //文件路径
    private String filepath;
    /**
     * Pricing chosen so far, either from the pricing screen's event or built from the loaded
     * album; null until one of those arrives.
     */
    private EdtPayMethodBean bean;
    private String className;
    /**
     * True when filepath names a bundled asset rather than a picked file.
     */
    private boolean isassets;

    @Override
    public String setTitleStr() {
        // A missing extra gives -1, which means create mode. ceate_tv is written here, so it must
        // already be bound when this runs.
        id = getIntent().getIntExtra(AlbumeID, -1);
        if (id != -1) {
            ceate_tv.setText("修改专辑");
            return "修改专辑";
        } else {
            ceate_tv.setText("新建专辑");
            return "新建专辑";
        }
    }

    @Override
    public int LayoutRes() {
        return R.layout.activity_edit_cover;
    }

    @Override
    protected EditPresenter bindPresenter() {
        // The PsotionStr extra, or -1 when it is absent, is handed to the presenter.
        return new EditPresenter(this, this, getIntent().getIntExtra(PsotionStr, -1));
    }

    @Override
    public void initView() {
        choseImgDialog = new ChoseImgDialog(this);
        choseImgDialog.setChoseDilogBack(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiFatherAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setListener(this);
        id = getIntent().getIntExtra(AlbumeID, -1);
        // Edit mode fetches the album first; its success handler then requests the categories, so
        // the album's own category can be checked.
        if (id != -1) {
            mPresenter.findAlbumById(id);

        } else {
            mPresenter.getclass();
        }
        // The pricing type is derived here. Money 0 means all free, whatever the free count;
        // nonzero money with 0 free episodes charges for every episode. Otherwise, for example
        // with 3 free episodes and nonzero money, the first 3 episodes are free. The bean itself
        // is kept for the save call.
        getRxManager().add(EditPayMethodWay, new Consumer<EdtPayMethodBean>() {
            @Override
            public void accept(EdtPayMethodBean edtPayMethodBean) throws Exception {
                String paymethodstr = "";
                if (edtPayMethodBean.money == 0) {
                    paymethodstr = "全部免费";
                    edtPayMethodBean.type = allfree;
                } else {
                    if (edtPayMethodBean.collection == 0) {
                        paymethodstr = "每集收费" + edtPayMethodBean.money + "(元)";
                        edtPayMethodBean.type = notfree;
                    } else {
                        paymethodstr = "前" + edtPayMethodBean.collection + "免费以后每集收费" + edtPayMethodBean.money + "(元)";
                        edtPayMethodBean.type = partfree;
                    }
                }
                bean = edtPayMethodBean;
                pay_way_tv.setText(paymethodstr);
            }
        });

    }

    //选择返回的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result that carries picked media is taken as the
        // cover.
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                // Only the first item's compressed path is used; if it is null, filepath is
                // cleared and the preview stays as it was.
                filepath = list.get(0).getCompressPath();
                isassets = false;
                if (filepath != null) {
                    ImageUtil.displayDisk(this, filepath, cover_img);
                }
            }
        }
    }

    public void ViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ceate_cover:  //创建编辑专辑
                String title = title_edt.getText().toString().trim();    //标题
                MultiBean classStr = getClassStr();//分类
                String detailstr = detail_edt.getText().toString().trim();
                // A missing category is turned into the classerror sentinel so that inputIsok
                // reports it.
                boolean ispass = inputIsok(title, classStr == null ? classerror : classStr.getId());
                if (ispass) {
                    // An id at or below 0, including -1 from a missing extra, creates a new album;
                    // any positive id updates that album.
                    if (id <= 0)
                        mPresenter.addAlbum(title,//专辑名称
                                classStr == null ? -100 : classStr.getId(),//分类id
                                DaoManager.getInstance().getUserBean().getId(),//用户id
                                detailstr,//专辑简介
                                bean.type,//付费类型
                                bean.collection, //免费集数
                                aSwitch.isChecked() ? 0 : 1,//是否公开
                                bean.money,//付费价格
                                filepath,//图片路径
                                classStr == null ? "" : classStr.getName(), //分类名
                                isassets);//是否是asset

                    else
                        mPresenter.updAlbum(title,//专辑名称
                                id,//专辑id
                                detailstr,//专辑简介
                                classStr != null ? classStr.getId() : -100,//分类id
                                bean.type,//付费类型
                                bean.collection, //免费集数
                                aSwitch.isChecked() ? 0 : 1,//是否公开
                                bean.money,//付费价格
                                filepath,//图片路径
                                classStr == null ? "" : classStr.getName(), //分类名
                                getIntent().getStringExtra(AlbumeUrl), isassets);
                }
                break;
            case R.id.chosecover: //选择封面
                choseImgDialog.show();
                break;
            case R.id.pay_way_layout://选择 收费方式
                // The chosen pricing comes back through the EditPayMethodWay event registered in
                // initView, not through an activity result.
                Utils.startIntent(this, EdtPayMethodAct.class);
                break;
        }
    }

    //数据是否正确
    private boolean inputIsok(String title, int classStr) {
        // The checks run in this order and only the first failure is shown; in edit mode the
        // loaded cover URL satisfies the cover check.
        if (filepath == null && imgstr == null) {
            ToastUtil.showToast("请选择专辑封面");
            return false;
        } else if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast("请输入专辑标题");
            return false;
        } else if (bean == null) {
            ToastUtil.showToast("请选择收费方式");
            return false;
        } else if (classStr == classerror) {
            ToastUtil.showToast("请选择分类");
            return false;
        }
        return true;
    }

    //专辑分类 获取成功
    @Override
    public void classsuress(MultiFatherBean multiFatherBean) {
        // Checks the category whose name equals the stored className and unchecks the rest; in
        // create mode className is null, so nothing is checked. The section is then appended to
        // the adapter's list.
        for (int i = 0; i < multiFatherBean.getClassicafyData().size(); i++) {
            if (((MultiBean) multiFatherBean.getClassicafyData().get(i)).getName().equals(className)) {
                ((MultiBean) multiFatherBean.getClassicafyData().get(i)).isChecked = true;
            } else {
                ((MultiBean) multiFatherBean.getClassicafyData().get(i)).isChecked = false;
            }
        }
        adapter.addData(multiFatherBean);
    }

    //创建编辑专辑成功
    @Override
    public void addAlbumsuccess(LiteraryworksData litearybean) {
        // The new album is broadcast on the AddAlum event only when it is present; the screen
        // closes either way.
        if (litearybean != null)
            getRxManager().post("AddAlum", litearybean);
        finish();
    }

    @Override
    public void findAlbumByIdsuccess(LiteraryworksData litearybean) {
        title_edt.setText(litearybean.getAlbumName());
        detail_edt.setText(litearybean.getDetail());
        imgstr = litearybean.getUrl();
        // A pricing already picked on the pricing screen is kept; otherwise the money and free
        // count come from the album.
        if (bean == null) {
            bean = new EdtPayMethodBean();
            bean.money = litearybean.getBumMoney();
            bean.collection = litearybean.getBumSet();
        }

        if (imgstr != null)
            ImageUtil.displayradius(this, litearybean.getUrl(), cover_img);
        String paymethodstr = "";
        // The type is derived from the album's own money and free count, using the same rules as
        // the pricing event, and is written into bean however bean was obtained.
        if (litearybean.getBumMoney() == 0) {
            paymethodstr = "全部免费";
            bean.type = allfree;
        } else {
            if (litearybean.getBumSet() == 0) {
                paymethodstr = "每集收费" + litearybean.getBumMoney() + "(元)";
                bean.type = notfree;
            } else {
                paymethodstr = "前" + litearybean.getBumSet() + "免费以后每集收费" + litearybean.getBumMoney() + "(元)";
                bean.type = partfree;
            }
        }
        pay_way_tv.setText(paymethodstr);
        // The category name must be stored before getclass runs, so that classsuress can check the
        // matching row.
        className = litearybean.getClassifyName();
        mPresenter.getclass();
    }

    //点击分类
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter is the tapped section's inner adapter, while this.adapter is the
        // outer list of sections.
        MultiBean multiBean = (MultiBean) adapter.getItem(position);
        List<MultiFatherBean> data = this.adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            Object object = data.get(i).getObject();
            if (object == null)
                continue;
            if (object instanceof MultiAdapter) {
                MultiAdapter adapter1 = (MultiAdapter) object;
                List<MultiBean> data1 = adapter1.getData();
                for (int j = 0; j < data1.size(); j++) {
                    MultiBean bean = data1.get(j);
                    // Keeps a single selection by id across all sections and notifies only the
                    // rows whose state changes; for example, tapping id 5 while id 2 is checked
                    // updates just those two rows.
                    if (bean.getId() == multiBean.getId() && !bean.isChecked) {
                        bean.isChecked = true;
                        adapter1.notifyItemChanged(j);
                    } else if (bean.getId() != multiBean.getId() && bean.isChecked) {
                        bean.isChecked = false;
                        adapter1.notifyItemChanged(j);
                    }
                }
            }
        }
    }

    //获取 选择的 classbean
    private MultiBean getClassStr() {
        // Returns the first checked row, scanning the sections in order, or null when none is
        // checked.
        List<MultiFatherBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            Object object = data.get(i).getObject();
            if (object == null)
                continue;
            if (object instanceof MultiAdapter) {
                MultiAdapter adapter1 = (MultiAdapter) object;
                List<MultiBean> data1 = adapter1.getData();
                for (int j = 0; j < data1.size(); j++) {
                    MultiBean bean = data1.get(j);
                    if (bean.isChecked)
                        return bean;
                }
            }
        }
        return null;
    }

    //图片选择返回 （从dialog中返回）
    @Override
    public void onChoseDialogBackListener(String assets) {
        // filepath holds a path relative to the app's assets, so the preview adds the asset URL
        // prefix, and isassets tells the presenter how to read the path. A null name clears
        // filepath and leaves isassets as it was.
        filepath = assets;
        if (filepath != null) {
            ImageUtil.displayDefault(this, "file:///android_asset/" + filepath, cover_img);
            isassets = true;
        }
    }
}
