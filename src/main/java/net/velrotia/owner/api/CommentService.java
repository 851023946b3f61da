package net.velrotia.owner.api;

import com.google.gson.JsonObject;

import java.util.List;

import net.velrotia.owner.bean.DemandEntity;
import net.velrotia.owner.bean.Technician;
import net.velrotia.owner.bean.TechnicianFeedbackEntity;
import net.velrotia.owner.vo.BaseRespVO;
import net.velrotia.owner.vo.TechnicianInfoVO;
import net.velrotia.owner.vo.technician.SearchPayInfoVO;
import net.velrotia.owner.vo.technician.TechnicianCancelPublishVO;
import net.velrotia.owner.vo.technician.TechnicianSelectedVO;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 技师(上门维修)相关接口：技师、技师需求与报价、技师订单、技师评价、技师预约
 */
public interface CommentService {

    /* 技师列表 */
    @GET("/owner/mechanic/list.jhtml")
    Observable<ApiResult<List<Technician>>> getTechnicianList(@Query("cityCode") String cityCode,
                                                              @Query("pageNo") int pageNo);

    /* 技师详情 */
    @GET("/owner/mechanic/{mechanicId}/info.jhtml")
    Observable<ApiResult<TechnicianInfoVO.Data>> getTechnicianInfo(@Path("mechanicId") String mechanicId,
                                                                   @Query("pageNo") int pageNo);

    /* 技师报价详情 */
    @GET("/owner/mechanic/bid/{bidId}/detail.jhtml")
    Observable<ApiResult<TechnicianFeedbackEntity>> getTechnicianDetail(@Path("bidId") String bidId);

    /* 选择报价的技师，生成技师订单 */
    @FormUrlEncoded
    @POST("/owner/mechanic/bid/{bidId}/select.jhtml")
    Observable<ApiResult<TechnicianSelectedVO.Data>> selectTechnician(@Path("bidId") String bidId,
                                                                      @Field("ownerId") String ownerId);

    /* 技师需求详情 */
    @GET("/owner/mechanic/demand/{demandId}/detail.jhtml")
    Observable<ApiResult<DemandEntity>> getDemandDetail(@Path("demandId") String demandId);

    /* 技师需求收到的报价 */
    @GET("/owner/mechanic/demand/{demandId}/bids.jhtml")
    Observable<ApiResult<List<TechnicianFeedbackEntity>>> getTechnicianFeedbacks(@Path("demandId") String demandId);

    /* 关闭技师需求 */
    @POST("/owner/mechanic/demand/{demandId}/close.jhtml")
    Observable<ApiResult<TechnicianCancelPublishVO.Data>> closeDemand(@Path("demandId") String demandId);

    /* 确认技师订单完成 */
    @FormUrlEncoded
    @POST("/owner/mechanic/order/{orderId}/finish.jhtml")
    Observable<ApiResult<Object>> finishOrder(@Path("orderId") String orderId,
                                              @Field("operator") String operator);

    /* 取消技师订单 */
    @FormUrlEncoded
    @POST("/owner/mechanic/order/{orderId}/cancel.jhtml")
    Observable<ApiResult<Object>> cancelOrder(@Path("orderId") String orderId,
                                              @Field("operator") String operator);

    /* 技师订单支付信息 */
    @GET("/owner/mechanic/order/{orderId}/payInfo.jhtml")
    Observable<SearchPayInfoVO> searchPayInfo(@Path("orderId") String orderId);

    /* 仅用修车币支付技师订单 */
    @FormUrlEncoded
    @POST("/owner/mechanic/order/{orderId}/payByCoin.jhtml")
    Observable<BaseRespVO> payByCoin(@Path("orderId") String orderId,
                                     @Field("amount") String amount,
                                     @Field("coin") int coin,
                                     @Field("payPlatform") String payPlatform);

    /* 评价技师(无文字) */
    @FormUrlEncoded
    @POST("/owner/mechanic/review/save.jhtml")
    Observable<BaseRespVO> submitComment(@Field("skillScore") int skillScore,
                                         @Field("serviceScore") int serviceScore,
                                         @Field("mechanicId") String mechanicId,
                                         @Field("ownerId") String ownerId,
                                         @Field("orderId") String orderId);

    /* 评价技师(带文字) */
    @FormUrlEncoded
    @POST("/owner/mechanic/review/save.jhtml")
    Observable<BaseRespVO> submitComment(@Field("skillScore") int skillScore,
                                         @Field("serviceScore") int serviceScore,
                                         @Field("content") String content,
                                         @Field("mechanicId") String mechanicId,
                                         @Field("ownerId") String ownerId,
                                         @Field("orderId") String orderId);

    /* 预约技师；返回 {"status":0,...}，0 为成功 */
    @FormUrlEncoded
    @POST("/owner/mechanic/appointment/create.jhtml")
    Observable<JsonObject> createAppointment(@Field("ownerId") String ownerId,
                                             @Field("appointTime") String appointTime,
                                             @Field("descp") String descp,
                                             @Field("mechanicId") String mechanicId,
                                             @Field("addr") String addr,
                                             @Field("mapCoordinate") String mapCoordinate,
                                             @Field("city") String city,
                                             @Field("ownerVehicleId") String ownerVehicleId);

    /* 取消技师预约；返回 {"status":0,...}，0 为成功 */
    @POST("/owner/mechanic/appointment/{appointmentId}/cancel.jhtml")
    Observable<JsonObject> cancelAppointment(@Path("appointmentId") String appointmentId);

    /* 技师预约详情；返回预约对象本身 */
    @GET("/owner/mechanic/appointment/{appointmentId}/detail.jhtml")
    Observable<JsonObject> getAppointmentDetail(@Path("appointmentId") String appointmentId);
}
