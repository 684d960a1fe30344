/*
 * Bottom dialog that offers three bundled asset images plus buttons to cancel or pick from the
 * gallery. maphas keys each image view to an asset file name. The view tapped last is highlighted
 * and held in view, and confirming passes its file name to the ChoseDilogBack listener. The map is
 * filled only once, on the first show after the views are bound.
 */
package com.brilanix.huayu.huayulive.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.utils.ChoseImgUtils;
import com.solvovia.ystartlibrary.utils.ImageUtil;

import java.util.HashMap;
import java.util.Map;

public class ChoseImgDialog extends BaseDialog {
    private Activity activity;
    /**
     * Maps each image view to its asset file name; used both for highlighting and for resolving
     * the chosen name.
     */
    private HashMap<View, String> maphas=new HashMap<>();
    /**
     * The currently selected image view. This private field hides BaseDialog's public view, which
     * still holds the inflated layout used by the entry animation.
     */
    private View view;
    ImageView number1,number2,number3;
    private  ChoseDilogBack choseDilogBack;
    public ChoseImgDialog(Activity activity) {
        super(activity);
        this.activity=activity;
    }

    public void setChoseDilogBack(ChoseDilogBack choseDilogBack) {
        this.choseDilogBack = choseDilogBack;
    }

    @Override
    public void initView() {
        // BaseDialog.onCreate calls this before ButterKnife binds the views, so number1 is null
        // then and the method returns. The call from show() comes after binding and does the work.
        if (number1==null){
            return;
        }
        if (number1==null){
            return;
        }
        if (number1==null){
            return;
        }
        if (maphas==null)return;
        // A non-empty map means setup has already run, so later shows keep the previous selection.
        if (maphas.size()>0){
            return;
        }
        maphas.put(number1,"img1.png");
        maphas.put(number2,"img2.png");
        maphas.put(number3,"img3.png");
        ImageUtil.displayDefault(context,"file:///android_asset/"+"img1.png",number1);
        ImageUtil.displayDefault(context,"file:///android_asset/"+"img2.png",number2);
        ImageUtil.displayDefault(context,"file:///android_asset/"+"img3.png",number3);
        // Selects the first image by default, so confirming without a tap returns img1.png.
        view=number1;
        ChangeChsoePoston(number1);
    }

    @Override
    public void show() {
        // On first use, super.show() runs onCreate, which binds the views before initView is
        // called again below.
        super.show();
        initView();
    }

    public void onClicked(View view){
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            // Opens the gallery picker through ChoseImgUtils with the activity and 100, then
            // closes this dialog.
            case R.id.chose_for_camera:
                //从相册选择
                ChoseImgUtils.OpenImgSql(activity, 100);
                dismiss();
                break;
            case R.id.sure_img:
                // The dialog closes first. The listener is called only when one is set and the
                // selection resolves to a file name.
                dismiss();
                String img=getImg();
                if (choseDilogBack!=null){
                    if (img!=null){
                        choseDilogBack.onChoseDialogBackListener(img);
                    }
                }
                break;
            default:
                // The three image views are also routed here, so any id not listed above becomes
                // the new selection.
                ChangeChsoePoston(view);
                break;

        }

    }
    public String getImg(){
        String img=null;
        // Matches on view id rather than object identity. Returns null when nothing is selected or
        // no mapped view shares the id.
        if (view==null){
            return img;
        }
        for (Map.Entry<View, String> entry : maphas.entrySet()) {
            if (entry.getKey().getId()==view.getId()){
                img=maphas.get(entry.getKey());
                return img;
            }

        }
        return img;
    }
    /**
     * The selection is recorded even while the map is empty; in that case no background changes.
     */
    public void ChangeChsoePoston( View mview){
        // 选中项标红，其余恢复白色背景
        this.view = mview;
        for (Map.Entry<View, String> entry : maphas.entrySet()) {
            if (entry.getKey().getId() == mview.getId()) {
                entry.getKey().setBackgroundColor(context.getResources().getColor(R.color.color_red));
            } else {
                entry.getKey().setBackgroundColor(context.getResources().getColor(R.color.white));
            }

        }

    }

    @Override
    public int Gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_choice_img;
    }

    @Override
    public double WidthProportion() {
        return 1.0;
    }
    /**
     * Receives the asset file name, for example img2.png after tapping the second image and
     * confirming.
     */
    public interface  ChoseDilogBack{
        void onChoseDialogBackListener(String img);
    }

}
