/*
 * Retrofit service interface that maps patient-app endpoints to RxJava Observables of model types.
 * Those endpoints cover drug reminders, consultations, articles, medical records, follow-up,
 * login, orders and payment. Retrofit builds the implementation at runtime from these annotations.
 * Paths starting with a slash resolve against the host root of the base URL, while paths without
 * one resolve relative to the base URL's own path. POST methods take a RequestBody the caller has
 * already built, so field names and content type are the caller's responsibility. GET methods send
 * their arguments as query parameters.
 */
package com.norridex.NorriDexPatient.http.request;

import com.norridex.NorriDexPatient.model.AccountModel;
import com.norridex.NorriDexPatient.model.ArticleModel;
import com.norridex.NorriDexPatient.model.AskMyReplyListModel;
import com.norridex.NorriDexPatient.model.AskRecommendModel;
import com.norridex.NorriDexPatient.model.BannerModel;
import com.norridex.NorriDexPatient.model.CreateOrderReplyModel;
import com.norridex.NorriDexPatient.model.DiagonModel;
import com.norridex.NorriDexPatient.model.DoctorFollowupModel;
import com.norridex.NorriDexPatient.model.DoctorRecommendModel;
import com.norridex.NorriDexPatient.model.DoctorSearchModel;
import com.norridex.NorriDexPatient.model.DraftsModel;
import com.norridex.NorriDexPatient.model.FollowupArticleModel;
import com.norridex.NorriDexPatient.model.InspectionReportModel;
import com.norridex.NorriDexPatient.model.LoginNativeResult;
import com.norridex.NorriDexPatient.model.MedicalRecordModel;
import com.norridex.NorriDexPatient.model.PayOrderKeyModel;
import com.norridex.NorriDexPatient.model.PlanListModel;
import com.norridex.NorriDexPatient.model.QueModel;
import com.norridex.NorriDexPatient.model.QuestionDetailModel;
import com.norridex.NorriDexPatient.model.RecordList;
import com.norridex.NorriDexPatient.model.RemindModel;
import com.norridex.NorriDexPatient.model.SimpleResultModel;
import com.norridex.NorriDexPatient.model.SubmitAskModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * <pre>
 * desc   : Api网络请求地址接口
 */
public interface ApiAddress {
    /**
     * Sends the caller-built body to the checkDrugRecord endpoint and reads the reply as
     * SimpleResultModel. Nothing here validates the body's content, so its fields must match what
     * the server expects.
     */
    @POST("/patient/userDrugRemindController/checkDrugRecord")
    Observable<SimpleResultModel> changeRemindState(@Body RequestBody body);

    //获取提醒列表
    @GET("/patient/userDrugRemindController/getAllRemindRecord")
    Observable<RemindModel> getRemindList(@Query("uid") String uid,
                                          @Query("prescriptionType") int prescriptionType);

    //获取提醒记录
    @GET("/patient/userDrugRemindController/getOneRecord")
    Observable<RecordList> getRecord(@Query("uid") String uid);

    /**
     * Shares its path with getAskMyAskList below but takes a QueryMap, so callers can add
     * parameters such as title. Each map entry becomes one query parameter, and Retrofit rejects a
     * null key or value in the map.
     */
    @GET("/recommend/uploadProblem/getReplyHistoryListsNewClassification")
    Observable<AskMyReplyListModel> getAskMyAskListWithTitle(@QueryMap Map<String, String> map);

    //更多
    @GET("/recommend/uploadProblem/getMoreReplyLists")
    Observable<AskRecommendModel> moreAsk(@Query("page") int page, @Query("uid") String uid, @Query("title") String title);

    //获取我的问诊（按时间）质询列表
    @GET("/recommend/uploadProblem/getReplyHistoryListsNewClassification")
    Observable<AskMyReplyListModel> getAskMyAskList(@Query("page") int page, @Query("uid") String uid);

    //获取推荐问题
    @GET("/recommend/uploadProblem/getReplyHistoryListsNewRecommend")
    Observable<AskRecommendModel> getAskSearch(@Query("page") int page, @Query("uid") String uid, @Query("title") String title);

    //获取推荐回复
    @GET("/recommend/uploadProblem/getNewHomeReplyLists")
    Observable<AskRecommendModel> getAskRecommend(@Query("uid") String uid,
                                                  @Query("patientId") String patientId);

    /*
     * 科普文章
     */
    @POST("/recommend/userCollection/addUserCollection")
    Observable<SimpleResultModel> collArticle(@Body RequestBody body);

    /**
     * Counterpart of collArticle above: it posts a body to the removal endpoint instead of the add
     * endpoint, and both read their reply as SimpleResultModel.
     */
    @POST("/recommend/userCollection/removeCollectionData")
    Observable<SimpleResultModel> cancelCollArticle(@Body RequestBody body);

    //科普推荐文章
    @GET("recommend/recommend/getNewHealthRecommend?pageIndex=1")
    Observable<ArticleModel> getRecommendArticle(@Query("patientId") String patientId);

    /**
     * 提交问题
     **/
    @POST("/recommend/askAnswerOptimizationController/addQuestionsAnswersSubject")
    Observable<SubmitAskModel> postAsk(@Body RequestBody body);


    //获取病历列表
    @GET("/patient/patientMedical/getPatientMedicalRecordList")
    Observable<MedicalRecordModel> getReport(@Query("patientId") String patientId,
                                             @Query("page") int currentpage);

    //更新病历列表
    @GET("/patient/patientMedical/aSyncPatientReport")
    Observable<SimpleResultModel> updateReport(@Query("patientId") String patientId);

    //获取门诊记录
    @POST("/patient/patientMedical/queryDraftsFour")
    Observable<DraftsModel> getDrafts(@Body RequestBody body);

    //获取当前问题详情
    @GET("/recommend/askAnswerOptimizationController/getPatientProblemDetails")
    Observable<QuestionDetailModel> getQuestionInfo(@Query("id") int uid);

    /**
     * Takes no arguments because position=1 is fixed in the path string. The path has no leading
     * slash, so it is resolved relative to the base URL's path rather than the host root.
     */
    @GET("patient/HomePage/getAllHomePagePng?position=1")
    Observable<BannerModel> getBanner();

    //获取最近诊断
    @GET("/patient/patientMedical/getPatientLatelyDiagnosis")
    Observable<DiagonModel> getDiagnosis(@Query("patientId") String patientId);

    //搜索医生
    @GET("/hospital/search/search?queryTag=patient_point&page=1")
    Observable<DoctorSearchModel> searchDoctor(@Query("query") String query);
    //根据患者ID查询最近三次
    @POST("/followup/followUpService/getVisitingPlaneRecordThreeByPatientId")
    Observable<PlanListModel> getFollowupPlan(@Body RequestBody requestBody);

    /**
     * Posts to the messageBorder service under the patient path, yet its result is parsed as
     * FollowupArticleModel. The caller builds the request body.
     */
    @POST("/patient/messageBorder/getMessages")
    Observable<FollowupArticleModel> getFollowupRecommendArticle(@Body RequestBody requestBody);

    @GET("/consult/searchDoctor/getDoctorHomePageInfo")
    Observable<DoctorFollowupModel> getFollowerUpDoctor(@Query("patientId") String patientId);

    /**
     * 推荐问题
     */
    @GET("recommend/uploadProblem/getNewHomeReplyLists")
    Observable<QueModel> getMedicalAnswer(@Query("uid") String uid,
                                          @Query("patientId") String patientId);

    /**
     * 快速登录
     */
    @POST("/patient/familyUser/fastLogin")
    Observable<LoginNativeResult> fastLogin(@Body RequestBody body);

    /**
     * 创建统一订单
     */
    @GET("/recommend/uploadProblem/createOrderReply")
    Observable<CreateOrderReplyModel> createOrderReply(@Query("replyId") int replyId);

    /**
     * 推荐专家
     */
    @GET("/hospital/doctorPatient/getRecommendDoctorList")
    Observable<DoctorRecommendModel> getRecommendDoctor(
            @Query("patientId") String patientId,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取检查单列表
     */
    @POST("/patient/patientMedical/getPatientInspectionReportList")
    Observable<InspectionReportModel> getInspect(@Body RequestBody body);

    /**
     * 获取账户信息
     */
    @GET("pay/account/getAccount")
    Observable<AccountModel> getAccount();

    /**
     * 获取下单支付参数
     */
    @POST("/pay/account/pay")
    Observable<PayOrderKeyModel> getOrderPayInfo(@Body RequestBody body);

}
