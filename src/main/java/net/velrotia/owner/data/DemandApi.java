package net.velrotia.owner.data;

import net.velrotia.owner.data.vo.DemandCancelVO;
import net.velrotia.owner.data.vo.DemandDetailVO;
import net.velrotia.owner.data.vo.DemandRepublishVO;
import net.velrotia.owner.data.vo.DemandSelectVO;
import net.velrotia.owner.data.vo.DemandShopsVO;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import rx.Observable;

/**
 * 竞价服务Api
 */

public interface DemandApi {
    //获取竞价 竞标商家列表
    @GET("/owner/demand/member/list.jhtml")
    Observable<DemandShopsVO> listDemandShops(@Query("demandId") String demandId,
                                          @Query("orderType") String orderType);

    //选择竞价方案
    @FormUrlEncoded
    @POST("/owner/demand/confirm.jhtml")
    Observable<DemandSelectVO> confirmDemand(@Field("demandId") String demandId,
                                          @Field("ownerId") String ownerId,
                                          @Field("serviceShopId") String serviceShopId);

    //重新发布竞价服务
    @FormUrlEncoded
    @POST("/owner/demand/rePublish.jhtml")
    Observable<DemandRepublishVO> republishDemand(@Field("demandId") String demandId);

    //获取竞价详情
    @GET("/owner/demand/{demandId}.jhtml")
    Observable<DemandDetailVO> getDemandDetail(@Path("demandId") String demandId);

    //取消竞价服务
    @FormUrlEncoded
    @POST("/owner/demand/cancel.jhtml")
    Observable<DemandCancelVO> cancelDemand(@Field("demandId") String demandId,
                                        @Field("ownerId") String ownerId);
}
