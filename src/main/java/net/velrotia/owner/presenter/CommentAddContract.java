package net.velrotia.owner.presenter;

/**
 * 发表评价：提交评价(addComment)、取消正在进行的提交(loadComments)，以及用户关闭进度框时的 cancel
 */
public interface CommentAddContract extends CommentContract {

    /**
     * 放弃正在提交的评价
     */
    void cancel();
}
