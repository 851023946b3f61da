/*
 * Declares loading comments and adding a single Comment.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.bean.Comment;

public interface CommentContract {
    void loadComments();
    void addComment(Comment comment);

}
