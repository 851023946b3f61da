package net.velrotia.owner.data;

import net.velrotia.owner.data.vo.AnswerPageVO;
import net.velrotia.owner.data.vo.CommentDetailVO;
import net.velrotia.owner.data.vo.CommentSecondVO;
import net.velrotia.owner.data.vo.FocusVO;
import net.velrotia.owner.data.vo.ForumDynamicVO;
import net.velrotia.owner.data.vo.ForumTopicSquareVO;
import net.velrotia.owner.data.vo.GetLoginForumInfoVO;
import net.velrotia.owner.data.vo.PostDetailCommentVO;
import net.velrotia.owner.data.vo.PostDetailVO;
import net.velrotia.owner.data.vo.PostPraiseVO;
import net.velrotia.owner.data.vo.SecondCommentsPageVO;
import net.velrotia.owner.data.vo.SecondeCommentPraiseVO;
import net.velrotia.owner.data.vo.TopicDetailPageVO;
import net.velrotia.owner.data.vo.TopicDetailVO;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;

/**
 * 论坛相关接口
 */

public interface ForumApi {
    /* 最新问题列表 */
    @GET("/wenda/owner/question/newQuestions.jhtml")
    Observable<ForumDynamicVO> listNewQuestions(@Query("pageNo") int pageNo);

    /* 关注话题 */
    @FormUrlEncoded
    @POST("/wenda/owner/topic/{topicId}/focus.jhtml")
    Observable<FocusVO> focusTopic(@Path("topicId") int topicId,
                              @Field("ownerId") int ownerId);

    /* 已关注问题列表 */
    @GET("/wenda/owner/question/focusQuestions.jhtml")
    Observable<ForumDynamicVO> listFocusQuestions(@Query("pageNo") int pageNo,
                                              @Query("ownerId") String ownerId);

    /* 给问题投票 */
    @FormUrlEncoded
    @POST("/wenda/owner/question/{postId}/vote.jhtml")
    Observable<PostPraiseVO> voteQuestion(@Field("ownerId") int ownerId,
                                     @Path("postId") int postId,
                                     @Field("value") int value);

    /* 获取问题详情 */
    @GET("/wenda/owner/question/{postId}/detail.jhtml")
    Observable<PostDetailVO> getQuestionDetail(@Path("postId") long postId);

    /* 解答问题 */
    @FormUrlEncoded
    @POST("/wenda/owner/answer/save.jhtml")
    Observable<PostDetailCommentVO> saveAnswer(@Field("content") String content,
                                           @Field("questionId") int questionId,
                                           @Field("ownerId") int ownerId);

    /* 获取问题回答列表 */
    @GET("/wenda/owner/question/{id}/answers.jhtml")
    Observable<AnswerPageVO> listAnswers(@Path("id") long id,
                                     @Query("pageNo") String pageNo);

    /* 获取话题列表 */
    @GET("/wenda/owner/topic/listall.jhtml")
    Observable<ForumTopicSquareVO> listTopics(@Query("ownerId") String ownerId);

    /* 获取话题详情 */
    @GET("/wenda/owner/topic/{topicId}/detail.jhtml")
    Observable<TopicDetailVO> getTopicDetail(@Path("topicId") String topicId,
                                         @Query("ownerId") String ownerId);

    //获取话题分页问题列表
    @GET("/wenda/owner/topic/{id}/questions.jhtml")
    Observable<TopicDetailPageVO> listTopicQuestions(@Path("id") String id,
                                                 @Query("pageNo") String pageNo);

    /* 对回答进行投票 */
    @FormUrlEncoded
    @POST("/wenda/owner/answer/{id}/vote.jhtml")
    Observable<SecondeCommentPraiseVO> voteAnswer(@Path("id") int id,
                                             @Field("ownerId") int ownerId,
                                             @Field("value") int value);

    /* 对回答的评论详情 */
    @GET("/wenda/owner/answer/{id}/detail.jhtml")
    Observable<CommentDetailVO> getAnswerDetail(@Path("id") String id);

    /* 获取回答的评论分页列表 */
    @GET("/wenda/owner/answer/{id}/comments.jhtml")
    Observable<SecondCommentsPageVO> listComments(@Path("id") long id,
                                              @Query("pageNo") String pageNo);

    /* 对回答进行评论 */
    @FormUrlEncoded
    @POST("/wenda/owner/answer/comment/save.jhtml")
    Observable<CommentSecondVO> saveComment(@Field("content") String content,
                                       @Field("answerId") int answerId,
                                       @Field("ownerId") int ownerId);

    /* 更新车主ID */
    @FormUrlEncoded
    @POST("/wenda/owner/ownerUpdate.jhtml")
    Observable<GetLoginForumInfoVO> updateOwner(@Field("ownerId") String ownerId);
}
