/*
 * Hosts three child fragments stacked in one container and shows only the one that matches the
 * user's proof status. initView clears any children the child manager restored, adds
 * ToBeHostFragment, ToExamineIngFragment and HostFragement in that order, and listens for
 * "MainUserInfo" events. onResume reads the login flag from preferences and the stored UserBean,
 * maps them to an index from 0 to 2, and showToBeHost shows that child and hides the others. The
 * index works only because the list keeps the same order in which the children were added.
 */
package com.brilanix.huayu.huayulive.fragments.myworkfragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brilanix.huayu.huayulive.R;
import com.brilanix.huayu.huayulive.activity.main.MainActivity;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.myworkfragment.host.HostFragement;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.utils.AjinBaseFragment;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MyworkFragment extends AjinBaseFragment {

    /**
     * Position in this list is the index showToBeHost uses: 0 is ToBeHostFragment, 1 is
     * ToExamineIngFragment and 2 is HostFragement.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager manager;
    private ToBeHostFragment fragment;


    public static MyworkFragment newInstance() {
        MyworkFragment fragment = new MyworkFragment();
        return fragment;
    }

    private ToExamineIngFragment fragment1;

    @Override
    public void initView() {
        manager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Children restored after recreation are removed first, so the container never holds them
        // beside the new instances added below, which would otherwise never be shown or hidden.
        List<Fragment> restored = manager.getFragments();
        if (restored != null) {
            for (Fragment old : restored) {
                if (old != null) {
                    fragmentTransaction.remove(old);
                }
            }
        }

        addFragment(fragmentTransaction, ToBeHostFragment.newInstance());
        addFragment(fragmentTransaction, ToExamineIngFragment.newInstance());
        addFragment(fragmentTransaction, HostFragement.newInstance());

        fragmentTransaction.commitAllowingStateLoss();
        // Each "MainUserInfo" event reruns onResume, so the visible child follows the updated user
        // info without leaving the screen.
        getRxManager().add("MainUserInfo", s -> {
            onResume();
        });
    }

    /**
     * Adds the child to both the list and the container, so every added child can be reached by
     * its index.
     */
    private void addFragment(FragmentTransaction transaction, Fragment fragment) {
        fragments.add(fragment);
        transaction.add(R.id.fragment, fragment);
    }

    @Override
    public int LayoutRes() {
        return R.layout.fragment_mywork;
    }


    private int flag = 0;


    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = new MainActivity();
        UserBean userBean = DaoManager.getInstance().getUserBean();
        Boolean isLogin = GeneralPreferencesUtils.getSharedPreference(getContext(), Config.ISLOGIN, false);
        // Status 0 gives index 0 and status 2 gives index 1, and any other status gives index 2; a
        // logged-out user or a missing UserBean gives index 0. For example, status 2 shows
        // ToExamineIngFragment, and the same index is passed to setFlag.
        if (isLogin && userBean != null) {
            int status = userBean.getProveStatus();
            if (status == 0) {
                showToBeHost(0);
                activity.setFlag(0);
            } else if (status == 2) {
                showToBeHost(1);
                activity.setFlag(1);
            } else {
                showToBeHost(2);
                activity.setFlag(2);
            }

        } else {
            showToBeHost(0);
            activity.setFlag(0);
        }
    }

    /**
     * Shows the child at index and hides every other one; an index outside 0 to 2 hides all of
     * them. manager must already be set by initView.
     */
    private void showToBeHost(int index) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (index == i) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void showToFag() {

    }
}
