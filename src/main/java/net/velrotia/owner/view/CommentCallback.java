/*
 * Delivers a list of comments, plus the shared error and lifecycle hooks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.Comment;

public interface CommentCallback extends BaseCallback, LifecycleCallback {

    void onComments(List<Comment> comments);

}
