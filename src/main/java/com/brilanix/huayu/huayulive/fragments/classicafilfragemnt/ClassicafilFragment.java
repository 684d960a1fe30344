/*
 * Shows categories as a vertical list of titled sections, each holding its child categories. Once
 * the fragment is first visible, data loads in two steps. The presenter fetches the top-level
 * categories, which are kept in mianClassicafyDataList, and then up to 200 child categories.
 * setvalue groups the children under their parents by name and hands the sections to
 * ClaasicafyAdapter. A failure of the first request leads to queryError.
 */
package com.brilanix.huayu.huayulive.fragments.classicafilfragemnt;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brilanix.huayu.huayulive.R;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.base.BaseFragment;
import com.solvovia.ystartlibrary.utils.DensityUtil;
import com.solvovia.ystartlibrary.widget.DiverItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClassicafilFragment extends BaseFragment<ClassicafPresenter> implements ClassicafilContract.Classicafilview {

    public static ClassicafilFragment newInstance() {
        ClassicafilFragment fragment = new ClassicafilFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;
    RecyclerView mrecyclerview;
    ClaasicafyAdapter claasicafyAdapter;
    List<ClassicafyData> classicafyDataList;
    List<MianClassicafyData> mianClassicafyDataList;
    List<ClassData> classDataList;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must be in place before ButterKnife.bind fills mrecyclerview from mRootView,
        // and initview needs that field to be non-null.
        setContentView(R.layout.fragment_classicafil);
        unbinder=ButterKnife.bind(this,mRootView);
        initview();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // getdata below overrides the base class hook and starts the fetch chain.
        query();
    }

    private void initview() {
        DiverItemDecoration mDividerItemDecoration = new DiverItemDecoration(1);
        mDividerItemDecoration.setSize(DensityUtil.dip2px(getActivity(), 10));
        mDividerItemDecoration.setColor(ContextCompat.getColor(getActivity(), R.color.default_layout_color));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_error, null);
        TextView textView=view.findViewById(R.id.loading_fail_view);
        textView.setText("没有数据");
        claasicafyAdapter=new ClaasicafyAdapter(R.layout.item_classicafy,mActivity);
        claasicafyAdapter.setEmptyView(view);
        // A 10 dp divider in default_layout_color separates the sections, and nested scrolling is
        // disabled here as well.
        mrecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mrecyclerview.addItemDecoration(mDividerItemDecoration);
        mrecyclerview.setNestedScrollingEnabled(false);
        mrecyclerview.setAdapter(claasicafyAdapter);
    }

    @Override
    public void getdata() {
        findMainClassicafy();
    }

    @Override
    protected ClassicafPresenter bindPresenter() {
        return new ClassicafPresenter(this);
    }

    @Override
    public void getMainClassicafySuccessful(List<MianClassicafyData> ent) {
            // Stored so the second callback can pair it with the children; it is set before
            // findClassicafy sends the second request, so setvalue never sees it unset on this
            // path.
            mianClassicafyDataList=ent;
        findClassicafy();
    }

    @Override
    public void getClassicafySuccessful(List<ClassicafyData> ent) {
        queryComplete();
        setvalue(mianClassicafyDataList,ent);
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        queryError();
    }

    private void findMainClassicafy() {
        // Uses parentId 0 with the start and limit inherited from the base fragment.
        mPresenter.findMainAllClassify(0,start,limit);
    }

    private void findClassicafy() {
        // Uses the same start but a fixed limit of 200 child entries.
        mPresenter.findAllClassify(0,start,200);
    }

    /**
     * For each parent, scans every child and keeps those whose parentName equals the parent's
     * name, using TextUtils.equals, so two nulls match. Example: parents A and B with children
     * x(A), y(B) and z(C) give sections A:[x] and B:[y]. z is left out, and parents that share a
     * name each get the same children. setNewData replaces the adapter's whole list.
     */
    private void setvalue(List<MianClassicafyData> ent, List<ClassicafyData> ent2) {
        classDataList=new ArrayList<>();
        for(MianClassicafyData data:ent){
            ClassData classData=new ClassData();
            List<ClassicafyData> mychilclass=new ArrayList<>();
            for(ClassicafyData data1:ent2){
                if(TextUtils.equals(data.getName(),data1.getParentName())){
                    mychilclass.add(data1);
                }
            }
            classData.title=data.getName();
            classData.classicafyData=mychilclass;
            KLog.i("duoshaoliian:"+mychilclass.size());
            classDataList.add(classData);
        }
        KLog.i("duoshao:"+classDataList.size());
        claasicafyAdapter.setNewData(classDataList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound mrecyclerview; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }
}
