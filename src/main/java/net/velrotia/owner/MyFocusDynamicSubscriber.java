package net.velrotia.owner;

import android.view.View;
import android.widget.Toast;

import net.velrotia.owner.data.vo.ForumDynamicVO;

import rx.Subscriber;

/**
 * Handles one dynamic-list response; refresh decides whether the rows are appended or replace the
 * list.
 */
class MyFocusDynamicSubscriber extends Subscriber<ForumDynamicVO> {
    final MyFocusActivity activity;
    final boolean refresh;

    MyFocusDynamicSubscriber(MyFocusActivity act, boolean isRefresh) {
        super();
        activity = act;
        refresh = isRefresh;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        // On error it hides the loading layout, ends refresh and bottom loading, shows a toast and
        // logs. A failed bottom load takes page back, so the next one asks for it again.
        activity.loadingLayout.setVisibility(View.GONE);
        activity.ptrClassicFrametLayout.refreshComplete();
        if (!refresh) {
            activity.page--;
        }
        activity.lvDynamic.restore();
        Toast.makeText(activity, "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
        MyFocusActivity.logger.error("动态请求失败：" + throwable.getMessage());

    }

    @Override
    public void onNext(ForumDynamicVO forumVO) {
        activity.loadingLayout.setVisibility(View.GONE);

        // A null response still hides the loading layout but shows no rows.
        if (forumVO != null) {
            ForumDynamicVO.DataEntity dataEntity = forumVO.getData();
            // An empty page is passed with refresh too, so an empty refresh still ends.
            if (dataEntity.getQuestions().size() == 0) {
                activity.showQuestions(dataEntity.getQuestions(), refresh);
            } else {
                if (refresh) {
                    activity.showQuestions(dataEntity.getQuestions(), true);
                } else {
                    activity.showQuestions(dataEntity.getQuestions(), false);
                }

            }

        }
    }
}
