/*
 * Submits a review for a service order as a network request built on AbsNetworkInteractor. It
 * supplies the endpoint URL, POST parameters read from the Comment passed in, the response class
 * and a request flag. The result hooks turn each response or error into a call on the inherited
 * modelCallback.
 */
package net.velrotia.owner.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.owner.bean.Comment;
import net.velrotia.owner.data.http.UploadFile;
import net.velrotia.owner.model.vo.CommentAddVO;

/**
 * Description: 增加评论信息
 */
public class CommentAddInteractor extends AbsNetworkInteractor<CommentAddVO> {

    //网络请求的TAG标志
    private static final String REQUEST_FLAG = CommentAddInteractor.class.getSimpleName();
    /**
     * The source of every POST value; it is read only in postParams.
     */
    private Comment comment;


    public CommentAddInteractor(Comment comment) {
        super();
        this.comment = comment;
    }

    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.autorepair.example")
                .append("/owner/review/add.jhtml");
        return builder.toString();
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Both scores are sent in their string form; for example, a score of 4 becomes "4".
        params.put("serviceScore", String.valueOf(comment.getServiceScore()));
        params.put("techScore", String.valueOf(comment.getTechScore()));
        params.put("content", comment.getContent());
        params.put("serviceShopId", comment.getServiceShopId());
        params.put("ownerId", comment.getOwnerId());
        params.put("serviceOrderId", comment.getServiceOrderId());
        // Images are added under "fileList" only when the list is non-null and non-empty.
        // Otherwise the key is left out entirely rather than holding an empty list.
        List<String> imageUrls = comment.getImageUrls();
        if (imageUrls != null && !imageUrls.isEmpty()) {
            List<UploadFile> fileList = new ArrayList<UploadFile>();
            for (String imageUrl : imageUrls) {
                // Every image uses the same first argument "images", a null second argument and
                // its URL string as the third.
                UploadFile uploadFile = new UploadFile("images", null, imageUrl);
                fileList.add(uploadFile);
            }
            params.put("fileList", fileList);
        }
        return params;
    }

    @Override
    Class getClazz() {
        return CommentAddVO.class;
    }

    @Override
    Object getRequestFlag() {
        return REQUEST_FLAG;
    }

    @Override
    public void onStart() {
        modelCallback.onStart();
    }


    /**
     * A null response goes to onException with code -1. A response whose isSuccess is true passes
     * only its getData payload to onSuccess. Any other response passes its getMsg text to
     * onFailure.
     */
    @Override
    public void onSuccess(CommentAddVO commentAddVO) {
        if (commentAddVO != null) {
            if (commentAddVO.isSuccess()) {
                modelCallback.onSuccess(commentAddVO.getData());
            } else {
                modelCallback.onFailure(commentAddVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("commentAddVO为空"));
        }
    }

    /**
     * Request-level errors keep their code and exception and share the onException channel with a
     * null response.
     */
    @Override
    public void onFailure(int code, Exception error) {
        modelCallback.onException(code, error);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }
}
