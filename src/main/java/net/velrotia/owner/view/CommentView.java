package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.Comment;

/**
 * 商家评价列表视图
 */
public interface CommentView extends BaseCallback, LifecycleCallback {

    /**
     * 一页评价已加载
     */
    void onServiceShops(List<Comment> reviews);

}
