/*
 * Declares the app's API calls for Retrofit. Every method POSTs form fields to the base URL
 * itself, since the path is ".", and the route field inside the map picks what the server answers.
 * Each call returns an RxJava Observable, which HttpClient.request runs in the background. Gson
 * decodes the body into the type the method names.
 */
package com.quanorix.shoppingguide.net;

import com.quanorix.shoppingguide.model.BaseResponse;
import com.quanorix.shoppingguide.model.CollectBean;
import com.quanorix.shoppingguide.model.GoodsBean;
import com.quanorix.shoppingguide.model.LinkBean;
import com.quanorix.shoppingguide.model.PersonalToolsBean;
import com.quanorix.shoppingguide.model.RushBuyRoundBean;
import com.quanorix.shoppingguide.model.UserBean;
import com.quanorix.shoppingguide.model.db.Goods_Search_Hot_New;
import com.quanorix.shoppingguide.page.index.category.bean.ResponseCategoryPro;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The API: one address, the route in the parameters (see ApiUtils); each method names the answer's type.
 */
public interface ApiService {

    /**
     * Unlike the other calls, this answer is decoded straight into ResponseCategoryPro and is not
     * wrapped in BaseResponse.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<ResponseCategoryPro> getCategoryPro(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Observable<BaseResponse<List<Goods_Search_Hot_New>>> getHotSearch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Observable<BaseResponse<List<GoodsBean>>> getGoodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Observable<BaseResponse<List<LinkBean>>> getLinks(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Observable<BaseResponse<LinkBean>> getLink(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Observable<BaseResponse<List<RushBuyRoundBean>>> getRounds(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Observable<BaseResponse<UserBean>> getUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(".")
    Observable<BaseResponse<PersonalToolsBean>> getPersonalTools(@FieldMap Map<String, String> params);

    /**
     * The collect tab sends both its list route and its delete route through this call, so both
     * answers must decode as a CollectBean.
     */
    @FormUrlEncoded
    @POST(".")
    Observable<BaseResponse<CollectBean>> getCollect(@FieldMap Map<String, String> params);
}
