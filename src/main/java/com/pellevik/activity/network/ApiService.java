/*
 * Declares the Retrofit endpoints of the server API. Every method sends a form-encoded POST to the
 * same relative path v2.ywt, so the server tells actions apart only by the fields in the map, such
 * as the acttype field RequestParams adds. The methods differ only in the type the response body
 * is converted into. The returned rx Observable sends nothing until it is subscribed, which is
 * when HttpSubscriber.onStart raises the progress dialog, and each further subscription sends the
 * request again.
 */
package com.pellevik.activity.network;

import com.pellevik.activity.model.HttpData;
import com.pellevik.activity.model.entity.ScoreDetail;
import com.pellevik.activity.model.rxentity.XAdvertisements;
import com.pellevik.activity.model.rxentity.XAlbum;
import com.pellevik.activity.model.rxentity.XAlbumImages;
import com.pellevik.activity.model.rxentity.XAlbums;
import com.pellevik.activity.model.rxentity.XApproveDetail;
import com.pellevik.activity.model.rxentity.XApproves;
import com.pellevik.activity.model.rxentity.XAttendanceData;
import com.pellevik.activity.model.rxentity.XAttendancePeople;
import com.pellevik.activity.model.rxentity.XClassEntities;
import com.pellevik.activity.model.rxentity.XContacts;
import com.pellevik.activity.model.rxentity.XCount;
import com.pellevik.activity.model.rxentity.XCreateApprove;
import com.pellevik.activity.model.rxentity.XCreateTopic;
import com.pellevik.activity.model.rxentity.XDocuments;
import com.pellevik.activity.model.rxentity.XDownloaders;
import com.pellevik.activity.model.rxentity.XExamineCount;
import com.pellevik.activity.model.rxentity.XExamineTypes;
import com.pellevik.activity.model.rxentity.XExaminers;
import com.pellevik.activity.model.rxentity.XForum;
import com.pellevik.activity.model.rxentity.XForums;
import com.pellevik.activity.model.rxentity.XHealths;
import com.pellevik.activity.model.rxentity.XIntegration;
import com.pellevik.activity.model.rxentity.XMeetDetail;
import com.pellevik.activity.model.rxentity.XMeetingStatus;
import com.pellevik.activity.model.rxentity.XMeetings;
import com.pellevik.activity.model.rxentity.XMembers;
import com.pellevik.activity.model.rxentity.XMentalTeachers;
import com.pellevik.activity.model.rxentity.XNoticeDetail;
import com.pellevik.activity.model.rxentity.XNoticeReplies;
import com.pellevik.activity.model.rxentity.XNoticeSigns;
import com.pellevik.activity.model.rxentity.XNotices;
import com.pellevik.activity.model.rxentity.XParentAreas;
import com.pellevik.activity.model.rxentity.XPraise;
import com.pellevik.activity.model.rxentity.XPublishNotice;
import com.pellevik.activity.model.rxentity.XQuestions;
import com.pellevik.activity.model.rxentity.XReceivers;
import com.pellevik.activity.model.rxentity.XReply;
import com.pellevik.activity.model.rxentity.XSchoolGroups;
import com.pellevik.activity.model.rxentity.XScoreContent;
import com.pellevik.activity.model.rxentity.XScoreList;
import com.pellevik.activity.model.rxentity.XScoreManager;
import com.pellevik.activity.model.rxentity.XScoreObject;
import com.pellevik.activity.model.rxentity.XScores;
import com.pellevik.activity.model.rxentity.XScoreReply;
import com.pellevik.activity.model.rxentity.XSign;
import com.pellevik.activity.model.rxentity.XSpaceDetail;
import com.pellevik.activity.model.rxentity.XTopicDetail;
import com.pellevik.activity.model.rxentity.XTopics;
import com.pellevik.activity.model.rxentity.XUpdate;
import com.pellevik.activity.model.rxentity.XUser;
import com.pellevik.activity.model.rxentity.XVerifyCode;
import com.pellevik.activity.model.rxentity.XVoteDetail;
import com.pellevik.activity.model.rxentity.XVoteSchool;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 类：ApiService
 * 功能：http网络接口
 */

public interface ApiService {

    /**
     * The path is relative, so Retrofit joins it to the base URL of the instance that builds this
     * interface; sending one map through another method here would reach the same action and only
     * change the parse type.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XSign> getSign(@FieldMap Map<String, String> map);

    /**
     * FieldMap rejects a null value with an exception when the request is built;
     * RequestParams.addParam turns null into an empty string before the map gets here.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XScoreContent> getScoreContent(@FieldMap Map<String, String> map);

    /**
     * Keys and values are URL-encoded by Retrofit because the annotations leave encoded at its
     * default false, so callers pass them unescaped.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XParentAreas> getParentAreas(@FieldMap Map<String, String> map);

    /**
     * Fields are written into the body in the map's iteration order; a TreeMap from RequestParams
     * gives them sorted by key.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XScoreReply> getScoreReply(@FieldMap Map<String, String> map);

    /**
     * On an HTTP status outside 2xx the Observable fails with an error instead of emitting, so
     * HttpSubscriber shows its network-error toast rather than the server message.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XScoreList> getScoreList(@FieldMap Map<String, String> map);

    /**
     * ScoreDetail comes from the entity package, unlike the other result types; it can feed
     * HttpSubscriber only if it extends HttpData, the bound that class puts on its type.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<ScoreDetail> getScoreDetail(@FieldMap Map<String, String> map);

    /**
     * Returns the base HttpData itself, for calls where the code and message fields that
     * HttpSubscriber.handleResult reads are all the caller needs.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<HttpData> getHttpData(@FieldMap Map<String, String> map);

    /**
     * A successful call emits exactly one converted body and then completes, so HttpSubscriber
     * sees onNext once before onCompleted dismisses its dialog.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XPublishNotice> getPublishNotice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XSpaceDetail> getSpaceDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XTopicDetail> getTopicDetail(@FieldMap Map<String, String> map);

    /**
     * Creating a topic is a POST like every read here, so only the acttype in the map marks this
     * call as a write.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XCreateTopic> createTopic(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XAttendanceData> getAttendanceData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XAttendancePeople> getAttendancePeople(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XAlbum> getAlbum(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XAlbums> getAlbums(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XAlbumImages> getAlbumImages(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XExaminers> getExaminers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XApproveDetail> getApproveDetail(@FieldMap Map<String, String> map);

    /**
     * Like createTopic, the write is chosen by the map's fields; the name changes nothing on the
     * wire.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XCreateApprove> createApprove(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XVoteSchool> getVoteSchool(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XVoteDetail> getVoteDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XMeetings> getMeetings(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XMeetDetail> getMeetDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XMeetingStatus> getMeetingStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XReceivers> getReceivers(@FieldMap Map<String, String> map);

    /**
     * The body is parsed by the converter registered on the Retrofit instance into XUpdate; an
     * unreadable body surfaces through onError, not onNext.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XUpdate> getUpdate(@FieldMap Map<String, String> map);

    /**
     * ResponseBody skips the converter and hands over the raw body, which the subscriber must read
     * or close; it does not extend HttpData, the bound HttpSubscriber puts on its results.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<ResponseBody> getResponseBody(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XClassEntities> getClassEntities(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XMembers> getMembers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XDownloaders> getDownloaders(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XForum> getForum(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XHealths> getHealths(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XMentalTeachers> getMentalTeachers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XQuestions> getQuestions(@FieldMap Map<String, String> map);

    /**
     * getUser and getUserInfo send identical requests for an identical map and parse into the same
     * XUser, so only the map's fields set the server's answer.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XUser> getUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XVerifyCode> getVerifyCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XUser> getUserInfo(@FieldMap Map<String, String> map);

    /**
     * Same signature as getHttpData and getHttpResult; the three differ only in name.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<HttpData> getHttpStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<HttpData> getHttpResult(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XAdvertisements> getAdvertisements(@FieldMap Map<String, String> map);

    /**
     * getNotices and getNoticeList both parse into XNotices; which list comes back depends on the
     * fields sent.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XNotices> getNotices(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XForums> getForums(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XTopics> getTopics(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XContacts> getContacts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XNotices> getNoticeList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XNoticeDetail> getNoticeDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XNoticeReplies> getNoticeReplies(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XNoticeSigns> getNoticeSigns(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XReply> getReply(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XIntegration> getIntegration(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XSchoolGroups> getSchoolGroups(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XDocuments> getDocuments(@FieldMap Map<String, String> map);

    /**
     * Counts, like every other reply here, arrive as a single emitted object rather than a stream
     * of values.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XCount> getCount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XScoreManager> getScoreManager(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XScoreObject> getScoreObject(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XScores> getScores(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XExamineCount> getExamineCount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XExamineTypes> getExamineTypes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XApproves> getApproves(@FieldMap Map<String, String> map);

    /**
     * Unsubscribing from the returned Observable, as HttpSubscriber.cancel does, cancels the
     * underlying call so no result is delivered.
     */
    @FormUrlEncoded
    @POST("v2.ywt")
    Observable<XPraise> getPraise(@FieldMap Map<String, String> map);

}
