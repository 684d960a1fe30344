/*
 * Bottom-anchored dialog that copies three bundled audio assets into a music folder under external
 * storage and lists them in a four-column grid. Tapping a cell posts a MessageEvent with code
 * 1026, the copied file's path and the cell position on the default EventBus. Any handling of that
 * event is left to subscribers, and this class plays nothing itself. The close button dismisses
 * the dialog.
 */
package com.brilanix.huayu.huayulive.activity.living2.dialgfragment.texiao;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.living2.wigeat.file.AttachmentStore;
import com.brilanix.huayu.huayulive.eventMessage.MessageEvent;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TexiaoFragment extends BaseCircleDialog {


    RelativeLayout dissBt;
    RecyclerView mycyclerview;

    TexiaoAdapter texiaoAdapter;
    List<String> fileList;
    List<String> namelist;
    List<Integer> iconlist;
    String rootPath;
    Unbinder unbinder;

    /**
     * Builds the dialog with no dimming, cancellable by back press or outside touch, and full
     * width at the bottom. It also gives the dialog an empty arguments bundle.
     */
    public static TexiaoFragment getInstance(){
        TexiaoFragment mFragment = new TexiaoFragment();
        mFragment.setDimEnabled(false);
        mFragment.setCanceledBack(true);
        mFragment.setCanceledOnTouchOutside(true);
        mFragment.setGravity(Gravity.BOTTOM);
        mFragment.setWidth(1f);
        mFragment.setArguments(new Bundle());
        return mFragment;
    }
    /**
     * Copying happens in onCreate, before onViewCreated builds the list, so the files exist when
     * their paths are listed. Each destination folder and file name must match the paths that
     * getfilelist builds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(Environment.getExternalStorageDirectory()!=null){
            AttachmentStore.copy(getActivity(),"music/daxiao.mp3",Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+getActivity().getPackageName()+"/music","/daxiao.mp3");
            AttachmentStore.copy(getActivity(),"music/waao.mp3",Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+getActivity().getPackageName()+"/music","/waao.mp3");
            AttachmentStore.copy(getActivity(),"music/qumu.mp3",Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+getActivity().getPackageName()+"/music","/qumu.mp3");

        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills dissBt and mycyclerview. They are null before this call and again
        // after onDestroyView unbinds.
        View view = inflater.inflate(R.layout.item_texiao, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initivew();
    }

    /**
     * The order matters here. The three lists must be filled before getlist reads them, and the
     * adapter must exist before setlister attaches the click listener.
     */
    private void initivew() {
        getfilelist();
        texiaoAdapter=new TexiaoAdapter(getlist());
        DiverItemDecoration diverItemDecoration = new DiverItemDecoration(1);
        //设置分割线宽度
        diverItemDecoration.setSize(DensityUtil.dip2px(getActivity(), 0));
        //设置分割线颜色
        diverItemDecoration.setColor(ContextCompat.getColor(getActivity(), R.color.default_text_color));
        //设置布局管理器
        mycyclerview.setLayoutManager(new GridLayoutManager(getActivity(),4));
        mycyclerview.addItemDecoration(diverItemDecoration);
        //设置背景颜色
        mycyclerview.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        mycyclerview.setNestedScrollingEnabled(false);
        mycyclerview.setAdapter(texiaoAdapter);
        setlister();
    }

    /**
     * The three lists are parallel, so index i in each describes the same sound. For example,
     * index 1 pairs rootPath/music/waao.mp3 with the second name. All three entries share one
     * icon.
     */
    private void getfilelist() {
        rootPath= Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+getActivity().getPackageName();
        fileList=new ArrayList<>();
        namelist=new ArrayList<>();
        iconlist=new ArrayList<>();
        fileList.add(rootPath+"/music/daxiao.mp3");
        fileList.add(rootPath+"/music/waao.mp3");
        fileList.add(rootPath+"/music/qumu.mp3");
        namelist.add("\u5927\u7b11");
        namelist.add("\u55f7\u545c");
        namelist.add("\u66f2\u76ee");
        iconlist.add(R.mipmap.daxiao);
        iconlist.add(R.mipmap.daxiao);
        iconlist.add(R.mipmap.daxiao);
    }

    /**
     * Loops over indexes 0 to iconlist.size()-1. namelist and fileList therefore need at least as
     * many entries as iconlist, or get throws IndexOutOfBoundsException.
     */
    private List<TexiaoBean> getlist(){
        List<TexiaoBean> list=new ArrayList<>();
        for (int i = 0; i <iconlist.size() ; i++) {
            list.add(new TexiaoBean(iconlist.get(i),namelist.get(i),fileList.get(i)));
        }

        return list;
    }

    private void setlister() {
        texiaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the list built by getlist. Tapping the third cell therefore
                // sends the qumu.mp3 path with position 2.
                TexiaoBean texiaoBean = (TexiaoBean) adapter.getItem(position);
                KLog.i("filepath:"+texiaoBean.getFile());
                EventBus.getDefault().post(new MessageEvent(1026,texiaoBean.getFile(),position));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the close-button listener. A second unbind on the same
        // binding throws.
        unbinder.unbind();
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /**
     * Target of the close-button click that the view binding wires up.
     */
    public void onViewClicked() {
        dismiss();
    }

}
