package net.velrotia.owner.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 所有 Fragment 的基类，在 onAttach 时记下宿主页面
 */
public class BaseFragment extends Fragment {

    /**
     * 宿主页面，onAttach 之后才不为 null
     */
    protected Activity activity;

    /**
     * 与 activity 是同一个对象，作为 Context 使用
     */
    protected Context mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.mContext = activity;
    }
}
