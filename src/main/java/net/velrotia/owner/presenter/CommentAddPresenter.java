/*
 * Uploads one comment per addComment() call, building a new CommentAddInteractor each time and
 * sending it through uploadFile. loadComments() cancels the latest one and does nothing before the
 * first upload.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.bean.Comment;
import net.velrotia.owner.model.CommentAddInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.RetryCallback;

public class CommentAddPresenter implements CommentContract {


    private RestInteractor interactor;
    RetryCallback view;

    public CommentAddPresenter(RetryCallback view) {

        this.view = view;
    }

    @Override
    public void addComment(Comment comment) {
        // Replacing the field means an earlier upload can no longer be cancelled from here.
        interactor = new CommentAddInteractor(comment);
        interactor.uploadFile(new CommentAddCallback(this));
    }

    @Override
    public void loadComments() {
        if (interactor!=null){
            interactor.cancelRequest();
        }
    }
}
